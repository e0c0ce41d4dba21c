package ed.SpectrumViewerApp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JPanel;
import javax.swing.JTextArea;

import org.junit.Test;

public class SpectrumAppletTest {
	@Test
	public void startsFromThePageParameters() {
		SpectrumApplet applet = Applets.start(Applets.peaks(Applets.page(), 213.16f, 900, 365.22f, 2200));
		assertNotNull(applet.graph);
		assertNotNull(applet.settings);
		assertNotNull(applet.masslist);
		assertFalse(applet.graph.getfrags().isEmpty());
	}

	@Test
	public void withoutPeaksShowsTheStartupError() {
		SpectrumApplet applet = Applets.start(Applets.page());
		JPanel panel = (JPanel) applet.getContentPane().getComponent(0);
		assertTrue(((JTextArea) panel.getComponent(0)).getText().startsWith("Error with startup"));
	}
}

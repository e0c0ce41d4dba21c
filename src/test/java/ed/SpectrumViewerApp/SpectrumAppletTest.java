/*
 * Checks SpectrumApplet as started from a page built by the Applets helper: with peaks it builds
 * its graph, settings and mass list and the graph holds fragments; without peaks its first content
 * panel shows a startup error text; and painting the graph through a translated Graphics gives the
 * same pixels as painting at the origin.
 */
package ed.SpectrumViewerApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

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
		// The error text is expected in a text area that is the first child of the content pane's
		// first panel, so a different layout fails these casts.
		JPanel panel = (JPanel) applet.getContentPane().getComponent(0);
		assertTrue(((JTextArea) panel.getComponent(0)).getText().startsWith("Error with startup"));
	}

	@Test
	public void drawsTheSameWhenPaintedAtAnOffset() {
		SpectrumApplet applet = Applets.start(Applets.peaks(Applets.page(), 213.16f, 900, 365.22f, 2200));
		// Sizing the graph to match the 700x500 reference image makes the comparison cover the
		// whole component.
		applet.graph.setSize(700, 500);
		BufferedImage plain = new BufferedImage(700, 500, BufferedImage.TYPE_INT_RGB);
		// The extra 60 pixels on each side let the drawing, shifted by the translate below, fit
		// entirely inside this image.
		BufferedImage offset = new BufferedImage(760, 560, BufferedImage.TYPE_INT_RGB);
		applet.graph.paintComponent(plain.createGraphics());
		Graphics2D g2d = offset.createGraphics();
		g2d.translate(60, 60);
		applet.graph.paintComponent(g2d);
		for (int x = 0; x < 700; x++) {
			for (int y = 0; y < 500; y++) {
				// For example, plain pixel (0,0) is compared with offset pixel (60,60); a mismatch
				// shows the painting depends on where the Graphics origin lies.
				assertEquals("pixel " + x + "," + y, plain.getRGB(x, y), offset.getRGB(x + 60, y + 60));
			}
		}
	}
}

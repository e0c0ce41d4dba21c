/*
 * Drives the settings dialog's controls and Apply button, and checks the reassigned peak and the
 * residue label count.
 */
package ed.SpectrumViewerApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class SettingsFrameTest {
	/**
	 * JUnit makes a new instance for each test, so each test gets its own applet and dialog.
	 */
	private SpectrumApplet applet = Applets.start(Applets.peaks(Applets.page(),
			212.8f, 1000, 213.3f, 100, 654.29f, 3500));
	private SettingsFrame frame = new SettingsFrame(applet);

	@Test
	public void applyWithClosestAssignerAndSmallerRangeReassigns() {
		Fragmentdata b2 = Applets.frag(applet, "b", 2, "", "1+");
		Datapt before = b2.datapt;
		assertEquals(212.8f, before.mz, 0f);
		frame.assignerbox.setSelectedIndex(1);
		frame.halfassignrange.setValue(0.5);
		frame.apply.doClick();
		// With range 0.5, both 212.8 and 213.3 lie within range of b2 at 213.16; the closest
		// assigner picks 213.3.
		assertEquals(213.3f, b2.datapt.mz, 0f);
		assertFalse(before.frags.contains(b2));
	}

	@Test
	public void residueLabelsForBIonsAreCounted() {
		Applets.click(applet, "b ion");
		assertEquals(0, applet.graph.numberofresiduelabels);
		frame.residuelabels.get(0).setSelected(true);
		frame.apply.doClick();
		// b with no loss at 1+ and 2+
		assertEquals(2, applet.graph.numberofresiduelabels);
	}
}

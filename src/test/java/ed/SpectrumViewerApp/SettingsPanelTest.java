/*
 * Clicks the settings panel's check boxes and checks which fragments become visible and what the
 * mass list shows.
 */
package ed.SpectrumViewerApp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SettingsPanelTest {
	/**
	 * A new applet is started for each test.
	 */
	private SpectrumApplet applet = Applets.start(Applets.peaks(Applets.page(), 213.16f, 900, 654.29f, 3500));

	@Test
	public void tickingAnIonTypeShowsItsFragmentsAndListsThem() {
		assertFalse(Applets.frag(applet, "b", 2, "", "1+").visible());
		Applets.click(applet, "b ion");
		assertTrue(Applets.frag(applet, "b", 2, "", "1+").visible());
		// PreZ is 2: 2+ starts on, 3+ off; losses start off
		assertTrue(Applets.frag(applet, "b", 2, "", "2+").visible());
		assertFalse(Applets.frag(applet, "b", 2, "", "3+").visible());
		assertFalse(Applets.frag(applet, "b", 2, "o", "1+").visible());
		assertFalse(Applets.frag(applet, "y", 2, "", "1+").visible());
		String list = applet.masslist.area.getText();
		// 900 / 3500 x 100 gives a relative abundance of 25.7, since the largest peak is 3500.
		assertTrue(list, list.contains("b2 1+\t213.16\t25.7\n"));
		// b2 2+ is (213.1578 + 1.0078) / 2 = 107.08 and has no peak in range, so the abundance
		// column is empty.
		assertTrue(list, list.contains("b2 2+\t107.08\t\n"));
		assertFalse(list, list.contains("y2"));
	}

	@Test
	public void untickingNoLossOrOnePlusHidesTheFragmentsAgain() {
		Applets.click(applet, "b ion");
		Applets.click(applet, "no loss");
		assertFalse(Applets.frag(applet, "b", 2, "", "1+").visible());
		// A second click ticks no loss again.
		Applets.click(applet, "no loss");
		Applets.click(applet, "1+");
		assertFalse(Applets.frag(applet, "b", 2, "", "1+").visible());
		// Only the 1+ charge state was turned off, so 2+ remains.
		assertTrue(Applets.frag(applet, "b", 2, "", "2+").visible());
		assertFalse(applet.masslist.area.getText().contains("b2 1+"));
	}
}

/*
 * Builds applets from a doubly charged phosphopeptide page and checks computed fragment m/z
 * values, which peak each fragment is assigned to, and which precursor losses are visible.
 */
package ed.SpectrumViewerApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

public class FragmentTest {
	@Test
	public void fragmentMassesOfBothEndsWithLossesChargeAndModifications() {
		SpectrumApplet applet = Applets.start(Applets.peaks(Applets.page(), 213.16f, 900));
		// L 113.08 + V 99.07 + H
		assertEquals(213.1578f, Applets.frag(applet, "b", 2, "", "1+").mz, 0.001f);
		// b3 adds S 87.03 and the phosphate 80.0 at position 3; b4 adds C 103.01 and its static 57.02
		assertEquals(540.2178f, Applets.frag(applet, "b", 4, "", "1+").mz, 0.001f);
		// A 71.04 + K 128.09 + O + 2H + H
		assertEquals(218.1528f, Applets.frag(applet, "y", 2, "", "1+").mz, 0.001f);
		// (218.1528 + 1.0078) / 2 = 109.5803.
		assertEquals(109.5803f, Applets.frag(applet, "y", 2, "", "2+").mz, 0.001f);
		// b2 less water: 213.1578 - 18.015 = 195.1428.
		assertEquals(195.1428f, Applets.frag(applet, "b", 2, "o", "1+").mz, 0.001f);
		// b2 less ammonia: 213.1578 - 17.0301 = 196.1277.
		assertEquals(196.1277f, Applets.frag(applet, "b", 2, "*", "1+").mz, 0.001f);
		// b2 less carbon and oxygen: 213.1578 - 28.0101 = 185.1477.
		assertEquals(185.1477f, Applets.frag(applet, "a", 2, "", "1+").mz, 0.001f);
	}

	@Test
	public void mostIntensePeakInRangeIsAssigned() {
		// b2 is 213.16: 212.5 is in range, 213.3 closer but weaker, 214.5 strongest but out of range
		SpectrumApplet applet = Applets.start(Applets.peaks(Applets.page(),
				212.5f, 1000, 213.3f, 100, 214.5f, 5000));
		Fragmentdata b2 = Applets.frag(applet, "b", 2, "", "1+");
		assertEquals(212.5f, b2.datapt.mz, 0f);
		// The data point links back to the fragment.
		assertTrue(b2.datapt.frags.contains(b2));
		// No peak lies near y2's 218.15, so it stays unassigned.
		assertNull(Applets.frag(applet, "y", 2, "", "1+").datapt);
	}

	@Test
	public void phosphoPrecursorLossShownOnlyWhenThePhosphateIsPlaced() {
		SpectrumApplet applet = Applets.start(Applets.peaks(Applets.page(), 468.24f, 3000));
		PrecursorFragdata phos = Applets.precursor(applet, "Phos");
		assertTrue(phos.visible());
		// (1033.47 - 97.99 + 2 - 1) / 2 = 468.24, which matches the only peak.
		assertEquals((1033.47f - 97.99f + 1) / 2, phos.mz, 0.001f);
		assertEquals(468.24f, phos.datapt.mz, 0f);

		Map<String, String> unplaced = Applets.peaks(Applets.page(), 468.24f, 3000);
		unplaced.remove("modification_1");
		applet = Applets.start(unplaced);
		// Without modification_1 the phosphate is not placed, so Phos is hidden while the water
		// loss stays shown.
		assertFalse(Applets.precursor(applet, "Phos").visible());
		assertTrue(Applets.precursor(applet, "o").visible());
	}
}

package ed.SpectrumViewerApp;

import java.util.List;

/**
 * The precursor less a neutral mass, at the precursor's charge. Its name (e.g. "Water Neutral
 * Loss") is shown nowhere; the graph and the mass list show its label.
 */
public class PrecursorNeutralLoss extends PrecursorFragdata {
	/**
	 * The neutral mass taken off, in the same units as preMplusH.
	 */
	private float mass;

	public PrecursorNeutralLoss(String name, String label, float mass, boolean visible) {
		super(label, visible);
		this.mass = mass;
	}

	/**
	 * Uses the convention of the graph's precursor mark: (preMplusH - mass + preZ - 1) / preZ. With
	 * preMplusH 1001, mass 18.015 and preZ 2 the m/z is about 491.99.
	 */
	@Override
	public void calcmz(List<String> peptide, float preMplusH, int preZ) {
		// Stored so the fragment carries its peptide; mz uses only the precursor figures.
		this.peptide = peptide;
		// Float division: a preZ of 0 gives infinity or NaN rather than an exception.
		mz = (preMplusH - mass + preZ - 1) / preZ;
	}
}

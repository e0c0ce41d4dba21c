package ed.SpectrumViewerApp;

import java.awt.Color;
import java.util.List;

/**
 * One computed fragment: its residues, its m/z, the ion type, loss and charge state that made it,
 * and the data point it was assigned to (null when no peak is in range). Sorted by m/z.
 */
public class Fragmentdata implements Comparable<Fragmentdata> {
	public List<String> peptide;
	public float mz;
	public IsTerminusInterface fragmod;
	public ModificationInterface addmod;
	public ModificationInterface statemod;
	public Datapt datapt;
	/**
	 * Starts hidden; it is set from outside.
	 */
	private boolean visible = false;

	public Fragmentdata(List<String> peptide, float mz, IsTerminusInterface fragmod,
			ModificationInterface addmod, ModificationInterface statemod) {
		this.peptide = peptide;
		this.mz = mz;
		this.fragmod = fragmod;
		this.addmod = addmod;
		this.statemod = statemod;
	}

	public boolean visible() {
		return visible;
	}

	public void setvisible(boolean b) {
		visible = b;
	}

	/**
	 * True only for fragments of the precursor, which keep their own visibility.
	 */
	public boolean isprecursormod() {
		// PrecursorFragdata overrides this. Callers test it before casting, or before reading
		// fragmod, addmod and statemod, which are null there.
		return false;
	}

	/**
	 * The colour of the fragment's ion type.
	 */
	public Color getColor() {
		// Gray is passed as a default, but AIon, BIon and YIon ignore it.
		return fragmod.getcolor(Color.gray);
	}

	@Override
	public int compareTo(Fragmentdata o) {
		// Two different fragments with the same m/z compare as 0.
		return Float.compare(mz, o.mz);
	}
}

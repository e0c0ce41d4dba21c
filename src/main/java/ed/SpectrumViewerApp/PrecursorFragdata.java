package ed.SpectrumViewerApp;

import java.awt.Color;
import java.util.List;

/**
 * A fragment of the whole precursor, labelled by its own label and drawn in its own colour. It has
 * no ion type, loss or charge state; calcmz sets its m/z from the precursor.
 */
public abstract class PrecursorFragdata extends Fragmentdata {
	protected String label;
	private Color color = Color.MAGENTA.darker();

	public PrecursorFragdata(String label, boolean visible) {
		// No residues, ion type, loss or charge state. The m/z stays 0 until calcmz runs.
		super(null, 0f, null, null, null);
		this.label = label;
		// Visibility comes from this argument, not from the check boxes.
		setvisible(visible);
	}

	public String getlabel() {
		return label;
	}

	public abstract void calcmz(List<String> peptide, float preMplusH, int preZ);

	@Override
	public boolean isprecursormod() {
		return true;
	}

	@Override
	public Color getColor() {
		return color;
	}
}

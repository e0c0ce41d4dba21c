package ed.SpectrumViewerApp;

import java.awt.Color;

/**
 * An ion type: which end of the peptide its fragments hold, its colour and whether its residue
 * labels are drawn under the graph.
 */
public interface IsTerminusInterface extends ModificationInterface {
	public boolean isNterm();

	public boolean isCterm();

	/**
	 * AIon, BIon and YIon return a fixed colour and do not read c.
	 */
	public Color getcolor(Color c);

	public boolean getresiduelabelstate();

	public void setresiduelabelstate(boolean b);
}

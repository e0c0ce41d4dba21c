package ed.SpectrumViewerApp;

import java.util.List;

/**
 * A switchable step in a fragment's mass: an ion type, an added loss or a charge state.
 */
public interface ModificationInterface {
	public String getdisplayname();

	public String getshortname();

	/**
	 * Set from the settings panel's check box, which starts with this value.
	 */
	public boolean getstate();

	public void setstate(boolean stat);

	/**
	 * Returns the m/z after this step, given the m/z before it.
	 */
	public float modify(List<String> frag, float mz);
}

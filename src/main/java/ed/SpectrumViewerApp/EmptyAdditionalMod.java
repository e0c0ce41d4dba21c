package ed.SpectrumViewerApp;

import java.util.List;

/**
 * No loss: the mass is left as it is and nothing is written after the fragment's number. It
 * starts on.
 */
public class EmptyAdditionalMod implements ModificationInterface {
	private final String name = "no loss";
	/**
	 * Starts on, so fragments with no loss show as soon as an ion type is ticked.
	 */
	private boolean state = true;
	/**
	 * Empty, so the mass list label reads e.g. "b2 1+" with nothing after the number.
	 */
	private final String shortname = "";

	public EmptyAdditionalMod()
	{
	}

	@Override
	public String getdisplayname() {
		return name;
	}

	@Override
	public String getshortname() {
		return shortname;
	}

	@Override
	public boolean getstate() {
		return state;
	}

	@Override
	public float modify(List<String> frag, float mz) {
		// Leaves the m/z as it is.
		return mz;
	}

	@Override
	public void setstate(boolean stat) {
		state = stat;
	}
}

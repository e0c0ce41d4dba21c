package ed.SpectrumViewerApp;

import java.util.List;

/**
 * Loss added to a fragment's mass, shown as "o" after the fragment's number. It starts off.
 */
public class WaterLoss implements ModificationInterface {
	private final String name = "water loss";
	/**
	 * Starts off; the settings panel's check box turns it on.
	 */
	private boolean state = false;
	/**
	 * Written after the number in the mass list, e.g. "b2o 1+".
	 */
	private final String shortname = "o";

	public WaterLoss()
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
		// Takes water (18.015, the figure Settings gives the precursor water loss) off.
		return (mz - 18.015f);
	}

	@Override
	public void setstate(boolean stat) {
		state = stat;
	}
}

package ed.SpectrumViewerApp;

import java.util.List;

/**
 * Charge state 1+: the singly charged m/z is left as it is. It starts on.
 */
public class Plus1 implements ModificationInterface {
	private final String name = "1+";
	/**
	 * Starts on whatever the precursor charge is, unlike 2+ and 3+.
	 */
	private boolean state = true;
	/**
	 * Written after the label in the mass list, e.g. "b2 1+".
	 */
	private final String shortname = "1+";

	public Plus1()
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
		// With one charge the m/z is the singly charged one.
		return mz;
	}

	@Override
	public void setstate(boolean stat) {
		state = stat;
	}
}

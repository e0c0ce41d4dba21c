package ed.SpectrumViewerApp;

import java.util.List;

/**
 * Charge state 3+. It starts on when the precursor charge is at least 3.
 */
public class Plus3 implements ModificationInterface {
	private final String name = "3+";
	private boolean state = false;
	private final String shortname = "3+";

	public Plus3(SpectrumApplet app)
	{
		// Read only here, so params must be filled before this is made; a later change of preZ
		// does not update it.
		state = app.params.preZ >= 3;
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
		// Adds a proton (1.0078) for each further charge and divides by the charge; with mz = 1001.0
		// the result is about 334.3385.
		return (mz + (3 - 1) * 1.0078f) / 3;
	}

	@Override
	public void setstate(boolean stat) {
		state = stat;
	}
}

package ed.SpectrumViewerApp;

import java.util.List;

/**
 * Charge state 2+. It starts on when the precursor charge is at least 2.
 */
public class Plus2 implements ModificationInterface {
	private final String name = "2+";
	private boolean state = false;
	private final String shortname = "2+";

	public Plus2(SpectrumApplet app)
	{
		// Read only here, so params must be filled before this is made; a later change of preZ
		// does not update it.
		state = app.params.preZ >= 2;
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
		// the result is about 501.0039.
		return (mz + (2 - 1) * 1.0078f) / 2;
	}

	@Override
	public void setstate(boolean stat) {
		state = stat;
	}
}

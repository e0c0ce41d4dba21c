package ed.SpectrumViewerApp;

import java.util.List;

/**
 * Loss added to a fragment's mass, shown as "*" after the fragment's number. It starts off.
 */
public class AmmoniaLoss implements ModificationInterface {
	private final String name = "ammonia loss";
	private boolean state = false;
	private final String shortname = "*";

	public AmmoniaLoss()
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
		// Takes ammonia (14.0067 + 3 x 1.0078, about 17.0301) off.
		return (mz - 14.0067f - 1.0078f - 1.0078f - 1.0078f);
	}

	@Override
	public void setstate(boolean stat) {
		state = stat;
	}
}

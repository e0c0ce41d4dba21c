/*
 * An N-terminal ion type whose modify step turns a fragment's residue mass sum into an a ion m/z:
 * one hydrogen more, and carbon and oxygen less. Its on state and its residue label state both
 * start off; the settings panel and the settings dialog set them.
 */
package ed.SpectrumViewerApp;

import java.awt.Color;
import java.util.List;

public class AIon implements IsTerminusInterface {
	private final String name = "a ion";
	private boolean state = false;
	private final String shortname = "a";
	private Color color = Color.GREEN.darker();
	private boolean residuelabelstate = false;
	
	public AIon()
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
		// The b ion less carbon (12.0107) and oxygen (15.9994); with mz = 100.0 the result is
		// about 72.9977. The frag list is not read.
		return (mz + 1.0078f - 12.0107f - 15.9994f);
	}

	@Override
	public void setstate(boolean stat) {
		state = stat;
	}

	@Override
	public boolean isNterm() {
		return true;
	}
	
	@Override
	public boolean isCterm() {
		return false;
	}

	/**
	 * The passed colour is ignored, and the fixed darker green is always returned.
	 */
	@Override
	public Color getcolor(Color c) {
		return color;
	}
	@Override
	public boolean getresiduelabelstate() {
		return residuelabelstate;
	}
	@Override
	public void setresiduelabelstate(boolean b) {
		residuelabelstate = b;
	}
}

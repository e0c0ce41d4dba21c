/*
 * An N-terminal ion type whose modify step turns a residue mass sum into a b ion m/z by adding one
 * hydrogen. Its on state and its residue label state start off and are set from the settings panel
 * and the settings dialog; it is drawn in blue.
 */
package ed.SpectrumViewerApp;

import java.awt.Color;
import java.util.List;

public class BIon implements IsTerminusInterface {
	private final String name = "b ion";
	private boolean state = false;
	private final String shortname = "b";
	private Color color = Color.BLUE;
	private boolean residuelabelstate = false;
	
	public BIon()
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
		// Adds one hydrogen (1.0078) to the residue sum; with mz = 100.0 the result is 101.0078.
		// The frag list is not read.
		return (mz + 1.0078f);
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
	 * Ignores the passed colour and returns blue.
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

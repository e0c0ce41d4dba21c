package ed.SpectrumViewerApp;

import java.awt.Color;
import java.util.List;

/**
 * Fragment type whose mass comes from modify(); it reports itself as C-terminal only. Visibility
 * and residue labels both start off.
 */
public class YIon implements IsTerminusInterface {
	private final String name = "y ion";
	/**
	 * Starts off; the settings panel's check box turns it on through setstate.
	 */
	private boolean state = false;
	private final String shortname = "y";
	private Color color = Color.RED;
	/**
	 * Read by ModHits.resLabelVisible and set from the settings dialog's residue label check
	 * boxes.
	 */
	private boolean residuelabelstate = false;
	
	public YIon()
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
		// Adds water (15.9994 + 2 x 1.0078) and one hydrogen; with mz = 100.0 the result is about
		// 119.0228. The frag list is not read.
		return (mz + 15.9994f + 1.0078f + 1.0078f + 1.0078f);
	}

	@Override
	public void setstate(boolean stat) {
		state = stat;
	}

	@Override
	public boolean isNterm() {
		return false;
	}
	
	@Override
	public boolean isCterm() {
		return true;
	}

	@Override
	public Color getcolor(Color c) {
		// Always returns red; the argument c is not read, so a caller's default colour never
		// applies.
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

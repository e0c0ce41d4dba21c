/*
 * Describes the z fragment ion series as a C-terminal ion type with a fixed mass offset. Its color
 * is always dark cyan, whatever argument is passed. The visibility and residue-label flags start
 * false.
 */
package ed.SpectrumViewerApp;

import java.awt.Color;
import java.util.List;

public class ZIon implements IsTerminusInterface {
	private final String name = "z ion";
	private boolean state = false;
	private Color color = Color.CYAN.darker();
	private final String shortname = "z";
	private boolean residuelabelstate = false;
	
	public ZIon()
	{
	}
	
	@Override
	public String getshortname() {
		return shortname;
	}
	
	@Override
	public String getdisplayname() {
		return name;
	}

	@Override
	public boolean getstate() {
		return state;
	}

	@Override
	public float modify(List<String> frag, float mz) {
		// The terms net to about +3.0005 and the fragment list is unused, so an input of 100.0
		// returns about 103.0005.
		return (mz + 15.9994f - 1.0078f - 14.0067f + 1.0078f + 1.0078f);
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

/*
 * Reads the viewer's startup inputs from the applet's named parameters, all in one pass in the
 * constructor, and keeps them in package-visible fields that other classes read directly. The
 * numbered parameter families are read from 1 upward until the first missing number:
 * modification_n, dynamicmod_residues_n paired with dynamicmod_mass_n, and MZn paired with Intn.
 * Terminal and per-residue static offsets fall back to 0 when absent or unparsable. Construction
 * throws if the precursor values are bad or no peak was read.
 */
package ed.SpectrumViewerApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Params {
	protected float preMplusH;
	protected int preZ;
	/**
	 * These are parallel lists: inten.get(i) is the intensity of the peak at mz.get(i).
	 */
	protected List<Float> mz = new ArrayList<Float>();
	protected List<Float> inten = new ArrayList<Float>();

	protected boolean avgForFrag;
	protected boolean avgForParent;
	protected String matchSeq;
	protected String matchModifiedSeq;

	protected Map<Integer, Float> modifiedPositionList = new HashMap<Integer, Float>();
	/**
	 * Keyed by mass difference, so two dynamic mods with the same mass keep only the later residue
	 * string.
	 */
	protected Map<Float, String> dynamicModifications = new HashMap<Float, String>();

	protected float cterm;
	protected float nterm;
	protected float staticG;
	protected float staticA;
	protected float staticS;
	protected float staticP;
	protected float staticV;
	protected float staticT;
	protected float staticC;
	protected float staticL;
	protected float staticI;
	protected float staticX;
	protected float staticN;
	protected float staticO;
	protected float staticB;
	protected float staticD;
	protected float staticQ;
	protected float staticK;
	protected float staticZ;
	protected float staticE;
	protected float staticM;
	protected float staticH;
	protected float staticF;
	protected float staticR;
	protected float staticY;
	protected float staticW;
	
	/**
	 * PreMPlusH and PreZ are required; a missing or non-numeric value throws out of the
	 * constructor.
	 */
	public Params(SpectrumApplet app) throws Exception {
		preMplusH = Float.parseFloat(app.getParameter("PreMPlusH"));
		preZ = Integer.parseInt(app.getParameter("PreZ"));

		avgForFrag = Boolean.parseBoolean(app.getParameter("AvgForFrag"));
		avgForParent = Boolean.parseBoolean(app.getParameter("AvgForParent"));
		matchSeq = app.getParameter("MatchSeq");
		matchModifiedSeq = app.getParameter("MatchModifiedSeq");
		int modNum = 1;
		String modParam = app.getParameter("modification_" + modNum);
		while (modParam != null) {
			String[] tokens = modParam.split(",");
			// An entry such as "3,79.97" maps position 3 to 79.97; if a position repeats, the
			// later mass replaces the earlier one.
			modifiedPositionList.put(Integer.parseInt(tokens[0]), Float.parseFloat(tokens[1]));
			modNum++;
			modParam = app.getParameter("modification_" + modNum);
		}

		modNum = 1;
		modParam = app.getParameter("dynamicmod_residues_" + modNum);
		while (modParam != null) {
			String massDiff = app.getParameter("dynamicmod_mass_" + modNum);
			dynamicModifications.put(Float.parseFloat(massDiff), modParam);
			modNum++;
			modParam = app.getParameter("dynamicmod_residues_" + modNum);
		}

		cterm = parseFloatParameter(app, "add_C_terminus");
		nterm = parseFloatParameter(app, "add_N_terminus");
		staticG = parseFloatParameter(app, "static_mod_G");
		staticA = parseFloatParameter(app, "static_mod_A");
		staticS = parseFloatParameter(app, "static_mod_S");
		staticP = parseFloatParameter(app, "static_mod_P");
		staticV = parseFloatParameter(app, "static_mod_V");
		staticT = parseFloatParameter(app, "static_mod_T");
		staticC = parseFloatParameter(app, "static_mod_C");
		staticL = parseFloatParameter(app, "static_mod_L");
		staticI = parseFloatParameter(app, "static_mod_I");
		staticX = parseFloatParameter(app, "static_mod_X");
		staticN = parseFloatParameter(app, "static_mod_N");
		staticO = parseFloatParameter(app, "static_mod_O");
		staticB = parseFloatParameter(app, "static_mod_B");
		staticD = parseFloatParameter(app, "static_mod_D");
		staticQ = parseFloatParameter(app, "static_mod_Q");
		staticK = parseFloatParameter(app, "static_mod_K");
		staticZ = parseFloatParameter(app, "static_mod_Z");
		staticE = parseFloatParameter(app, "static_mod_E");
		staticM = parseFloatParameter(app, "static_mod_M");
		staticH = parseFloatParameter(app, "static_mod_H");
		staticF = parseFloatParameter(app, "static_mod_F");
		staticR = parseFloatParameter(app, "static_mod_R");
		staticY = parseFloatParameter(app, "static_mod_Y");
		staticW = parseFloatParameter(app, "static_mod_W");
		
		// count stays 0 when MZ1 is absent, so the loop is skipped and the empty-list check below
		// throws.
		int count = 0;
		if (app.getParameter("MZ1") != null)
		{
			count = 1;
		}
		while (count > 0)
		{
			String tempmz = "MZ" + count;
			String tempint = "Int" + count;
			
			// Reading stops at the first missing MZn, so any peaks after a gap in the numbering
			// are ignored. An MZn without a matching Intn fails in parseFloat.
			if (app.getParameter(tempmz) != null)
			{
				mz.add(Float.parseFloat(app.getParameter(tempmz)));
				inten.add(Float.parseFloat(app.getParameter(tempint)));
			}
			else
			{
				count = 0;
				continue;
			}
			
			count++;
		}
		if (mz.size() < 1)
		{
			System.out.println("mz/int data not read correctly");
			throw new Exception();
		}
	}
	
	/**
	 * Absent or non-numeric values yield 0.0, so an unset static mod adds nothing to a residue
	 * mass.
	 */
	private float parseFloatParameter(SpectrumApplet app, String paramName) {
		String val = app.getParameter(paramName);
		if (val == null) return 0.0f;
		try {
			return Float.parseFloat(val);
		} catch (NumberFormatException e) {
			System.out.println("Error parsing paramater: " + paramName + "; value: " + val);
			return 0.0f;
		}
	}
}

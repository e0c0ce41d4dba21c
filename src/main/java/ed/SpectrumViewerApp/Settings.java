/*
 * Supplies the fixed lookup tables and option lists the viewer uses: unmodified residue masses,
 * per-residue static offsets copied from the parsed parameters, and lists of ion types, neutral
 * losses, charge states, peak assignment methods and display choices. The constructor reads
 * app.params, so Params must already be built, as SpectrumApplet.init does first. Each list getter
 * creates new objects on every call, so any toggled state lives in whichever list the caller
 * keeps.
 */
package ed.SpectrumViewerApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class Settings {
	private SpectrumApplet applet;
	public Map<Character, Float> residues;
	/**
	 * Holds 0 for residues without a static_mod parameter; the values are read from params once,
	 * at construction.
	 */
	public Map<Character, Float> staticmods;

	public Settings(SpectrumApplet app) {
		residues = new HashMap<Character, Float>();
		residues.put('G', 57.02f);
		residues.put('A', 71.04f);
		residues.put('S', 87.03f);
		residues.put('P', 97.05f);
		residues.put('V', 99.07f);
		residues.put('T', 101.05f);
		residues.put('C', 103.01f);
		residues.put('L', 113.08f);
		residues.put('I', 113.08f);
		residues.put('N', 114.04f);
		residues.put('D', 115.03f);
		residues.put('Q', 128.06f);
		residues.put('K', 128.09f);
		residues.put('E', 129.04f);
		residues.put('M', 131.04f);
		residues.put('H', 137.06f);
		residues.put('F', 147.07f);
		residues.put('R', 156.1f);
		residues.put('Y', 163.06f);
		residues.put('W', 186.08f);

		applet = app;

		staticmods = new HashMap<Character, Float>();
		staticmods.put('G', app.params.staticG);
		staticmods.put('A', app.params.staticA);
		staticmods.put('S', app.params.staticS);
		staticmods.put('P', app.params.staticP);
		staticmods.put('V', app.params.staticV);
		staticmods.put('T', app.params.staticT);
		staticmods.put('C', app.params.staticC);
		staticmods.put('L', app.params.staticL);
		staticmods.put('I', app.params.staticI);
		staticmods.put('X', app.params.staticX);
		staticmods.put('N', app.params.staticN);
		staticmods.put('O', app.params.staticO);
		staticmods.put('B', app.params.staticB);
		staticmods.put('D', app.params.staticD);
		staticmods.put('Q', app.params.staticQ);
		staticmods.put('K', app.params.staticK);
		staticmods.put('Z', app.params.staticZ);
		staticmods.put('E', app.params.staticE);
		staticmods.put('M', app.params.staticM);
		staticmods.put('H', app.params.staticH);
		staticmods.put('F', app.params.staticF);
		staticmods.put('R', app.params.staticR);
		staticmods.put('Y', app.params.staticY);
		staticmods.put('W', app.params.staticW);
	}

	public List<IsTerminusInterface> getfragmentmods() {
		List<IsTerminusInterface> list = new ArrayList<IsTerminusInterface>();
		list.add(new BIon());
		list.add(new YIon());
		list.add(new AIon());
		list.add(new CIon());
		list.add(new ZIon());

		return list;
	}

	public List<ModificationInterface> getadditionalmods() {
		List<ModificationInterface> list = new ArrayList<ModificationInterface>();
		list.add(new EmptyAdditionalMod());
		list.add(new WaterLoss());
		list.add(new AmmoniaLoss());

		return list;
	}

	public List<ModificationInterface> getionstates() {
		List<ModificationInterface> list = new ArrayList<ModificationInterface>();
		list.add(new Plus1());
		list.add(new Plus2(applet));
		list.add(new Plus3(applet));

		return list;
	}

	/**
	 * Unlike the ion-type lists, these are Fragmentdata entries built directly from a display
	 * name, a short label and a mass.
	 */
	public List<Fragmentdata> getprecursormodList() {
		List<Fragmentdata> list = new ArrayList<Fragmentdata>();
		// Loss of Phosphoric Acid.
		list.add(new PrecursorNeutralLoss("H3PO4 Neutral Loss", "Phos", 97.99f, true));
		list.add(new PrecursorNeutralLoss("Water Neutral Loss", "o", 18.015f, true));

		return list;
	}

	/**
	 * Index into getassignmentmethods: 0 selects PeakAssignerMostIntense.
	 */
	public int getassignmentdefault() {
		return 0;
	}

	public Vector<PeakAssignment> getassignmentmethods() {
		Vector<PeakAssignment> list = new Vector<PeakAssignment>();
		list.add(new PeakAssignerMostIntense());
		list.add(new PeakAssignerClosest());

		return list;
	}

	/**
	 * Index into getpeaklabelsettings: 0 selects "Fragment type".
	 */
	public int getpeaklabeldefault() {
		return 0;
	}

	public String[] getpeaklabelsettings() {
		return new String[] { "Fragment type", "Fragment mass", "None" };
	}

	public String[] getfontstylelist() {
		return new String[] { "Plain", "Bold", "Italics" };
	}

	public String[] getyaxislabellist() {
		return new String[] { "Relative Abundance", "Intensity Values" };
	}

	/**
	 * Index into getyaxislabellist: 0 selects "Relative Abundance".
	 */
	public int getyaxislabeldefault() {
		return 0;
	}
}

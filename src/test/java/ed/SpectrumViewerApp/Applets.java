package ed.SpectrumViewerApp;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Component;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JCheckBox;

/**
 * Starts a SpectrumApplet as a page would, from name/value parameters.
 */
class Applets {
	/** Doubly charged LVS*CEFAK, phosphorylated on S3, carbamidomethyl C; no peaks yet. */
	static Map<String, String> page() {
		Map<String, String> p = new HashMap<String, String>();
		// Values are strings, as a page gives them.
		p.put("PreMPlusH", "1033.47");
		p.put("PreZ", "2");
		p.put("MatchSeq", "K.LVS*CEFAK.T");
		p.put("modification_1", "3,80.0");
		p.put("dynamicmod_residues_1", "STY");
		p.put("dynamicmod_mass_1", "80.0");
		p.put("static_mod_C", "57.02");
		return p;
	}

	/** Adds peaks as MZ1/Int1, MZ2/Int2... from m/z, intensity pairs. */
	static Map<String, String> peaks(Map<String, String> p, float... mzint) {
		// Numbering starts at 1; an odd trailing value is dropped.
		for (int i = 0; i < mzint.length / 2; i++) {
			p.put("MZ" + (i + 1), String.valueOf(mzint[2 * i]));
			p.put("Int" + (i + 1), String.valueOf(mzint[2 * i + 1]));
		}
		return p;
	}

	static SpectrumApplet start(final Map<String, String> params) {
		SpectrumApplet applet = new SpectrumApplet();
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			// Only getParameter carries data; the other methods return null or do nothing.
			public URL getDocumentBase() { return null; }
			public URL getCodeBase() { return null; }
			// A name not in the map gives null, as a missing page parameter would.
			public String getParameter(String name) { return params.get(name); }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) { }
		});
		applet.setSize(1000, 600);
		applet.init();
		return applet;
	}

	/** The fragment of that ion type, residue count, loss and charge, e.g. ("b", 2, "o", "1+"). */
	static Fragmentdata frag(SpectrumApplet applet, String ion, int residues, String loss, String charge) {
		for (Fragmentdata fd : applet.graph.getfrags()) {
			// The precursor check comes first, because precursor fragments have null fragmod,
			// addmod and statemod.
			if (!fd.isprecursormod() && fd.fragmod.getshortname().equals(ion) && fd.peptide.size() == residues
					&& fd.addmod.getshortname().equals(loss) && fd.statemod.getshortname().equals(charge)) {
				return fd;
			}
		}
		// Fails the test with the label that was sought, e.g. "b2o 1+".
		throw new AssertionError("no fragment " + ion + residues + loss + " " + charge);
	}

	static PrecursorFragdata precursor(SpectrumApplet applet, String label) {
		for (Fragmentdata fd : applet.graph.getprecursorfrags()) {
			if (((PrecursorFragdata) fd).getlabel().equals(label)) {
				return (PrecursorFragdata) fd;
			}
		}
		throw new AssertionError("no precursor fragment " + label);
	}

	/** Clicks the settings panel's check box with that name. */
	static void click(SpectrumApplet applet, String name) {
		// Only the panel's direct children are searched, and the first box with exactly that text
		// is used.
		for (Component c : applet.settings.getComponents()) {
			if (c instanceof JCheckBox && ((JCheckBox) c).getText().equals(name)) {
				((JCheckBox) c).doClick();
				return;
			}
		}
		throw new AssertionError("no check box " + name);
	}
}

package ed.SpectrumViewerApp;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Holds the ion types, losses, charge states and peak assigners the graph uses, and shows a check
 * box for each ion type, loss and charge state. It is built before the graph, so it does not reach
 * for it here.
 */
public class SettingsPanel extends JPanel {
	private SpectrumApplet applet;
	public List<IsTerminusInterface> fragmod;
	public List<ModificationInterface> additionalmod;
	public List<ModificationInterface> ionstate;
	/**
	 * Handed as is to the settings dialog's combo box.
	 */
	public Vector<PeakAssignment> peakassigner;

	public SettingsPanel(SpectrumApplet app) {
		applet = app;
		// Made once: the graph's fragments point at these same objects.
		fragmod = applet.programsettings.getfragmentmods();
		additionalmod = applet.programsettings.getadditionalmods();
		ionstate = applet.programsettings.getionstates();
		peakassigner = applet.programsettings.getassignmentmethods();

		setLayout(new GridLayout(0, 2));
		setBackground(Color.white);
		// A new list, so the addAll calls leave fragmod unchanged. Boxes come in order: ion types,
		// then losses, then charge states.
		List<ModificationInterface> mods = new ArrayList<ModificationInterface>(fragmod);
		mods.addAll(additionalmod);
		mods.addAll(ionstate);
		for (ModificationInterface mod : mods) {
			// Starts from the object's current state, e.g. 2+ is ticked when the precursor charge
			// is 2 or more.
			JCheckBox box = new JCheckBox(mod.getdisplayname(), mod.getstate());
			box.setBackground(Color.white);
			// Each listener holds its own object and box, so a click changes only that state.
			box.addActionListener(new modActionListener(mod, box));
			add(box);
		}
	}

	/**
	 * Sets a state from its check box and redraws.
	 */
	private class modActionListener implements ActionListener {
		private ModificationInterface mod;
		private JCheckBox box;

		public modActionListener(ModificationInterface mod, JCheckBox box) {
			this.mod = mod;
			this.box = box;
		}

		@Override
		public void actionPerformed(ActionEvent e) {
			// The state is set first, so the redraw sees it.
			mod.setstate(box.isSelected());
			applet.settingschange();
		}
	}
}

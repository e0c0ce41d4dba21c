/*
 * A settings dialog that copies the graph's current values into controls once, when it is built,
 * and writes them all back when Apply is pressed. These values are the peak assigner, assign
 * range, label choices, fonts, line widths, per-ion-type residue label flags and precursor
 * fragment visibility. Apply sets the assigner and range and reassigns peaks before the other
 * values, then calls the applet's settingschange last. The ion types and peak assigners come from
 * the applet's settings panel and the lists of choices from its program settings, so these and the
 * graph must exist before this dialog is made.
 */
package ed.SpectrumViewerApp;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * Dialog for the graph's settings: it shows the graph's current values and sets them on Apply.
 * Hidden on close. Built after the graph.
 */
public class SettingsFrame extends JFrame {
	SpectrumApplet applet;

	JComboBox<PeakAssignment> assignerbox;
	JSpinner halfassignrange;
	JComboBox<String> peaklabelbox;
	JComboBox<String> yaxislabelbox;
	JComboBox<String> labelfontstyle;
	JSpinner labelfontsize;
	JComboBox<String> axisfontstyle;
	JSpinner axisfontsize;
	JSpinner linethickness;
	JSpinner axisthickness;
	JSpinner tickthickness;
	/**
	 * There is one box per ion type, in the order of the settings panel's ion type list; Apply
	 * pairs each box back to its ion type by index.
	 */
	List<JCheckBox> residuelabels = new ArrayList<JCheckBox>();
	JCheckBox precursorfrags;
	JButton apply = new JButton("Apply");

	public SettingsFrame(SpectrumApplet app) {
		applet = app;
		SpecGraphPanel graph = applet.graph;
		Settings settings = applet.programsettings;

		this.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		this.setTitle("Settings");

		JPanel panel = new JPanel(new GridLayout(0, 2, 4, 4));

		// setSelectedItem picks the list entry equal to the graph's current assigner; if no entry
		// is equal, the box keeps its first entry.
		assignerbox = new JComboBox<PeakAssignment>(applet.settings.peakassigner);
		assignerbox.setSelectedItem(graph.getassigner());
		addrow(panel, "Peak assignment", assignerbox);
		// SpinnerNumberModel throws IllegalArgumentException if the starting value lies outside
		// its bounds, so the graph's range must be between 0.01 and 10. The same holds for the
		// font sizes (4 to 72) and the thicknesses (1 to 20) below.
		halfassignrange = new JSpinner(new SpinnerNumberModel(graph.gethalfassignrange(), 0.01, 10.0, 0.05));
		addrow(panel, "Assign range (+/- m/z)", halfassignrange);

		peaklabelbox = new JComboBox<String>(settings.getpeaklabelsettings());
		peaklabelbox.setSelectedItem(graph.getpeaklabelsetting());
		addrow(panel, "Peak labels", peaklabelbox);
		yaxislabelbox = new JComboBox<String>(settings.getyaxislabellist());
		yaxislabelbox.setSelectedItem(graph.getyaxislabel());
		addrow(panel, "Y-axis label", yaxislabelbox);

		// The style list's index is the Font style: PLAIN, BOLD, ITALIC.
		labelfontstyle = new JComboBox<String>(settings.getfontstylelist());
		labelfontstyle.setSelectedIndex(graph.getlabelfont().getStyle());
		addrow(panel, "Label font style", labelfontstyle);
		labelfontsize = new JSpinner(new SpinnerNumberModel(graph.getlabelfont().getSize(), 4, 72, 1));
		addrow(panel, "Label font size", labelfontsize);
		axisfontstyle = new JComboBox<String>(settings.getfontstylelist());
		axisfontstyle.setSelectedIndex(graph.getaxisfont().getStyle());
		addrow(panel, "Axis font style", axisfontstyle);
		axisfontsize = new JSpinner(new SpinnerNumberModel(graph.getaxisfont().getSize(), 4, 72, 1));
		addrow(panel, "Axis font size", axisfontsize);

		linethickness = new JSpinner(new SpinnerNumberModel(graph.getlinethickness(), 1, 20, 1));
		addrow(panel, "Line thickness", linethickness);
		axisthickness = new JSpinner(new SpinnerNumberModel(graph.getaxisthickness(), 1, 20, 1));
		addrow(panel, "Axis thickness", axisthickness);
		tickthickness = new JSpinner(new SpinnerNumberModel(graph.gettickthickness(), 1, 20, 1));
		addrow(panel, "Tick thickness", tickthickness);

		for (IsTerminusInterface fragmod : applet.settings.fragmod) {
			JCheckBox box = new JCheckBox(fragmod.getdisplayname(), fragmod.getresiduelabelstate());
			residuelabels.add(box);
			addrow(panel, "Residue labels", box);
		}
		// Ticked when at least one precursor fragment is visible.
		precursorfrags = new JCheckBox("shown", precursorfragsvisible());
		addrow(panel, "Precursor fragments", precursorfrags);

		apply.addActionListener(new applyActionListener());

		setLayout(new BorderLayout());
		add(panel, BorderLayout.CENTER);
		add(apply, BorderLayout.SOUTH);
		pack();
	}

	private void addrow(JPanel panel, String name, Component c) {
		panel.add(new JLabel(name));
		panel.add(c);
	}

	/**
	 * Stops at the first visible precursor fragment; an empty list gives false.
	 */
	private boolean precursorfragsvisible() {
		for (Fragmentdata pf : applet.graph.getprecursorfrags()) {
			if (pf.visible()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Sets the dialog's values on the graph, reassigns the peaks and redraws.
	 */
	private class applyActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			SpecGraphPanel graph = applet.graph;

			graph.setassigner((PeakAssignment) assignerbox.getSelectedItem());
			// The spinner's value is a Number (a Double for this model), narrowed to float.
			graph.sethalfassignrange(((Number) halfassignrange.getValue()).floatValue());
			// Called after both setters, so the new assigner and range are in place when peaks are
			// reassigned.
			graph.reassign();

			graph.setpeaklabelsetting((String) peaklabelbox.getSelectedItem());
			graph.setyaxislabel((String) yaxislabelbox.getSelectedItem());
			// Keeps the font's name and takes the style from the selected index and the size from
			// the spinner.
			graph.setlabelfont(new Font(graph.getlabelfont().getName(), labelfontstyle.getSelectedIndex(),
					(Integer) labelfontsize.getValue()));
			graph.setaxisfont(new Font(graph.getaxisfont().getName(), axisfontstyle.getSelectedIndex(),
					(Integer) axisfontsize.getValue()));
			graph.setlinethickness((Integer) linethickness.getValue());
			graph.setaxisthickness((Integer) axisthickness.getValue());
			graph.settickthickness((Integer) tickthickness.getValue());

			for (int i = 0; i < residuelabels.size(); i++) {
				applet.settings.fragmod.get(i).setresiduelabelstate(residuelabels.get(i).isSelected());
			}
			// Only a change is applied: setting all precursor fragments would also show the ones
			// the graph hid for this peptide.
			if (precursorfrags.isSelected() != precursorfragsvisible()) {
				graph.setprecursorfragvisibility(precursorfrags.isSelected());
			}

			// Called after every value is set, as the settings panel's check boxes do after a
			// change.
			applet.settingschange();
		}
	}
}

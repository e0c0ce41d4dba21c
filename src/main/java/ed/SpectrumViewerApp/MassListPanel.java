package ed.SpectrumViewerApp;

import java.awt.BorderLayout;
import java.text.DecimalFormat;
import java.util.Collections;

import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Lists the fragments now shown, in m/z order: label and charge, m/z, and the relative abundance
 * of the peak each hit. Built after the graph.
 */
public class MassListPanel extends JPanel {
	private SpectrumApplet applet;
	JTextArea area = new JTextArea();
	/**
	 * At most two decimals with no trailing zeros: 213.1578 prints as 213.16.
	 */
	private DecimalFormat df = new DecimalFormat("#####.##");
	private DecimalFormat df1 = new DecimalFormat("###.#");

	public MassListPanel(SpectrumApplet app) {
		applet = app;
		area.setEditable(false);
		setLayout(new BorderLayout());
		add(area, BorderLayout.CENTER);
	}

	/**
	 * Rebuilds the list from the graph's fragments, which are kept sorted by m/z.
	 */
	public void update() {
		// Collections.max throws on an empty list, so at least one peak must be present.
		float maxinten = Collections.max(applet.params.inten).floatValue();
		StringBuilder text = new StringBuilder("Ion\tm/z\tRel. Ab.\n");
		for (Fragmentdata fd : applet.graph.getfrags()) {
			if (!fd.visible()) {
				continue;
			}
			// The label as the graph writes it, e.g. "b3o", then the charge.
			if (fd.isprecursormod()) {
				// Precursor fragments have null fragmod and addmod, so they use their own label
				// and the precursor charge.
				text.append(((PrecursorFragdata) fd).getlabel() + ' ' + applet.params.preZ + '+');
			} else {
				text.append(fd.fragmod.getshortname() + fd.peptide.size() + fd.addmod.getshortname()
						+ ' ' + fd.statemod.getshortname());
			}
			text.append('\t' + df.format(fd.mz) + '\t');
			if (fd.datapt != null) {
				// Percent of the strongest peak: 900 of 3500 gives 25.7. Left blank when no peak
				// is in range.
				text.append(df1.format(fd.datapt.inten / maxinten * 100));
			}
			text.append('\n');
		}
		area.setText(text.toString());
	}
}

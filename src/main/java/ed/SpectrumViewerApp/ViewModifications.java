/*
 * Shows a read-only text window listing the dynamic modifications, then the terminal and
 * per-residue static offsets from the applet's parsed parameters. The text is built once in the
 * constructor, so later changes to params are not shown. Closing only hides the window, and the
 * applet makes it visible again from its View menu.
 */
package ed.SpectrumViewerApp;

import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JTextArea;

/**
 * ViewModifications displays text viewing the static and variable modifications
 * used by the program.
 * 
 * @see Settings
 */
public class ViewModifications extends JFrame {
	/**
	 * The applet whose params are listed
	 */
	SpectrumApplet applet;

	public ViewModifications(SpectrumApplet app) {
		applet = app;

		this.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
		this.setTitle("Static and Variable Modifications");
		// xsize and ysize are field initializers, which run before this constructor body, so they
		// already hold 250 and 600 here.
		setSize(xsize, ysize);
		// Centers the window: on a 1920 by 1080 screen the corner lands at ((1920-250)/2,
		// (1080-600)/2) = (835, 240).
		setLocation(
				(Toolkit.getDefaultToolkit().getScreenSize().width - xsize) / 2,
				(Toolkit.getDefaultToolkit().getScreenSize().height - ysize) / 2);

		JTextArea area = new JTextArea();
		area.setEditable(false);

		area.append("\tVariable Modifications\n");
		// Lines follow HashMap iteration order, which is not sorted by mass.
		for (Float modMass : applet.params.dynamicModifications.keySet()) {
			area.append(" " + applet.params.dynamicModifications.get(modMass) + '\t' + modMass + '\n');
		}
		area.append("\tStatic Modifications\n");
		area.append(" c-terminal\t" + applet.params.cterm + '\n');
		area.append(" n-terminal\t" + applet.params.nterm + '\n');
		area.append(" G\t" + applet.params.staticG + '\n');
		area.append(" A\t" + applet.params.staticA + '\n');
		area.append(" S\t" + applet.params.staticS + '\n');
		area.append(" P\t" + applet.params.staticP + '\n');
		area.append(" V\t" + applet.params.staticV + '\n');
		area.append(" T\t" + applet.params.staticT + '\n');
		area.append(" C\t" + applet.params.staticC + '\n');
		area.append(" L\t" + applet.params.staticL + '\n');
		area.append(" I\t" + applet.params.staticI + '\n');
		area.append(" X (L or I)\t" + applet.params.staticX + '\n');
		area.append(" N\t" + applet.params.staticN + '\n');
		area.append(" O (Ornithine)\t" + applet.params.staticO + '\n');
		area.append(" B (N and D)\t" + applet.params.staticB + '\n');
		area.append(" D\t" + applet.params.staticD + '\n');
		area.append(" Q\t" + applet.params.staticQ + '\n');
		area.append(" K\t" + applet.params.staticK + '\n');
		area.append(" Z (Q and E)\t" + applet.params.staticZ + '\n');
		area.append(" E\t" + applet.params.staticE + '\n');
		area.append(" M\t" + applet.params.staticM + '\n');
		area.append(" H\t" + applet.params.staticH + '\n');
		area.append(" F\t" + applet.params.staticF + '\n');
		area.append(" R\t" + applet.params.staticR + '\n');
		area.append(" Y\t" + applet.params.staticY + '\n');
		area.append(" W\t" + applet.params.staticW + '\n');

		add(area);
	}

	private int xsize = 250;
	private int ysize = 600;
}

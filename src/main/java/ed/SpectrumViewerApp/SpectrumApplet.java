package ed.SpectrumViewerApp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.security.AccessControlException;

import javax.imageio.ImageIO;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JApplet;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JViewport;
import javax.swing.filechooser.FileFilter;

/**
 * Applet that parses parameters, builds the spectrum graph, the settings panel, the mass list and
 * the menus.
 */
public class SpectrumApplet extends JApplet {

	/**
	 * For standalone testing of the applet
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		// Outside a browser getParameter has no stub, so this usually lands in init's error
		// display.
		new SpectrumApplet().init();
	}

	/**
	 * Version of the applet
	 */
	private float version = 1.22f;
	/**
	 * Parameters of the applet
	 */
	protected Params params;
	/**
	 * Displays the graph of the spectrum
	 */
	protected SpecGraphPanel graph;
	/**
	 * Contains the settings buttons for the graph panel
	 */
	protected SettingsPanel settings;
	/**
	 * Menu for changing settings of the fragment masses displayed
	 */
	private SettingsFrame settingsframe;
	/**
	 * Displays fragment masses and notes about the graph
	 */
	protected MassListPanel masslist;
	/**
	 * JScrollPane that allows the user to scroll through the fragment masses
	 */
	private JScrollPane scroll;
	/**
	 * All of the settings used by the program. Used to simplify references to residue, static mod, and other settings
	 */
	protected Settings programsettings;
	/**
	 * Frame used to display the modifications used by the applet
	 */
	private ViewModifications modview;
	/**
	 * Long used for timing when the applet is loaded
	 */
	long start = System.currentTimeMillis();

	@Override
	public void init() {
		try {
			// Read in parameters
			params = new Params(this);
			// Set up settings
			programsettings = new Settings(this);
			// Set up settings panel
			settings = new SettingsPanel(this);
			// Set up mass list display
			scroll = new JScrollPane(masslist);
			// Intializes the graph
			graph = new SpecGraphPanel(this);
			// Intialize dialogue box for settings
			settingsframe = new SettingsFrame(this);
			// Intialize widget that keeps track of hit/mass/relative abundance
			masslist = new MassListPanel(this);
			// Intialize widget that allows user to view the modifications
			modview = new ViewModifications(this);

			// Applies the initial visibility from the ion states before the components are laid
			// out.
			settingschange();
			// Applet setup
			Box eastpanel = new Box(BoxLayout.Y_AXIS);
			eastpanel.setBackground(Color.white);
			eastpanel.add(settings);
			// Set up mass list scroll pane
			scroll = new JScrollPane(masslist);
			scroll.setBackground(Color.white);

			// Formats the scrolling panel
			scroll.getViewport().setScrollMode(JViewport.SIMPLE_SCROLL_MODE);
			scroll.setPreferredSize(new Dimension(140, getSize().height));
			scroll.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			scroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

			// Adds elements to the east panel
			eastpanel.add(scroll);
			eastpanel.add(buildmenu());

			setLayout(new BorderLayout());
			add(graph, BorderLayout.CENTER);
			add(eastpanel, BorderLayout.EAST);
		} catch (Exception e) {
			// If the applet does not properly load, the error is printed
			// to the console and shown in the applet.
			e.printStackTrace();

			// Shows the message and stack trace inside the applet window in place of the normal
			// layout.
			JTextArea label = new JTextArea();
			StringBuilder trace = new StringBuilder();
			for (StackTraceElement x : e.getStackTrace()) {
				trace.append(x.toString() + '\n');
			}
			label.setText("Error with startup\n" + e.getLocalizedMessage() + '\n' + trace.toString());
			label.setVisible(true);
			JPanel p = new JPanel();
			p.add(label);
			add(p, BorderLayout.CENTER);
		}
		long end = System.currentTimeMillis();
		System.out.println("construct+init time: " + (end - start));
	}

	public void start() {
	}

	public void stop() {
	}

	public void destroy() {
	}

	/**
	 * The method that handles repainting the graph based on the changed settings
	 */
	public void settingschange() {
		long start = System.currentTimeMillis();
		// Only re-paint if the graph panel is initialized
		if (graph != null) {
			for (Fragmentdata fd : graph.getfrags()) {
				// Precursor fragments keep their own visibility. Any other fragment is shown only
				// when its ion type, added loss and charge state are all enabled.
				if (!fd.isprecursormod()) {
					if (fd.fragmod.getstate() && fd.addmod.getstate() && fd.statemod.getstate()) {
						fd.setvisible(true);
					} else {
						fd.setvisible(false);
					}
				}
			}
			// Counts the combinations whose residue label is enabled, so the graph can reserve
			// room for them.
			int numresiduelabelsvisible = 0;
			for (ModHits m : graph.getmodcombinations())
				if (m.resLabelVisible())
					++numresiduelabelsvisible;
			graph.numberofresiduelabels = numresiduelabelsvisible;
			masslist.update();
			masslist.repaint();
			graph.repaint();
		}
		long end = System.currentTimeMillis();
		System.out.println("settingschange + repaint time: " + (end - start) + "ms");
	}

	/**
	 * Builds the menu that allows the user to open the settings and view modifications
	 * @return the menu bar for the applet
	 */
	private JMenuBar buildmenu() {
		JMenuBar menubar = new JMenuBar();
		JMenu options = new JMenu("Options");
		JMenu view = new JMenu("View");

		menubar.add(options);
		menubar.add(view);

		// Options menu
		JMenuItem item = new JMenuItem("Settings");
		// Creates tracker for determining when the settings button is pressed
		item.addActionListener(new settingsActionListener());
		options.add(item);

		// Creates a menu item that saves the graph when pressed
		item = new JMenuItem("Save graph as image");
		item.addActionListener(new savegraphActionListener());
		options.add(item);

		// View menu
		item = new JMenuItem("modifications");
		item.addActionListener(new modificationActionListener());
		view.add(item);
		view.addSeparator();
		item = new JMenuItem("About");
		item.addActionListener(new aboutActionListener());
		view.add(item);

		menubar.setMaximumSize(new Dimension(500, menubar.getPreferredSize().height));
		menubar.setMinimumSize(new Dimension(50, 22));
		return menubar;
	}

	/**
	 * Displays the settings dialog box when executed
	 */
	private class settingsActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			settingsframe.setVisible(true);
		}
	}

	/**
	 * Displays the modifications dialogue
	 */
	private class modificationActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			modview.setVisible(true);
		}
	}

	/**
	 * Displays the about dialog when executed
	 */
	private class aboutActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			JOptionPane.showMessageDialog(graph,
					"SpectrumViewer\n" + "   version " + version + '\n' +
							'\n' +
							"   Jane Doe" + '\n' +
							"   Example Lab" + '\n' +
							"   Example Group" + '\n' +
							"   Example Institute" + '\n' +
							'\n' +
							"Notes about program:" + '\n' +
							"   Click and drag on main screen to zoom" + '\n' +
							"   Right to Left: Zoom in." + '\n' +
							"   Left to Right: Zoom out." + '\n');
		}
	}

	/**
	 * Displays a menu for saving the graph.
	 */
	private class savegraphActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// The chosen name gets ".png" appended unless it already ends with exactly ".png". For
			// example, "a.PNG" becomes "a.PNG.png".
			String filetype = ".png";
			String filename = null;
			String substring = null;
			try {
				// Set up the file chooser. The user can only choose PNG files
				JFileChooser chooser = new JFileChooser();
				chooser.setFileFilter(new FileNameExtensionFilter("PNG Images", "png"));
				// If the dialog is cancelled, nothing is saved
				if (chooser.showSaveDialog(null) != JFileChooser.APPROVE_OPTION) {
					return;
				}
				File file = chooser.getSelectedFile();
				// Check to see if the user inputted a file extension. If it 
				// exists, check to see if it is exactly what we want.
				// 
				filename = file.toString();
				// If the file does not have an extension, add it to the file name
				int ext = filename.lastIndexOf(".");
				if (ext != -1) {
					substring = filename.substring(ext, filename.length());
					if (!substring.equals(filetype)) {
						file = new File(filename + filetype);
					}
				} else {
					file = new File(filename + filetype);
				}
				Dimension d = graph.getSize();
				// Renders at three times the on-screen size. For example, an 800x600 panel gives a
				// 2400x1800 image.
				int scaleincrease = 3;
				int scaledheight = scaleincrease * d.height;
				int scaledwidth = scaleincrease * d.width;
				BufferedImage image = new BufferedImage(scaledwidth, scaledheight, BufferedImage.TYPE_INT_RGB);
				Graphics2D g2d = image.createGraphics();

				graph.setscaleup(scaleincrease);
				graph.setSize(scaledwidth, scaledheight);
				try {
					graph.paintComponent(g2d);
					ImageIO.write(image, "png", file);
				} finally {
					// The on-screen scale and size are restored whether or not the write succeeded
					graph.setscaleup(1);
					graph.setSize(d);
					g2d.dispose();
				}
			} catch (AccessControlException ex) {
				JOptionPane.showMessageDialog(graph, "Unable to access local file system\n" +
						"Possible reasons:\n" +
						"* You did not trust the security certificate\n" +
						"* The java archive security certificate has expired.");
			} catch (Exception e1) {
				JOptionPane.showMessageDialog(graph, "Unable to save the graph:\n" + e1.getMessage());
			}
		}
	}

	/**
	 * File filter accepting directories and files with the given extension.
	 */
	private static final class FileNameExtensionFilter extends FileFilter {
		private final String description;
		private final String extension;

		public FileNameExtensionFilter(final String description, final String extension) {
			this.description = description;
			this.extension = extension;
		}

		@Override
		public boolean accept(final File f) {
			if (f != null) {
				if (f.isDirectory()) {
					return true;
				}

				final String filename = f.getName();
				final int i = filename.lastIndexOf('.');
				if (i > 0 && i < filename.length() - 1) {
					final String myExt = filename.substring(i + 1);
					return extension.equalsIgnoreCase(myExt);
				}
			}
			return false;
		}

		@Override
		public String getDescription() {
			return description;
		}

		@Override
		public String toString() {
			return description;
		}
	}
}

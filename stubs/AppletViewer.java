/*
 * Stand-in for the browser's applet container, which cannot be had here. It reads a page's
 * <applet code width height> and <param name value> tags, gives the applet an AppletStub whose
 * getParameter answers from the page, sizes it, calls init() and start() and shows it in a window
 * that exits on close. Nothing else.
 *
 * Run with Java's source launcher against the compiled classes:
 *   java -cp target/classes stubs/AppletViewer.java example.html
 */

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dimension;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class AppletViewer {
	public static void main(String[] args) throws Exception {
		File page = new File(args[0]);
		String html = Files.readString(page.toPath());

		Matcher tag = Pattern.compile("<applet\\b([^>]*)>", Pattern.CASE_INSENSITIVE).matcher(html);
		if (!tag.find()) {
			throw new IllegalArgumentException("no <applet> tag in " + page);
		}
		Map<String, String> attributes = attributes(tag.group(1));
		String code = attributes.get("code").replaceAll("\\.class$", "").replace('/', '.');
		int width = Integer.parseInt(attributes.get("width"));
		int height = Integer.parseInt(attributes.get("height"));

		Map<String, String> params = new HashMap<>();
		Matcher param = Pattern.compile("<param\\b([^>]*)>", Pattern.CASE_INSENSITIVE).matcher(html);
		while (param.find()) {
			Map<String, String> p = attributes(param.group(1));
			params.put(p.get("name"), p.get("value"));
		}

		URL base = page.getAbsoluteFile().toURI().toURL();
		Applet applet = (Applet) Class.forName(code).getDeclaredConstructor().newInstance();
		SwingUtilities.invokeAndWait(() -> {
			applet.setStub(new AppletStub() {
				public boolean isActive() { return true; }
				public URL getDocumentBase() { return base; }
				public URL getCodeBase() { return base; }
				// Names match case-sensitively here, unlike Applet.getParameter, which ignores
				// case.
				public String getParameter(String name) { return params.get(name); }
				// Null here, unlike a browser, so applet calls through the context throw.
				public AppletContext getAppletContext() { return null; }
				public void appletResize(int w, int h) { applet.setSize(w, h); }
			});
			applet.setSize(width, height);
			applet.setPreferredSize(new Dimension(width, height));
			applet.init();
			applet.start();

			JFrame frame = new JFrame(page.getName());
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.add(applet);
			frame.pack();
			frame.setVisible(true);
		});
	}

	/** The name="value" pairs of a tag; quotes are optional. */
	private static Map<String, String> attributes(String tag) {
		Map<String, String> map = new HashMap<>();
		Matcher m = Pattern.compile("(\\w+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))").matcher(tag);
		while (m.find()) {
			String value = m.group(2) != null ? m.group(2) : m.group(3) != null ? m.group(3) : m.group(4);
			map.put(m.group(1).toLowerCase(), value);
		}
		return map;
	}
}

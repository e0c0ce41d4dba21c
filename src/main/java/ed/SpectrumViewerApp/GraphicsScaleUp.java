package ed.SpectrumViewerApp;

import java.awt.Font;
import java.awt.Graphics2D;

/**
 * Draws with every coordinate and size multiplied by the scale, so the graph can be drawn larger
 * (saved as an image) from its on-screen coordinates. At scale 1 it draws as given.
 */
public class GraphicsScaleUp {
	/**
	 * Integer multiplier, so scaled coordinates stay whole pixels.
	 */
	private int scaleup = 1;

	public void setscaleup(int s) {
		scaleup = s;
	}

	public void fillRect(Graphics2D g2d, int x, int y, int width, int height) {
		g2d.fillRect(x * scaleup, y * scaleup, width * scaleup, height * scaleup);
	}

	/**
	 * Draws with the current font enlarged by the scale, then puts the font back.
	 */
	public void drawString(Graphics2D g2d, String str, int x, int y) {
		Font font = g2d.getFont();
		// e.g. a 12 pt font at scale 2 draws at 24, keeping text in proportion to the enlarged
		// shapes.
		g2d.setFont(font.deriveFont(font.getSize2D() * scaleup));
		g2d.drawString(str, x * scaleup, y * scaleup);
		// Restored so later drawing on the same Graphics2D is not enlarged twice.
		g2d.setFont(font);
	}
}

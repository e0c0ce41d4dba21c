package ed.SpectrumViewerApp;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class SpecGraphPanel extends JPanel implements MouseListener, MouseMotionListener {
// Class to hold + draw the actual graph 

	//general fields
	protected SpectrumApplet applet;
	private List<Datapt> data; // m/z list and intensity list as data points
	private List<String> peptide; // Residues of the matched peptide, each with its modification symbols
	private List<Fragmentdata> frags; // Build fragment ion hit list
	private List<ModHits> modcombinations;
	private List<Fragmentdata> precursorfrags; // List of precursor fragments
	
	private int scaleup;
	private GraphicsScaleUp gsu;
	private AffineTransform vert, defaultat;
	
	public SpecGraphPanel(SpectrumApplet app) throws Exception {
		
		applet = app;
	
    	labelfont = defaultlabelfont;

    	// Parse the peptide once in the beginning
    	peptide = parsepeptide(app.params.matchSeq.substring(2, app.params.matchSeq.length()-2));

		assigner = applet.settings.peakassigner.get(applet.programsettings.getassignmentdefault());
	
		peaklabelsetting = applet.programsettings.getpeaklabelsettings()[0];
	
		scaleup = 1;
		gsu = new GraphicsScaleUp();
		
		yaxislabel = applet.programsettings.getyaxislabellist()[applet.programsettings.getyaxislabeldefault()];
	
		// Build all possible modification combinations (ModHits object)
		modcombinations = new ArrayList<ModHits>();
		for (int i=0;i<applet.settings.fragmod.size();i++) {
			for (int j=0;j<applet.settings.additionalmod.size();j++) {
				for (int k=0;k<applet.settings.ionstate.size();k++) {
					modcombinations.add(new ModHits(applet.settings.fragmod.get(i),applet.settings.additionalmod.get(j),applet.settings.ionstate.get(k)));
				}
			}
		}
	
		// Precursor fragments have to exist before buildandassign, because builddata appends them
		// to frags and the assigner then matches them to peaks together with the ordinary
		// fragments.
		buildprecursorfrags(); // make the precursor fragments before the building data and assigning (so can include them)
		buildandassign();

		// Find highest intensity
		maxintdatapt = Collections.max(app.params.inten).floatValue();
		
		// Set mz ranges (additional space on x axis so want ends of data not to touch the edges of the panel)
		mzmin = (int) ((1-xbuffer)*data.get(0).mz);
		mzmax = (int) ((1+xbuffer)*data.get(data.size()-1).mz);
		

		// Set intensity range (additional space for the text on the top of the panel)
		intmax = (int) ((1+peaktoyendbuffer)*maxintdatapt);
		intmin = 0;
		
		// Conversion Factor for yrelative
		yrelativeconversion = maxintdatapt/100;

		// Set the min and max mz and int values for zooming out (to original zoom)
		mzminMIN = mzmin;
		mzmaxMAX = mzmax;
		intmaxMAX = intmax;
		
		// Calculate the inputted precursor mz (only for plotting)
		if (applet.params.preZ==1) {
			precursor = applet.params.preMplusH;
		} else {
			// Charge-state m/z from the singly protonated mass: (MH + z - 1) / z adds one proton
			// mass per extra charge, counted as 1. MH 1001, z 2 gives (1001 + 1) / 2 = 501. The
			// arithmetic runs in float, the type of preMplusH.
			precursor = (applet.params.preMplusH + applet.params.preZ - 1) / applet.params.preZ;
		
		}
		
		// Add listeners for zooming functions
		addMouseListener(this);
		addMouseMotionListener(this);

	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////
	//	  		Display / Graphics **********************************************************
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////
	
	// Allow the peaks to match up to the data points they can be assigned to
	// assign range is halfassign from each data point depending on the peak assignment type
	private float halfassignrange = (float) 0.95;
	private PeakAssignment assigner;
	
	// Number Formatter
	private DecimalFormat df = new DecimalFormat("#####.#");
	private DecimalFormat df2 = new DecimalFormat("#####.##");
	
	// Precursor Indicator
	private float precursor;

	// Buffers for zooming, x is mz axis, y is intensity axis. Goes from 0 to some float, rest is a buffer for spectrum to be displayed in
	private float xbuffer = (float) 0.07; //additional space for easy viewing on left and right (area that cannot get data from - only buffer) 
	private float ybuffer = (float) 0.12; // additional space to display the label
	private float ybuffer2 = (float) 0.17; // additional space for easy viewing on top
	private float peaktoyendbuffer = (float) 0.02; // additional space for easy viewing on top
	
	// Line settings
	private int axisthickness = 1;
	private int tickthickness = 1;
	private int majorticklength = 8;
	private int minorticklength = 3;
	private int linethickness = 1;
	
	// Zooming by dragging
	MouseEvent firstclick;
	
	// Size of the panel containing the graph
	private int panelxsize;
	private int panelysize;
	
	// X-axis locations in the graphics frame, set parameters
	private int xstart, xend; // xstart to xend is the x axis
	
	// Y-axis locations in the graphics frame, set parameters
	private int ystart, yend; // ystart is the bottom of the axis, yend the top
	
	// M/Z range to plot
	private float mzmax, mzmin;
	
	// Intensity range to plot
	private int intmax, intmin;

	// font information
	private int residuelabely;
	protected int numberofresiduelabels = 1;
	
	//data information
	private float maxintdatapt;
	
	// Label type
	private String peaklabelsetting;
	private String yaxislabel;
	private float yrelativeconversion;
	
	// Max zoom and min zooms
	private float mzmaxMAX, mzminMIN;
	private int intmaxMAX;
	
	private Color defaultpeakcolor = Color.gray;
	
	private String defaultfont = "Arial";
	private int defaultfontsize = 14;
	private int defaultfontstyle = Font.PLAIN;
	private Font defaultlabelfont = new Font(defaultfont, defaultfontstyle, defaultfontsize);
	private Font axisfont = new Font(defaultfont, defaultfontstyle, defaultfontsize);
	private Font labelfont;
	
	////////////////////////////////////////////////////////////////////////////////////////////////////
	// Actions
	////////////////////////////////////////////////////////////////////////////////////////////////////

	public List<Fragmentdata> getfrags() {
		return frags;
	}

	public int getaxisthickness() {
		return axisthickness;
	}
	public int gettickthickness() {
		return tickthickness;
	}

	public int getlinethickness() {
		return linethickness;
	}

	public float gethalfassignrange() {
		return halfassignrange;
	}

	public Font getlabelfont() {
		return labelfont;
	}
	
	public Font getaxisfont() {
		return axisfont;
	}

	public PeakAssignment getassigner() {
		return assigner;
	}

	public void setaxisthickness(int thickness) {
		axisthickness = thickness;
	}
	public void settickthickness(int thickness) {
		tickthickness = thickness;
	}
	
	public void setlinethickness(int thickness) {
		linethickness = thickness;
	}
	
	public void setlabelfont(Font font) {
		labelfont = font;
	}
	
	public void setaxisfont(Font font) {
		axisfont = font;
	}

	public String getpeaklabelsetting() {
		return peaklabelsetting;
	}

	public void setpeaklabelsetting(String s) {
		peaklabelsetting = s;
	}

	public String getyaxislabel() {
		return yaxislabel;
	}

	public void setyaxislabel(String s) {
		yaxislabel = s;
	}
	
	public void sethalfassignrange(float range) {
		halfassignrange = range;
	}

	public void setassigner(PeakAssignment ass) {
		assigner = ass;
	}
	
	public void setscaleup(int s) {
		scaleup = s;
	}
	
	public List<ModHits> getmodcombinations() {
		return modcombinations;
	}
	
	public List<Fragmentdata> getprecursorfrags() {
		return precursorfrags;
	}
	
	public void setprecursorfragvisibility(boolean b) {
		for (Fragmentdata pf: precursorfrags) {
			pf.setvisible(b);
		}
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////////
	// Graphics
	////////////////////////////////////////////////////////////////////////////////////////////////////
	
	@Override
	public void paintComponent(Graphics g) {
		
		gsu.setscaleup(scaleup);
		
		
    	Graphics2D g2d = (Graphics2D) g;
    	g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
    	         RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		boolean drawtop = false;
		List<Datapt> coloredpeakList = new ArrayList<Datapt>();
    	
    	// Panel
		panelxsize = getWidth()/scaleup;
		panelysize = getHeight()/scaleup;
		g2d.setColor(Color.white);
		gsu.fillRect(g2d, 0, 0, panelxsize, panelysize);
		
		// Axes
		xstart = (int) (xbuffer*panelxsize);
		xend = panelxsize - xstart;
		yend = (int) (ybuffer2*panelysize);
		int ylabelbuffering = (int) (ybuffer*panelysize);
		ystart = panelysize - ylabelbuffering;
		// Splits the space under the x axis into numberofresiduelabels + 1 rows. Each visible
		// ModHits row is drawn at a multiple of this spacing.
		residuelabely = (int) (ylabelbuffering*(1-ybuffer)/(numberofresiduelabels+1));
		// Keeps each row at least one font height apart so that stacked residue labels do not
		// overlap.
		if (residuelabely<labelfont.getSize()) {
			residuelabely = labelfont.getSize()+1;
		}
		
		// Axes continued
		g2d.setColor(Color.black);
		gsu.fillRect(g2d, xstart-axisthickness, yend, axisthickness, ystart-yend+axisthickness); // y-axis
		gsu.fillRect(g2d, xstart, ystart, xend - xstart, axisthickness); // x-axis

		// Tick spacing from the magnitude of the range
		g2d.setFont(axisfont);
		float range = mzmax - mzmin; // range of mzs
		// Picks a power of ten near the m/z span and steps down one decade when the span is at
		// most 5 of it. For a span of 1740, decade is first 10^3; 1.74 <= 5, so it drops to 100.
		// rangeindecades is then 17.4, which falls in the 15 to 30 band, so ticks are spaced every 200.
		float decade = (float) Math.pow(10, findmagnitude(range));
		if (range/decade <= 5) {
			decade /= 10;
		}
		float rangeindecades = range / decade;
		float tickincrement;
		if (rangeindecades >= 30) {
			tickincrement = 5 * decade;
		}
		else if (rangeindecades >= 15) {
			tickincrement = 2 * decade;
		}
		else {
			tickincrement = 1 * decade;
		}
				
		// Used for placing thicker tick marks at integer multiples of ten
		float tickmz = (int) (mzmin/tickincrement) * tickincrement;
		float tenremainder = tickmz % (tickincrement*10);
		int tencount = Math.round(tenremainder/tickincrement);
		int tickx = convertmztox(tickmz);
		
		// Draw x-axis ticks
		while (tickx<xend && tickincrement != 0) {
			if (tickx >= xstart) {
				// When the count comes back round to 10, it is reset so the cycle repeats: major
				// ticks at 0, a medium tick at 5, minor ticks in between.
				if (tencount == 10 || tencount == 0) { // Tick values that are mulitples of 10
					gsu.fillRect(g2d, tickx - tickthickness/2, ystart+axisthickness, tickthickness, majorticklength); // tick
					tencount = 0;
				}
				else if (tencount == 5) { // Ticks that are 5 off of a multiple of 10
					gsu.fillRect(g2d, tickx - tickthickness/2, ystart+axisthickness, tickthickness, majorticklength-minorticklength); // tick
				}
				else { // Other ticks
					gsu.fillRect(g2d, tickx - tickthickness/2, ystart+axisthickness, tickthickness, minorticklength); // tick
				}

				// Draw the text
				gsu.drawString(g2d, df.format(tickmz), tickx, ystart+axisthickness+majorticklength+(int) (.8*axisfont.getSize())); // text
				
			}
			tencount++;
			tickmz+=tickincrement;
			tickx = convertmztox(tickmz);
		}
		
		
		// m/z
		gsu.drawString(g2d, "m/z", xstart + (xend-xstart)/2, ystart+ (int) (2.7*axisfont.getSize())); 

		// Relative abundance y-axis
		if (yaxislabel.equals("Relative Abundance")) {
			// Both relative-scale ends stay on the intensity scale in units of
			// yrelativeconversion. relend divides and then multiplies by the same value, so it is
			// just intmax.
			float relstart = (float) (Math.ceil(intmin / yrelativeconversion) * yrelativeconversion);
			float relend = intmax / yrelativeconversion * yrelativeconversion;

			range = relend - relstart;
			range = range / yrelativeconversion;

			if (range >= 50) {
				tickincrement = 10 * yrelativeconversion;
			}
			else if (range >= 20) {
				tickincrement = 5 * yrelativeconversion;
			}
			else if (range > 10) {
				tickincrement = 2 * yrelativeconversion;
			}
			else {
				tickincrement = 1 * yrelativeconversion;
			}

			float tickint = (float) Math.ceil(relstart / tickincrement) * tickincrement;

			// Used for placing thicker tick marks at integer multiples of ten
			tenremainder = tickint % (tickincrement*10);
			tencount = Math.round(tenremainder/tickincrement);
			int ticky = convertinttoy(tickint);
			
			// Draw y-axis ticks
			while (ticky>yend && convertytoint(ticky)<=maxintdatapt+yrelativeconversion) {
				if (tencount == 10 || tencount == 0) {
					gsu.fillRect(g2d, xstart-axisthickness-majorticklength, ticky - tickthickness/2, majorticklength, tickthickness); // tick
					tencount = 0;
				}
				else if (tencount == 5) {
					gsu.fillRect(g2d, xstart-axisthickness-(majorticklength-minorticklength), ticky - tickthickness/2, majorticklength-minorticklength, tickthickness); // tick
				}
				else {
					gsu.fillRect(g2d, xstart-axisthickness-minorticklength, ticky - tickthickness/2, minorticklength, tickthickness); // tick
				}

				// Draw the text, shifting shorter numbers right so they line up
				String ra = String.valueOf(Math.round(convertytoint(ticky)/yrelativeconversion));
				
				int xcorrection = 0;
				if (ra.length() == 1) {
					xcorrection = axisfont.getSize();
				}
				else if (ra.length() == 2) {
					xcorrection = axisfont.getSize()/2;
				}
				
				gsu.drawString(g2d, ra, (int) (xstart/2.5)+xcorrection, ticky-2); // text
				
				tencount++;
				tickint += tickincrement;
				ticky = convertinttoy(tickint);
			}

		}

		// Original Y Axis
		else {
			range = intmax - intmin;
			decade = (float) Math.pow(10, findmagnitude(range));
			// This branch also sets tickincrement here, but the if/else chain below always
			// overwrites it.
			if (range/decade <= 5) {
				decade /= 10;
				tickincrement = decade;
			}
			rangeindecades = range / decade;
			if (rangeindecades >= 30) {
				tickincrement = 5 * decade;
			}
			else if (rangeindecades >= 15) {
				tickincrement = 2 * decade;
			}
			else {
				tickincrement = 1 * decade;
			}
			
			// Used for placing thicker tick marks at integer multiples of ten
			float tickint = (int) (intmin/tickincrement) * tickincrement;
			tenremainder = tickint % (tickincrement*10);
			tencount = Math.round(tenremainder/tickincrement);
			int ticky = convertinttoy(tickint);
			
			// Upper bound in pixels: ticks continue only while they sit below the intmax position.
			while (ticky>yend && ticky > convertinttoy(intmax)) {
				if (tencount == 10 || tencount == 0) {
					gsu.fillRect(g2d, xstart-axisthickness-majorticklength, ticky - tickthickness/2, majorticklength, tickthickness); // tick
					tencount = 0;
				}
				else if (tencount == 5) {
					gsu.fillRect(g2d, xstart-axisthickness-(majorticklength-minorticklength), ticky - tickthickness/2, majorticklength-minorticklength, tickthickness); // tick
				}
				else {
					gsu.fillRect(g2d, xstart-axisthickness-minorticklength, ticky - tickthickness/2, minorticklength, tickthickness); // tick
				}
				
				tencount++;
				tickint += tickincrement;
				ticky = convertinttoy(tickint);
			}
			
			gsu.drawString(g2d, String.valueOf((intmin)), (int) (xstart/1.7), ystart); // text
			gsu.drawString(g2d, String.valueOf((intmax)), (int) (xstart/1.7), yend); // text
		}
	
		// y-axis label
		defaultat = g2d.getTransform();
		
		int yaxislabelXCoord = (int) (xstart/2.5);
		int yaxislabelYCoord = (ystart-yend)/2+yend + yaxislabel.length()/2*axisfont.getSize()/2;
		
		// The pivot is multiplied by scaleup because gsu applies the scale on its own. The rotation
		// is added to the current transform, which keeps the panel's own translation. The saved
		// default transform is restored right after the label is drawn.
		vert = AffineTransform.getRotateInstance(-Math.PI/2, yaxislabelXCoord*scaleup, yaxislabelYCoord*scaleup);
		
		g2d.transform(vert);
		gsu.drawString(g2d, yaxislabel, yaxislabelXCoord, yaxislabelYCoord); // text
		
		g2d.setTransform(defaultat);
		
		
		//  **************************************************    
		// Data points
		//  **************************************************    
		int x, y;
		
    	g2d.setColor(defaultpeakcolor); // Default color of the drawn peaks
    	g2d.setFont(labelfont);
    	
		// Plain peaks are drawn immediately. Peaks with any visible fragment are kept for a second
		// pass so their color and labels are painted on top of the gray ones.
		for (Datapt dp: data) {
			y = convertinttoy(dp.inten);
			x = convertmztox(dp.mz);
			if (x > xstart && x < xend) { // Currently in frame
				for (Fragmentdata fd: dp.frags) {
					if (fd.visible()) {
						drawtop = true;
						break;
					}
				}
				// Peaks taller than the zoomed intensity range are clamped at the top of the axis.
				if (y<yend) {
					y = yend;
				}
				if (drawtop) {
					coloredpeakList.add(dp);
					drawtop = false;
				}
				else {
					gsu.fillRect(g2d, x - linethickness/2, y, linethickness, ystart-y); // Peak
				}
			}

		}

		// Colored peaks
		for (Datapt dp: coloredpeakList) {
			y = convertinttoy(dp.inten);
			if (y<yend) {
				y = yend;
			}
			x = convertmztox(dp.mz);
			// Only the first visible fragment decides the color and label; the break stops later
			// matches from painting over it.
			for (Fragmentdata fd: dp.frags) {
				if (fd.visible()) {
					
					//set the peak color (the first visible fragment's color)
					g2d.setColor(fd.getColor());
					String label = null;
					if (peaklabelsetting.equals("Fragment type")) {
						if (!fd.isprecursormod()) {
							// The fragment number is the residue count of the fragment, e.g. a
							// fragment with 3 residues shown with its short name prefix reads like
							// "b3".
							label = fd.fragmod.getshortname() + fd.peptide.size() + fd.addmod.getshortname();
						} else {
							label = ((PrecursorFragdata) fd).getlabel();
						}
					}
					else if (peaklabelsetting.equals("Fragment mass")) {
						label = df2.format(fd.datapt.mz);
					}
									
					gsu.fillRect(g2d, x - linethickness/2, y, linethickness, ystart-y); // Peak
					if (!peaklabelsetting.equals("None")) {
						gsu.drawString(g2d, label, x + 1, yrangecheck(y - 6)); // Text
					}

					break;
				}
			}
		}

		// **************************************************    
		// Fragment residues
		//  **************************************************    
		int labelnum = 0;
		for (ModHits m: modcombinations) {
			
			if (m.resLabelVisible()) {
				labelnum++;
				// Rows are numbered from 1 upward among the visible combinations only, so hiding
				// one shifts every row below it up.
				y = residuelabely*(labelnum); // y coord depends only on the label number, not on the current m/z range
				for (Fragmentdata fd: m.fragdata) {

					x = convertmztox(fd.mz);
					if (x > xstart && x < xend) { // Currently in frame

						// A fragment with no matched data point is drawn gray; a matched one takes
						// its fragment color.
						if (fd.datapt == null) {
							g2d.setColor(Color.gray);
						}
						else {
							g2d.setColor(fd.getColor());
						}
						gsu.fillRect(g2d, x-5, y, 5, linethickness); // tick
						gsu.fillRect(g2d, x, y, linethickness, (7 + linethickness)); // tick
						// N-terminal fragments are labeled with their last residue and C-terminal
						// fragments with their first, which is the residue sitting at the cleavage
						// site.
						if (fd.fragmod.isNterm()) {
							gsu.drawString(g2d, fd.peptide.get(fd.peptide.size()-1), x - 2 - labelfont.getSize()*fd.peptide.get(fd.peptide.size()-1).length(), y + 7); // text
							
						}
						else {
							gsu.drawString(g2d, fd.peptide.get(0), x - 2 - labelfont.getSize()*fd.peptide.get(0).length(), y + 7); // text
							
						}

					}

				}
			}

		}

		// Draw precursor
		g2d.setColor(Color.orange); 
		gsu.fillRect(g2d, convertmztox(precursor)-2, ystart+axisthickness, 4, majorticklength*2); // tick to show precursor mz
		
		// ***************************************************************************************************    
		// Dragging with the mouse
		//  ***************************************************************************************************    

	    g2d.setColor(Color.magenta);
		if (drag) {
			g2d.drawLine(firstclick.getX(), firstclick.getY(), firstclick.getX(), currentmousey);
			g2d.drawLine(firstclick.getX(), firstclick.getY(), currentmousex, firstclick.getY());

			g2d.drawLine(currentmousex, currentmousey, firstclick.getX(), currentmousey);
			g2d.drawLine(currentmousex, currentmousey, currentmousex, firstclick.getY());
		}
	}
	
	// ***************************************************************************************************    
	// Graphics Helpers
	//  ***************************************************************************************************    
	
	// Take in an m/z value and find the x coordinate
	// Your graph is draw so the x axis starts at (xstart, ystart) and ends at (xend, ystart)
	// The mz axis is scaled from mzmin to mzmax
	private int convertmztox(float mz) {
		// Linear map of mzmin..mzmax onto xstart..xend. Divides by zero if mzmax equals mzmin,
		// which mouseReleased prevents by refusing the zoom.
		return (int) (((xend-xstart)*(mz-mzmin))/(mzmax-mzmin))+xstart;		
	}
	
	// Take in an intensity and find the y coordinate
	private int convertinttoy(float inten) {
		// Inverted linear map, since screen y grows downward: intmin maps to ystart and intmax
		// maps to yend.
		return (int) ((ystart-yend)*(1-((inten-intmin)/(intmax-intmin))))+yend;
	}

	// Take in x value and find m/z
	private float convertxtomz(int x) {
		return ((mzmax - mzmin)*(x-xstart))/(xend-xstart) + mzmin;
	}
	
	// Take in y value and find intensity
	private int convertytoint(int y) {
		// Truncates to int, so converting pixel to intensity and back can lose up to one unit.
		return (int) ((intmax-intmin)*((float) ((ystart-y))/((ystart-yend)))) + intmin;
	}
	
	// Keep label y coordinates from going below the x axis
	private int yrangecheck(int y) {
		if (y>ystart) {
			return ystart;
		}
		else {
			return y;
		}
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////////
	// Data Build Methods
	////////////////////////////////////////////////////////////////////////////////////////////////////
	
	private void buildprecursorfrags() {
		precursorfrags = applet.programsettings.getprecursormodList();
		for (Fragmentdata pf: precursorfrags) {
			((PrecursorFragdata) pf).calcmz(peptide,applet.params.preMplusH,applet.params.preZ);
			// The label is compared by reference. The Phos precursor fragment is hidden unless a
			// dynamic modification of mass 80.0 exists and is also placed on some position.
			if (((PrecursorFragdata) pf).label=="Phos") {
    			if (!(applet.params.dynamicModifications.keySet().contains((float) 80.0) 
    					&& applet.params.modifiedPositionList.containsValue((float) 80.0))) {
    				pf.setvisible(false);
    			}
    
    		}
		}
	}
	
	public void builddata() {
// Build data parts
// datalist mz and intensity values
// frags all the fragment information
System.out.println("3 Build data");

data = new ArrayList<Datapt>();

frags = new ArrayList<Fragmentdata>();  // Build fragment hit list
for (ModHits m: modcombinations) {
	m.fragdata = new ArrayList<Fragmentdata>(); // Reset the list
}

float basemass;

// N-terminal fragments run from residue 0 up to end, excluding the full peptide (end < size).
// C-terminal fragments below start at 0 and so include the full-length peptide.
for (int end = 1; end < peptide.size(); end++) { // Build N-terminal fragments
	basemass = calcFragmentMass(peptide, 0, end);			
	basemass += applet.params.nterm;					
	List<String> substring = peptide.subList(0, end);

	for (int i=0;i<applet.settings.fragmod.size();i++) {
		IsTerminusInterface currentfragmod = applet.settings.fragmod.get(i);
		if (currentfragmod.isNterm()) {
			applymods(substring, basemass, currentfragmod);	
		}
	}
}

for (int start = 0; start < peptide.size(); start++) { // Build C-temrinal fragements
	basemass = calcFragmentMass(peptide, start, peptide.size());			
	basemass += applet.params.cterm; // Add C terminus fixed modification
	List<String> substring = peptide.subList(start, peptide.size());

	for (int i=0;i<applet.settings.fragmod.size();i++) {
		IsTerminusInterface currentfragmod = applet.settings.fragmod.get(i);
		if (currentfragmod.isCterm()) {
			applymods(substring, basemass, currentfragmod);
		}
	}

}

// build list of both fragments and precursor fragments
frags.addAll(precursorfrags);

// sort the fragment list
Collections.sort(frags);

// mz and inten are paired by index and must be the same length.
for (int i = 0; i < applet.params.mz.size(); i++) {
	data.add(new Datapt(applet.params.mz.get(i).floatValue(), applet.params.inten.get(i).floatValue()));
}

}

private void buildandassign() {
System.out.println("2 Build and assign");
builddata();
assign(); // build the data and assign

}

public void reassign() {
	System.out.println("2 Reassign");

	// reset all the data information
	for (Fragmentdata fd: frags) {
		fd.datapt=null;
	}

	for (Datapt dp: data) {
		dp.frags = new ArrayList<Fragmentdata>();
	}

	assign();

}

private void assign() {
	System.out.println("3 Assign");
	// assign the fragments to the data points
	assigner.assignpeaks(this, frags, data);

}
	
// Generate All Fragments Possible
private void applymods(List<String> substring, float basemass, IsTerminusInterface currentfragmod) {

	// Masses are applied in a fixed chain: fragment type, then the additional modification, then
	// the ion state. Each result feeds the next step.
	float mass = currentfragmod.modify(substring, basemass);
	
	for (int j=0;j<applet.settings.additionalmod.size();j++) {
		ModificationInterface currentaddmod = applet.settings.additionalmod.get(j);
		float mass2 = currentaddmod.modify(substring, mass);
		
		for (int k=0;k<applet.settings.ionstate.size();k++) {
			ModificationInterface currentstatemod = applet.settings.ionstate.get(k);
			float mass3 = currentstatemod.modify(substring, mass2);
			
			Fragmentdata tempfrag = new Fragmentdata(substring, mass3, currentfragmod, currentaddmod, currentstatemod);
			frags.add(tempfrag);
			for (ModHits m: modcombinations) {
				// The combination is matched by identity, so the objects here must be the same
				// instances the combinations were built from.
				if (m.fragmod==currentfragmod && m.addmod==currentaddmod && m.statemod==currentstatemod) {
					m.fragdata.add(tempfrag);
					break;
				}
			}
			
		}
	}
}
       	
public void reparse() throws Exception {
	System.out.println("1 Reparse");
	try {
		peptide = parsepeptide(applet.params.matchSeq.substring(2, applet.params.matchSeq.length()-2));
	} catch (Exception e) {
		e.printStackTrace();
		throw e;
	}
}

// Split into residues; modification symbols are appended to the preceding residue
public List<String> parsepeptide(String peptide) throws Exception {
    List<String> peptidelist = new ArrayList<String>();
    char[] array = peptide.toCharArray();
	 
         for (int i = 0; i < array.length; i++) {
        	// These symbols attach to the residue before them. A leading symbol has no residue
        	// yet, so get(-1) throws.
        	if (array[i]=='*'
        			|| array[i]=='#'
        			|| array[i]=='@'
        			) {
        		 String temp = peptidelist.get(peptidelist.size()-1);
                 temp += array[i];
                 peptidelist.set(peptidelist.size()-1, temp);
                 
        	}
        	else {
        		peptidelist.add(String.valueOf(array[i]));
        	}
         }
             
    return peptidelist;
}

public float calcFragmentMass(List<String> peptide, int startIdx, int endIdx) {
	float mz = 0.0f;
        
    for (int i = startIdx; i < endIdx; i++) {
    	// Throws on a residue letter that has no entry in staticmods or residues, because null is
    	// unboxed.
    	mz += applet.programsettings.staticmods.get(peptide.get(i).charAt(0)).floatValue();
    	
    	// Modified positions are keyed 1-based, hence i + 1.
    	Float modMassDiff = applet.params.modifiedPositionList.get( i + 1 );
    	
        if( modMassDiff != null ) {
            mz += modMassDiff;
        }

    	mz += applet.programsettings.residues.get(peptide.get(i).charAt(0)).floatValue();
		
	}
    return mz;
}


///////////////////////////////////////////////////////////////////////////////////////////////////////////////
/// Data structures
///////////////////////////////////////////////////////////////////////////////////////////////////////////////

public static int findmagnitude(float n) {
	double x = 1;
	int i;
	
	if(n>=0) {
		for (i = 0; i < 10; i++) {
			x *= 10;
			if ((n/x) < 1) {
				return i;
			}
		}
	}
	else {
		for (i = 0; i < 10; i++) {
			x *= 10;
			if ((n*x) <= 1) {
				return -i;
			}
		} 
	}

	return 0;
	
}

///////////////////////////////////////////////////////////////////////////////////////////////////////////////
// Mouse listeners for zooming
///////////////////////////////////////////////////////////////////////////////////////////////////////////////

boolean drag = false;

int currentmousex = -1;
int currentmousey = -1;

public void mouseDragged(MouseEvent m) {

	// A drag only counts once it has moved at least 8 pixels horizontally from the press, so a
	// plain click never zooms.
	if (firstclick!=null && Math.abs(firstclick.getX()-m.getX()) >= 8) {
		drag = true;
		currentmousex = m.getX();
		if (currentmousex<xstart) {
			currentmousex=xstart;
		}
		else if (currentmousex>xend) {
			currentmousex=xend;
		}
		currentmousey = m.getY();
		if (currentmousey>ystart) {
			currentmousey = ystart;
		}
		else if (currentmousey<yend) {
			currentmousey=yend;
		}

	}
	else {
		drag = false;
		currentmousex=-1;
		currentmousey=-1;
	}
	repaint();

}

public void mousePressed(MouseEvent m) {
	// START DRAG
	if (m.getX()>xstart && m.getX()<xend && m.getY()<ystart && m.getY() > yend) { // record the click only if it is within the axis area
		firstclick = m;
	}
}

public void mouseReleased(MouseEvent m) {
	if (drag) {
		currentmousex = m.getX();
		if (currentmousex<xstart) {
			currentmousex=xstart;
		}
		else if (currentmousex>xend) {
			currentmousex=xend;
		}
		currentmousey = m.getY();
		if (currentmousey>ystart) {
			currentmousey = ystart;
		}
		else if (currentmousey<yend) {
			currentmousey=yend;
		}
		
		// Only a left-to-right drag zooms in. The intensity ends are swapped as needed so that
		// intmin stays below intmax.
		if (firstclick.getX()<currentmousex) {
			float mz1 = convertxtomz(firstclick.getX());
			float mz2 = convertxtomz(currentmousex);
			int int1 = convertytoint(firstclick.getY());
			int int2 = convertytoint(currentmousey);
			
			if (int2 < int1) {
				int temp = int2;
				int2 = int1;
				int1 = temp;
			}
			
			// A zoom that would give a zero-width range is refused, which keeps the conversion
			// helpers from dividing by zero.
			if (mz1 != mz2 && int1 != int2) {
				mzmin = mz1;
				mzmax = mz2;
				intmin = int1;
				intmax = int2;
			}
			else {
				JOptionPane.showMessageDialog(this, "Unable to Zoom Further");
			}

		}

		// Dragging right to left resets to the original zoom
		else {
			mzmin=mzminMIN;
			mzmax=mzmaxMAX;
			intmax=intmaxMAX;
			intmin=0;
		}
		
	}
	
	drag = false;
	firstclick=null;
	currentmousex=-1;
	currentmousey=-1;
	repaint();
}

public void mouseClicked(MouseEvent m) {
}
public void mouseEntered(MouseEvent m) {
}
public void mouseExited(MouseEvent m) {
	// Leaving the panel abandons the drag without zooming.
	drag = false;
	firstclick=null;
}
public void mouseMoved(MouseEvent m) {
}
	 
}

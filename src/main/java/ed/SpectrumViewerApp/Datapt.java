package ed.SpectrumViewerApp;

import java.util.ArrayList;
import java.util.List;

/**
 * One peak of the spectrum and the fragments assigned to it.
 */
public class Datapt {
	public float mz;
	public float inten;
	/**
	 * PeakAssignment adds each fragment whose chosen peak is this one; starts empty.
	 */
	public List<Fragmentdata> frags = new ArrayList<Fragmentdata>();

	public Datapt(float mz, float inten) {
		this.mz = mz;
		this.inten = inten;
	}
}

package ed.SpectrumViewerApp;

/**
 * Assigns each fragment to the peak in range closest to it in m/z.
 */
public class PeakAssignerClosest extends PeakAssignment {
	public PeakAssignerClosest() {
	}

	@Override
	protected boolean isbetter(Fragmentdata fd, Datapt dp, Datapt best) {
		// Strict less-than: on a tie, the earlier point in the data list stays.
		return Math.abs(dp.mz - fd.mz) < Math.abs(best.mz - fd.mz);
	}

	@Override
	public String toString() {
		return "Closest";
	}
}

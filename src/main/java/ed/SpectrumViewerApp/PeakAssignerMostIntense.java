package ed.SpectrumViewerApp;

/**
 * Assigns each fragment to the most intense peak in range.
 */
public class PeakAssignerMostIntense extends PeakAssignment {
	public PeakAssignerMostIntense() {
	}

	@Override
	protected boolean isbetter(Fragmentdata fd, Datapt dp, Datapt best) {
		// Strict greater-than: among equally intense peaks, the first in the list stays.
		return dp.inten > best.inten;
	}

	@Override
	public String toString() {
		return "Most intense";
	}
}

package ed.SpectrumViewerApp;

import java.util.List;

/**
 * Assigns every fragment, shown or not, to one data point within plus or minus the graph's half
 * assign range of its m/z; a subclass chooses which. A fragment with no point in range keeps a
 * null datapt.
 */
public abstract class PeakAssignment {
	public void assignpeaks(SpecGraphPanel graph, List<Fragmentdata> frags, List<Datapt> data) {
		float range = graph.gethalfassignrange();
		for (Fragmentdata fd : frags) {
			Datapt best = null;
			for (Datapt dp : data) {
				// The bound is inclusive, so a point exactly range away counts. The first point in
				// range is taken without calling isbetter.
				if (Math.abs(dp.mz - fd.mz) <= range && (best == null || isbetter(fd, dp, best))) {
					best = dp;
				}
			}
			fd.datapt = best;
			if (best != null) {
				// Appended without checking for an earlier entry, so each point's list must be
				// cleared before assigning again.
				best.frags.add(fd);
			}
		}
	}

	/**
	 * Whether dp is a better peak for fd than best, both being in range.
	 */
	protected abstract boolean isbetter(Fragmentdata fd, Datapt dp, Datapt best);
}

package ed.SpectrumViewerApp;

import java.util.ArrayList;
import java.util.List;

/**
 * One combination of ion type, loss and charge state, with the fragments built from it. Its row of
 * residue labels is drawn under the graph.
 */
public class ModHits {
	public IsTerminusInterface fragmod;
	public ModificationInterface addmod;
	public ModificationInterface statemod;
	public List<Fragmentdata> fragdata = new ArrayList<Fragmentdata>();

	public ModHits(IsTerminusInterface fragmod, ModificationInterface addmod, ModificationInterface statemod) {
		this.fragmod = fragmod;
		this.addmod = addmod;
		this.statemod = statemod;
	}

	/**
	 * True when the ion type, loss and charge state are all on and the ion type's residue labels
	 * are on.
	 */
	public boolean resLabelVisible() {
		// The combination itself must be on as well, so turning off a loss or a charge state hides
		// its row even when the ion type's labels are on.
		return fragmod.getstate() && addmod.getstate() && statemod.getstate() && fragmod.getresiduelabelstate();
	}
}

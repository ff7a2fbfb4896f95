package org.seltarix.datastructure;

import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

/**
 * Stand-in for the host network viewer: the selected part of a network. Only nodes can be
 * selected in the stand-in.
 */
public class VisibleNetworkSubset {

	private Vector<Node> nodes = new Vector<Node>();

	/**
	 * Replaces the selection with a new vector, so an enumeration already handed out goes on
	 * over the nodes it began with.
	 */
	public void select(List<Node> nodes) {
		this.nodes = new Vector<Node>(nodes);
	}

	public int nodeSize() {
		return nodes.size();
	}

	public int edgeSize() {
		return 0;
	}

	public int subsetSize() {
		return 0;
	}

	public Enumeration<Node> nodeEnumeration() {
		return nodes.elements();
	}
}

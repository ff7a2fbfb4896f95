package org.seltarix.datastructure;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Stand-in for the host network viewer: the nodes and edges of one network, and its selection.
 */
public class Network {

	public static enum nodes_to_consider {
		ALL
	}

	public final VisibleNetworkSubset selection = new VisibleNetworkSubset();
	private final Hashtable<String, Node> nodeHash = new Hashtable<String, Node>();
	private final Vector<Node> nodeVector = new Vector<Node>();
	private final Hashtable<String, Interaction> interactionHash = new Hashtable<String, Interaction>();

	/**
	 * A network of one node for each id.
	 */
	public Network(String[] ids) {
		for (String id : ids) {
			Node node = new Node(id);
			nodeHash.put(id, node);
			nodeVector.add(node);
		}
	}

	public static String getInteractionId(String id1, String id2) {
		return id1 + "-" + id2;
	}

	public Node getNode(String id) {
		return nodeHash.get(id);
	}

	/**
	 * The stand-in knows no hidden nodes, so every choice gives all nodes in the order added.
	 */
	public Enumeration<Node> nodeEnumeration(nodes_to_consider which) {
		return nodeVector.elements();
	}

	public boolean containsEdge(String edgeId) {
		return interactionHash.containsKey(edgeId);
	}

	public Interaction getInteraction(String edgeId) {
		return interactionHash.get(edgeId);
	}

	/**
	 * Each node with its features, then each edge with its label, a line each.
	 */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (Node node : nodeVector) {
			text.append(node).append('\n');
		}
		for (Interaction edge : interactionHash.values()) {
			text.append(edge).append('\n');
		}
		return text.toString();
	}
}

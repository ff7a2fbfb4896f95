package org.seltarix.datastructure;

import java.util.Hashtable;

import org.seltarix.feature.legacy.StringFeature;

/**
 * Stand-in for the host network viewer: an edge from node1 to node2.
 */
public class Interaction {

	public final String id;
	public final Node node1;
	public final Node node2;
	public final Appearance edgeAppearance = new Appearance();
	private final Hashtable<String, StringFeature> features = new Hashtable<String, StringFeature>();

	public Interaction(Node node1, Node node2) {
		this.node1 = node1;
		this.node2 = node2;
		this.id = Network.getInteractionId(node1.id, node2.id);
	}

	public void putFeature(String name, StringFeature feature) {
		features.put(name, feature);
	}

	@Override
	public String toString() {
		return id + " " + features;
	}
}

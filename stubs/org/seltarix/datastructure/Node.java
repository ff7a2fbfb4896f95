package org.seltarix.datastructure;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.seltarix.feature.legacy.StringFeature;

/**
 * Stand-in for the host network viewer: a node with its features and edges.
 */
public class Node {

	public final String id;
	public final Appearance nodeAppearance = new Appearance();
	private final Hashtable<String, StringFeature> features = new Hashtable<String, StringFeature>();
	private final List<Interaction> interactionList = new Vector<Interaction>();

	public Node(String id) {
		this.id = id;
	}

	public void putFeature(String name, StringFeature feature) {
		features.put(name, feature);
	}

	public StringFeature getFeature(String name) {
		return features.get(name);
	}

	/**
	 * The feature named by the appearance's label source, else the id.
	 */
	public String getLabel() {
		StringFeature label = nodeAppearance.labelSource == null ? null : getFeature(nodeAppearance.labelSource);
		return label == null ? id : label.toString();
	}

	public int getDegree() {
		return interactionList.size();
	}

	@Override
	public String toString() {
		return id + " " + features;
	}
}

package org.seltarix.feature.legacy;

/**
 * Stand-in for the host network viewer: a text feature of a node or an edge.
 */
public class StringFeature {

	private String text;

	public StringFeature(String text) {
		this.text = text;
	}

	public void appendText(String text) {
		this.text += "," + text;
	}

	@Override
	public String toString() {
		return text;
	}
}

package org.seltarix.datastructure;

/**
 * Stand-in for the host network viewer: how a node or an edge is drawn.
 */
public class Appearance {

	/**
	 * The feature whose text is shown as the label.
	 */
	public String labelSource;
}

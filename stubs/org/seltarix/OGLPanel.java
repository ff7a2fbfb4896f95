package org.seltarix;

import java.util.Collections;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.seltarix.datastructure.Network;
import org.seltarix.datastructure.Node;

/**
 * Stand-in for the host network viewer's network view: the nodes in a list, where the user
 * selects them.
 */
public class OGLPanel extends JList<Node> {
	private static final long serialVersionUID = 1L;

	private final Network network;

	public OGLPanel(Network network) {
		this.network = network;
		addListSelectionListener(new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent e) {
				OGLPanel.this.network.selection.select(getSelectedValuesList());
			}
		});
		refresh();
	}

	public Network getNetwork() {
		return network;
	}

	/**
	 * Called from the worker's thread: refreshes the list on the event thread and prints the
	 * network to standard output.
	 */
	public void updateLayout() {
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				refresh();
			}
		});
		System.out.println(network);
	}

	/**
	 * Nodes are only ever added at the end, so the selected indices still name the same nodes.
	 */
	private void refresh() {
		int[] selected = getSelectedIndices();
		setListData(new Vector<Node>(Collections.list(network.nodeEnumeration(Network.nodes_to_consider.ALL))));
		setSelectedIndices(selected);
	}
}

package zaldario.plugin.navigator2;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.jdesktop.swingworker.SwingWorker;
import org.seltarix.AppFrame;
import org.seltarix.datastructure.Interaction;
import org.seltarix.datastructure.Network;
import org.seltarix.datastructure.Node;
import org.seltarix.feature.legacy.IntegerFeature;
import org.seltarix.feature.legacy.StringFeature;

import zaldario.domain.Substrate;
import zaldario.query.Identifier;
import zaldario.query.Query;
import zaldario.service.Service;

/**
 * For each selected node, queries the service and links every returned substrate to that node.
 * Existing nodes and edges are reused. Queries off the event thread and changes the network on it.
 */
public class ZaldaRioWorker extends SwingWorker<Void, Void> {

	private final Service service;
	private final Identifier.Type idType;

	public ZaldaRioWorker(Service service, Identifier.Type idType) {
		this.service = service;
		this.idType = idType;
	}

	/**
	 * Looks up the substrate by id first and then by label. A new node is created only when both
	 * lookups fail.
	 */
	private void addEdge(Node node, Substrate substrate, Network network) {
		String id = getId(substrate);
		Node substrateNode = network.getNode(id);
		if (substrateNode == null) {
			substrateNode = findNodeByLabel(id, network);
			if (substrateNode == null) {
				substrateNode = new Node(id);
				// register the new node directly in the network's internal collections
				((Hashtable<String, Node>) Accessor.getFieldValue(network, "nodeHash")).put(substrateNode.id, substrateNode);
				((Vector<Node>) Accessor.getFieldValue(network, "nodeVector")).add(substrateNode);
			}
		}
		Interaction edge = new Interaction(node, substrateNode);
		((Hashtable<String, Interaction>) Accessor.getFieldValue(network, "interactionHash")).put(edge.id, edge);
		// attach the new edge to both end nodes; an edge annotated again is not attached twice
		((List<Interaction>)Accessor.getFieldValue(edge.node1, "interactionList")).add(edge);
		((List<Interaction>)Accessor.getFieldValue(edge.node2, "interactionList")).add(edge);

		annotate(substrateNode, substrate);
		annotate(edge, substrate);
	}
	
	private void annotate(Interaction edge, Substrate substrate) {
		edge.edgeAppearance.labelSource = "Label";
		edge.putFeature("Label", new StringFeature(service.getName() + "_" + substrate.getOrganism()));
		// refresh the degree of both end nodes
		edge.node1.putFeature("Degree", new IntegerFeature(false, edge.node1.getDegree()));
		edge.node2.putFeature("Degree", new IntegerFeature(false, edge.node2.getDegree()));
	}

	private void annotate(Node node, Substrate substrate) {
		node.nodeAppearance.labelSource = "Label";
		node.putFeature("Label", new StringFeature(substrate.getSymbol()));
		node.putFeature(PluginFeatures.ACCESSION.toString(), new StringFeature(substrate.getAccession()));
		node.putFeature(PluginFeatures.GENE_ID.toString(), new StringFeature(substrate.getGeneId()));
		node.putFeature(PluginFeatures.ORGANISM.toString(), new StringFeature(substrate.getOrganism()));		
		// Residue site groups accumulate. The first substrate sets the feature and later ones for
		// the same node append to it.
		if (node.getFeature(PluginFeatures.RESIDUE_SITE_GROUP.toString()) == null) {
			node.putFeature(PluginFeatures.RESIDUE_SITE_GROUP.toString(), new StringFeature(substrate.getResidueSiteGroup()));
		} else {
			node.getFeature(PluginFeatures.RESIDUE_SITE_GROUP.toString()).appendText(substrate.getResidueSiteGroup());
		}
	}
	
	/**
	 * Linear scan over all nodes where the first label match wins. Returns null when none match.
	 */
	private Node findNodeByLabel(final String label, final Network network) {
		Enumeration<Node> e = network.nodeEnumeration(Network.nodes_to_consider.ALL);
		Node node;
		while(e.hasMoreElements()) {
			node = e.nextElement();
			if (node.getLabel().equals(label)) {
				return node;
			}			
		}
		return null;
	}

	private String getId(Substrate substrate) {
		switch (idType) {
		case UNIPROT:
			return substrate.getAccession();
		case SYMBOL:
			return substrate.getSymbol();
		}
		// Reached only for an idType that has no case above.
		throw new IllegalStateException();
	}

	@Override
	protected Void doInBackground() throws Exception {
		final Network network = AppFrame.getCurrentOGLPanel().getNetwork();
		Enumeration<Node> e = network.selection.nodeEnumeration();
		while(e.hasMoreElements()) {
			final Node selectedNode = e.nextElement();
			Query query = new Query();
			// The node's label is sent as an identifier of the chosen type.
			query.addIdentifier(new Identifier(selectedNode.getLabel(), this.idType));
			final List<Substrate> substrates = service.getKinaseSubstrates(query);
			// The network is changed on the event thread, where the view reads it; only the query
			// runs in the background.
			SwingUtilities.invokeAndWait(new Runnable() {
				@Override
				public void run() {
					for (Substrate substrate : substrates) {
						String id = getId(substrate);				
						// A substrate that addEdge finds by label is checked under that node's id.
						Node labelled = network.getNode(id) == null ? findNodeByLabel(id, network) : null;
						id = labelled == null ? id : labelled.id;
						// Skips a substrate whose id equals the selected node's id, so no self-loop is
						// made.
						if (!selectedNode.id.equals(id)) {
							String edgeId = Network.getInteractionId(selectedNode.id, id);
							// An existing edge is annotated again instead of being added a second time.
							if (network.containsEdge(edgeId)) {
								Interaction edge = network.getInteraction(edgeId);
								annotate(edge.node2, substrate);
								annotate(edge, substrate);
							} else {
								addEdge(selectedNode, substrate, network);
							}
						}
					}
				}
			});
			// The layout is refreshed after each selected node, so results appear one node at a
			// time.
			AppFrame.getCurrentOGLPanel().updateLayout();
		}
		return null;
	}

}

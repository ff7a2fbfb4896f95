package zaldario.plugin.navigator2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;
import org.seltarix.AppFrame;
import org.seltarix.datastructure.Network;
import org.seltarix.datastructure.Node;

import zaldario.query.Identifier;

/**
 * Runs in surefire's isolated class loader, a URLClassLoader as the host's is.
 */
public class ZaldaRioPluginTest {

	/**
	 * JUnit builds a new test instance for each test, so every test gets a fresh plug-in,
	 * initialised by init() against the one shared AppFrame.
	 */
	private final ZaldaRioPlugin plugin = new ZaldaRioPlugin();

	/**
	 * Run on the event thread, as a user's click is, so one click ends before the next begins.
	 */
	private final Runnable clickMenuItem = new Runnable() {
		@Override
		public void run() {
			plugin.getPluginMenuItem().doClick();
		}
	};

	@Before
	public void init() {
		plugin.init(AppFrame.getInstance());
	}

	@Test
	public void initAddsLibraryThenWiresMenuItem() throws Exception {
		// The path is relative, so the test must run from the directory that holds plugins/.
		assertTrue(Arrays.asList(((URLClassLoader) ZaldaRioPlugin.class.getClassLoader()).getURLs())
				.contains(new File("plugins/zaldario-plugin_libs/zaldario.jar").toURI().toURL()));
		// Exactly one listener, so one click runs the action once.
		assertEquals(1, plugin.getPluginMenuItem().getActionListeners().length);
	}

	@Test(timeout = 20000)
	public void menuItemWarnsOrOpensDialog() throws Exception {
		// No labels leave getCurrentOGLPanel null, the first case the plug-in warns about.
		AppFrame.getInstance().openNetwork(new String[0]);
		assertEquals("Please open a network first.", clickAndCloseWarning());
		AppFrame.getInstance().openNetwork(new String[] { "AKT1" });
		assertEquals("Please select one or more nodes first.", clickAndCloseWarning());
		// The list's selection listener copies this choice into the network's selection, which the
		// plug-in reads.
		AppFrame.getCurrentOGLPanel().setSelectedIndex(0);
		JDialog dialog = openDialog();
		assertEquals("Post-translational Modifications", dialog.getTitle());
		((JButton) Accessor.getFieldValue(dialog, "btnClose")).doClick();
		assertFalse(dialog.isVisible());
	}

	@Test(timeout = 20000)
	public void searchAddsThenReusesAnnotatedSubstrates() throws Exception {
		AppFrame.getInstance().openNetwork(new String[] { "AKT1", "GSK3B" });
		AppFrame.getCurrentOGLPanel().setSelectionInterval(0, 1);
		JDialog dialog = openDialog();
		((JComboBox) Accessor.getFieldValue(dialog, "comboIdType")).setSelectedItem(Identifier.Type.SYMBOL);
		Network network = AppFrame.getCurrentOGLPanel().getNetwork();
		search(dialog);
		// The selected GSK3B node is reused: Label stays GSK3B, the substrate's other columns
		// become features, and its degree counts three edges.
		assertFeatures(network.getNode("GSK3B"), "GSK3B P49841 2932 human S9 3");
		assertFeatures(network.getNode("FOXO3"), "FOXO3 O43524 2309 human T32,S253 1");
		// The edge label joins the service name with the organism.
		assertEquals("AKT1-FOXO3 {Label=PhosphoSitePlus_human}", network.getInteraction("AKT1-FOXO3").toString());
		search(dialog);
		// Six nodes after both searches, so the second search adds none, yet each found node's
		// residues are appended again, while FOXO3's degree stays 1.
		assertEquals(6, Collections.list(network.nodeEnumeration(Network.nodes_to_consider.ALL)).size());
		assertFeatures(network.getNode("FOXO3"), "FOXO3 O43524 2309 human T32,S253,T32,S253 1");
		dialog.setVisible(false);
	}

	@Test(timeout = 20000)
	public void symbolSearchLinksNodeFoundByLabelOnce() throws Exception {
		AppFrame.getInstance().openNetwork(new String[] { "P31749", "AKT1" });
		// Nodes are only added at the end of the list, so indices 0 and 1 keep naming P31749 and
		// AKT1 after the search.
		AppFrame.getCurrentOGLPanel().setSelectedIndex(0);
		JDialog dialog = openDialog();
		JComboBox idType = (JComboBox) Accessor.getFieldValue(dialog, "comboIdType");
		idType.setSelectedItem(Identifier.Type.UNIPROT);
		search(dialog);
		// GSK3B is now node P49841, which the SYMBOL searches from AKT1 find by its label.
		AppFrame.getCurrentOGLPanel().setSelectedIndex(1);
		idType.setSelectedItem(Identifier.Type.SYMBOL);
		search(dialog);
		search(dialog);
		Network network = AppFrame.getCurrentOGLPanel().getNetwork();
		// S9 comes once from the UNIPROT search and once from each SYMBOL search, giving S9,S9,S9;
		// degree 2 is one edge from P31749 and one from AKT1, so the repeated SYMBOL search adds
		// no edge.
		assertFeatures(network.getNode("P49841"), "GSK3B P49841 2932 human S9,S9,S9 2");
		dialog.setVisible(false);
	}

	/**
	 * A missing feature shows as "null" through string concatenation, and trim drops the leading
	 * space.
	 */
	private static void assertFeatures(Node node, String expected) {
		String actual = "";
		for (String name : new String[] { "Label", "Accession", "Gene ID", "Organism", "Residue Site Group", "Degree" }) {
			actual += " " + node.getFeature(name);
		}
		assertEquals(expected, actual.trim());
	}

	/**
	 * Presses OK on the event thread, where done() runs too, so the dialog is seen disabled
	 * before the search can end; then waits for it to end.
	 */
	private static void search(final JDialog dialog) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			@Override
			public void run() {
				((JButton) Accessor.getFieldValue(dialog, "btnOk")).doClick();
				assertFalse(dialog.isEnabled());
			}
		});
		// If the dialog is never enabled again, only the test's timeout ends this loop.
		while (!dialog.isEnabled()) {
			Thread.sleep(50);
		}
	}

	private JDialog openDialog() throws Exception {
		SwingUtilities.invokeAndWait(clickMenuItem);
		// Dialogs from earlier tests were hidden with setVisible(false) or their Close button, so
		// the visibility check skips them.
		for (Window window : Window.getWindows()) {
			if (window instanceof ZaldaRioDialog && window.isVisible()) {
				return (JDialog) window;
			}
		}
		throw new AssertionError("no dialog");
	}

	/**
	 * The warning blocks the event thread, so the click is not waited for; the warning is found
	 * among the windows instead.
	 */
	private Object clickAndCloseWarning() throws Exception {
		SwingUtilities.invokeLater(clickMenuItem);
		while (true) {
			for (Window window : Window.getWindows()) {
				// isVisible is tested first, so hidden windows are passed over before
				// getComponent(0) is reached.
				if (window.isVisible() && window instanceof JDialog
						&& ((JDialog) window).getContentPane().getComponent(0) instanceof JOptionPane) {
					// Disposing the warning lets the blocked click return; the pane's message can
					// still be read afterwards.
					window.dispose();
					return ((JOptionPane) ((JDialog) window).getContentPane().getComponent(0)).getMessage();
				}
			}
			Thread.sleep(50);
		}
	}
}

/*
 * Adds a "Post-translational Modifications..." menu entry to the host application and opens a new
 * ZaldaRioDialog when the entry is chosen. init first passes each required jar's URL to
 * Accessor.addClasspathURL. Only if every jar succeeds does init attach this object as the menu
 * item's listener. actionPerformed opens the dialog only when a network panel is open and
 * something in it is selected.
 */
package zaldario.plugin.navigator2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import org.seltarix.AppFrame;
import org.seltarix.datastructure.VisibleNetworkSubset;
import org.seltarix.plugin.Plugin;

public class ZaldaRioPlugin implements Plugin, ActionListener {

	/**
	 * The path is relative, so File.toURI resolves it against the process working directory.
	 */
	private static final File[] REQUIRED_JARS = { new File(
			"plugins/zaldario-plugin_libs/zaldario.jar") };

	private final JMenuItem menuItem = new JMenuItem(
			"Post-translational Modifications...");

	@Override
	public void actionPerformed(ActionEvent e) {
		if (AppFrame.getCurrentOGLPanel() == null) {
			JOptionPane.showMessageDialog(AppFrame.getInstance(),
					"Please open a network first.", "No Network",
					JOptionPane.WARNING_MESSAGE);
			return;
		}

		VisibleNetworkSubset selection = AppFrame.getCurrentOGLPanel().getNetwork().selection;
		// Edges, nodes and subsets are counted together. For example, 0 nodes, 2 edges and 0
		// subsets gives 2, which is enough to open the dialog.
		int num = selection.edgeSize() + selection.nodeSize()
				+ selection.subsetSize();
		if (num == 0) {
			JOptionPane.showMessageDialog(AppFrame.getInstance(),
					"Please select one or more nodes first.",
					"Nothing Selected", JOptionPane.WARNING_MESSAGE);
			return;
		}
		
		final JDialog dialog = new ZaldaRioDialog(AppFrame.getInstance());
		dialog.setVisible(true);		
	}

	@Override
	public void destroy() {
	}

	@Override
	public JMenuItem getPluginMenuItem() {
		return menuItem;
	}

	@Override
	public JMenuItem getPopupMenuItem() {
		// Returning null adds no entry to the popup menu.
		return null;
	}

	@Override
	public void init(AppFrame appFrame) {
		// If any jar fails, init returns before registering the listener, so the menu item stays
		// inert.
		for (File file : REQUIRED_JARS) {
			try {
				Accessor.addClasspathURL(file.toURI().toURL());
			} catch (IOException e) {
				System.err.println(String.format(
						"Failed to load required library %s.", file.getName()));
				e.printStackTrace();
				return;
			}
		}

		menuItem.addActionListener(this);
	}

}

package org.seltarix;

import java.io.File;
import java.io.FileFilter;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ServiceLoader;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;

import org.seltarix.datastructure.Network;
import org.seltarix.plugin.Plugin;

/**
 * Stand-in for the host network viewer's main window: a Plugins menu and the open network's
 * nodes. It is started with the labels of the nodes to open, and loads the plug-ins in plugins/.
 */
public class AppFrame extends JFrame {
	private static final long serialVersionUID = 1L;

	private static AppFrame instance;
	private static OGLPanel currentOGLPanel;

	public static AppFrame getInstance() {
		if (instance == null) {
			instance = new AppFrame();
		}
		return instance;
	}

	/**
	 * Null while no network is open.
	 */
	public static OGLPanel getCurrentOGLPanel() {
		return currentOGLPanel;
	}

	/**
	 * Opens a network of one node for each label, the label doubling as the id. No labels close
	 * the network.
	 */
	public void openNetwork(String[] labels) {
		currentOGLPanel = labels.length == 0 ? null : new OGLPanel(new Network(labels));
		setContentPane(new JScrollPane(currentOGLPanel));
		validate();
	}

	/**
	 * Each jar in plugins/ is put on one class loader, whose parent is the host's own, and every
	 * Plugin it declares is initialised and given a place in the Plugins menu.
	 */
	public static void main(String[] args) throws Exception {
		AppFrame frame = getInstance();
		frame.setTitle("Network Viewer (stand-in)");
		frame.openNetwork(args);
		JMenu menu = new JMenu("Plugins");
		File[] jars = new File("plugins").listFiles(new FileFilter() {
			@Override
			public boolean accept(File file) {
				return file.getName().endsWith(".jar");
			}
		});
		URL[] urls = new URL[jars == null ? 0 : jars.length];
		for (int i = 0; i < urls.length; i++) {
			urls[i] = jars[i].toURI().toURL();
		}
		ClassLoader loader = new URLClassLoader(urls, AppFrame.class.getClassLoader());
		for (Plugin plugin : ServiceLoader.load(Plugin.class, loader)) {
			plugin.init(frame);
			menu.add(plugin.getPluginMenuItem());
		}
		frame.setJMenuBar(new JMenuBar());
		frame.getJMenuBar().add(menu);
		frame.setSize(600, 400);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
	}
}

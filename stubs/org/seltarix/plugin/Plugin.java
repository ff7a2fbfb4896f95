package org.seltarix.plugin;

import javax.swing.JMenuItem;

import org.seltarix.AppFrame;

/**
 * Stand-in for the host network viewer: what it calls on each plug-in it loads.
 */
public interface Plugin {

	void init(AppFrame appFrame);

	void destroy();

	JMenuItem getPluginMenuItem();

	JMenuItem getPopupMenuItem();
}

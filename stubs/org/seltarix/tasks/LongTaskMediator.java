package org.seltarix.tasks;

import java.awt.Component;

import org.jdesktop.swingworker.SwingWorker;

/**
 * Stand-in for the host network viewer: runs a long task off the event thread.
 */
public class LongTaskMediator {

	/**
	 * Runs the worker on a thread of its own; an exception that ends it is printed to standard
	 * error. The stand-in shows no progress, so the other arguments are not used.
	 */
	public void run(final SwingWorker<?, ?> worker, boolean modal, Component parent) {
		new Thread() {
			@Override
			public void run() {
				worker.run();
				try {
					worker.get();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
}

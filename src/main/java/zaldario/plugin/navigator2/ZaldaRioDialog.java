/*
 * Shows a fixed-size dialog where the user picks a search service and an identifier type, then
 * runs a ZaldaRioWorker with those choices. The constructor calls initialize, which builds the
 * content panel and so creates the combo boxes that search later reads. OK calls search, which
 * disables the dialog and hands the worker to a LongTaskMediator. The worker's done callback
 * enables the dialog again, and Close disposes it.
 */
package zaldario.plugin.navigator2;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.seltarix.tasks.LongTaskMediator;

import zaldario.query.Identifier;
import zaldario.service.PhosphositeService;
import zaldario.service.Service;

class ZaldaRioDialog extends JDialog {
    private static final long serialVersionUID = 1L;

    private JPanel panelContent;
    private JLabel labelService;
    private JLabel labelIdType;
    private JComboBox comboService;
    private JComboBox comboIdType;
	private JButton btnOk;
	private JButton btnClose;

	/**
	 * Each constant pairs its display text with one Service instance, created when the enum is
	 * loaded, so every search with that constant uses the same instance.
	 */
	public static enum Search {
		PSP_KINASE_SUBSTRATES("PhosphoSitePlus Kinase Substrates", new PhosphositeService());

		private final String name;
		private final Service service;

		private Search(String name, Service service) {
			this.name = name;
			this.service = service;
		}

		public Service getService() {
			return service;
		}
		
		@Override
		public String toString() {
			return name;
		}
	}	
	
	/**
	 * initialize must run before setLocationRelativeTo, because the dialog is centred using the
	 * size set there.
	 */
	public ZaldaRioDialog(Frame owner) {
		super(owner);
		initialize();
		setLocationRelativeTo(owner);
	}

	public void close() {
		this.dispose();
	}	
	
	/**
	 * The size is fixed at 500 by 150 and cannot be changed. Setting the content pane creates the
	 * labels and the lazily built buttons and combo boxes.
	 */
	public void initialize() {
		this.setSize(new Dimension(500, 150));
		this.setResizable(false);
		this.setMinimumSize(new Dimension(500, 150));
		this.setPreferredSize(new Dimension(500, 150));
		this.setContentPane(getPanelContent());
		this.setTitle("Post-translational Modifications");
	}
	
	/**
	 * Both selections are read before the dialog is disabled, so the worker receives the values
	 * chosen when OK was pressed.
	 */
	public void search() {
		final Service service = getSelectedService();
		final Identifier.Type idType = getSelectedIdType();
		final ZaldaRioWorker worker = new ZaldaRioWorker(service, idType) {
			@Override
			protected void done() {
				// SwingWorker calls done on the event thread after doInBackground finishes,
				// whether it returned normally or threw, so the dialog is enabled again in either
				// case.
				ZaldaRioDialog.this.setEnabled(true);				
			}
		};
		// Disabling the dialog blocks a second OK click from starting another search while this
		// one runs.
		this.setEnabled(false);
		LongTaskMediator mediator = new LongTaskMediator();
		mediator.run(worker, false, null);
	}
	
	/**
	 * Built on first call and cached, so getPanelContent adds the same button each time.
	 */
	private JButton getBtnClose() {
		if (btnClose == null) {
			btnClose = new JButton();
			btnClose.setText("Close");
			btnClose.setPreferredSize(new Dimension(75, 25));
			btnClose.addActionListener(new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent e) {
					ZaldaRioDialog.this.close();
				}
			});
		}
		return btnClose;
	}

	private JButton getBtnOk() {
		if (btnOk == null) {
			btnOk = new JButton();
			btnOk.setText("OK");
			btnOk.setPreferredSize(new Dimension(75, 25));
			btnOk.addActionListener(new ActionListener(){
				@Override
				public void actionPerformed(ActionEvent e) {
					ZaldaRioDialog.this.search();
				}
			});
		}
		return btnOk;
	}
	
	/**
	 * Lists every Identifier.Type constant, and its selection is cast back to that type in
	 * getSelectedIdType.
	 */
	private JComboBox getComboIdType() {
		if (comboIdType == null) {
			comboIdType = new JComboBox(Identifier.Type.values());
			comboIdType.setPreferredSize(new Dimension(100, 25));
		}
		return comboIdType;
	}

	private JComboBox getComboService() {
		if (comboService == null) {
			comboService = new JComboBox(Search.values());
			comboService.setPreferredSize(new Dimension(100, 25));
		}
		return comboService;
	}

	/**
	 * Lays out a two-row grid. Row 0 holds the "Service:" label in column 0, the service combo in
	 * column 1 and OK in column 2. Row 1 holds the "Identifier Type:" label, the identifier combo
	 * and Close in the same columns. Only the combos have weightx 1.0, so they take any extra
	 * width. The outer insets of 25 pixels pad the left edge of the labels and the right edge of
	 * the buttons. The two labels are created here rather than lazily, so they stay null until
	 * this method runs.
	 */
	private JPanel getPanelContent() {
		if (panelContent == null) {
			GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			
			gridBagConstraints7.gridx = 0;
			gridBagConstraints7.anchor = GridBagConstraints.EAST;
			gridBagConstraints7.insets = new Insets(5, 25, 5, 5);
			gridBagConstraints7.gridy = 1;
			labelIdType = new JLabel();
			labelIdType.setText("Identifier Type:");
			gridBagConstraints5.fill = GridBagConstraints.BOTH;
			gridBagConstraints5.gridy = 1;
			gridBagConstraints5.weightx = 1.0;
			gridBagConstraints5.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints5.gridwidth = 1;
			gridBagConstraints5.gridx = 1;
			gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints3.gridy = 0;
			gridBagConstraints3.weightx = 1.0;
			gridBagConstraints3.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints3.anchor = GridBagConstraints.WEST;
			gridBagConstraints3.gridx = 1;
			gridBagConstraints2.gridx = 0;
			gridBagConstraints2.anchor = GridBagConstraints.EAST;
			gridBagConstraints2.insets = new Insets(5, 25, 5, 5);
			gridBagConstraints2.gridy = 0;
			labelService = new JLabel();
			labelService.setText("Service:");
			gridBagConstraints1.gridx = 2;
			gridBagConstraints1.insets = new Insets(5, 5, 5, 25);
			gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints1.gridy = 1;
			gridBagConstraints.gridx = 2;
			gridBagConstraints.anchor = GridBagConstraints.EAST;
			gridBagConstraints.insets = new Insets(5, 5, 5, 25);
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints.gridy = 0;
			panelContent = new JPanel();
			panelContent.setLayout(new GridBagLayout());
			panelContent.add(getBtnOk(), gridBagConstraints);
			panelContent.add(getBtnClose(), gridBagConstraints1);
			panelContent.add(labelService, gridBagConstraints2);
			panelContent.add(getComboService(), gridBagConstraints3);
			panelContent.add(getComboIdType(), gridBagConstraints5);
			panelContent.add(labelIdType, gridBagConstraints7);
		}
		return panelContent;
	}
	
	/**
	 * comboIdType is set only by getComboIdType, so getPanelContent must already have run.
	 */
	private Identifier.Type getSelectedIdType() {
		return (Identifier.Type)comboIdType.getSelectedItem();
	}

	private Service getSelectedService() {
		return ((Search)comboService.getSelectedItem()).getService();
	}	

}

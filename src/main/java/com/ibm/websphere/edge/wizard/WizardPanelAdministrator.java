package com.ibm.websphere.edge.wizard;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
	This class contains the panel for the administrator's ID and password.
*/
public class WizardPanelAdministrator extends WizardPanel {

	/**
		The administrator ID.
	*/
	JTextField id = new JTextField(16);

	/**
		The administrator's password.
	*/
	JPasswordField password = new JPasswordField(16);

	/**
		The bean to which configuration information will be saved.
	*/
	WizardBean bean;

	/**
		Creates the administrator panel.

		@param bean Bean to which configuration information will be saved.
	*/
	WizardPanelAdministrator(WizardBean bean) {
		super.initialize();

		this.bean = bean;

		addHeader("panel.administrator.step");

		JPanel body = new JPanel(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.NORTHWEST;
		// The top inset of 30 sets the first row apart from the header.
		constraints.insets = new Insets(30, 10, 0, 0);
		body.add(new JLabel(CPWizard.resource.getString("panel.administrator.id")), constraints);
		constraints.gridx = 1;
		body.add(id, constraints);

		// The last row takes the spare room, so the fields stay at the top left.
		constraints.insets = new Insets(10, 10, 10, 0);
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.weighty = 1;
		body.add(new JLabel(CPWizard.resource.getString("panel.administrator.password")), constraints);
		constraints.gridx = 1;
		// Only the field column takes spare width; fill stays NONE, so each field keeps its
		// 16-column size.
		constraints.weightx = 1;
		body.add(password, constraints);

		add(body);
		add(Box.createVerticalGlue());
		add(buttonCanvas);
	}

	/**
		Requests the focus to the ID field, then sets the default button for this window.
	*/
	public void displayPanel() {
		id.requestFocusInWindow();
		setDefaultButton();
	}

	/**
		Restores the fields from the bean.
	*/
	public void restore() {
		// A null ID or password from a fresh bean leaves the field empty.
		id.setText(bean.getAdministratorId());
		password.setText(bean.getAdministratorPassword());
	}

	/**
		Saves the fields to the bean.
	*/
	public void save() {
		// The ID is stored trimmed, but the password is stored exactly as typed, spaces included.
		bean.setAdministratorId(id.getText().trim());
		bean.setAdministratorPassword(new String(password.getPassword()));
	}

	/**
		Rejects a blank ID or a blank password.
		@return true if the panel may proceed, false if it cannot.
	*/
	public boolean isPanelValid() {
		// A password of only spaces counts as blank, but save keeps the spaces in a password that
		// is not blank.
		if (id.getText().trim().equals("") || new String(password.getPassword()).trim().equals("")) {
			JOptionPane.showMessageDialog(this, CPWizard.resource.getString("panel.administrator.invalid"), CPWizard.resource.getString("panel.error"), JOptionPane.ERROR_MESSAGE);
			// False keeps the wizard on this panel after the dialog has been shown.
			return false;
		}
		return true;
	}
}

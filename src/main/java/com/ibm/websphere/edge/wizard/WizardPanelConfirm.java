package com.ibm.websphere.edge.wizard;

import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JTextArea;

/**
	The last panel: shows what Finish will apply.
*/
public class WizardPanelConfirm extends WizardPanel {

	/**
		The port, web server and administrator ID that Finish will apply.
	*/
	JTextArea summary = new JTextArea();

	/**
		The bean whose values are shown.
	*/
	WizardBean bean;

	/**
		Creates the confirm panel.

		@param bean Bean whose values are shown.
	*/
	WizardPanelConfirm(WizardBean bean) {
		super.initialize();

		this.bean = bean;

		// There is no panel after this one, so Finish stands where Next was.
		replaceButtonOnCanvas(getNextButton(), getFinishButton());

		addHeader("panel.confirm.step");

		summary.setEditable(false);
		// Not focusable, so Tab moves only between the buttons.
		summary.setFocusable(false);
		summary.setBorder(BorderFactory.createEmptyBorder(30, 10, 10, 10));
		summary.setBackground(getBackground());
		add(summary);
		add(Box.createVerticalGlue());
		add(buttonCanvas);
	}

	/**
		Shows the values from the bean.
	*/
	public void restore() {
		// The port is passed as a string so MessageFormat does not group its digits: 8080 shows as
		// "8080", not "8,080". The password is never shown.
		summary.setText(MessageFormat.format(CPWizard.resource.getString("panel.confirm.summary"), Integer.toString(bean.getPort()), bean.getUrl(), bean.getAdministratorId()));
	}

	/**
		Makes Finish the default button for this window.
	*/
	public void displayPanel() {
		// Enter then triggers Finish, since Next is no longer on the canvas.
		setDefaultButton(getFinishButton());
	}
}

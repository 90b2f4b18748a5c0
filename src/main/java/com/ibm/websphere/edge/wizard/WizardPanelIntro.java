package com.ibm.websphere.edge.wizard;

import com.ibm.websphere.edge.util.ImageCanvas;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
	The first panel: the welcome image and text.
*/
public class WizardPanelIntro extends WizardPanel {

	/**
		Creates the welcome panel. There is no panel before it, so Back is disabled.
	*/
	WizardPanelIntro() {
		super.initialize();
		getBackButton().setEnabled(false);

		// 0 rows and 36 columns: the width is fixed and wrapping decides the height.
		JTextArea welcome = new JTextArea(CPWizard.resource.getString("panel.intro.welcome"), 0, 36);
		welcome.setLineWrap(true);
		welcome.setWrapStyleWord(true);
		welcome.setEditable(false);
		welcome.setFocusable(false);
		welcome.setBorder(BorderFactory.createEmptyBorder(20, 20, 10, 10));
		// With the panel's background the text reads as a label, not a field.
		welcome.setBackground(getBackground());

		JPanel body = new JPanel(new BorderLayout());
		body.add(new ImageCanvas("/resources/welcome.png"), BorderLayout.WEST);
		body.add(welcome, BorderLayout.CENTER);

		// Set here so the body, the glue and the buttons stack from top to bottom.
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		add(body);
		add(Box.createVerticalGlue());
		add(buttonCanvas);
	}

	/**
		Sets the default button for this window.
	*/
	public void displayPanel() {
		setDefaultButton();
	}
}

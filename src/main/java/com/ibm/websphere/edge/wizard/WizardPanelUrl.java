package com.ibm.websphere.edge.wizard;

import com.ibm.websphere.edge.util.ImageCanvas;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
	This class contains logic for the web server host name and location panel.
*/
public class WizardPanelUrl extends WizardPanel {
	
	/**
		Stores the host name of the web server used.
	*/
	protected JTextField url = new JTextField(32);
	
	/**
		The bean to which configuration data will be applied.
	*/
	protected WizardBean bean;
	
	/**
		Creates a URL panel.
		
		@param bean Bean to which configuration data will be applied.
	*/
	WizardPanelUrl(WizardBean bean) {
		// The button canvas must be set up before initialize adds it at the bottom of this panel.
		super.initialize();
		
		this.bean = bean;
				
		initialize();
	}	
	
	/**
		User interface configuration.
	*/
	protected void initialize() {
		
		//---- configure and layout header ----
		
		ImageCanvas image = new ImageCanvas("/resources/brand.png");
		
		JPanel header = new JPanel();
		
		JTextArea stepText = new JTextArea(CPWizard.resource.getString("panel.url.step"));
		stepText.setEditable(false);
		stepText.setFocusable(false);
		stepText.setFont(new Font("SansSerif", Font.BOLD, 12));
		
		JTextArea stepDescription = new JTextArea(CPWizard.resource.getString("panel.url.step.description"));
		stepDescription.setLineWrap(true);
		stepDescription.setWrapStyleWord(true);
		stepDescription.setEditable(false);
		stepDescription.setFocusable(false);
		
		JTextArea note = new JTextArea(CPWizard.resource.getString("panel.url.note"));
		note.setLineWrap(true);
		note.setWrapStyleWord(true);
		note.setEditable(false);
		note.setFocusable(false);
		
		JLabel label = new JLabel(CPWizard.resource.getString("panel.url.label")); 
		
		GridBagLayout headerLayout = new GridBagLayout();
		GridBagConstraints headerConstraints = new GridBagConstraints();
		header.setLayout(headerLayout);
		header.setBackground(Color.WHITE);
		
		headerConstraints.gridx = 0;
		headerConstraints.gridy = 0;
		headerConstraints.gridwidth = 1;
		headerConstraints.gridheight = 1;
		headerConstraints.weighty = 0;
		headerConstraints.weightx = 0;
		headerConstraints.insets = new Insets(5, 5, 2,  5 + 15);
		headerConstraints.anchor = GridBagConstraints.NORTHWEST;
		headerConstraints.fill = GridBagConstraints.BOTH;
		headerLayout.setConstraints(stepText, headerConstraints);
		
		header.add(stepText);
		
		headerConstraints.gridx = 0;
		headerConstraints.gridy = 1;
		headerConstraints.weightx = 1;
		headerConstraints.weighty = 0;
		headerConstraints.insets = new Insets(2, 30, 2, 5 + 15);
		headerConstraints.fill = GridBagConstraints.BOTH;
		headerLayout.setConstraints(stepDescription, headerConstraints);
			
		header.add(stepDescription);
		
		headerConstraints.gridx = 2;
		headerConstraints.gridy = 0;
		headerConstraints.gridwidth = 1;
		headerConstraints.gridheight = 2;
		headerConstraints.ipadx =0;
		headerConstraints.insets = new Insets(0, 0, 0, 0);
		headerConstraints.anchor = GridBagConstraints.NORTHEAST;
		headerConstraints.fill = GridBagConstraints.NONE;
		headerLayout.setConstraints(image, headerConstraints);		
			
		header.add(image);
		
		// Fixing the header at the image height keeps the vertical glue below the body.
		header.setMaximumSize(
			new Dimension(1000, image.getPreferredSize().height)
		);
		
		header.setPreferredSize(
			new Dimension(1000, image.getPreferredSize().height)
		);
		
		//---- add header to main panel ----
		
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		add(header);
		
		//---- configure and add body ----
		
		JPanel urlPanel = new JPanel();
		
		GridBagLayout panelLayout = new GridBagLayout();
		GridBagConstraints panelConstraints = new GridBagConstraints();
		urlPanel.setLayout(panelLayout);
		
		panelConstraints.gridx = 0;
		panelConstraints.gridy = 0;
		panelConstraints.gridwidth = 2;
		panelConstraints.gridheight = 1;
		panelConstraints.weightx = 0;
		panelConstraints.weighty = 0;
		panelConstraints.insets = new Insets(10, 10, 10, 10);
		panelConstraints.fill = GridBagConstraints.BOTH;
		panelConstraints.anchor = GridBagConstraints.NORTHWEST;
		panelLayout.setConstraints(note, panelConstraints);
		// The read-only note takes the body panel's background.
		note.setBackground(urlPanel.getBackground());
		
		urlPanel.add(note);
		
		panelConstraints.gridx = 0;
		panelConstraints.gridy = 1;
		panelConstraints.gridwidth = 1;
		panelConstraints.gridheight = 1;
		panelConstraints.weightx = 0;
		panelConstraints.weighty = 1;
		panelConstraints.insets = new Insets(10, 10, 10,  0);
		panelConstraints.fill = GridBagConstraints.NONE;
		panelConstraints.anchor = GridBagConstraints.NORTHWEST;
		panelLayout.setConstraints(label, panelConstraints);
		
		urlPanel.add(label);
		
		panelConstraints.gridx = 1;
		panelConstraints.gridy = 1;
		panelConstraints.gridwidth = 1;
		panelConstraints.gridheight = 1;
		panelConstraints.weightx = 1;
		panelConstraints.weighty = 1;
		panelConstraints.insets = new Insets(10, 10, 10, 10);
		panelConstraints.fill = GridBagConstraints.NONE;
		panelConstraints.anchor = GridBagConstraints.NORTHWEST;
		panelLayout.setConstraints(url, panelConstraints);
		
		urlPanel.add(url);
		
		add(urlPanel);
		
		//---- add vertical glue and buttonPanel to main JPanel ----
		
		add(Box.createVerticalGlue());
		add(getButtonCanvas());
	}
	
	/**
		Requests the focus to the url text field, then sets the default button
		for this window.
	*/
	public void displayPanel() {
		// Called after the panel is added to the window, so the focus request can succeed.
		url.requestFocus();
		setDefaultButton();
	}
	
	/**
		Restores the url text area value from the bean.
	*/
	public void restore() {	
		url.setText(bean.getUrl());
		// Asking for focus here may do nothing, because restore runs before the panel is added
		// back.
		url.requestFocus();
	}
	
	/**
		Saves the url text field value to the bean.
	*/
	public void save() {
		// Stored trimmed, as validation checks the trimmed text.
		bean.setUrl(url.getText().trim());
	}
	
	/**
		Determines whether the user can proceed to the next panel.
		@return true if the panel may proceed, false if it cannot.
	*/
	public boolean isPanelValid() {
		// Only empty or blank input is rejected; the host name format is not checked.
		if (url.getText().trim().equals("")) {
			JOptionPane.showMessageDialog(this, CPWizard.resource.getString("panel.url.invalidServer"), CPWizard.resource.getString("panel.error"), JOptionPane.ERROR_MESSAGE);
			return false;
		}
		else
			return true;
	}

}

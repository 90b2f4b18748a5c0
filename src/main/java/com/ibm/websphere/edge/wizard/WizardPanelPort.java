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
	This class contains configuration logic for the port configuration panel.
*/
public class WizardPanelPort extends WizardPanel {	
	
	/** 
		Local container for the port.
	*/
	JTextField port = new JTextField(8);
	
	/**
		The bean to which configuration information will be saved.
	*/
	WizardBean bean;

	/**
		Performs logic common to every panel.
		
		@param bean Bean to which configuration information will be saved.
	*/
	WizardPanelPort(WizardBean bean) {
		// Builds the shared button canvas first, because this class's initialize adds buttonCanvas
		// to its own layout.
		super.initialize();
		
		this.bean = bean;
		
		// Because initialize is overridden, this call and the one in the constructor run different
		// methods.
		initialize();  
	}
	
	/**
		Sets the default button for this window.
	*/
	public void displayPanel() {
		// Focus and default button are set on every display, since the root pane's default button
		// is shared by all panels.
		port.requestFocusInWindow();
		setDefaultButton();
	}	
	
	/**
		Restores this panel by setting the port bean's value in the text field.
	*/
	public void restore() {
		// Shows the bean's current port, which may be its initial value before anything has been
		// saved.
		port.setText(Integer.toString(bean.getPort()));
	}
	
	/**
		Saves the value in the port text field to the bean.
	*/
	public void save() {
		try {
			bean.setPort(Integer.parseInt(port.getText().trim()));
		}
		catch (NumberFormatException e) {
			// Back saves without validating, so text that is not a number keeps the bean's port.
		}
	}
	
	/**
		Verifies that the value entered into the port text field is a valid TCP/IP port number.
	*/
	public boolean isPanelValid() {
		
		try {
			// The text is trimmed before parsing, so surrounding spaces are accepted.
			int port = Integer.parseInt(this.port.getText().trim());
			
			// TCP ports run from 1 to 65535; 0 and negatives are rejected, for example 65536 fails
			// and 8080 passes.
			if (port <= 0 || port > 65535) {
				JOptionPane.showMessageDialog(this, CPWizard.resource.getString("panel.port.invalidPort"), CPWizard.resource.getString("panel.error"), JOptionPane.ERROR_MESSAGE);
				return false;
			}
			
			return true;
		}
		catch (Exception e) {
			// Non-numeric or empty text shows the same message as an out-of-range number.
			JOptionPane.showMessageDialog(this, CPWizard.resource.getString("panel.port.invalidPort"), CPWizard.resource.getString("panel.error"), JOptionPane.ERROR_MESSAGE);
			return false;	
		}
	}
	
	/**
		Creates the user interface used by this panel.
	*/
	protected void initialize() {
		
		//---- configure header text area ----------------
		
		JPanel header = new JPanel();
		
		GridBagLayout headerLayout = new GridBagLayout();
		GridBagConstraints headerConstraints = new GridBagConstraints();
		header.setLayout(headerLayout);
		header.setBackground(Color.WHITE);
			
		JTextArea stepText = new JTextArea(CPWizard.resource.getString("panel.port.step"));
		stepText.setEditable(false);
		stepText.setFocusable(false);
		stepText.setFont(new Font("SansSerif", Font.BOLD, 12));	
		
		headerConstraints.gridx = 0;
		headerConstraints.gridy = 0;
		headerConstraints.gridwidth = 1;
		headerConstraints.gridheight = 1;
		headerConstraints.weighty = 0;
		headerConstraints.weightx = 0;
		// The extra 15 on the right keeps header text away from the image in column 2.
		headerConstraints.insets = new Insets(5, 5, 2,  5 + 15);
		headerConstraints.anchor = GridBagConstraints.NORTHWEST;
		headerConstraints.fill = GridBagConstraints.BOTH;
		headerLayout.setConstraints(stepText, headerConstraints);
		
		header.add(stepText);
		
		JTextArea stepDescription = new JTextArea(CPWizard.resource.getString("panel.port.step.description"));
		stepDescription.setLineWrap(true);
		stepDescription.setWrapStyleWord(true);
		stepDescription.setEditable(false);
		stepDescription.setFocusable(false);
		
		headerConstraints.gridx = 0;
		headerConstraints.gridy = 1;
		headerConstraints.weightx = 1;
		headerConstraints.weighty = 0;
		headerConstraints.insets = new Insets(2, 30, 2, 5 + 15);
		headerConstraints.fill = GridBagConstraints.BOTH;
		headerLayout.setConstraints(stepDescription, headerConstraints);
		
		header.add(stepDescription);
		
		// The image height sets the header's height below, so the header never stretches
		// vertically.
		ImageCanvas image = new ImageCanvas("/resources/brand.png");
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
		
		// The fixed 1000 width together with the image height keeps BoxLayout from giving the
		// header extra vertical space.
		header.setMaximumSize(
			new Dimension(1000, image.getPreferredSize().height)
		);
		
		header.setPreferredSize(
			new Dimension(1000, image.getPreferredSize().height)
		);
		
		//---- configure headers into wizard panel --------
		
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		add(header);
		
		//---- constraints generically useful for this panel ----
		
		GridBagConstraints constraints = new GridBagConstraints();
		GridBagLayout layout;
		
		//---- configure port panel ----------------------
		
		JPanel portPanel = new JPanel();
		layout = new GridBagLayout();
		portPanel.setLayout(layout);
		
		// These values are overwritten before any component uses them.
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.gridwidth = 2;
		constraints.gridheight = 1;
		constraints.weightx = 0;
		constraints.weighty = 0;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		
		JLabel portLabel = new JLabel(CPWizard.resource.getString("panel.port.label"));
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0;
		constraints.weighty = 0;
		constraints.insets = new Insets(30,10,10,0);
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		layout.setConstraints(portLabel, constraints);
		
		portPanel.add(portLabel);

		
		constraints.gridx = 1;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0;
		constraints.weighty = 0;
		constraints.insets = new Insets(30,10,10,10);
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		layout.setConstraints(port, constraints);
		
		portPanel.add(port);
		
		JTextArea noteText = new JTextArea(CPWizard.resource.getString("panel.port.note"));
		noteText.setLineWrap(true);
		noteText.setWrapStyleWord(true);
		noteText.setEditable(false);
		noteText.setFocusable(false);
		
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.gridwidth = 2;
		constraints.gridheight = 1;
		constraints.weightx = 1;
		constraints.weighty = 1;
		constraints.insets = new Insets(10, 10, 10, 10);
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.NORTHWEST;
		layout.setConstraints(noteText, constraints);
        // Matches the panel's background so the read-only note reads as a label.
        noteText.setBackground(portPanel.getBackground());
		
		portPanel.add(noteText);
						
		add(portPanel);
		
		//---- add vertical glue to main JPanel ----------
		
		add(Box.createVerticalGlue());
		
		//---- add buttonCanvas --------------------------
		
		add(buttonCanvas);
	}
	

}

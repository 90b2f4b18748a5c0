package com.ibm.websphere.edge.wizard;

import com.ibm.websphere.edge.util.EButton;
import com.ibm.websphere.edge.util.ImageCanvas;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
	This class contains all swing components and event handlers to correctly initialize and modify a Swing component.
*/
public abstract class WizardPanel extends JPanel {
	
	//---- Swing Components --------------------------------------
	
	/**
		Button to move to the previous wizard panel.
	*/
	private EButton back = new EButton(CPWizard.resource,"button.back");
	
	/**
		Button to move to the next wizard panel.
	*/
	private EButton next = new EButton(CPWizard.resource,"button.next");
	
	/**
	 * Created and wired to listeners like the other buttons, but initialize never places it on the
	 * canvas; a panel must swap it in with replaceButtonOnCanvas.
	 */
	private EButton finish = new EButton(CPWizard.resource,"button.finish");
	
	/**
		Button to exit the wizard and save nothing.
	*/
	private EButton cancel = new EButton(CPWizard.resource,"button.cancel");
	
	/**
	 * Subclasses add this to their own layout after calling initialize, so the buttons are laid
	 * out here.
	 */
	protected JPanel buttonCanvas = new JPanel();
	
	//---- methods ------------------------------------------------
	
	/**
		Configures the panel.
	*/
	protected void initialize() {
		buttonCanvas.setLayout(new BoxLayout(buttonCanvas,BoxLayout.X_AXIS));
		buttonCanvas.setBorder(BorderFactory.createEmptyBorder(0,10,10,10));
		
		buttonCanvas.add(Box.createHorizontalGlue());
		
		// WizardPanelRoot's listener dispatches on these action command strings, so they must stay
		// in step with it.
		back.setActionCommand("back");
		buttonCanvas.add(back);
		buttonCanvas.add(Box.createRigidArea(new Dimension(10,0)));
		
		next.setActionCommand("next");
		buttonCanvas.add(next);
		buttonCanvas.add(Box.createRigidArea(new Dimension(10,0)));
		
		cancel.setActionCommand("cancel");
		buttonCanvas.add(cancel);

		finish.setActionCommand("finish");
	}
	
	/**
		Lays the panel out as a column and adds the white header with the step title, its
		description and the brand image, as the port and url panels build theirs.
		@param stepKey Bundle key of the step title; its description is under stepKey + ".description".
	*/
	protected void addHeader(String stepKey) {
		JPanel header = new JPanel(new GridBagLayout());
		header.setBackground(Color.WHITE);
		GridBagConstraints constraints = new GridBagConstraints();

		JTextArea stepText = new JTextArea(CPWizard.resource.getString(stepKey));
		stepText.setEditable(false);
		stepText.setFocusable(false);
		stepText.setFont(new Font("SansSerif", Font.BOLD, 12));
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.insets = new Insets(5, 5, 2, 5 + 15);
		constraints.anchor = GridBagConstraints.NORTHWEST;
		constraints.fill = GridBagConstraints.BOTH;
		header.add(stepText, constraints);

		JTextArea stepDescription = new JTextArea(CPWizard.resource.getString(stepKey + ".description"));
		stepDescription.setLineWrap(true);
		stepDescription.setWrapStyleWord(true);
		stepDescription.setEditable(false);
		stepDescription.setFocusable(false);
		constraints.gridy = 1;
		constraints.weightx = 1;
		constraints.insets = new Insets(2, 30, 2, 5 + 15);
		header.add(stepDescription, constraints);

		ImageCanvas image = new ImageCanvas("/resources/brand.png");
		constraints.gridx = 2;
		constraints.gridy = 0;
		constraints.gridheight = 2;
		constraints.insets = new Insets(0, 0, 0, 0);
		constraints.anchor = GridBagConstraints.NORTHEAST;
		constraints.fill = GridBagConstraints.NONE;
		header.add(image, constraints);

		// The image height is the header's height, so the vertical glue below takes the rest.
		Dimension size = new Dimension(1000, image.getPreferredSize().height);
		header.setMaximumSize(size);
		header.setPreferredSize(size);

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		add(header);
	}

	/**
		Validates the panel. Does not mark the panel invalid unless the user has provided bad information.
		@return true if the panel is valid, false if it is fouled.
	*/
	public boolean isPanelValid() {
		// Panels without input always allow moving on.
		return true;
	}

	/**
		Restores the panel's fields.
	*/
	public void restore() {}
	
	/**
		Saves input.
	*/
	public void save() {}
	
	/**
		Displays a panel.
	*/
	public void displayPanel() {}
	
	/**
		Returns the back button.
		@return back button.
	*/
	public EButton getBackButton() {
		return back;
	}
	
	/**
		Returns the next button.
		@return next button.
	*/
	public EButton getNextButton() {
		return next;
	}
	
	/**
		Returns the cancel button.
		@return cancel button.
	*/
	public EButton getCancelButton() {
		return cancel;
	}

	/**
		Returns the finish button.
		@return finish button.
	*/
	public EButton getFinishButton() {
		return finish;
	}
	
	
	/**
		Replaces a button if it is present on the button panel.
		@param oldButton Old button.
		@param newButton New Button.
	*/
	public void replaceButtonOnCanvas(EButton oldButton, EButton newButton) {
		// Keeps the button at its old index, so spacing struts on either side stay in place; if
		// oldButton is absent, nothing changes.
		Component[] components = getButtonCanvas().getComponents();
		for (int i = 0; i < components.length; i++) 
			if (components[i] == oldButton) {
				getButtonCanvas().remove(oldButton);
				getButtonCanvas().add(newButton, i);
			} 
	}
	
	/**
		Returns the button canvas.
		@return Button canvas.
	*/
	public JPanel getButtonCanvas() {
		return buttonCanvas;
	}
	
	/**
		Adds an action listening to all buttons.
		@param actionListener Listener to add.
	*/
	public void addActionListener(ActionListener actionListener) {
		// One listener serves all four buttons; it tells them apart by action command, not by
		// source.
		getBackButton().addActionListener(actionListener);
		getNextButton().addActionListener(actionListener);
		getCancelButton().addActionListener(actionListener);
		getFinishButton().addActionListener(actionListener);
	}
	
	/**
		Sets the default button for this window.
	*/
	public void setDefaultButton() {
		// getRootPane returns null until the panel is inside a frame, so call this only once the
		// panel is shown.
		getRootPane().setDefaultButton(getNextButton());
	}
	
	/**
		Sets the default button for this window.
		@param button New default button. 
	*/
	public void setDefaultButton(EButton button) {
		getRootPane().setDefaultButton(button);
	}

}

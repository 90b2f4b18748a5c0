package com.ibm.websphere.edge.wizard;

import com.ibm.websphere.edge.util.EButton;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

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

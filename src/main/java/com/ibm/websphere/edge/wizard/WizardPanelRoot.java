package com.ibm.websphere.edge.wizard;

import com.ibm.websphere.edge.util.CPFileUtil;
import com.ibm.websphere.edge.util.CPHtadmUtil;
import com.ibm.websphere.edge.util.ImageCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
	Creates an empty canvas for the Wizard and displays additional panels as required.
*/
public class WizardPanelRoot extends JPanel {

	//---- panels -------------------------------------
	
	WizardBean bean = new WizardBean();
	
	/**
		Stores an array of WizardPanel's.
	*/
	WizardPanel[] panels = {

		new WizardPanelIntro(),
		new WizardPanelPort(bean),
		new WizardPanelUrl(bean),
		new WizardPanelAdministrator(bean),
		new WizardPanelConfirm(bean)
	};
	
	/**
		Maintains a pointer to which WizardPanel is currently displayed.
	*/
	int currentPanel = 0;
	
	//---- image canvas -------------------------------
	
	ImageCanvas image = new ImageCanvas("/resources/welcome.png");  
	
	/**
		The height for the ImageCanvas and the WizardPanel.
	*/
	int canvasHeight = 0;
	
	/**
		A response action to events generated on any of the buttons.
	*/
	ButtonListener listener = new ButtonListener(this);
	    
	/**
		Creates a new CachePortal Configuration Wizard.
	*/
	public WizardPanelRoot() {

		// Every panel's buttons go to the same listener, which then acts on whichever panel is
		// current.
		for (int i=0; i<panels.length; i++)
			panels[i].addActionListener(listener);
		
		setLayout(new BoxLayout(this,BoxLayout.Y_AXIS));
		
		// Only the current panel is a child; navigation removes it and adds the next one.
		add(panels[currentPanel]);
		canvasHeight = image.getHeight();
	}
	
	/**
		Triggers WizardPanel display initialization for the current panel.
	*/
	public void displayPanel() {
		panels[currentPanel].displayPanel();
	}
	/**
		Receives information from ActionEvents triggered by various buttons, and replaces the
		current panel with specified panel.
	*/
	class ButtonListener implements ActionListener {
		
		/**
			The root panel to which this event is restricted.
		*/
		WizardPanelRoot root;
		
		/**
			Creates a new button listener.
			
			@param root The root panel to which this event is restricted.
		*/
		ButtonListener(WizardPanelRoot root) {
			this.root = root;
		}
		
		/**
			   receives information from ActionEvents triggered by various buttons, and replaces the
			   current panel with specified panel.
			   @param e ActionEvent to handle.
		*/
		public void actionPerformed(ActionEvent e) {
			// Back saves without validating, so partial input is kept when the user returns.
			if ("back".equals(e.getActionCommand())) {
				
				/**
					Removes the current panel and replaces it with the previous panel.
				*/

				panels[root.currentPanel].save();
				
				// The panel has to be removed before currentPanel changes, since the index names
				// the panel to remove.
				root.remove(panels[root.currentPanel]);
				root.currentPanel--;
				root.panels[root.currentPanel].restore();
				// This uses the outer instance's panels and currentPanel, which are the same
				// objects as root's because the listener was built with this.
				root.add(panels[currentPanel], 0);
				root.revalidate();				
				root.repaint();
				
				root.panels[root.currentPanel].getNextButton().requestFocusInWindow();
												  
			} 
			else if ("next".equals(e.getActionCommand())) {
				// Moving on is blocked until the current panel validates; the validator shows its
				// own error dialog.
				if (panels[root.currentPanel].isPanelValid()) {
					panels[root.currentPanel].save();
					root.remove(root.panels[root.currentPanel]);
					root.currentPanel++;
					root.setLayout(new BoxLayout(root, BoxLayout.Y_AXIS));
					root.panels[root.currentPanel].restore();
					root.add(root.panels[root.currentPanel]);
					root.revalidate();
					root.repaint();
					// displayPanel runs after the panel is added, so focus requests and the root
					// pane lookup work.
					root.panels[root.currentPanel].displayPanel();
				}
			}
			else if ("cancel".equals(e.getActionCommand())) {
				// Exits without writing anything.
				System.exit(0);
			}
			else if ("finish".equals(e.getActionCommand())) {
				
				//---- update proxy configuration ----
								
				if (!CPFileUtil.updateConfig(Integer.toString(bean.getPort()),"Proxy /* " + bean.getUrl() + "/* :" + Integer.toString(bean.getPort()))) {
					// The proxy configuration is updated before the user is created; if the user
					// step fails, the proxy change stays.
					JOptionPane.showMessageDialog(root, CPWizard.resource.getString("panel.confirm.error.ibmproxy.conf"), CPWizard.resource.getString("panel.dialog.error"), JOptionPane.ERROR_MESSAGE);
					return;
				}
				
				//---- configure password file ----

				if (!CPHtadmUtil.createUser(bean.getAdministratorId(), bean.getAdministratorPassword(), bean.getAdministratorId())) {
					JOptionPane.showMessageDialog(root, CPWizard.resource.getString("panel.confirm.error.administrator.id"), CPWizard.resource.getString("panel.dialog.error"), JOptionPane.ERROR_MESSAGE);
					return;
				}
				
				//---- success --------------------------
				
				JOptionPane.showMessageDialog(root, CPWizard.resource.getString("panel.confirm.success"), CPWizard.resource.getString("panel.dialog.success"), JOptionPane.INFORMATION_MESSAGE);
				// Exits only after both steps succeed; on failure the wizard stays open so the
				// user can retry.
				System.exit(0);
			}
		}
	}
}

package com.ibm.websphere.edge.wizard;

import java.util.ResourceBundle;

import javax.swing.JFrame;

/**
	This class contains a GUI to help a user configure the CachePortal.
*/
public class CPWizard {

	//---- Resource Bundle ----------------------------

	public static ResourceBundle resource;  

	//---- variables ----------------------------------

	private static JFrame frame;
		
	/**
		CPWizard entry point.
		@param args Not used.
	*/

	public static void main(String[] args) {
		// The bundle must load before any panel is built, because every button and label reads its
		// text from it; a missing bundle ends the program with status 4.
		try {
			resource = ResourceBundle.getBundle("resources/wseccfgwiz");
		}
		catch (Exception e) {
			System.out.println(e.getMessage());
			System.exit(4);
		}		
		
		// Built only after the bundle is loaded, since WizardPanelRoot creates all panels at once.
		frame = new JFrame();
		frame.setTitle(resource.getString("application.title"));
		WizardPanelRoot panelRoot = new WizardPanelRoot();
		frame.getContentPane().add(panelRoot);
		panelRoot.displayPanel();
		
		frame.addWindowListener(new BasicWindowMonitor());
		frame.pack();
		frame.show();
	}
}

package com.ibm.websphere.edge.wizard;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
	Ends the program when the wizard's window is closed, as Cancel does: nothing is written.
*/
public class BasicWindowMonitor extends WindowAdapter {

	public void windowClosing(WindowEvent e) {
		// Status 0, so closing the window is not reported as a failure.
		System.exit(0);
	}
}

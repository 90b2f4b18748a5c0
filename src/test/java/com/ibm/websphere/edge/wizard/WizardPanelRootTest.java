/*
 * Builds WizardPanelRoot in a frame on the event thread before each test and disposes it
 * afterwards. Tests set field text and click buttons through invokeAndWait, so each step has
 * finished before the next assertion, then read state through root.panels, root.currentPanel and
 * root.bean. Error dialogs are modal, so clickForDialog clicks through invokeLater and polls for
 * the dialog from the test thread. The Finish test writes files under the environment root
 * directory.
 */
package com.ibm.websphere.edge.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.websphere.edge.util.CPEnvironmentHelper;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
	Drives the wizard as CPWizard.main builds it. Needs a display (the README's test command runs under xvfb-run).
*/
public class WizardPanelRootTest {

	JFrame frame;

	WizardPanelRoot root;

	@BeforeClass
	public static void loadBundle() {
		// Set before any panel is built, because the panel constructors read their labels from
		// CPWizard.resource.
		CPWizard.resource = ResourceBundle.getBundle("resources/wseccfgwiz");
	}

	@Before
	public void show() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			frame = new JFrame();
			root = new WizardPanelRoot();
			frame.getContentPane().add(root);
			root.displayPanel();
			frame.pack();
			frame.setVisible(true);
		});
	}

	@After
	public void close() throws Exception {
		SwingUtilities.invokeAndWait(frame::dispose);
	}

	@Test(timeout = 30000)
	public void walksFromIntroToConfirmAndKeepsWhatWasTyped() throws Exception {
		// The intro panel disables Back.
		assertFalse(current().getBackButton().isEnabled());

		walkToConfirm();
		// The port was typed as " 8080", so the saved 8080 shows that the text is trimmed before
		// it is parsed.
		assertEquals(8080, root.bean.getPort());
		assertEquals("http://www.example.com", root.bean.getUrl());
		assertEquals("admin", root.bean.getAdministratorId());
		assertEquals("secret", root.bean.getAdministratorPassword());
		WizardPanelConfirm confirm = (WizardPanelConfirm) current();
		assertEquals("Port: 8080\nWeb server: http://www.example.com\nAdministrator ID: admin", confirm.summary.getText());
		List<?> buttons = Arrays.asList(confirm.getButtonCanvas().getComponents());
		// On the confirm panel Finish replaces Next on the button canvas.
		assertTrue(buttons.contains(confirm.getFinishButton()) && !buttons.contains(confirm.getNextButton()));

		click(confirm.getBackButton());
		// Going back restores the fields from the bean.
		assertEquals("admin", ((WizardPanelAdministrator) current()).id.getText());
	}

	@Test(timeout = 30000)
	public void invalidInputShowsTheErrorAndStays() throws Exception {
		click(current().getNextButton());
		WizardPanelPort port = (WizardPanelPort) current();
		// Back with invalid text discards it: on return, the field shows 80 again from the bean.
		type(port.port, "abc");
		click(port.getBackButton());
		assertEquals(0, root.currentPanel);
		click(current().getNextButton());
		assertEquals("80", port.port.getText());
		// "abc" is not a number and 65536 is one above the largest port; each shows the error and
		// the wizard stays on panel 1.
		for (String text : new String[] { "abc", "65536" }) {
			type(port.port, text);
			assertEquals(message("panel.port.invalidPort"), clickForDialog(port.getNextButton()));
			assertEquals(1, root.currentPanel);
		}
		type(port.port, "8080");
		click(port.getNextButton());

		WizardPanelUrl url = (WizardPanelUrl) current();
		// Text that is only spaces counts as blank.
		type(url.url, "  ");
		assertEquals(message("panel.url.invalidServer"), clickForDialog(url.getNextButton()));
		assertEquals(2, root.currentPanel);
		type(url.url, "http://www.example.com");
		click(url.getNextButton());

		WizardPanelAdministrator administrator = (WizardPanelAdministrator) current();
		// First the ID is blank; then the password is a single space, which also counts as blank
		// once trimmed.
		type(administrator.password, "secret");
		assertEquals(message("panel.administrator.invalid"), clickForDialog(administrator.getNextButton()));
		type(administrator.id, "admin");
		type(administrator.password, " ");
		assertEquals(message("panel.administrator.invalid"), clickForDialog(administrator.getNextButton()));
		assertEquals(3, root.currentPanel);
	}

	@Test(timeout = 30000)
	public void finishShowsTheErrorOfTheStepThatFailsAndStays() throws Exception {
		File config = new File(CPEnvironmentHelper.getRootDirectory() + "/etc/" + CPEnvironmentHelper.getLocaleString() + "/ibmproxy.conf");
		File passwd = new File(CPEnvironmentHelper.getRootDirectory() + "/server_root/protect/webadmin.passwd");
		walkToConfirm();

		// Without the config file the first Finish step fails with its own error.
		config.delete();
		assertEquals(message("panel.confirm.error.ibmproxy.conf"), clickForDialog(current().getFinishButton()));

		config.getParentFile().mkdirs();
		Files.write(config.toPath(), Arrays.asList("Port 80", "# *** START NEW MAPPING RULES SECTION ***", ""));
		passwd.getParentFile().mkdirs();
		// The password file already holds the ID admin, so creating the user fails.
		Files.write(passwd.toPath(), Arrays.asList("admin:x:admin"));
		assertEquals(message("panel.confirm.error.administrator.id"), clickForDialog(current().getFinishButton()));
		// The config was rewritten before the user step failed, and it stays rewritten; the rule
		// is built from the URL and the port.
		assertEquals(Arrays.asList("Port 8080", "# *** START NEW MAPPING RULES SECTION ***", "", "Proxy /* http://www.example.com/* :8080", ""), Files.readAllLines(config.toPath()));
		// The wizard stays on the confirm panel, index 4.
		assertEquals(4, root.currentPanel);
	}

	void walkToConfirm() throws Exception {
		click(current().getNextButton());
		WizardPanelPort port = (WizardPanelPort) current();
		assertEquals("80", port.port.getText());
		type(port.port, " 8080");
		click(port.getNextButton());
		type(((WizardPanelUrl) current()).url, "http://www.example.com");
		click(current().getNextButton());
		WizardPanelAdministrator administrator = (WizardPanelAdministrator) current();
		type(administrator.id, "admin");
		type(administrator.password, "secret");
		click(administrator.getNextButton());
		assertEquals(4, root.currentPanel);
	}

	WizardPanel current() {
		// Panels by index: 0 intro, 1 port, 2 web server, 3 administrator, 4 confirm.
		return root.panels[root.currentPanel];
	}

	static String message(String key) {
		return CPWizard.resource.getString(key);
	}

	static void type(JTextComponent field, String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> field.setText(text));
	}

	static void click(JButton button) throws Exception {
		SwingUtilities.invokeAndWait(button::doClick);
	}

	/**
		Clicks the button, closes the message dialog that it raises and returns the dialog's message.
	*/
	static String clickForDialog(JButton button) throws Exception {
		// invokeLater, since the click does not return until its modal dialog closes;
		// invokeAndWait would block this thread forever.
		SwingUtilities.invokeLater(button::doClick);
		while (true) {
			// Polls until the dialog shows; the calling test's timeout bounds the loop if none
			// appears.
			Thread.sleep(50);
			for (Window window : Window.getWindows())
				if (window instanceof JDialog && window.isShowing()) {
					// The message dialog's content holds the JOptionPane as its first component.
					JOptionPane pane = (JOptionPane) ((JDialog) window).getContentPane().getComponent(0);
					// Disposing the modal dialog lets the pending click on the event thread
					// return.
					SwingUtilities.invokeAndWait(window::dispose);
					return (String) pane.getMessage();
				}
		}
	}
}

package com.ibm.websphere.edge.util;

import java.util.ResourceBundle;

import javax.swing.JButton;

/**
 * Used to create buttons with mnemonics from text containing a caret ('^').
 * 
 * For example, if you want the button labeled "Save" with a mnemonic on "S", specify
 * "^Save", and the returned button's label will be be "Save" and it's mnemonic will be
 * set.
 */

public class EButton extends JButton {
    /**
     * @param text - text for the button label
     */
    public EButton(String text) {
        // Goes through the overridden setText, so the caret is handled here too.
        this.setText(text);
    }

    /**
     * @param bundle -- bundle containing the label
     * @param label -- identifying name for the label
     */
    public EButton(ResourceBundle bundle, String label) {
        try {
            // A missing key leaves the button with no label, and the exception is ignored.
            this.setText(bundle.getString(label));
        } catch (Exception e) {
            // so what
        }
    }

    /**
     * Sets the button's text, and if the text contains a caret ('^'), the character
     * following the caret is assumed to be the mnemonic. The mnemonic will be properly
     * set, and the caret will be removed before the string is set as the label.
     */
    public void setText(String text) {
        StringBuffer label = new StringBuffer(text);
        if (text.indexOf("^") >= 0) {
            // A caret as the last character throws StringIndexOutOfBoundsException. Only the first
            // caret is handled, e.g. "^Save" becomes "Save" with mnemonic 'S'.
            char mnem = text.charAt(text.indexOf("^") + 1);
            label.deleteCharAt(label.indexOf("^"));
            this.setMnemonic(mnem);
        }
        super.setText(label.toString());
    }

}

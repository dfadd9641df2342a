/*
 * Checked exception for card-parsing failures; the three-part form turns ("read", "Tag", "bad")
 * into the message "[readTag] bad".
 */
package com.zentero.mobile.connect.core.nfc.exception;

public class EmvCardParserException extends Exception {

    public EmvCardParserException(String method, String message, String err) {
        super(String.format("[%s%s] %s", method, message, err));
    }

    public EmvCardParserException(String msg) {
        super(msg);
    }

    public EmvCardParserException(String msg, Throwable e) {
        super(msg, e);
    }
}

/*
 * Checked exception whose only constructor passes its detail message straight to Exception.
 */
package com.solrefen.android.theme.tmekingkeyboard.advertising;

public class NoSuchIntertitialException extends Exception {
    /**
	 * Version number for the Serializable interface
	 */
	private static final long serialVersionUID = 1L;

	public NoSuchIntertitialException(String detailMessage) {
        super(detailMessage);
    }
}

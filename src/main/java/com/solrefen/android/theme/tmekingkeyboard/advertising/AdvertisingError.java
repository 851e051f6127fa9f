package com.solrefen.android.theme.tmekingkeyboard.advertising;

/**
 * An ad network's load failure: its error code and message.
 */
public class AdvertisingError {
    private final int errorCode;
    private final String errorMessage;

    public AdvertisingError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

// Stand-in for the User Messaging Platform (no consent server is reachable here): an error with code and message.
package com.google.android.ump;

/** An error from the consent flow. */
public class FormError {

    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}

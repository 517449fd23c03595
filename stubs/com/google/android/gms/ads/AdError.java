// Stand-in for Google Mobile Ads (no ad server is reachable here): an error with code, message and domain.
package com.google.android.gms.ads;

/** An ad error: a numeric code, a readable message and the domain it came from. */
public class AdError {

    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + ", domain=" + domain + "}";
    }
}

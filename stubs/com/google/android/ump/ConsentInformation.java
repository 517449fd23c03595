// Stand-in for the User Messaging Platform (no consent server is reachable here): the user's consent state.
package com.google.android.ump;

import android.app.Activity;

/** The user's consent state; get it from {@link UserMessagingPlatform#getConsentInformation}. */
public interface ConsentInformation {

    /** Refreshes the consent state; here it always succeeds at once. */
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess,
            OnConsentInfoUpdateFailureListener onFailure);

    boolean isConsentFormAvailable();

    /** One of the {@link ConsentStatus} constants. */
    int getConsentStatus();

    /** Values of {@link #getConsentStatus()}. */
    interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}

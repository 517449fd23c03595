// Stand-in for the User Messaging Platform (no consent server is reachable here): a consent form.
package com.google.android.ump;

import android.app.Activity;

/** A consent form; get it from {@link UserMessagingPlatform#loadConsentForm}. */
public interface ConsentForm {

    void show(Activity activity, OnConsentFormDismissedListener listener);

    interface OnConsentFormDismissedListener {
        /** formError is null when there was no error. */
        void onConsentFormDismissed(FormError formError);
    }
}

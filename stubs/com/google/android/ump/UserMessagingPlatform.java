// Stand-in for the User Messaging Platform (no consent server is reachable here): one in-process consent state with test hooks.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/**
 * Entry point of the consent SDK. By default consent is not required and no form is available;
 * tests may change that with {@link #requireConsentForTesting()}.
 */
public final class UserMessagingPlatform {

    /** Error code reported when no consent form is available. */
    private static final int NO_FORM_AVAILABLE = 1;

    private static final ConsentInformation CONSENT_INFORMATION = new StandInConsentInformation();
    private static final ConsentForm CONSENT_FORM = new StandInConsentForm();

    // Shared state for the process, guarded by the class lock.
    private static boolean consentRequired;
    private static int consentStatus = ConsentInformation.ConsentStatus.UNKNOWN;
    private static int formShowCount;

    private UserMessagingPlatform() {
    }

    /** The one consent state of the process. */
    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    /** Reports a form at once if one is available, otherwise a {@link FormError}. */
    public static void loadConsentForm(Context context,
            OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        if (isFormAvailable()) {
            onSuccess.onConsentFormLoadSuccess(CONSENT_FORM);
        } else {
            onFailure.onConsentFormLoadFailure(
                    new FormError(NO_FORM_AVAILABLE, "No consent form is available."));
        }
    }

    /** Test hook: after the next update consent is REQUIRED and a form is available. */
    public static synchronized void requireConsentForTesting() {
        consentRequired = true;
    }

    /** Test hook: back to defaults (not required, status UNKNOWN, no form shown). */
    public static synchronized void resetForTesting() {
        consentRequired = false;
        consentStatus = ConsentInformation.ConsentStatus.UNKNOWN;
        formShowCount = 0;
    }

    /** Test hook: how many times a consent form was shown since the last reset. */
    public static synchronized int formShowCountForTesting() {
        return formShowCount;
    }

    private static synchronized boolean isFormAvailable() {
        return consentRequired;
    }

    private static synchronized void update() {
        if (consentStatus != ConsentInformation.ConsentStatus.OBTAINED) {
            consentStatus = consentRequired
                    ? ConsentInformation.ConsentStatus.REQUIRED
                    : ConsentInformation.ConsentStatus.NOT_REQUIRED;
        }
    }

    private static synchronized int status() {
        return consentStatus;
    }

    private static synchronized void recordFormShown() {
        formShowCount++;
        consentStatus = ConsentInformation.ConsentStatus.OBTAINED;
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }

    private static final class StandInConsentInformation implements ConsentInformation {

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess,
                OnConsentInfoUpdateFailureListener onFailure) {
            update();
            onSuccess.onConsentInfoUpdateSuccess();
        }

        @Override
        public boolean isConsentFormAvailable() {
            return isFormAvailable();
        }

        @Override
        public int getConsentStatus() {
            return status();
        }
    }

    /** Showing the form records consent, then reports dismissal without error. */
    private static final class StandInConsentForm implements ConsentForm {

        @Override
        public void show(Activity activity, OnConsentFormDismissedListener listener) {
            recordFormShown();
            listener.onConsentFormDismissed(null);
        }
    }
}

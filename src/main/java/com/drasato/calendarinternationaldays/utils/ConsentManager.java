/*
 * Handles consent in two steps that share the consentInformation field. requestConsent fetches the
 * consent information and, if a form is available, calls loadConsentForm, which reads the same
 * field to decide whether to show the form. Calling loadConsentForm before requestConsent has
 * assigned the field would dereference null. Failures in the update and in the form load have
 * empty handlers, so nothing further happens on error.
 */
package com.drasato.calendarinternationaldays.utils;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Refreshes consent information and shows the form only while consent is required.
 */
public class ConsentManager {

    private Activity activity;
    private ConsentInformation consentInformation;
    private ConsentForm consentForm;

    public ConsentManager(Activity activity){
        this.activity = activity;
    }

    public void requestConsent(){

        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(activity);

        // requestConsent returns at once, and the form step runs only from the success callback.
        consentInformation.requestConsentInfoUpdate(
                activity, params, new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        if(consentInformation.isConsentFormAvailable()){
                            loadConsentForm();
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {

                    }
                }
        );

    }

    public void loadConsentForm(){
        UserMessagingPlatform.loadConsentForm(activity, new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
            @Override
            public void onConsentFormLoadSuccess(ConsentForm form) {

                consentForm = form;

                // A form loaded under any status other than REQUIRED is stored but not shown, and
                // this is the point where the dismiss-and-reload cycle stops.
                if(consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED){
                    consentForm.show(
                            activity, new ConsentForm.OnConsentFormDismissedListener() {
                                @Override
                                public void onConsentFormDismissed(FormError formError) {
                                    // Reloads after every dismissal. The form is shown again only
                                    // while consent is still required, which ends the cycle once
                                    // consent is given.
                                    loadConsentForm();
                                }
                            }
                    );
                }
            }
        }, new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
            @Override
            public void onConsentFormLoadFailure(FormError formError) {

            }
        });
    }
}

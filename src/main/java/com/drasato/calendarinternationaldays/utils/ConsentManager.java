package com.drasato.calendarinternationaldays.utils;

import android.app.Activity;

import e6.d_2;
import e6.e_2;
import e6.f_2;

/**
 * Refreshes consent information and shows the form only while the status is 2.
 */
public class ConsentManager {

    private Activity activity;
    private e6.c_2 consentInformation;
    private e6.b_2 consentForm;

    public ConsentManager(Activity activity){
        this.activity = activity;
    }

    public void requestConsent(){

        d_2 params = new d_2.a_2()
                .b(false)
                .a();

        consentInformation = f_2.a(activity);

        consentInformation.requestConsentInfoUpdate(
                activity, params, new e6.c_2.b_2() {
                    @Override
                    public void a() {
                        // The form is loaded only after a successful update, and only when one is
                        // available. Errors from either step are ignored.
                        if(consentInformation.isConsentFormAvailable()){
                            loadConsentForm();
                        }
                    }
                },
                new e6.c_2.a_2() {
                    @Override
                    public void a(e_2 formError) {

                    }
                }
        );

    }

    public void loadConsentForm(){
        f_2.b(activity, new f_2.b_2() {
            @Override
            public void onConsentFormLoadSuccess(e6.b_2 form) {

                consentForm = form;

                // Status 2: consent is required
                if(consentInformation.getConsentStatus() == 2){
                    consentForm.show(
                            activity, new e6.b_2.a_2() {
                                @Override
                                public void a(e_2 formError) {
                                    int consentStatus = consentInformation.getConsentStatus();
                                    // Reloads after every dismissal. The form is shown again only
                                    // while the status is still 2, which ends the cycle once
                                    // consent is given.
                                    loadConsentForm();
                                }
                            }
                    );
                }
            }
        }, new f_2.a_2() {
            @Override
            public void onConsentFormLoadFailure(e_2 formError) {

            }
        });
    }
}

/*
 * Shows the splash layout and asks the application, which must be an IntroAdmob for the cast to
 * succeed, to show its app-open ad. When the ad reports it is finished, MainActivity is opened.
 */
package com.drasato.calendarinternationaldays;

import android.content.Intent;
import android.os.Bundle;

import com.drasato.calendarinternationaldays.utils.IntroAdmob;

import base.BaseActivity;

/**
 * Launcher screen: lets the application show its app-open ad, then opens MainActivity.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ((IntroAdmob) getApplication()).showAd(this, new IntroAdmob.AdCompleteCallback() {
            @Override
            public void onAdFinished() {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                // Finishing takes the splash off the back stack, so back from MainActivity does
                // not return here.
                finish();
            }
        });
    }
}

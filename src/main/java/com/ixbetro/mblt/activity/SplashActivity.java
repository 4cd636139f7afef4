/*
 * Routes app launch either to onboarding or to the main screen, depending on a preference check in
 * PrefUtils, and sets no content view of its own.
 */
package com.ixbetro.mblt.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ixbetro.mblt.utils.PrefUtils;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (PrefUtils.needShowOnBoarding(this)) {
            startActivity(OnBoardingActivity.makeIntent(this));
        } else {
            startActivity(MainActivity.makeIntent(this));
        }
    }
}

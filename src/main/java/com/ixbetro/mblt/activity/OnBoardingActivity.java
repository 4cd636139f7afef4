package com.ixbetro.mblt.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ixbetro.mblt.R;
import com.ixbetro.mblt.adapter.OnBoardingPagerAdapter;
import com.ixbetro.mblt.utils.PrefUtils;

/**
 * Onboarding pages; the button goes to the next page, and on the last one opens the main screen.
 */
public class OnBoardingActivity extends AppCompatActivity {

    private ViewPager mViewPager;

    @NonNull
    public static Intent makeIntent(@NonNull Context context) {
        return new Intent(context, OnBoardingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_onboarding);
        mViewPager = (ViewPager) findViewById(R.id.vpOnboarding);
        mViewPager.setAdapter(new OnBoardingPagerAdapter());
        findViewById(R.id.btnNext).setOnClickListener(OnBoardingClickListener.create(this));
    }

    /**
     * Called by OnBoardingClickListener for each click on the button.
     */
    final void onNextClick(View view) {
        int next = mViewPager.getCurrentItem() + 1;
        if (next < mViewPager.getAdapter().getCount()) {
            mViewPager.setCurrentItem(next);
        } else {
            // Onboarding is stored as done, so later launches open the main screen directly.
            PrefUtils.confirmOnBoardingCompleted(this);
            startActivity(MainActivity.makeIntent(this));
            finish();
        }
    }
}

/*
 * Main screen. It sets up the toolbar and navigation drawer and routes drawer selections through
 * MainPresenter to a MainFlow that swaps section fragments. On a first launch it shows the
 * schedule and checks whether beacon scanning may run.
 */
package com.ixbetro.mblt.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.ixbetro.mblt.R;
import com.ixbetro.mblt.dialog.BleScanningInfoDialog;
import com.ixbetro.mblt.presenter.MainPresenter;
import com.ixbetro.mblt.service.BeaconScanner;
import com.ixbetro.mblt.utils.MainFlow;
import com.ixbetro.mblt.utils.PrefUtils;
import com.ixbetro.mblt.view.MainView;

/**
 * Hosts the sections in R.id.flContainer; the drawer items go through MainPresenter to MainFlow.
 */
public class MainActivity extends AppCompatActivity implements MainView {

    private DrawerLayout mDrawerLayout;

    /**
     * No extras are added, since MainActivity reads nothing from its intent.
     */
    @NonNull
    public static Intent makeIntent(@NonNull Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        // The toggle links the drawer to the toolbar's home button; syncState then matches the
        // icon to the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar,
                R.string.main_drawer_open, R.string.main_drawer_close);
        mDrawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // MainFlow uses the framework fragment manager, the same one the scanning dialog is shown
        // on.
        MainFlow mainFlow = new MainFlow(getFragmentManager());
        NavigationView navigationView = (NavigationView) findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(new MainPresenter(this, mainFlow));

        // On recreation the fragment manager restores the shown section and the dialog itself.
        if (savedInstanceState == null) {
            // Marks the schedule item as checked, so the drawer matches the section shown next.
            navigationView.setCheckedItem(R.id.navSchedule);
            mainFlow.navigateToSchedule();
            checkBeaconScanning();
        }
    }

    /**
     * Asks for beacon scanning until it is allowed; once allowed, scanning starts if Bluetooth is
     * on (BluetoothStateReceiver starts it when Bluetooth is turned on later).
     */
    private void checkBeaconScanning() {
        if (!PrefUtils.isBeaconScanningAllowed(this)) {
            BleScanningInfoDialog.show(getFragmentManager());
        } else {
            // getDefaultAdapter returns null on devices without Bluetooth, hence the null check
            // before isEnabled.
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null && adapter.isEnabled()) {
                startService(BeaconScanner.makeIntent(this));
            }
        }
    }

    @Override
    public void closeDrawers() {
        // Part of MainView; closes every open drawer in this layout.
        mDrawerLayout.closeDrawers();
    }
}

/*
 * Shows the event venue on two pager pages: one with the place name, the address and a Google
 * MapView, the other with a zoomable scheme image. onCreateView builds both pages into mViews.
 * onViewCreated finds the content, empty and loading views and creates the ContactsPresenter.
 * onActivityCreated hands the pages to the adapter, starts the MapView and requests the map.
 * Contacts are fetched only from onMapReady. mHasData links the later calls: showLoadingIndicator
 * clears it, showContactsData sets it, and showResult uses it to choose between the content and
 * the empty view.
 */
package com.ixbetro.mblt.fragment;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.ixbetro.mblt.R;
import com.ixbetro.mblt.adapter.ContactsPagerAdapter;
import com.ixbetro.mblt.model.Location;
import com.ixbetro.mblt.presenter.ContactsPresenter;
import com.ixbetro.mblt.utils.ErrorHandler;
import com.ixbetro.mblt.view.ContactsView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment contains {@link com.ixbetro.mblt.R.layout#pg_contacts} as one ViewPager element and
 * {@link com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView} as another.
 * Shows the event location info provided by {@link ContactsPresenter}.
 */
public class ContactsFragment extends Fragment implements ContactsView, OnMapReadyCallback {
    private TextView mPlace;
    private TextView mAddress;
    private SubsamplingScaleImageView mGraphicalScheme;
    private MapView mMapView;
    /**
     * True only if showContactsData ran after the last showLoadingIndicator; read by showResult.
     */
    private boolean mHasData;

    private ContactsPresenter mPresenter;
    private TabLayout mContactsTabs;
    private View mContentView;
    private View mEmptyView;
    private View mLoadingView;
    /**
     * The pager's pages in order: the map page first, then the scheme image.
     */
    private List<View> mViews = new ArrayList<>(2);
    private ContactsPagerAdapter mContactsAdapter;

    private ViewPager mContactsPager;
    private String TAG = ContactsFragment.class.getSimpleName();

    /**
     * Null until onMapReady; before then, marker and camera calls do nothing.
     */
    @Nullable
    private GoogleMap mGoogleMap;

    @Override
    public void addMarker(MarkerOptions markerOptions) {
        if (mGoogleMap != null) {
            mGoogleMap.addMarker(markerOptions);
        }
    }

    @Override
    public void hideLoadingIndicator() {
        // Posted to the main looper so the presenter may call from any thread. Show and hide posts
        // run in the order they were made.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mLoadingView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void moveMapToPosition(CameraPosition cameraPosition) {
        if (mGoogleMap != null) {
            mGoogleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both pages already exist from onCreateView, so the adapter has them before the map
        // loads.
        mContactsAdapter.changeDataSet(mViews);
        // MapView needs the host's lifecycle forwarded to it. That is done by onCreate here and by
        // onResume, onPause and onDestroy below.
        mMapView.onCreate(savedInstanceState);
        // The map arrives later in onMapReady, which starts the data fetch.
        mMapView.getMapAsync(this);
        showLoadingIndicator();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContactsAdapter = new ContactsPagerAdapter(getActivity());
        // A view created again starts with only its own two pages.
        mViews.clear();
        View view = inflater.inflate(R.layout.fmt_contacts, container, false);

        mContactsPager = (ViewPager) view.findViewById(R.id.vpMap);
        // With saving off, the framework neither stores nor restores the pager's state, so a
        // recreated view starts on the first page.
        mContactsPager.setSaveEnabled(false);
        mContactsPager.setAdapter(mContactsAdapter);

        mContactsTabs = (TabLayout) view.findViewById(R.id.tlMapMode);
        mContactsTabs.setupWithViewPager(mContactsPager);

        View pageMap = LayoutInflater.from(getActivity()).inflate(R.layout.pg_contacts,
                mContactsPager, false);
        mPlace = (TextView) pageMap.findViewById(R.id.tvPlace);
        mAddress = (TextView) pageMap.findViewById(R.id.tvAddress);
        mMapView = (MapView) pageMap.findViewById(R.id.mapView);
        mViews.add(pageMap);

        // Inflated without a parent, so the parent-dependent layout attributes of its root are
        // dropped; it becomes the second pager page.
        mGraphicalScheme = (SubsamplingScaleImageView) LayoutInflater.from(getActivity())
                .inflate(R.layout.w_scale_imageview, null);
        mViews.add(mGraphicalScheme);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        // Fetching starts only once the map is ready, so the presenter's marker and camera calls
        // reach a live map.
        mPresenter.fetchContacts();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(R.string.contacts_title);
        mMapView.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContentView = view.findViewById(R.id.llContent);
        mEmptyView = view.findViewById(R.id.emptyView);
        mLoadingView = view.findViewById(R.id.loadingView);
        mPresenter = new ContactsPresenter(this, ErrorHandler.get(mContactsPager));
    }

    @Override
    public void showContactsData(Location location) {
        // Sets text directly rather than posting, so it must run on the main thread.
        mPlace.setText(location.getName());
        mAddress.setText(location.getAddress());
        mHasData = true;
    }

    @Override
    public void showLoadingIndicator() {
        mHasData = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mLoadingView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void showResult() {
        // If no showContactsData followed the last showLoadingIndicator, the empty view replaces
        // the content.
        if (mHasData) {
            mContentView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else {
            mContentView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showScheme(@NonNull Bitmap bitmap) {
        mGraphicalScheme.setImage(ImageSource.bitmap(bitmap));
    }

    @Override
    public void showSchemeError() {
        // Falls back to a bundled placeholder drawable when the scheme cannot be shown.
        mGraphicalScheme.setImage(ImageSource.resource(R.drawable.ph_map));
    }
}

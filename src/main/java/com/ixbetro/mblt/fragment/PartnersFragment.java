/*
 * Shows the partner list in a RecyclerView and opens a partner's URL when its row is tapped.
 * onViewCreated sets up the list with its decoration, touch listener and adapter.
 * onActivityCreated then creates the PartnersPresenter and loads partners once, and the presenter
 * answers through showPartnersList.
 */
package com.ixbetro.mblt.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ixbetro.mblt.R;
import com.ixbetro.mblt.adapter.PartnersAdapter;
import com.ixbetro.mblt.model.Partner;
import com.ixbetro.mblt.presenter.PartnersPresenter;
import com.ixbetro.mblt.utils.ErrorHandler;
import com.ixbetro.mblt.utils.Intents;
import com.ixbetro.mblt.utils.ItemTouchListenerImpl;
import com.ixbetro.mblt.utils.PartnersItemDecoration;
import com.ixbetro.mblt.view.PartnersView;

import java.util.List;

/**
 * Fragment contains list of partners and performs {@link PartnersPresenter}.
 */
public class PartnersFragment extends Fragment implements PartnersView {
    private RecyclerView mRecyclerView;
    /**
     * Created with the fragment and set on each new RecyclerView in onViewCreated.
     */
    private PartnersAdapter mAdapter = new PartnersAdapter();
    private View mEmptyView;
    private PartnersPresenter mPresenter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mRecyclerView is already set here because onViewCreated runs first; errors are reported
        // against it.
        mPresenter = new PartnersPresenter(this, ErrorHandler.get(mRecyclerView));
        // Loaded only when the activity is created, not on each resume.
        mPresenter.loadPartners();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fmt_partners, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(R.string.partners_title);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEmptyView = view.findViewById(R.id.emptyView);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.rvPartners);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new PartnersItemDecoration(getActivity()));

        // PartnerGestureListener is handed to ItemTouchListenerImpl, which is added as the list's
        // item touch listener.
        PartnerGestureListener gestureListener = new PartnerGestureListener();
        ItemTouchListenerImpl touchListener = new ItemTouchListenerImpl(getActivity(), gestureListener);
        mRecyclerView.addOnItemTouchListener(touchListener);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showPartnersList(@NonNull List<Partner> partners) {
        // On an empty list the adapter keeps its previous items and is hidden behind the empty
        // view. Views change directly, so this must run on the main thread.
        if (partners.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mAdapter.changeDataSet(partners);
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        }
    }

    final class PartnerGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onSingleTapConfirmed(MotionEvent e) {

            // Finds the row under the tap, then its adapter index, and opens that partner's URL.
            View childView = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
            if (childView != null) {
                int position = mRecyclerView.getChildAdapterPosition(childView);
                Partner partner = mAdapter.getItem(position);
                Intents.openUrl(getActivity(), partner.getUrl());
            }
            // Returns the default handler's result, which is false, whether or not a row was hit.
            return super.onSingleTapConfirmed(e);
        }
    }
}

/*
 * Shows organizer logos and a set of social-network links, all supplied through the AboutView
 * callbacks. onViewCreated finds the logo container and creates the AboutPresenter.
 * onActivityCreated, which Android runs after onViewCreated, then asks the presenter to fetch
 * organizers, so the presenter always exists by that point. The presenter answers with showCompany
 * once per organizer and with a show method for each link it has. Each link method reveals its
 * icon and makes a tap open the given URL through Intents.openUrl; icons whose method is never
 * called stay as the layout defines them.
 */
package com.ixbetro.mblt.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.ixbetro.mblt.R;
import com.ixbetro.mblt.model.Organizer;
import com.ixbetro.mblt.presenter.AboutPresenter;
import com.ixbetro.mblt.utils.ErrorHandler;
import com.ixbetro.mblt.utils.Intents;
import com.ixbetro.mblt.view.AboutView;

public class AboutFragment extends Fragment implements AboutView {

    /**
     * Holds one logo per organizer; null until onViewCreated runs.
     */
    private LinearLayout mCompanies;
    private AboutPresenter mPresenter;

    /**
     * Skips the logo when the view is not built yet or the fragment is no longer added. Otherwise
     * a late presenter callback would inflate against a null activity or container.
     */
    private void buildCompanyView(@NonNull final Organizer organizer) {
        if (mCompanies == null || !isAdded()) {
            return;
        }

        // Inflated with the container as parent but not attached, so the container's layout params
        // apply; it is appended below. Each call adds one more logo and earlier ones stay.
        ImageView organizerView = (ImageView) getActivity().getLayoutInflater()
                .inflate(R.layout.w_organizer, mCompanies, false);

        // Load the organizer logo into the view
        Picasso.with(getActivity())
                .load(organizer.getLogo())
                .into(organizerView);

        // The organizer is captured, so each logo opens its own URL.
        organizerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intents.openUrl(getActivity(), organizer.getUrl());
            }
        });

        mCompanies.addView(organizerView);
        // The container is shown once it holds at least one logo.
        mCompanies.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPresenter.fetchOrganizers();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fmt_about, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        getActivity().setTitle("");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mCompanies = (LinearLayout) view.findViewById(R.id.llCompanies);
        // Created here rather than in onActivityCreated, because onActivityCreated needs it
        // already set.
        mPresenter = new AboutPresenter(this, ErrorHandler.get(getView()));
    }

    @Override
    public void showCompany(@NonNull Organizer organizer) {
        buildCompanyView(organizer);
    }

    @Override
    public void showFacebook(@NonNull final String url) {
        // Does nothing when the view is gone, as with a callback that lands after the view is
        // destroyed. The same guard opens each link method below.
        if (getView() != null) {
            View view = getView().findViewById(R.id.ivFacebook);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intents.openUrl(getActivity(), url);
                }
            });
        }
    }

    @Override
    public void showGithub(@NonNull final String url) {
        if (getView() != null) {
            View view = getView().findViewById(R.id.ivGithub);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intents.openUrl(getActivity(), url);
                }
            });
        }
    }

    @Override
    public void showLinkedIn(@NonNull final String url) {
        if (getView() != null) {
            View view = getView().findViewById(R.id.ivLinkedin);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intents.openUrl(getActivity(), url);
                }
            });
        }
    }

    @Override
    public void showTwitter(@NonNull final String url) {
        if (getView() != null) {
            View view = getView().findViewById(R.id.ivTwitter);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intents.openUrl(getActivity(), url);
                }
            });
        }
    }

    @Override
    public void showVkontakte(@NonNull final String url) {
        if (getView() != null) {
            View view = getView().findViewById(R.id.ivVk);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intents.openUrl(getActivity(), url);
                }
            });
        }
    }
}

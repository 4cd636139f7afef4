/*
 * Loads the organizer companies and the social-network links from the partners repo and shows them
 * on the AboutView. Network work runs on the io scheduler and results are delivered on the main
 * thread. fetchOrganizers shows each company, and when it completes it starts fetchSocialLinks.
 * fetchSocialLinks collects all links into one list and hands it to dispatchSocialNetworks. That
 * method picks a view action by the link's host, using the static NETWORKS table.
 */
package com.ixbetro.mblt.presenter;

import android.net.Uri;
import android.support.annotation.NonNull;

import com.ixbetro.mblt.model.SocialNetwork;
import com.ixbetro.mblt.repo.RepoProvider;
import com.ixbetro.mblt.repo.partners.PartnersRepo;
import com.ixbetro.mblt.utils.ErrorHandler;
import com.ixbetro.mblt.view.AboutView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action2;
import rx.schedulers.Schedulers;

public class AboutPresenter {
    // Maps a link's host to the view action that shows that social network
    private static final Map<String, Action2<AboutView, String>> NETWORKS = new HashMap<>();

    static {
        NETWORKS.put("vk.com", ShowVkontakteAction.getInstance());
        NETWORKS.put("facebook.com", ShowFacebookAction.getInstance());
        NETWORKS.put("www.facebook.com", AboutFacebookShower.get());
        NETWORKS.put("linkedin.com", ShowLinkedInAction.getInstance());
        NETWORKS.put("twitter.com", ShowTwitterAction.getInstance());
        NETWORKS.put("github.com", ShowGithubAction.getInstance());
    }

    private final PartnersRepo mPartnersRepo;

    @NonNull
    private final AboutView mView;
    @NonNull
    private final ErrorHandler mEh;

    public AboutPresenter(@NonNull AboutView view, @NonNull ErrorHandler errorHandler) {
        mView = view;
        mEh = errorHandler;
        mPartnersRepo = RepoProvider.providePartners();
    }

    public void fetchOrganizers() {
        // A failed fetch is first reported to the error handler and then replaced by
        // loadOrganizers, so the view can still receive stored organizers. The completion callback
        // chains the social-link fetch.
        mPartnersRepo.fetchOrganizers()
                .doOnError(mEh.handle(FetchOrganizersAction.create(this)))
                .onErrorResumeNext(mPartnersRepo.loadOrganizers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShowCompanyAction.create(mView), mEh.handle(LoadOrganizersAction.create(mPartnersRepo)), FetchSocialLinksAction.create(this));
    }

    final void dispatchSocialNetworks(List<SocialNetwork> socialNetworks) {
        for (SocialNetwork network : socialNetworks) {
            Uri uri = Uri.parse(network.getLink());
            Action2<AboutView, String> action = NETWORKS.get(uri.getAuthority());
            if (action != null) {
                action.call(mView, network.getLink());
            }
        }
    }

    final void fetchSocialLinks() {
        mPartnersRepo.fetchSocialLinks()
                .doOnError(mEh.handle(AboutSocialLinksAction.create(this)))
                .onErrorResumeNext(mPartnersRepo.loadSocialLinks())
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DispatchSocialNetworksAction.create(this), mEh.handle(LoadSocialLinksAction.create(mPartnersRepo)));
    }
}

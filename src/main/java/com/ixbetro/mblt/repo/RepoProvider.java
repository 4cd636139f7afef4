/*
 * Holds the process-wide Retrofit instance and hands out one cached repository per API area.
 * initialize() must run first because it builds the Retrofit client: Gson conversion, an RxJava
 * call adapter, and the OkHttp client from OkHttpProvider. Each provide method then lazily creates
 * its repo from a Retrofit service interface on first use and returns the same object afterwards.
 */
package com.ixbetro.mblt.repo;

import android.support.annotation.NonNull;

import com.ixbetro.mblt.repo.contacts.LocationRepo;
import com.ixbetro.mblt.repo.contacts.LocationService;
import com.ixbetro.mblt.repo.events.EventsRepo;
import com.ixbetro.mblt.repo.events.EventsService;
import com.ixbetro.mblt.repo.hooks.HooksRepo;
import com.ixbetro.mblt.repo.hooks.HooksService;
import com.ixbetro.mblt.repo.partners.PartnersRepo;
import com.ixbetro.mblt.repo.partners.PartnersService;
import com.ixbetro.mblt.repo.schedule.ScheduleRepo;
import com.ixbetro.mblt.repo.schedule.ScheduleService;
import com.ixbetro.mblt.repo.speakers.SpeakersRepo;
import com.ixbetro.mblt.repo.speakers.SpeakersService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RepoProvider {

    private static LocationRepo sLocationRepo;

    private static EventsRepo sEventsRepo;

    private static HooksRepo sHooksRepo;

    private static PartnersRepo sPartnersRepo;

    /**
     * Stays null until initialize() runs, and every provide method dereferences it.
     */
    private static Retrofit sRetrofit;

    private static ScheduleRepo sScheduleRepo;

    private static SpeakersRepo sSpeakersRepo;

    /**
     * Calling this again replaces sRetrofit. Repos that are already cached keep the service built
     * from the previous instance.
     */
    public static void initialize() {
        // The base URL can be overridden with the "mblt.api.url" system property, and otherwise
        // falls back to the built-in default. Retrofit requires this base URL to end in "/".
        sRetrofit = new Retrofit.Builder().baseUrl(System.getProperty("mblt.api.url", "https://conference.example/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(OkHttpProvider.provideClient())
                .build();
    }

    /**
     * Lazily creates and caches the repo. The first call throws a NullPointerException if
     * initialize() has not yet set sRetrofit. Later calls return the cached instance without
     * touching sRetrofit.
     */
    public static LocationRepo provideContacts() {
        if (sLocationRepo == null) {
            sLocationRepo = new LocationRepo(sRetrofit.create(LocationService.class));
        }
        return sLocationRepo;
    }

    @NonNull
    public static EventsRepo provideEvents() {
        if (sEventsRepo == null) {
            sEventsRepo = new EventsRepo(sRetrofit.create(EventsService.class));
        }
        return sEventsRepo;
    }

    public static HooksRepo provideHooks() {
        if (sHooksRepo == null) {
            sHooksRepo = new HooksRepo(sRetrofit.create(HooksService.class));
        }
        return sHooksRepo;
    }

    @NonNull
    public static PartnersRepo providePartners() {
        if (sPartnersRepo == null) {
            sPartnersRepo = new PartnersRepo(sRetrofit.create(PartnersService.class));
        }
        return sPartnersRepo;
    }

    @NonNull
    public static ScheduleRepo provideSchedule() {
        if (sScheduleRepo == null) {
            sScheduleRepo = new ScheduleRepo(sRetrofit.create(ScheduleService.class));
        }
        return sScheduleRepo;
    }

    @NonNull
    public static SpeakersRepo provideSpeakers() {
        if (sSpeakersRepo == null) {
            sSpeakersRepo = new SpeakersRepo(sRetrofit.create(SpeakersService.class));
        }
        return sSpeakersRepo;
    }
}

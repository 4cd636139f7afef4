/*
 * Shows the venue location. It fills in the contact data, places a map marker, centers the camera
 * on the venue, and then downloads the blueprint image to show at half size. fetchContacts shows a
 * loading indicator while the location loads. If the fetch fails it reports the error and falls
 * back to the repo's failSafe data. Each emitted location goes through dispatchContacts, and on
 * completion the view shows its result. The image download is a separate chain started from
 * dispatchContacts, and an image failure only calls showSchemeError.
 */
package com.ixbetro.mblt.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;

import com.ixbetro.mblt.model.Location;
import com.ixbetro.mblt.repo.OkHttpProvider;
import com.ixbetro.mblt.repo.RepoProvider;
import com.ixbetro.mblt.repo.contacts.LocationRepo;
import com.ixbetro.mblt.utils.ErrorHandler;
import com.ixbetro.mblt.utils.NumberUtils;
import com.ixbetro.mblt.view.ContactsView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactsPresenter {
    @NonNull
    private final LocationRepo mLocationRepo = RepoProvider.provideContacts();
    @NonNull
    private final ContactsView mView;
    @NonNull
    private final ErrorHandler mEh;

    public ContactsPresenter(@NonNull ContactsView view, @NonNull ErrorHandler errorHandler) {
        mView = view;
        mEh = errorHandler;
    }

    public void fetchContacts() {
        // The loading indicator is shown when the chain is subscribed and hidden when it
        // terminates, whether it succeeds or fails.
        mLocationRepo.fetchLocations()
                .doOnSubscribe(ShowContactsLoadingAction.create(mView))
                .doOnTerminate(HideContactsLoadingAction.create(mView))
                .doOnError(mEh.handle(FetchContactsAction.create(this)))
                .onErrorResumeNext(mLocationRepo.failSafe())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DispatchContactsAction.create(this),
                        mEh.handle(FailSafeLocationAction.create(mLocationRepo)), ShowContactsResultAction.create(mView));
    }

    final void dispatchContacts(@NonNull Location data) {
        // Latitude and longitude arrive as strings and are converted through
        // NumberUtils.parseDouble before the map can use them.
        LatLng phystechLatLng = new LatLng(NumberUtils.parseDouble(data.getLat()), NumberUtils.parseDouble(data.getLon()));

        MarkerOptions options = new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker()).position(phystechLatLng);
        // Zoom level 15, centered on the same point as the marker.
        CameraPosition position = CameraPosition.builder().zoom(15).target(phystechLatLng).build();

        mView.showContactsData(data);
        mView.addMarker(options);
        mView.moveMapToPosition(position);

        // The blueprint is loaded only after the map has been updated. Its success or failure does
        // not affect the contact data already shown.
        loadImage(data.getBlueprint());
    }

    private void loadImage(String url) {
        // defer delays the HTTP call until subscription, so the blocking request runs on the io
        // scheduler rather than on the calling thread.
        Observable.defer(LoadImageAction.create(url))
                .map(ProcessImageFunc.getInstance())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(LogErrorAction.getInstance())
                .subscribe(ShowSchemeAction.create(mView), error -> mView.showSchemeError());
    }

    static Observable runLoadImage(String url) {
        OkHttpClient client = OkHttpProvider.provideClient();
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response body after decoding. decodeStream returns null
        // when the bytes cannot be decoded as an image.
        try (ResponseBody body = client.newCall(request).execute().body()) {
            InputStream stream = body.byteStream();
            Bitmap result = BitmapFactory.decodeStream(stream);
            return Observable.just(result);
        } catch (IOException e) {
            return Observable.error(e);
        }
    }

    static Bitmap halveBitmap(Bitmap src) {
        // Integer division halves each side. For example, 1001x600 becomes 500x300. A source side
        // of 1 pixel would give 0, which createScaledBitmap rejects. The filter flag is false, so
        // scaling does no smoothing.
        return Bitmap.createScaledBitmap(src, src.getWidth() / 2, src.getHeight() / 2, false);
    }
}

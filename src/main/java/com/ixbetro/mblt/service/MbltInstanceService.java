/*
 * Reacts to a Firebase instance token refresh by reading the current token and, if it is
 * non-empty, sending it through the hooks repository's pushToken. Success is ignored and errors go
 * to PushTokenErrorAction.
 */
package com.ixbetro.mblt.service;

import android.text.TextUtils;

import com.ixbetro.mblt.repo.RepoProvider;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import rx.functions.Actions;

public class MbltInstanceService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        String token = FirebaseInstanceId.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            RepoProvider.provideHooks().pushToken(token)
                    .subscribe(Actions.empty(), PushTokenErrorAction.getInstance());
        }
    }
}

// Stand-in for Firebase's FirebaseInstanceIdService: a push service that can't be had here; a plain
// Service whose onTokenRefresh subclasses override and that nothing binds to.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

// Stand-in for Firebase's FirebaseMessagingService: a push service that can't be had here; a plain
// Service whose onMessageReceived subclasses override and that nothing binds to.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

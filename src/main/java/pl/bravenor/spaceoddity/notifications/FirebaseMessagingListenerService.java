/*
 * Firebase messaging service that logs the sender of each incoming message and logs a note on each
 * token refresh, both under one fixed tag. It then passes both events on to the base service
 * unchanged. The token value itself is not written to the log.
 */
package pl.bravenor.spaceoddity.notifications;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FirebaseMessagingListenerService extends FirebaseMessagingService {
    /**
     * Holds no state. It is built through the marker constructor because the no-argument
     * constructor is private.
     */
    public static final Companion Companion = new Companion(null);
    private static final String TAG = "FirebaseMessagingListenerService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        super.onMessageReceived(remoteMessage);
    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token");
        super.onNewToken(token);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

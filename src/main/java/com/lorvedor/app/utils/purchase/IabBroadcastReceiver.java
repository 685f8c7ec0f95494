package com.lorvedor.app.utils.purchase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver that forwards every received broadcast to its listener, if one is set.
 */
public class IabBroadcastReceiver extends BroadcastReceiver {
    /**
     * Callback for broadcasts received by IabBroadcastReceiver.
     */
    public interface BroadcastListener {
        /** Called when a broadcast is received. */
        void onBroadcast();
    }

    /**
     * While null, received broadcasts are ignored.
     */
    public BroadcastListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reading the field once means a listener cleared between check and call cannot cause a
        // NullPointerException.
        BroadcastListener current = listener;
        if (current != null) current.onBroadcast();
    }
}

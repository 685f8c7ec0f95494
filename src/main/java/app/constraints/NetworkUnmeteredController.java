/*
 * Decides whether the network state holds back work that needs an unmetered network. It makes no
 * API level check and applies the same test on every device.
 */
package app.constraints;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.NetworkType;

import base.NetworkState;
import config.TrackerConfig;
import trackers.Trackers;
import work.WorkSpec;

/**
 * {@link ConstraintController} for tracking {@link NetworkType#UNMETERED}.
 * <p>
 * Implements Network Unmetered Constraints for WorkManager.
 */
public class NetworkUnmeteredController extends ConstraintController<NetworkState> {

    public NetworkUnmeteredController(@NonNull Context context, @Nullable TrackerConfig config) {
        super(Trackers.getInstance(context, config).getNetworkStateTracker());
    }

    @Override
    public boolean isWorkSpecRelevant(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.UNMETERED;
    }

    @Override
    public boolean isConstrained(@NonNull NetworkState state) {
        // Constrained when offline or metered; e.g. connected and metered gives false || true =
        // true, and only connected and unmetered gives false.
        return !state.isConnected() || state.isMetered();
    }
}

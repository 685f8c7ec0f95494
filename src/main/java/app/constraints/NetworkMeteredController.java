/*
 * Decides whether the network state holds back work that asks for a metered network. From API 26
 * the network must be connected and metered. On older devices the metered flag is not consulted,
 * so any connection meets the constraint and a debug line is logged.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.NetworkType;

import base.NetworkState;
import config.TrackerConfig;
import logging.Logger;
import trackers.Trackers;
import work.WorkSpec;

/**
 * {@link ConstraintController} for tracking {@link NetworkType#METERED}.
 * <p>
 * Implements Network Metered Constraints for WorkManager.
 */
public class NetworkMeteredController extends ConstraintController<NetworkState> {

    /**
     * Log tag for the debug message written on devices below API 26.
     */
    public static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredController(@NonNull Context context, @Nullable TrackerConfig config) {
        super(Trackers.getInstance(context, config).getNetworkStateTracker());
    }

    @Override
    public boolean isWorkSpecRelevant(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    public boolean isConstrained(@NonNull NetworkState state) {

        // The metered state is only checked from API 26; below that only the connection counts.

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Both must hold; e.g. connected on an unmetered network gives !(true && false) =
            // true, so the work waits.
            return !(state.isConnected() && state.isMetered());
        } else {
            Logger.get().debug(TAG, "Metered network constraint is not supported before API"
                            + " 26, only checking for connected state.");
            // Below API 26 any connected network, metered or not, lets the work run.
            return !state.isConnected();
        }
    }
}

/*
 * Decides whether the network state holds back work that asks for a network that is not roaming.
 * From API 24 the network must be connected and not roaming. On older devices the roaming flag is
 * ignored and only the connection counts, with a debug line logged each time.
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
 * {@link ConstraintController} for tracking {@link NetworkType#NOT_ROAMING}.
 * <p>
 * Implements Network Not Roaming Constraints for WorkManager.
 */
public class NetworkNotRoamingController extends ConstraintController<NetworkState> {

    /**
     * Log tag for the debug message written on devices below API 24.
     */
    public static final String TAG = Logger.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(@NonNull Context context,
                                       @Nullable TrackerConfig config) {
        super(Trackers.getInstance(context, config).getNetworkStateTracker());
    }

    @Override
    public boolean isWorkSpecRelevant(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(@NonNull NetworkState state) {

        // The roaming state is only checked from API 24; below that only the connection counts.

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Connected but roaming gives !(true && false) = true, so the work waits until roaming
            // ends.
            return !(state.isConnected() && state.isNotRoaming());
        } else {
            Logger.get().debug(TAG, "Not-roaming network constraint is not supported before "
                            + "API 24, only checking for connected state.");
            // Below API 24 a roaming connection still meets the constraint, since only the
            // connected flag is read.
            return !state.isConnected();
        }
    }
}

/*
 * Decides whether the value from the shared network-state tracker holds back work that asks for
 * any connected network. From API 26 the connection must also be validated; on older devices being
 * connected is enough.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.NetworkType;

import base.NetworkState;
import config.TrackerConfig;
import trackers.Trackers;
import work.WorkSpec;

/**
 * {@link ConstraintController} for tracking {@link NetworkType#CONNECTED}.
 * <p>
 * Implements Network Connected constraints for WorkManager.
 */
public class NetworkConnectedController extends ConstraintController<NetworkState> {

    public NetworkConnectedController(@NonNull Context context, @Nullable TrackerConfig config) {
        super(Trackers.getInstance(context, config).getNetworkStateTracker());
    }

    @Override
    public boolean isWorkSpecRelevant(@NonNull WorkSpec workSpec) {
        // Only work whose required network type is exactly CONNECTED is tracked here; METERED,
        // UNMETERED and NOT_ROAMING are matched by their own controllers.
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    public boolean isConstrained(@NonNull NetworkState state) {
        // From API 26 the connection must also be validated.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Returns true (held back) when either check fails; e.g. connected but not validated
            // gives !(true && false) = true.
            return !(state.isConnected() && state.isValidated());
        } else {
            return !state.isConnected();
        }
    }
}

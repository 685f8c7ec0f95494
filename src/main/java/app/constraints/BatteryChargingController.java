package app.constraints;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import config.TrackerConfig;
import trackers.Trackers;
import work.WorkSpec;

/**
 * A {@link ConstraintController} that tracks the charging constraint for WorkSpecs.
 * <p>
 * Implements Battery Charging Constraints for WorkManager.
 */
public class BatteryChargingController extends ConstraintController<Boolean> {

    public BatteryChargingController(@NonNull Context context, @Nullable TrackerConfig config) {
        super(Trackers.getInstance(context, config).getBatteryChargingTracker());
    }

    /**
     * Only specs that ask for charging enter the id list.
     */
    @Override
    public boolean isWorkSpecRelevant(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiresCharging();
    }

    /*
     * @param isBatteryCharging Receives an update of the value of the mutable scope.
     * @return {@code true} if the device is not charging, so the constraint
     *          is not met.
     */
    @Override
    public boolean isConstrained(@NonNull Boolean isBatteryCharging) {
        // The tracker reports true while charging. A value of false returns true, which holds the
        // work back.
        return !isBatteryCharging;
    }
}

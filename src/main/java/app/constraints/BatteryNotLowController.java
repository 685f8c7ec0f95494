package app.constraints;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import config.TrackerConfig;
import trackers.Trackers;
import work.WorkSpec;

/**
 * A {@link ConstraintController} that tracks the battery-not-low constraint for WorkSpecs.
 * <p>
 * Implements BatteryNotLow Constraints for WorkManager.
 */
public class BatteryNotLowController extends ConstraintController<Boolean> {

    public BatteryNotLowController(@NonNull Context context, @Nullable TrackerConfig config) {
        super(Trackers.getInstance(context, config).getBatteryNotLowTracker());
    }

    /**
     * Only specs that ask for battery-not-low enter the id list.
     */
    @Override
    public boolean isWorkSpecRelevant(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiresBatteryNotLow();
    }

    /*
     * @param isBatteryNotLow Receives an update of the value of the mutable scope.
     * @return {@code true} if the battery is low, so the constraint
     *          is not met.
     */
    @Override
    public boolean isConstrained(@NonNull Boolean isBatteryNotLow) {
        // The tracker reports true when the battery is not low. A value of false returns true,
        // which holds the work back.
        return !isBatteryNotLow;
    }
}

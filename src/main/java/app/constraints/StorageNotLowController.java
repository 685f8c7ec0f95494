package app.constraints;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import config.TrackerConfig;
import trackers.Trackers;
import work.WorkSpec;

/**
 * A {@link ConstraintController} that tracks the storage-not-low constraint for WorkSpecs.
 * <p>
 * Implements StorageNotLow Constraints for WorkManager.
 */
public class StorageNotLowController extends ConstraintController<Boolean> {

    public StorageNotLowController(@NonNull Context context, @Nullable TrackerConfig config) {
        super(Trackers.getInstance(context, config).getStorageNotLowTracker());
    }

    /**
     * Only specs that ask for storage-not-low enter the id list.
     */
    @Override
    public boolean isWorkSpecRelevant(@NonNull WorkSpec workSpec) {
        return workSpec.constraints.requiresStorageNotLow();
    }

    /**
     * @param isStorageNotLow Receives an update of the value of the mutable scope.
     * @return {@code true} if storage is low, so the constraint
     * is not met.
     */
    @Override
    public boolean isConstrained(@NonNull Boolean isStorageNotLow) {
        // The tracker reports true when storage is not low. A value of false returns true, which
        // holds the work back.
        return !isStorageNotLow;
    }
}

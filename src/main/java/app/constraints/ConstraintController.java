package app.constraints;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import base.ConstraintListener;
import trackers.ConstraintTracker;
import work.WorkSpec;

/**
 * A ConstraintController contains a constraint-controller specific logic, and keeps track of
 * the work which needs the constraint handled by the controller.
 * <p>
 * <p>It provides two simple APIs to a caller
 * <ul>
 * <li>onConstraintChanged() method that updates the data held by the constraint-controller
 * <li>isConstraintMet() method that checks whether a tracked work specification is currently
 * held back by the constraint.
 * </ul>
 *
 */
public abstract class ConstraintController<T> implements ConstraintListener<T> {

    /**
     * Tracker that feeds values to this controller; the controller registers on it only while at
     * least one work spec matches.
     */
    public ConstraintTracker<T> mTracker;
    // Ids of the work specs that need this constraint.
    public final List<String> mMatchingWorkSpecIds = new ArrayList<>();
    /**
     * Last value pushed by the tracker. It is null until the first update, and notifyListener
     * reports a null value as unmet.
     */
    public T mCurrentValue;
    public ConstraintChangeListener mListener;

    public ConstraintController(ConstraintTracker<T> tracker) {
        mTracker = tracker;
    }

    /*
     * Updates the currently associated value and notifies the listener.
     */
    @Override
    public void onConstraintChanged(T value) {
        // The value is stored first because notifyListener evaluates mCurrentValue.
        mCurrentValue = value;
        notifyListener();
    }

    /*
     * Returns true if the work spec is tracked here and the current value does not satisfy
     * the constraint.
     */
    public boolean isConstraintMet(String workSpecId) {
        // True only when a value has arrived, that value is constrained, and the id is tracked. A
        // null value gives false here but counts as unmet in notifyListener.
        return mCurrentValue != null && isConstrained(mCurrentValue) &&
                mMatchingWorkSpecIds.contains(workSpecId);
    }

    /*
     * Updates the list of workSpecs matching this tracker.
     *
     * @param workSpecs A {@link List} of {@link WorkSpec}s which contain matches for this tracker
     */
    public void updateMatchingIds(@NonNull List<WorkSpec> workSpecs) {
        // The list is rebuilt from scratch, so ids missing from workSpecs stop being tracked.
        // Relevant duplicates add the same id twice.
        mMatchingWorkSpecIds.clear();

        for (WorkSpec workSpec : workSpecs) {
            if (isWorkSpecRelevant(workSpec)) {
                mMatchingWorkSpecIds.add(workSpec.id);
            }
        }
        // The controller listens only while some spec matches. With an empty list the tracker is
        // detached and notifyListener sends nothing.
        if (mMatchingWorkSpecIds.isEmpty()) {
            mTracker.removeListener(this);
        } else {
            mTracker.addListener(this);
        }
        notifyListener();
    }

    /*
     * Clears the matching ids and stops listening to the tracker.
     */
    public void reset() {
        // The tracker is detached only if something was tracked, so a second reset does nothing.
        if (!mMatchingWorkSpecIds.isEmpty()) {
            mMatchingWorkSpecIds.clear();
            mTracker.removeListener(this);
        }
    }

    /*
     * Sets the {@link ConstraintChangeListener} to listen to changes in this constraint-controller.
     */
    public void setListener(ConstraintChangeListener listener) {
        // Setting the same listener again sends no callback. A new listener receives the current
        // state at once.
        if (mListener != listener) {
            mListener = listener;
            notifyListener();
        }
    }

    /*
     * Use this method to track the logic for a WorkSpec that needs this ConstraintTracker.
     *
     * @param workSpec The WorkSpec to check
     * @return {@code true} if the WorkSpec needs this controller
     */
    public abstract boolean isWorkSpecRelevant(@NonNull WorkSpec workSpec);

    /*
     * The value of the constraint indicates if the constraint is met or not.
     *
     * @param value The current {@link T}, to check against
     * @return {@code true} if the value currently does not meet the constraint
     */
    public abstract boolean isConstrained(@NonNull T value);

    /**
     * Nothing is sent while no id matches or no listener is set. The live id list is passed, not a
     * copy.
     */
    public final void notifyListener() {
        if (!mMatchingWorkSpecIds.isEmpty() && mListener != null) {
            if (mCurrentValue == null || isConstrained(mCurrentValue)) {
                mListener.onConstraintsUnmet(mMatchingWorkSpecIds);
            } else {
                mListener.onConstraintsMet(mMatchingWorkSpecIds);
            }
        }
    }

    /**
     * ConstraintChangeListener interface to let the owner know when
     * the constraint has been met or unmet.
     */
    public interface ConstraintChangeListener {
        void onConstraintsMet(@NonNull List<String> workSpecIds);

        void onConstraintsUnmet(@NonNull List<String> workSpecIds);
    }
}

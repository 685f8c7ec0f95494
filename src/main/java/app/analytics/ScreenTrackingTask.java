/*
 * Runs a task that passes the owner's tracker to a_2.j and asks the result for the current screen
 * class, handing over the callback. If the task is cancelled instead, the callback receives null.
 */
package app.analytics;

import com.google.android.gms.common.internal.a_2;

public final class ScreenTrackingTask extends TrackingTask {
    public final ScreenCallback callback;
    public final ScreenTracker owner;

    public ScreenTrackingTask(ScreenTracker owner, ScreenCallback callback) {
        super(owner,true);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        a_2.j(ScreenTracker.getTracker(this.owner)).getCurrentScreenClass(this.callback);
    }

    @Override
    public final void cancel() {
        this.callback.onResult(null);
    }
}

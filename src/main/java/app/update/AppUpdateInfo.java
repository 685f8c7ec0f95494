package app.update;

import android.app.PendingIntent;

/**
 * Snapshot of one update check; the intents decide which update flows can be launched.
 */
public class AppUpdateInfo {
    public final int availability;
    public final long availableBytes;
    public final PendingIntent flexibleAssetPackIntent;
    public final PendingIntent flexibleIntent;
    public final PendingIntent immediateAssetPackIntent;
    public final PendingIntent immediateIntent;
    /**
     * Set once a flow is launched, so the same snapshot cannot start a second flow.
     */
    public boolean started = false;
    public final long updateBytes;

    public AppUpdateInfo(String s, int i, int availability, int i3, Integer num, int i4, long j, long j2, long updateBytes, long availableBytes, PendingIntent pendingIntent, PendingIntent pendingIntent2, PendingIntent pendingIntent3, PendingIntent pendingIntent4) {
        this.availability = availability;
        this.updateBytes = updateBytes;
        this.availableBytes = availableBytes;
        this.immediateIntent = pendingIntent;
        this.flexibleIntent = pendingIntent2;
        this.immediateAssetPackIntent = pendingIntent3;
        this.flexibleAssetPackIntent = pendingIntent4;
    }

    public static AppUpdateInfo create(String s, int i, int availability, int i3, Integer num, int i4, long j, long j2, long updateBytes, long availableBytes, PendingIntent pendingIntent, PendingIntent pendingIntent2, PendingIntent pendingIntent3, PendingIntent pendingIntent4) {
        return new AppUpdateInfo(s, i, availability, i3, num, i4, j, j2, updateBytes, availableBytes, pendingIntent, pendingIntent2, pendingIntent3, pendingIntent4);
    }

    /**
     * True only when an intent exists for this type, with asset pack deletion not allowed.
     */
    public boolean isUpdateTypeAllowed(int updateType) {
        return getPendingIntent(AppUpdateOptions.forUpdateType(updateType)) != null;
    }

    public boolean isUpdateTypeAllowed(AppUpdateOptions appUpdateOptions) {
        return getPendingIntent(appUpdateOptions) != null;
    }

    /**
     * Type 0 uses the flexible intents and type 1 the immediate ones; any other type yields null.
     * The asset-pack intent is only a fallback when the plain intent is null.
     */
    public final PendingIntent getPendingIntent(AppUpdateOptions appUpdateOptions) {
        if (appUpdateOptions.getUpdateType() == 0) {
            PendingIntent pendingIntent = this.flexibleIntent;
            if (pendingIntent != null) {
                return pendingIntent;
            }
            if (isAssetPackAllowed(appUpdateOptions)) {
                return this.flexibleAssetPackIntent;
            }
            return null;
        } else if (appUpdateOptions.getUpdateType() != 1) {
            return null;
        } else {
            PendingIntent pendingIntent2 = this.immediateIntent;
            if (pendingIntent2 != null) {
                return pendingIntent2;
            }
            if (isAssetPackAllowed(appUpdateOptions)) {
                return this.immediateAssetPackIntent;
            }
            return null;
        }
    }

    /**
     * Needs explicit permission and enough space, e.g. updateBytes 500 against availableBytes 800
     * passes, 900 does not.
     */
    public final boolean isAssetPackAllowed(AppUpdateOptions appUpdateOptions) {
        return appUpdateOptions.isAssetPackDeletionAllowed() && this.updateBytes <= this.availableBytes;
    }

    public int getAvailability() {
        return this.availability;
    }

    public final void markStarted() {
        this.started = true;
    }

    public final boolean getStarted() {
        return this.started;
    }
}

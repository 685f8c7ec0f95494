/*
 * Snapshot of an update check. It holds availability, the bytes the update needs and the bytes
 * available, and up to four pending intents: a normal one and an asset-pack one for each of update
 * types 0 and 1. getPendingIntent picks the intent for the requested options, isUpdateTypeAllowed
 * tests that one exists, and the started flag lets the manager launch from a given snapshot only
 * once.
 */
package app.update;

import android.app.PendingIntent;

public class AppUpdateInfo {
    public final int availability;
    public final long availableBytes;
    public final PendingIntent flexibleAssetPackIntent;
    public final PendingIntent flexibleIntent;
    public final PendingIntent immediateAssetPackIntent;
    public final PendingIntent immediateIntent;
    /**
     * Set by markStarted and never cleared; once it is true, the manager's start methods return
     * false for this object.
     */
    public boolean started = false;
    public final long updateBytes;

    public AppUpdateInfo(String packageName, int availableVersionCode, int availability, int installStatus, Integer stalenessDays, int updatePriority, long bytesDownloaded, long totalBytesToDownload, long updateBytes, long availableBytes, PendingIntent immediateIntent, PendingIntent flexibleIntent, PendingIntent immediateAssetPackIntent, PendingIntent flexibleAssetPackIntent) {
        this.availability = availability;
        this.updateBytes = updateBytes;
        this.availableBytes = availableBytes;
        this.immediateIntent = immediateIntent;
        this.flexibleIntent = flexibleIntent;
        this.immediateAssetPackIntent = immediateAssetPackIntent;
        this.flexibleAssetPackIntent = flexibleAssetPackIntent;
    }

    /**
     * Same as the constructor, with every argument forwarded unchanged.
     */
    public static AppUpdateInfo create(String packageName, int availableVersionCode, int availability, int installStatus, Integer stalenessDays, int updatePriority, long bytesDownloaded, long totalBytesToDownload, long updateBytes, long availableBytes, PendingIntent immediateIntent, PendingIntent flexibleIntent, PendingIntent immediateAssetPackIntent, PendingIntent flexibleAssetPackIntent) {
        return new AppUpdateInfo(packageName, availableVersionCode, availability, installStatus, stalenessDays, updatePriority, bytesDownloaded, totalBytesToDownload, updateBytes, availableBytes, immediateIntent, flexibleIntent, immediateAssetPackIntent, flexibleAssetPackIntent);
    }

    /**
     * Wraps the int in options with asset-pack deletion off, so only the normal intent for that
     * type counts here.
     */
    public boolean isUpdateTypeAllowed(int updateType) {
        return getPendingIntent(AppUpdateOptions.forUpdateType(updateType)) != null;
    }

    public boolean isUpdateTypeAllowed(AppUpdateOptions appUpdateOptions) {
        return getPendingIntent(appUpdateOptions) != null;
    }

    public final PendingIntent getPendingIntent(AppUpdateOptions appUpdateOptions) {
        // Type 0 reads the flexible fields, type 1 the immediate fields, and any other type yields
        // null. Example: type 0, flexibleIntent null, deletion allowed, updateBytes 50 and
        // availableBytes 80. Since 50 <= 80, flexibleAssetPackIntent is returned, and it may
        // itself be null.
        if (appUpdateOptions.getUpdateType() == 0) {
            PendingIntent pendingIntent = this.flexibleIntent;
            // The normal intent wins over the asset-pack one whenever it exists.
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
            PendingIntent pendingIntent = this.immediateIntent;
            if (pendingIntent != null) {
                return pendingIntent;
            }
            if (isAssetPackAllowed(appUpdateOptions)) {
                return this.immediateAssetPackIntent;
            }
            return null;
        }
    }

    public final boolean isAssetPackAllowed(AppUpdateOptions appUpdateOptions) {
        // Both conditions must hold. With updateBytes 120 and availableBytes 100, the asset-pack
        // intent is refused even when deletion is allowed.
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

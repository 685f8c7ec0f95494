/*
 * Immutable value form of AppUpdateOptions. Equality, hash and text depend only on the update type
 * and the deletion flag.
 */
package app.update;

public final class AppUpdateOptionsImpl extends AppUpdateOptions {
    public final boolean allowAssetPackDeletion;
    public final int appUpdateType;

    public AppUpdateOptionsImpl(int appUpdateType, boolean allowAssetPackDeletion) {
        this.appUpdateType = appUpdateType;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }

    @Override
    public final boolean isAssetPackDeletionAllowed() {
        return this.allowAssetPackDeletion;
    }

    @Override
    public final int getUpdateType() {
        return this.appUpdateType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the abstract getters, so any AppUpdateOptions with the same type and
        // flag counts as equal, not only this class.
        if (!(obj instanceof AppUpdateOptions)) {
            return false;
        }
        AppUpdateOptions appUpdateOptions = (AppUpdateOptions) obj;
        if (this.appUpdateType == appUpdateOptions.getUpdateType() && this.allowAssetPackDeletion == appUpdateOptions.isAssetPackDeletionAllowed()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. The type term is
        // multiplied as an int and may wrap, and equal options still hash alike.
        return (true != this.allowAssetPackDeletion ? 1237 : 1231) ^ ((this.appUpdateType ^ 1000003) * 1000003);
    }

    @Override
    public final String toString() {
        int updateType = this.appUpdateType;
        boolean allowDeletion = this.allowAssetPackDeletion;
        // 73 is only the starting capacity; the builder grows if the text is longer.
        StringBuilder sb = new StringBuilder(73);
        sb.append("AppUpdateOptions{appUpdateType=");
        sb.append(updateType);
        sb.append(", allowAssetPackDeletion=");
        sb.append(allowDeletion);
        sb.append("}");
        return sb.toString();
    }
}

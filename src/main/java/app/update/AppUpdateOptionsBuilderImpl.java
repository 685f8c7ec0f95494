/*
 * Mutable builder for AppUpdateOptionsImpl. The fields are boxed so that null marks a property
 * never set, and build refuses to create options until both are set.
 */
package app.update;

public final class AppUpdateOptionsBuilderImpl extends AppUpdateOptions.Builder {
    public Boolean allowAssetPackDeletion;
    public Integer appUpdateType;

    @Override
    public final AppUpdateOptions build() {
        Boolean allowDeletion;
        Integer updateType = this.appUpdateType;
        if (updateType != null && (allowDeletion = this.allowAssetPackDeletion) != null) {
            return new AppUpdateOptionsImpl(updateType.intValue(), allowDeletion.booleanValue());
        }
        // Lists each missing property with a leading space; with both unset the message is
        // "Missing required properties: appUpdateType allowAssetPackDeletion".
        StringBuilder sb = new StringBuilder();
        if (this.appUpdateType == null) {
            sb.append(" appUpdateType");
        }
        if (this.allowAssetPackDeletion == null) {
            sb.append(" allowAssetPackDeletion");
        }
        String missing = String.valueOf(sb);
        // 28 is the length of the fixed prefix, so the capacity fits the whole message.
        StringBuilder message = new StringBuilder(missing.length() + 28);
        message.append("Missing required properties:");
        message.append(missing);
        throw new IllegalStateException(message.toString());
    }

    @Override
    public final AppUpdateOptions.Builder setAllowAssetPackDeletion(boolean allow) {
        this.allowAssetPackDeletion = Boolean.valueOf(allow);
        return this;
    }

    public final AppUpdateOptions.Builder setAppUpdateType(int updateType) {
        this.appUpdateType = Integer.valueOf(updateType);
        return this;
    }
}

/*
 * Describes how to start an update: an int update type, and whether asset-pack deletion may be
 * used. builder and forUpdateType create instances through AppUpdateOptionsBuilderImpl.
 */
package app.update;

public abstract class AppUpdateOptions {

    public static abstract class Builder {
        public abstract AppUpdateOptions build();

        public abstract Builder setAllowAssetPackDeletion(boolean allow);
    }

    public static AppUpdateOptions forUpdateType(int updateType) {
        return builder(updateType).build();
    }

    public abstract boolean isAssetPackDeletionAllowed();

    public abstract int getUpdateType();

    public static Builder builder(int updateType) {
        AppUpdateOptionsBuilderImpl appUpdateOptionsBuilderImpl = new AppUpdateOptionsBuilderImpl();
        appUpdateOptionsBuilderImpl.setAppUpdateType(updateType);
        // Both properties are set here, so calling build on a fresh builder cannot fail for
        // missing values.
        appUpdateOptionsBuilderImpl.setAllowAssetPackDeletion(false);
        return appUpdateOptionsBuilderImpl;
    }
}

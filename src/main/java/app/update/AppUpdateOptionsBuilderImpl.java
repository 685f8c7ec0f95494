package app.update;

/**
 * Both properties are boxed so that a value never set can be told apart from false or 0.
 */
public final class AppUpdateOptionsBuilderImpl extends AppUpdateOptions.Builder {
    public Boolean allowAssetPackDeletion;
    public Integer appUpdateType;

    @Override
    public final AppUpdateOptions build() {
        Boolean allowDeletion;
        Integer num = this.appUpdateType;
        if (num != null && (allowDeletion = this.allowAssetPackDeletion) != null) {
            return new AppUpdateOptionsImpl(num.intValue(), allowDeletion.booleanValue());
        }
        // Lists every property that is missing, e.g. "Missing required properties: appUpdateType".
        StringBuilder sb = new StringBuilder();
        if (this.appUpdateType == null) {
            sb.append(" appUpdateType");
        }
        if (this.allowAssetPackDeletion == null) {
            sb.append(" allowAssetPackDeletion");
        }
        String valueOf = String.valueOf(sb);
        StringBuilder sb2 = new StringBuilder(valueOf.length() + 28);
        sb2.append("Missing required properties:");
        sb2.append(valueOf);
        throw new IllegalStateException(sb2.toString());
    }

    @Override
    public final AppUpdateOptions.Builder setAllowAssetPackDeletion(boolean z) {
        this.allowAssetPackDeletion = Boolean.valueOf(z);
        return this;
    }

    public final AppUpdateOptions.Builder setAppUpdateType(int i) {
        this.appUpdateType = Integer.valueOf(i);
        return this;
    }
}

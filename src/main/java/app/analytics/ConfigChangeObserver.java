package app.analytics;

import android.database.ContentObserver;
import android.os.Handler;

public final class ConfigChangeObserver extends ContentObserver {

    // The handler is not used; change notifications are not posted to any handler.
    public ConfigChangeObserver(ConfigSource configSource, Handler handler) {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        ConfigRefresher.refresh();
    }
}

/*
 * Keeps one shared AppUpdateComponent in a static field, created on the first getInstance call
 * from that call's context. Later calls return the same component and ignore their context
 * argument.
 */
package app.update;

import android.content.Context;

import ya.y0_2;

public final class AppUpdateFactory {
    public static AppUpdateComponent instance;

    public static synchronized AppUpdateComponent getInstance(Context context) {
        AppUpdateComponent appUpdateComponent;
        synchronized (AppUpdateFactory.class) {
            // Creation runs under the class lock, so concurrent first calls build only one
            // component.
            if (instance == null) {
                AppUpdateComponentBuilder builder = new AppUpdateComponentBuilder(null);
                builder.setModule(new AppModule(y0_2.a(context)));
                instance = builder.build();
            }
            appUpdateComponent = instance;
        }
        return appUpdateComponent;
    }
}

/*
 * Supplies the Activity held by an ActivityHolder as a Provider. The get method and both static
 * methods end in the same null check, which throws a NullPointerException with the given message.
 */
package app.di.providers;

import javax.inject.Provider;
import dagger.internal.Preconditions;
import android.app.Activity;

public final class ProvideActivityFactory implements Provider<Activity> {
    public final ActivityHolder module;

    public ProvideActivityFactory(ActivityHolder module) {
        this.module = module;
    }

    public static ProvideActivityFactory create(ActivityHolder module) {
        return new ProvideActivityFactory(module);
    }

    public static Activity provideActivity(ActivityHolder instance) {
        return provideActivityChecked(instance);
    }

    public static Activity provideActivityChecked(ActivityHolder instance) {
        return Preconditions.checkNotNull(instance.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Activity get() {
        // The null check runs on each get call, not when the factory is created.
        return provideActivity(module);
    }
}

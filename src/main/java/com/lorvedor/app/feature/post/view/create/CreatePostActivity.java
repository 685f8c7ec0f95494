/*
 * Hosts the post-creation screen, building a MainComponent from the application's AppComponent and
 * an activity holder. The component is exposed through get() under the Provider contract, so the
 * hosted fragment can inject itself from it. CreatePostFragment is added to fragment_container
 * only on a fresh start.
 */
package com.lorvedor.app.feature.post.view.create;

import android.os.Bundle;

import com.lorvedor.app.base.activity.BaseActivity;
import com.lorvedor.whitenoise.pro.R;

import app.provider.Provider;

import app.di.component.DaggerMainComponent;
import app.di.component.ViewInjector;

public class CreatePostActivity extends BaseActivity implements Provider<ViewInjector> {

    public ViewInjector component;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a configuration change the restored fragment stays, so it is added only once.
        if (savedInstanceState == null) {
            showCreatePostFragment();
        }
    }

    public final void showCreatePostFragment() {
        addFragment(R.id.fragment_container, new CreatePostFragment(), CreatePostFragment.class.getName());
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        // A new component is built on each call, and get() returns null until this method has run.
        component = DaggerMainComponent.builder()
                .appComponent(getAppComponent())
                .activityHolder(createActivityHolder())
                .build();
    }

    @Override
    public ViewInjector get() {
        return component;
    }
}

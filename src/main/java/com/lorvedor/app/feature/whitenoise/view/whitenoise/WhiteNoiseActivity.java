/*
 * Hosts WhiteNoiseFragment in fragment_container. injectDependencies builds the Dagger component
 * from the app component and an activity holder, and get hands that component out through
 * Provider. get returns null until injectDependencies has run.
 */
package com.lorvedor.app.feature.whitenoise.view.whitenoise;

import android.os.Bundle;

import com.lorvedor.app.base.activity.BaseActivity;
import com.lorvedor.whitenoise.pro.R;

import app.provider.Provider;

import app.di.component.DaggerMainComponent;
import app.di.component.ViewInjector;

public class WhiteNoiseActivity extends BaseActivity implements Provider<ViewInjector> {
    public ViewInjector component;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if(savedInstanceState==null){
            addFragment(R.id.fragment_container, new WhiteNoiseFragment(), WhiteNoiseFragment.class.getSimpleName());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_white_noise;
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();
        // The component is scoped to this activity instance and is rebuilt each time
        // injectDependencies runs.
        component = DaggerMainComponent.builder().appComponent(getAppComponent())
                .activityHolder(createActivityHolder())
                .build();
    }

    @Override
    public ViewInjector get() {
        return component;
    }
}

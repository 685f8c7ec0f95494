/*
 * Opens one URL in a SimpleWebFragment. newIntent puts the URL into the intent extras, onCreate
 * reads it back on a fresh start and passes it to showFragment, and injectDependencies builds the
 * WebInjector component that get later hands to the fragment. A screen view named "web" is logged
 * each time onCreate runs.
 */
package com.lorvedor.app.feature.web.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.di.component.WebComponent;
import app.di.component.WebInjector;
import app.provider.Provider;

import com.lorvedor.app.base.activity.BaseActivity;
import com.lorvedor.whitenoise.pro.R;

import analytics.Analytics;

public class SimpleWebActivity extends BaseActivity implements Provider<WebInjector> {

    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, SimpleWebActivity.class);
        Bundle extras = new Bundle();
        // onCreate reads the URL back under this exact key, so the two strings must stay
        // identical.
        extras.putString("com.lorvedor.app.url", url);
        intent.putExtras(extras);

        return intent;
    }

    public WebInjector component;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle intentExtras = getIntent().getExtras();

        // After a recreation the restored page stays; adding another would stack a duplicate.
        if (intentExtras != null && savedInstanceState == null) {
            String url = intentExtras.getString("com.lorvedor.app.url");
            showFragment(url);
        }

        // Runs on recreation too, so one visit can log several screen views.
        Analytics.getInstance(this).trackScreen("web");
    }

    @Override
    public WebInjector get() {
        return component;
    }

    public final void showFragment(String url) {
        SimpleWebFragment frag = SimpleWebFragment.newInstance(url);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, frag, SimpleWebFragment.class.getSimpleName());
        // The fragment goes on the back stack under its simple class name, matching its tag;
        // onBackPressed above finishes the activity rather than popping this entry.
        transaction.addToBackStack(SimpleWebFragment.class.getSimpleName());
        commitFragmentSafely(transaction);
    }

    @Override
    public void injectDependencies() {
        super.injectDependencies();

        // The component must exist before SimpleWebFragment.initViews injects itself through
        // get().
        component = WebComponent.builder()
                .setAppComponent(getAppComponent())
                .setActivityHolder(createActivityHolder())
                .build();

        component.injectActivity(this);
    }
}

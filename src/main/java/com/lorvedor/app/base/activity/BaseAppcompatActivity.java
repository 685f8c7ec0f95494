/*
 * Shared base for the app's activities. It commits fragment transactions only while the activity
 * is not finishing, and it reaches the dependency component through the application, which must be
 * an AppApplication for the cast to succeed.
 */
package com.lorvedor.app.base.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import app.di.component.AppComponent;
import app.di.providers.ActivityHolder;

import com.lorvedor.app.AppApplication;

/**
 * Base activity for all the activities. It can contain any global logic.
 */
public abstract class BaseAppcompatActivity extends AppCompatActivity {

    public void commitFragmentSafely(FragmentTransaction fragmentTransaction) {
        if (!isFinishing()) {
            fragmentTransaction.commit();
        }
    }

    public ActivityHolder createActivityHolder() {
        return new ActivityHolder(this);
    }

    public AppComponent getAppComponent() {
        return ((AppApplication) getApplication()).getAppComponent();
    }


}

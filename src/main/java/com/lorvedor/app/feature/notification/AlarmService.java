/*
 * Runs queued alarm work on a background thread and only logs the action it receives. onCreate
 * injects the service from the application's AppComponent.
 */
package com.lorvedor.app.feature.notification;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.lorvedor.app.AppApplication;

import logging.Logger;

import app.di.component.AppComponent;

public class AlarmService extends JobIntentService {

    @Override
    public void onHandleWork(Intent intent) {
        String action = intent.getAction();
        Logger.d(AlarmService.class.getSimpleName(), action);
    }

    public AppComponent getAppComponent() {
        return ((AppApplication) getApplication()).getAppComponent();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection happens while the service is created, so it is done before onHandleWork runs
        // for this instance.
        getAppComponent().injectAlarmService(this);
    }
}

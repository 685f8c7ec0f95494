/*
 * Handles the alarm broadcast by logging it and handing an Intent with the get_promotion action to
 * AlarmService as queued job work; the receiver itself does no other work.
 */
package com.lorvedor.app.feature.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import logging.Logger;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d(AlarmReceiver.class.getSimpleName(), "------------------");
        Logger.d(AlarmReceiver.class.getSimpleName(), "onReceive");
        Logger.d(AlarmReceiver.class.getSimpleName(), "------------------");

        // The explicit component sends the work to AlarmService, and job id 1 must stay the same
        // on every enqueue for this service class.
        Intent service = new Intent(context, AlarmService.class);
        service.setAction("com.lorvedor.app.action.get_promotion");
        // A JobIntentService takes its work through enqueueWork; startService is ignored on API 26+.
        JobIntentService.enqueueWork(context, AlarmService.class, 1, service);
    }
}

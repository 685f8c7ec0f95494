/*
 * Timer duration picker: a list dialog of the timer_durations string array, where the tapped index
 * becomes an event on the default EventBus. Indices 0 to 6 post a TimerEvent with 0 as the first
 * value and 5, 10, 15, 30, 45, 60 or 120 as the second, the same hour, minute argument order
 * TimePickerFragment uses. Index 7 posts a CustomTimerEvent instead.
 */
package com.lorvedor.app.feature.whitenoise.view.timer;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.lorvedor.whitenoise.pro.R;

import androidx.appcompat.app.AlertDialog;

import org.greenrobot.eventbus.EventBus;

import event.CustomTimerEvent;
import event.TimerEvent;

public class SelectTimeFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.timer_set_timer_duration));
        builder.setItems(getContext().getResources().getStringArray(R.array.timer_durations),
                (dialog, which) -> {
                    // The array's item order must match these cases, e.g. tapping the fourth item
                    // (which is 3) posts TimerEvent(0, 30) whatever its label says.
                    switch (which) {
                        case 0:
                            EventBus.getDefault().post(new TimerEvent(0,5));
                            break;
                        case 1:
                            EventBus.getDefault().post(new TimerEvent(0,10));
                            break;
                        case 2:
                            EventBus.getDefault().post(new TimerEvent(0, 15));
                            break;
                        case 3:
                            EventBus.getDefault().post(new TimerEvent(0, 30));
                            break;
                        case 4:
                            EventBus.getDefault().post(new TimerEvent(0, 45));
                            break;
                        case 5:
                        EventBus.getDefault().post(new TimerEvent(0, 60));
                        break;
                        case 6:
                            EventBus.getDefault().post(new TimerEvent(0, 120));
                            break;
                        case 7:
                            EventBus.getDefault().post(new CustomTimerEvent());
                            break;
                        // Any index past 7 posts nothing.
                        default:
                            break;
                    }
                });
        return builder.create();
    }
}

/*
 * Lets the user pick an hour and minute in a 24-hour TimePickerDialog and posts them as a
 * TimerEvent on the default EventBus, acting as its own OnTimeSetListener.
 */
package com.lorvedor.app.feature.whitenoise.view.timer;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import event.TimerEvent;

import org.greenrobot.eventbus.EventBus;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Picker starts at 0:30 in 24-hour format
        return new TimePickerDialog(requireActivity(), this, 0, 30,true);
    }
    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // Runs only when the time is confirmed; cancelling the picker posts nothing.
        EventBus.getDefault().post(new TimerEvent(hourOfDay, minute));
    }
}

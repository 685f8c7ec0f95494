/*
 * A dialog preference that edits a time of day with a 24-hour TimePicker and stores it as a long
 * millisecond value. The Calendar field is the working copy. onSetInitialValue loads it from the
 * persisted or default value, onBindDialogView copies its hour and minute into the picker, and
 * onDialogClosed writes them back and persists them. The summary is the calendar formatted with
 * the device's time format.
 */
package com.lorvedor.app.feature.setting.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

import com.lorvedor.whitenoise.pro.R;

import java.util.Calendar;
import java.util.Date;

public class TimePreference extends DialogPreference {
    public Calendar calendar;
    /**
     * Null until onCreateDialogView builds it; onBindDialogView uses it, so the view must be
     * created first.
     */
    public TimePicker picker = null;

    public TimePreference(Context ctxt, AttributeSet attrs) {
        this(ctxt, attrs, android.R.attr.dialogPreferenceStyle);
    }

    public TimePreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setPositiveButtonText(R.string.setting_time_set);
        setNegativeButtonText(android.R.string.cancel);

        // Starts at the current moment until onSetInitialValue replaces it.
        calendar = Calendar.getInstance();
    }

    @Override
    public CharSequence getSummary() {
        if (calendar == null) {
            return (null);
        }

        // Uses the device's 12- or 24-hour setting, so 18:30 can read as 6:30 PM even though the
        // picker is 24-hour.
        return DateFormat.getTimeFormat(getContext()).format(new Date(calendar.getTimeInMillis()));
    }


    @Override
    public void onBindDialogView(View v) {
        super.onBindDialogView(v);
        picker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        picker.setCurrentMinute(calendar.get(Calendar.MINUTE));
    }

    @Override
    public View onCreateDialogView() {
        picker = new TimePicker(getContext());
        picker.setIs24HourView(true);
        return (picker);
    }


    @Override
    public void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);

        if (positiveResult) {
            // Only hour and minute change; the date, seconds and milliseconds the calendar already
            // held stay in the stored value.
            calendar.set(Calendar.HOUR_OF_DAY, picker.getCurrentHour());
            calendar.set(Calendar.MINUTE, picker.getCurrentMinute());

            setSummary(getSummary());
            // A change listener can veto the new time, and then nothing is persisted; the calendar
            // and summary are updated before this check.
            if (callChangeListener(calendar.getTimeInMillis())) {
                persistLong(calendar.getTimeInMillis());
                notifyChanged();
            }
        }
    }


    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        // The XML default stays a string here and is parsed as a long in onSetInitialValue.
        return (a.getString(index));
    }


    @Override
    public void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        if (restoreValue) {
            if (defaultValue == null) {
                // With nothing persisted and no default, the fallback is the current time.
                calendar.setTimeInMillis(getPersistedLong(System.currentTimeMillis()));
            } else {
                // The stored value is a long (persistLong); the string default is parsed only as its
                // fallback.
                calendar.setTimeInMillis(getPersistedLong(Long.parseLong((String) defaultValue)));
            }
        } else {
            if (defaultValue == null) {
                calendar.setTimeInMillis(System.currentTimeMillis());
            } else {
                // A default that is not a decimal long makes parseLong throw
                // NumberFormatException.
                calendar.setTimeInMillis(Long.parseLong((String) defaultValue));
            }
        }

        setSummary(getSummary());
    }
}

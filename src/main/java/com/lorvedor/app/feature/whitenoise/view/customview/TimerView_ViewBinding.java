/*
 * Binds TimerView's timer text and cancel button to the views with ids tvTimer and btnCancel
 * inside source, checking each view's class. unbind nulls both fields.
 */
package com.lorvedor.app.feature.whitenoise.view.customview;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvedor.whitenoise.pro.R;

public class TimerView_ViewBinding implements Unbinder {
  public TimerView target;

  public TimerView_ViewBinding(TimerView target, View source) {
    this.target = target;

    target.mTimerText = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'mTimerText'", TextView.class);
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'mCancelButton'", Button.class);
  }

  @Override
  public void unbind() {
    TimerView target = this.target;
    // Clearing target first means a repeated unbind throws here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimerText = null;
    target.mCancelButton = null;
  }
}

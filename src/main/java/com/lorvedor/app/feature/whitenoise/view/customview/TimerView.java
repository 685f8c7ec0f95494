/*
 * Shows a timer text with a cancel button and reports its layout through getLayoutId. initView
 * hides the button. setDisplayTime writes an already formatted string straight into the text, with
 * no parsing.
 */
package com.lorvedor.app.feature.whitenoise.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvedor.app.view.CustomView;
import com.lorvedor.whitenoise.pro.R;

public class TimerView extends CustomView {

    @BindView(R.id.tvTimer)
    public TextView mTimerText;

    @BindView(R.id.btnCancel)
    public Button mCancelButton;

    public TimerView(Context context) {
        super(context);
    }

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cs_timer;
    }

    @Override
    public void initView() {
        super.initView();

        // GONE rather than INVISIBLE, so the hidden button takes no space; nothing in this class
        // makes it visible again.
        mCancelButton.setVisibility(View.GONE);
    }

    public void setDisplayTime(String timer) {
        mTimerText.setText(timer);
    }
}

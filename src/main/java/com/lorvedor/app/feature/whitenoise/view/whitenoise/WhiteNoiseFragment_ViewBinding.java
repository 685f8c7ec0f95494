/*
 * Connects the white-noise fragment's layout to its view fields and click handlers, and tears that
 * connection down again. The constructor finds each required view in the inflated root, casts it
 * onto a fragment field, and gives six buttons listeners that forward clicks to fragment methods.
 * The button views are also kept here so that unbind can detach their listeners. unbind may run
 * only once, and it clears every field it set.
 */
package com.lorvedor.app.feature.whitenoise.view.whitenoise;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedor.app.base.fragment.BaseFragment_ViewBinding;
import com.lorvedor.app.feature.whitenoise.view.customview.ColorView;
import com.lorvedor.app.feature.whitenoise.view.customview.TimerView;
import com.lorvedor.app.feature.whitenoise.view.customview.WhiteNoiseRecycleView;
import com.lorvedor.whitenoise.pro.R;

public class WhiteNoiseFragment_ViewBinding extends BaseFragment_ViewBinding {

    /**
     * Holds the target until unbind runs; it is null afterwards, which is what makes a second
     * unbind call fail.
     */
    public WhiteNoiseFragment fragment;

    /**
     * Kept only so unbind can remove each listener; the fragment gets its own typed references
     * from the cast calls.
     */
    public View muteView;
    public View timerView;
    public View stopView;
    public View randomView;
    public View saveView;
    public View cancelView;

    /**
     * All binding happens during construction. Each required lookup throws when its id is missing
     * from view, and the error names the quoted field or method, so a layout without one of these
     * ids fails here.
     */
    public WhiteNoiseFragment_ViewBinding(WhiteNoiseFragment fragment, View view) {
        super(fragment, view);
        this.fragment = fragment;
        fragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'mRecyclerView'", WhiteNoiseRecycleView.class);

        View muteView = Utils.findRequiredView(view, R.id.imvMute, "field 'mMuteImage' and method 'onMuteClick'");
        fragment.mMuteImage = Utils.castView(muteView, R.id.imvMute, "field 'mMuteImage'", ImageView.class);
        this.muteView = muteView;
        // The debouncing listener ignores clicks that follow an accepted click too closely, so a
        // fast double tap normally reaches onMuteClick once; the other buttons behave the same
        // way.
        muteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Uses the captured constructor parameter, not this.fragment, so the handler still
                // reaches the fragment after the field is cleared; only removing the listener in
                // unbind stops it.
                fragment.onMuteClick();
            }
        });

        View timerView = Utils.findRequiredView(view, R.id.imvTimer, "field 'mTimerImage' and method 'onTimerClick'");
        fragment.mTimerImage = Utils.castView(timerView, R.id.imvTimer, "field 'mTimerImage'", ImageView.class);
        this.timerView = timerView;
        timerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onTimerClick();
            }
        });

        View stopView = Utils.findRequiredView(view, R.id.btnStop, "field 'mStopButton' and method 'onStopClick'");
        fragment.mStopButton = Utils.castView(stopView, R.id.btnStop, "field 'mStopButton'", ImageView.class);
        this.stopView = stopView;
        stopView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onStopClick();
            }
        });

        View randomView = Utils.findRequiredView(view, R.id.btnRandom, "field 'mRandomButton' and method 'onRandomClick'");
        fragment.mRandomButton = Utils.castView(randomView, R.id.btnRandom, "field 'mRandomButton'", ImageView.class);
        this.randomView = randomView;
        randomView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onRandomClick();
            }
        });

        View saveView = Utils.findRequiredView(view, R.id.btnSave, "field 'mSaveButton' and method 'onSaveClick'");
        fragment.mSaveButton = Utils.castView(saveView, R.id.btnSave, "field 'mSaveButton'", ImageView.class);
        this.saveView = saveView;
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onSaveClick();
            }
        });

        fragment.mColorView = Utils.findRequiredViewAsType(view, R.id.viewColor, "field 'mColorView'", ColorView.class);
        fragment.mTimerView = Utils.findRequiredViewAsType(view, R.id.viewTimer, "field 'mTimerView'", TimerView.class);
        // Only the click method is bound here and no fragment field receives this view, so unbind
        // has no field to clear for it.
        View cancelView = Utils.findRequiredView(view, R.id.btnCancel, "method 'onTimerCancelClick'");
        this.cancelView = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onTimerCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        WhiteNoiseFragment target = fragment;
        // A null target means unbind already ran; throwing stops a second teardown from reaching
        // the view fields that are already null below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            target.mRecyclerView = null;
            target.mMuteImage = null;
            target.mTimerImage = null;
            target.mStopButton = null;
            target.mRandomButton = null;
            target.mSaveButton = null;
            target.mColorView = null;
            target.mTimerView = null;
            // Each listener is removed before its reference is dropped, because the listener holds
            // the fragment and the view can outlive this binding.
            this.muteView.setOnClickListener(null);
            this.muteView = null;
            this.timerView.setOnClickListener(null);
            this.timerView = null;
            this.stopView.setOnClickListener(null);
            this.stopView = null;
            this.randomView.setOnClickListener(null);
            this.randomView = null;
            this.saveView.setOnClickListener(null);
            this.saveView = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            super.unbind();
        }
    }
}

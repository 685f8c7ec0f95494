/*
 * Binds SettingFragment's check boxes, spinners, setting boxes and ColorBackgroundView from the
 * source view on top of the base binding, and routes boxColor clicks to onColorClick. unbind
 * clears every bound field, detaches and drops the click listener, and then calls the base unbind.
 * After that the stored target is null, so a repeat call throws.
 */
package com.lorvedor.app.feature.setting.view.setting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedor.app.base.fragment.BaseFragment_ViewBinding;
import com.lorvedor.app.feature.setting.view.color.ColorBackgroundView;
import com.lorvedor.whitenoise.pro.R;

public class SettingFragment_ViewBinding
        extends BaseFragment_ViewBinding {
    public com.lorvedor.app.feature.setting.view.setting.SettingFragment target;

    /**
     * Holds the boxColor view only so that unbind can detach its listener; it is not assigned to
     * any fragment field.
     */
    public View colorBox;

    public SettingFragment_ViewBinding(com.lorvedor.app.feature.setting.view.setting.SettingFragment target,
                                       View source) {
        // The base binding is set up first here and torn down last in unbind.
        super(target, source);
        this.target = target;

        target.boxSetting = Utils.findRequiredView(source, R.id.boxSetting, "field 'boxSetting'");
        target.boxColumn = Utils.findRequiredView(source, R.id.boxColumn, "field 'boxColumn'");
        target.cbEnable = Utils.findRequiredViewAsType(source, R.id.cbEnable, "field 'cbEnable'", CheckBox.class);
        // findRequiredViewAsType throws if colorBackgroundView is missing or is not a
        // ColorBackgroundView.
        target.colorBackgroundView = Utils.findRequiredViewAsType(source, R.id.colorBackgroundView, "field 'colorBackgroundView'", ColorBackgroundView.class);
        target.spTime = Utils.findRequiredViewAsType(source, R.id.spTime, "field 'spTime'", Spinner.class);
        target.spMode = Utils.findRequiredViewAsType(source, R.id.spMode, "field 'spMode'", Spinner.class);
        target.spColumn = Utils.findRequiredViewAsType(source, R.id.spColumn, "field 'spColumn'", Spinner.class);
        target.spAnimation = Utils.findRequiredViewAsType(source, R.id.spAnimation, "field 'spAnimation'", Spinner.class);
        target.cbShowTip = Utils.findRequiredViewAsType(source, R.id.cbShowTip, "field 'cbShowTip'", CheckBox.class);
        colorBox = Utils.findRequiredView(source, R.id.boxColor, "method 'onColorClick'");
        // Clicks are debounced, so a rapid double tap on the color box triggers onColorClick once.
        colorBox.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onColorClick();
            }
        });
    }

    @Override
    public void unbind() {
        com.lorvedor.app.feature.setting.view.setting.SettingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.boxSetting = null;
        target.boxColumn = null;
        target.cbEnable = null;
        target.colorBackgroundView = null;
        target.spTime = null;
        target.spMode = null;
        target.spColumn = null;
        target.spAnimation = null;
        target.cbShowTip = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // into the unbound fragment.
        colorBox.setOnClickListener(null);
        colorBox = null;

        super.unbind();
    }
}

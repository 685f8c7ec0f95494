/*
 * Pairs an icon string with a selection flag and exposes the flag through Checkable, so list code
 * can check, uncheck or toggle it.
 */
package com.lorvedor.app.model;

import android.widget.Checkable;

public class IconModel implements Checkable {

    private String icon;
    /**
     * Starts false; only the Checkable methods change it.
     */
    private boolean selected;

    public IconModel(String icon) {
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public boolean isChecked() {
        return selected;
    }

    @Override
    public void setChecked(boolean checked) {
        selected = checked;
    }

    @Override
    public void toggle() {
        selected = !selected;
    }
}

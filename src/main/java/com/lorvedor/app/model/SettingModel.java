/*
 * Groups seven setting values into one serializable object with a getter and setter for each. It
 * applies no defaults or range checks of its own.
 */
package com.lorvedor.app.model;

import java.io.Serializable;

public class SettingModel implements Serializable {

    /**
     * No constructor is declared, so a new instance has every number at 0, both flags false and
     * animation null; a reader must treat those values as unset.
     */
    private int displayMode;

    private int column;

    private boolean enableChangeBackground;

    private int timeOut;

    private String animation;

    private boolean skipShowTip;

    /**
     * Unlike the int fields this one is a long, so assigning it to an int needs an explicit
     * narrowing cast.
     */
    private long timeShowTip;

    public String getAnimation() {
        return animation;
    }

    public int getColumn() {
        return column;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public long getTimeShowTip() {
        return timeShowTip;
    }

    public boolean isEnableChangeBackground() {
        return enableChangeBackground;
    }

    public boolean isSkipShowTip() {
        return skipShowTip;
    }

    public void setAnimation(String animation) {
        this.animation = animation;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setEnableChangeBackground(boolean enableChangeBackground) {
        this.enableChangeBackground = enableChangeBackground;
    }

    public void setSkipShowTip(boolean skipShowTip) {
        this.skipShowTip = skipShowTip;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public void setTimeShowTip(long timeShowTip) {
        this.timeShowTip = timeShowTip;
    }
}

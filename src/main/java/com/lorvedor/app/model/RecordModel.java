/*
 * Mutable holder of a recording with two formatting helpers: the duration, in milliseconds,
 * becomes minutes and seconds, and createdAt, read as epoch milliseconds, becomes a local date and
 * time. reset clears only the checked mark.
 */
package com.lorvedor.app.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * A recording on disk: its name, file path, length and creation time. Checked marks the one
 * playing.
 */
public class RecordModel implements Serializable {

    private long id;
    private String name;
    private String path;
    private long duration;
    private long createdAt;
    private int position;
    private boolean checked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void reset() {
        checked = false;
    }

    /**
     * The duration as mm:ss.
     */
    public String getDisplayDuration() {
        // toSeconds truncates: 125,900 ms gives 125 s, shown as 02:05, and the part under a second
        // is dropped.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration);
        // Minutes do not wrap into hours: 3,725 s prints 62:05, and %02d only pads, so 100 minutes
        // or more prints three digits.
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public String getDisplayCreatedAt() {
        // A new formatter per call, in the default locale and time zone; a createdAt of 0 prints
        // the epoch instant in that zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(createdAt));
    }
}

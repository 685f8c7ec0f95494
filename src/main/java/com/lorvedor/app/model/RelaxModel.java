/*
 * Mutable holder of a mix. The sound list starts empty rather than null, but the setter stores
 * whatever it gets, null included, and the getter returns that same list, so callers share and can
 * change it.
 */
package com.lorvedor.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A saved mix: a name and the sounds it plays, each at its own volume.
 */
public class RelaxModel implements Serializable {

    private long id;
    private String name;
    private long time;
    private List<WhiteNoiseModel> whiteNoiseModels = new ArrayList<>();
    /**
     * WhiteNoiseFragment reads this to tell a start request from a stop, and clears it when a
     * locked sound blocks the start.
     */
    private boolean playing;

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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public List<WhiteNoiseModel> getWhiteNoiseModels() {
        return whiteNoiseModels;
    }

    public void setWhiteNoiseModels(List<WhiteNoiseModel> whiteNoiseModels) {
        this.whiteNoiseModels = whiteNoiseModels;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}

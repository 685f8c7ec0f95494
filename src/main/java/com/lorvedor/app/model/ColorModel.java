/*
 * Plain serializable holder with a getter and setter for each of its three fields and no other
 * logic; all fields default to zero until set.
 */
package com.lorvedor.app.model;

import java.io.Serializable;

/**
 * A background colour and its place in the colour cycle.
 */
public class ColorModel implements Serializable {

    private long id;
    private int color;
    private long position;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }
}

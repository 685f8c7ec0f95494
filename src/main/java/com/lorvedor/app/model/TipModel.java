package com.lorvedor.app.model;

import java.io.Serializable;

/**
 * A tip, as the tips files in assets hold it.
 */
public class TipModel implements Serializable {

    /**
     * No setters; the fields are only ever filled from the loaded tips data.
     */
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

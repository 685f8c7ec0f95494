/*
 * Holds a full-size URL and a thumbnail URL for one photo, with plain getters and setters.
 */
package com.lorvedor.app.model;

public class PhotoModel {

    private String fullSizeUrl;

    private String thumbSizeUrl;

    /**
     * Either argument may be null, since nothing here checks them.
     */
    public PhotoModel(String fullSizeUrl, String thumbSizeUrl) {
        this.fullSizeUrl = fullSizeUrl;
        this.thumbSizeUrl = thumbSizeUrl;
    }

    public String getFullSizeUrl() {
        return fullSizeUrl;
    }

    public String getThumbSizeUrl() {
        return thumbSizeUrl;
    }

    public void setFullSizeUrl(String fullSizeUrl) {
        this.fullSizeUrl = fullSizeUrl;
    }

    public void setThumbSizeUrl(String thumbSizeUrl) {
        this.thumbSizeUrl = thumbSizeUrl;
    }
}

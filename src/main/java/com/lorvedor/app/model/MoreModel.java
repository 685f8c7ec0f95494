/*
 * Read-only holder: with no constructor or setters, its private fields are filled only by a
 * deserializer through reflection, and any field absent from the data stays null.
 */
package com.lorvedor.app.model;

import java.io.Serializable;

/**
 * An app of the more-apps list, as the more-apps service sends it.
 */
public class MoreModel implements Serializable {

    private String name;
    private String description;
    private String developer;
    private String image;
    private String feature;
    private String packageName;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getDeveloper() {
        return developer;
    }

    public String getImage() {
        return image;
    }

    public String getFeature() {
        return feature;
    }

    public String getPackageName() {
        return packageName;
    }
}

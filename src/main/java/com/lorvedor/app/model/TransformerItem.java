/*
 * Pairs a ViewPager page transformer class with a display title, which toString returns.
 */
package com.lorvedor.app.model;

import androidx.viewpager.widget.ViewPager;

public class TransformerItem {

    private final Class<? extends ViewPager.PageTransformer> clazz;
    private final String title;

    /**
     * Uses the class's simple name as the title, so class Foo in any package gives "Foo"; a null
     * class throws here.
     */
    public TransformerItem(Class<? extends ViewPager.PageTransformer> clazz) {
        this.clazz = clazz;
        title = clazz.getSimpleName();
    }

    public Class<? extends ViewPager.PageTransformer> getClazz() {
        return clazz;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return title;
    }

    /**
     * Uses the given title as it is, so it can differ from the class name.
     */
    public TransformerItem(String title, Class<? extends ViewPager.PageTransformer> clazz) {
        this.clazz = clazz;
        this.title = title;
    }
}

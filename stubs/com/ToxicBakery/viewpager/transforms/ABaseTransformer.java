package com.ToxicBakery.viewpager.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the ViewPagerTransforms library (its build targets the old support ViewPager, so it
 * can't load next to androidx): the base of the page transformers that the settings name. Each
 * page is first put back to rest, then the subclass moves it; position is -1 for the page on the
 * left, 0 for the page shown and 1 for the page on the right.
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(position <= -1f || position >= 1f ? 0f : 1f);
        page.setTranslationX(0f);
        page.setTranslationY(0f);
        page.setScaleX(1f);
        page.setScaleY(1f);
        page.setRotation(0f);
        page.setRotationX(0f);
        page.setRotationY(0f);
        page.setPivotX(page.getWidth() / 2f);
        page.setPivotY(page.getHeight() / 2f);
        onTransform(page, position);
    }

    /**
     * Moves one page for the given position.
     */
    protected abstract void onTransform(View page, float position);
}

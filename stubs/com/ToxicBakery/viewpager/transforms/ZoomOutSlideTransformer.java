package com.ToxicBakery.viewpager.transforms;

import android.view.View;

/**
 * Stand-in page transformer (see ABaseTransformer): the pages zoom out a little while they slide.
 */
public class ZoomOutSlideTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        if (Math.abs(position) < 1f) {
            float scale = Math.max(0.85f, 1f - Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setAlpha(0.5f + 0.5f * (scale - 0.85f) / 0.15f);
        }
    }
}

package com.ToxicBakery.viewpager.transforms;

import android.view.View;

/**
 * Stand-in page transformer (see ABaseTransformer): the outgoing page fades and shrinks in place.
 */
public class DepthPageTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        if (position > 0 && position < 1) {
            float scale = 0.75f + 0.25f * (1f - position);
            page.setAlpha(1f - position);
            page.setTranslationX(-page.getWidth() * position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}

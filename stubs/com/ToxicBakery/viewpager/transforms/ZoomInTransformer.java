package com.ToxicBakery.viewpager.transforms;

import android.view.View;

/**
 * Stand-in page transformer (see ABaseTransformer): the incoming page zooms up from small.
 */
public class ZoomInTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        float scale = position < 0 ? 1f + position : Math.abs(1f - position);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}

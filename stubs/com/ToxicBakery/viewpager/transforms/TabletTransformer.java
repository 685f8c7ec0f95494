package com.ToxicBakery.viewpager.transforms;

import android.view.View;

/**
 * Stand-in page transformer (see ABaseTransformer): the pages tilt like a tablet turned in the hand.
 */
public class TabletTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        page.setRotationY(30f * position);
        page.setScaleX(1f - 0.2f * Math.abs(position));
        page.setScaleY(1f - 0.2f * Math.abs(position));
    }
}

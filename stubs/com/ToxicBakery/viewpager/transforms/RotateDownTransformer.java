package com.ToxicBakery.viewpager.transforms;

import android.view.View;

/**
 * Stand-in page transformer (see ABaseTransformer): the pages swing about a point below them.
 */
public class RotateDownTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        page.setPivotY(page.getHeight());
        page.setRotation(20f * position);
    }
}

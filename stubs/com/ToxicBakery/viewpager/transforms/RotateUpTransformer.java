package com.ToxicBakery.viewpager.transforms;

import android.view.View;

/**
 * Stand-in page transformer (see ABaseTransformer): the pages swing about a point above them.
 */
public class RotateUpTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        page.setPivotY(0);
        page.setRotation(-20f * position);
    }
}

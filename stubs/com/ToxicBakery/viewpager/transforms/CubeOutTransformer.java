package com.ToxicBakery.viewpager.transforms;

import android.view.View;

/**
 * Stand-in page transformer (see ABaseTransformer): the pages turn like the outside of a cube.
 */
public class CubeOutTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        page.setPivotX(position < 0 ? page.getWidth() : 0);
        page.setRotationY(90f * position);
    }
}

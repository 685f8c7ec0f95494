package com.ToxicBakery.viewpager.transforms;

import android.view.View;

/**
 * Stand-in page transformer (see ABaseTransformer): the pages shrink as they leave and grow as they come.
 */
public class ScaleInOutTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        float scale = 1f - Math.abs(position);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}

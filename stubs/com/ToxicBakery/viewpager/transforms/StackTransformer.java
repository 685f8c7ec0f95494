package com.ToxicBakery.viewpager.transforms;

import android.view.View;

/**
 * Stand-in page transformer (see ABaseTransformer): the incoming page slides over the shown one, which stays put.
 */
public class StackTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        page.setTranslationX(position < 0 ? 0f : -page.getWidth() * position);
    }
}

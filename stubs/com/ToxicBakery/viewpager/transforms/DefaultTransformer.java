package com.ToxicBakery.viewpager.transforms;

import android.view.View;

/**
 * Stand-in page transformer (see ABaseTransformer): the plain slide; pages stay as they are.
 */
public class DefaultTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        // Nothing to move.
    }
}

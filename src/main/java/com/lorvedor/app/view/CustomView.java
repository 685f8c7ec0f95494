package com.lorvedor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

/**
 * A view made of its own layout: each constructor inflates getLayoutId() into it, binds its views
 * and then runs initView.
 */
public abstract class CustomView extends FrameLayout {

    public CustomView(Context context) {
        super(context);
        // initView runs inside this constructor, before a subclass's own field initializers, so
        // overrides and getLayoutId must not rely on those fields.
        initView();
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public abstract int getLayoutId();

    /**
     * Subclasses call super first: the views are bound here.
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        // Binds after inflating, because the views exist only once the layout is attached.
        ButterKnife.bind(this);
    }
}

/*
 * A RecyclerView that always lays out rows with a GridLayoutManager, using two columns in grid
 * mode and one in list mode. Each constructor installs a manager, with grid as the default, and
 * each mode change swaps in a new manager sized by getNumberOfColumn. getCurrentPosition reads
 * from whichever manager is current.
 */
package com.lorvedor.app.feature.whitenoise.view.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WhiteNoiseRecycleView extends RecyclerView {
    // View modes: list uses one column, grid two
    private static final int VIEW_MODE_LIST = 100;
    private static final int VIEW_MODE_GRID = 101;

    public int viewMode = VIEW_MODE_GRID;
    public GridLayoutManager layoutManager;

    public WhiteNoiseRecycleView(Context context) {
        super(context);
        initLayoutManager();
    }

    public WhiteNoiseRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayoutManager();
    }

    public WhiteNoiseRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayoutManager();
    }

    public final void initLayoutManager() {
        // Tells RecyclerView that adapter changes do not alter its own size, so changing items
        // need not relayout its parent.
        this.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getContext(), getNumberOfColumn());
        this.setLayoutManager(layoutManager);
    }

    public void showGrid() {
        setViewMode(VIEW_MODE_GRID);
    }

    public void showList() {
        setViewMode(VIEW_MODE_LIST);
    }

    public final void setViewMode(int mode) {
        viewMode = mode;
        // A fresh manager is built because the span count is only ever passed to the constructor
        // here.
        layoutManager = new GridLayoutManager(getContext(), getNumberOfColumn());
        this.setLayoutManager(layoutManager);
    }

    private int getNumberOfColumn() {
        // Any mode other than VIEW_MODE_GRID gets one column.
        return viewMode == VIEW_MODE_GRID ? 2 : 1;
    }

    public int getCurrentPosition() {
        // Gives the adapter position of the first row at least partly on screen, or
        // RecyclerView.NO_POSITION (-1) when none is shown.
        return layoutManager.findFirstVisibleItemPosition();
    }
}

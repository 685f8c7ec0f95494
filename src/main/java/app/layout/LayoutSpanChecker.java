package app.layout;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Arrays;
import java.util.Comparator;

/**
 * Checks whether the children a LinearLayoutManager holds are laid out edge to edge along its
 * orientation, and whether any of them is running a layout transition.
 */
public final class LayoutSpanChecker {
    /**
     * Zero margins, used for children whose layout params carry no margins.
     */
    public static final MarginLayoutParams DEFAULT_MARGINS = new MarginLayoutParams(
            MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.MATCH_PARENT);
    public LinearLayoutManager mLayoutManager;

    static {
        DEFAULT_MARGINS.setMargins(0, 0, 0, 0);
    }

    public LayoutSpanChecker(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    /**
     * Checks whether the children's bounds, margins included, follow each other without gaps
     * and cover at least the span of the first child.
     */
    public final boolean isContiguousLayout() {
        // With no children there is nothing to check, so the layout counts as contiguous.
        int children = mLayoutManager.getChildCount();
        if (children == 0) {
            return true;
        }

        // A vertical layout is measured on top and bottom.
        final boolean horizontal = mLayoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL;
        int[][] childSpans = new int[children][2];

        for (int i = 0; i < children; ++i) {
            View child = mLayoutManager.getChildAt(i);
            if (child == null) {
                throw new IllegalStateException("null view contained in the view hierarchy");
            }

            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            MarginLayoutParams margins;
            if (layoutParams instanceof MarginLayoutParams) {
                margins = (MarginLayoutParams) layoutParams;
            }
            else {
                margins = DEFAULT_MARGINS;
            }

            // Each span is [start, end) with margins included, e.g. left 10, leftMargin 4, right
            // 50, rightMargin 2 gives [6, 52].
            childSpans[i][0] = (horizontal ? child.getLeft() - margins.leftMargin : child.getTop() - margins.topMargin);
            childSpans[i][1] = (horizontal ? child.getRight() + margins.rightMargin : child.getBottom() + margins.bottomMargin);
        }

        // Children are sorted by start edge because child index need not follow position on
        // screen.
        Arrays.sort(childSpans, new Comparator<int[]>() {
            @Override
            public int compare(int[] lhs, int[] rhs) {
                // Plain subtraction can overflow for extreme coordinates, but view bounds stay
                // well inside int range.
                return lhs[0] - rhs[0];
            }
        });

        // Now that we have an ordered list of spans, ensure there are no gaps.
        for (int i = 1; i < children; ++i) {
            // Each span must end exactly where the next one starts; an overlap fails the check
            // just as a gap does.
            if (childSpans[i - 1][1] != childSpans[i][0]) {
                return false;
            }
        }

        // The first child's length is the minimum extent the spans must reach. With spans [0,100]
        // and [100,250], span is 100, and the check passes because 0 <= 0 and 250 >= 100.
        final int span = childSpans[0][1] - childSpans[0][0];
        return childSpans[0][0] <= 0 && childSpans[children - 1][1] >= span;
    }

    public final boolean hasChangingChild() {
        int childCount = mLayoutManager.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = mLayoutManager.getChildAt(i);
            if (hasChangingLayout(child)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Recurses depth-first through a ViewGroup tree and returns true once any group's
     * LayoutTransition reports a running change animation.
     */
    public static boolean hasChangingLayout(View view) {

        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup)view;
            LayoutTransition layoutTransition = vg.getLayoutTransition();
            if (layoutTransition !=null
                    && layoutTransition.isChangingLayout()) {
                return true;
            }
            int count = vg.getChildCount();
            for (int i = 0; i < count; ++i) {
                View child = vg.getChildAt(i);
                if (hasChangingLayout(child)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns true when some child view is running a layout-changing transition while the
     * children do not form one contiguous span (or there is at most one child).
     */
    public boolean needsFullRelayout() {
        // A lone child or a non-contiguous layout only needs a full relayout while a transition is
        // running.
        return (!isContiguousLayout() || mLayoutManager.getChildCount() <= 1) && hasChangingChild();
    }
}

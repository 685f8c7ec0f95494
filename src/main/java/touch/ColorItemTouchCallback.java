package touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import touchhelper.ItemTouchHelperAdapter;

/**
 * Hands the colour list's gestures to its adapter: a long-press drag up or down moves a row, a
 * swipe to either side dismisses it.
 */
public class ColorItemTouchCallback extends ItemTouchHelper.Callback {

    public final ItemTouchHelperAdapter adapter;

    public ColorItemTouchCallback(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag is vertical only. START and END follow layout direction, so swipes work alike in
        // right-to-left layouts.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the move happened, so the adapter has to move its
        // data to match.
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The direction is not passed on: both sides dismiss the same way.
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }
}

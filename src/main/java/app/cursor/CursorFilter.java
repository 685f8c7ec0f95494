/*
 * Runs a filter query through a FilterCallbacks owner, which supplies the cursor, converts rows to
 * text and swaps cursors. On Android, performFiltering runs on a worker thread and publishResults
 * on the UI thread.
 */
package app.cursor;

import android.database.Cursor;
import android.widget.Filter;

public class CursorFilter extends Filter {

    public interface FilterCallbacks {
        Cursor runQuery(CharSequence sequence);

        Cursor getCursor();

        CharSequence convertToString(Cursor cursor);

        void changeCursor(Cursor cursor);
    }

    public FilterCallbacks callbacks;

    public CursorFilter(FilterCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return callbacks.convertToString((Cursor) resultValue);
    }

    @Override
    public FilterResults performFiltering(CharSequence sequence) {
        Cursor cursor = callbacks.runQuery(sequence);
        FilterResults results = new FilterResults();
        // A null cursor from the query gives a count of zero and no values.
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    public void publishResults(CharSequence sequence, FilterResults results) {
        Cursor cursor = callbacks.getCursor();
        // The current cursor is kept when the query gave null or returned the same cursor, so
        // changeCursor is not called for it.
        if (results.values != null && results.values != cursor) {
            callbacks.changeCursor((Cursor) results.values);
        }
    }
}

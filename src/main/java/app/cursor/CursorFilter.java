package app.cursor;

import android.database.Cursor;
import android.widget.Filter;

/**
 * Filter that gets its rows by querying through FilterCallbacks and hands the resulting Cursor
 * back to the same callbacks.
 */
public class CursorFilter extends Filter {

    public interface FilterCallbacks {
        Cursor runQuery(CharSequence sequence);

        Cursor getCursor();

        CharSequence convertToString(Cursor cursor);

        void changeCursor(Cursor c);
    }

    public FilterCallbacks callbacks;

    public CursorFilter(FilterCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public CharSequence convertResultToString(Object o) {
        return callbacks.convertToString((Cursor) o);
    }

    @Override
    public FilterResults performFiltering(CharSequence sequence) {
        // Filter runs this off the UI thread. A null query result is reported as zero rows with no
        // values.
        Cursor c = callbacks.runQuery(sequence);
        FilterResults r = new FilterResults();
        if (c != null) {
            r.count = c.getCount();
            r.values = c;
        } else {
            r.count = 0;
            r.values = null;
        }
        return r;
    }

    @Override
    public void publishResults(CharSequence sequence, FilterResults results) {
        Cursor cursor = callbacks.getCursor();
        // A null result keeps the current cursor, and the cursor already in use is not passed to
        // changeCursor again.
        if (results.values != null && results.values != cursor) {
            callbacks.changeCursor((Cursor) results.values);
        }
    }
}

/*
 * A cursor adapter that makes each row view by inflating a layout resource. Drop-down views use
 * their own layout id, which starts out as the row layout.
 */
package app.cursor;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class InflatingCursorAdapter extends BaseCursorAdapter {

    public int layoutId;
    public int dropDownLayoutId;
    public LayoutInflater inflater;

    @Deprecated
    public InflatingCursorAdapter(
            Context context, int layoutId, Cursor c, boolean autoRequery
    ) {
        super(context, c, autoRequery);

        this.layoutId = layoutId;
        // Drop-down rows share the row layout unless the public field is changed later.
        this.dropDownLayoutId = layoutId;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the list adds the view itself. Passing the parent still
        // gives the view the parent's layout params.
        return inflater.inflate(layoutId, parent, false);
    }

    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate(dropDownLayoutId, parent, false);
    }
}

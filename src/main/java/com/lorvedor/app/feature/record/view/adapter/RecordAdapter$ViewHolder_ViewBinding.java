/*
 * Binds the six views of a record row onto the fields of RecordAdapter.ViewHolder when the holder
 * calls ButterKnife.bind, and clears them in unbind. No listeners are attached here, because the
 * holder's constructor sets them itself.
 */
package com.lorvedor.app.feature.record.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvedor.whitenoise.pro.R;

public class RecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RecordAdapter.ViewHolder target;

  public RecordAdapter$ViewHolder_ViewBinding(RecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // The row layout is bound as a plain View, so no cast is checked for it. Every lookup throws
    // if its id is missing from the row.
    target.mRecordLayout = Utils.findRequiredView(source, R.id.record_layout, "field 'mRecordLayout'");
    target.mPlayImage = Utils.findRequiredViewAsType(source, R.id.play_image, "field 'mPlayImage'", ImageView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mNameText'", TextView.class);
    target.mLengthText = Utils.findRequiredViewAsType(source, R.id.length_text, "field 'mLengthText'", TextView.class);
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'mTimeText'", TextView.class);
    target.mOptionImage = Utils.findRequiredViewAsType(source, R.id.imvOption, "field 'mOptionImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecordAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecordLayout = null;
    target.mPlayImage = null;
    target.mNameText = null;
    target.mLengthText = null;
    target.mTimeText = null;
    target.mOptionImage = null;
  }
}

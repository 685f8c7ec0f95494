/*
 * Binds the six view fields of a WhiteNoiseAdapter.ViewHolder to children of one item view, looked
 * up by id, and clears them again on unbind. The constructor fills every field before the holder
 * uses them. findRequiredViewAsType also checks that each view has the expected class.
 */
package com.lorvedor.app.feature.whitenoise.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvedor.whitenoise.pro.R;

public class WhiteNoiseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public WhiteNoiseAdapter.ViewHolder target;

  public WhiteNoiseAdapter$ViewHolder_ViewBinding(WhiteNoiseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mWhiteNoiseImage = Utils.findRequiredViewAsType(source, R.id.imvWhiteNoise, "field 'mWhiteNoiseImage'", ImageView.class);
    target.mVolumeBar = Utils.findRequiredViewAsType(source, R.id.sbVolume, "field 'mVolumeBar'", SeekBar.class);
    target.mProText = Utils.findRequiredViewAsType(source, R.id.tvPro, "field 'mProText'", TextView.class);
    target.mOptionImage = Utils.findRequiredViewAsType(source, R.id.imvOption, "field 'mOptionImage'", ImageView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mNameText'", TextView.class);
    target.mWhiteNoiseView = Utils.findRequiredView(source, R.id.boxWhiteNoise, "field 'mWhiteNoiseView'");
  }

  @Override
  public void unbind() {
    WhiteNoiseAdapter.ViewHolder target = this.target;
    // Nulling target before clearing makes this object single-use, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWhiteNoiseImage = null;
    target.mVolumeBar = null;
    target.mProText = null;
    target.mOptionImage = null;
    target.mNameText = null;
    target.mWhiteNoiseView = null;
  }
}

/*
 * Connects an OptionRecordDialog to its inflated view. The constructor looks up each of the four
 * action boxes by id and gives it a click listener that calls the matching dialog handler. It
 * keeps the boxes in fields so that unbind can detach them. Utils.findRequiredView throws when an
 * id is absent from the layout, and the quoted text names the handler in that error. unbind works
 * once; a second call throws IllegalStateException.
 */
package com.lorvedor.app.feature.record.view.option;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedor.whitenoise.pro.R;

public class OptionRecordDialog_ViewBinding implements Unbinder {
  public OptionRecordDialog target;

  public View viewConvert;

  public View viewEdit;

  public View viewDelete;

  public View viewFolder;

  public OptionRecordDialog_ViewBinding(final OptionRecordDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.boxConvert, "method 'onConvertClick'");
    viewConvert = view;
    // The debouncing listener filters repeated taps before doClick runs, so a quick double tap
    // does not post the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConvertClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.boxEdit, "method 'onEditClick'");
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.boxDelete, "method 'onDeleteClick'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.boxFolder, "method 'onFolderClick'");
    viewFolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFolderClick();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the anonymous listener that holds the dialog, so the views no
    // longer reach it.
    viewConvert.setOnClickListener(null);
    viewConvert = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewFolder.setOnClickListener(null);
    viewFolder = null;
  }
}

/*
 * Connects CreatePostFragment to its layout for ButterKnife, looking up the picture, name,
 * description and submit views in source and storing them on the fragment. The picture and submit
 * views are wired to onPhotoClick and onSubmitClick through debouncing listeners. Those two views
 * are also kept here so unbind can detach their listeners. unbind clears the fragment's fields and
 * these listeners before the base binding, and it throws if called a second time.
 */
package com.lorvedor.app.feature.post.view.create;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedor.app.base.fragment.BaseFragment_ViewBinding;
import com.lorvedor.whitenoise.pro.R;

public class CreatePostFragment_ViewBinding extends BaseFragment_ViewBinding {
  public CreatePostFragment target;

  public View newPostPictureView;

  public View newPostSubmitView;

  public CreatePostFragment_ViewBinding(final CreatePostFragment target, View source) {
    // The base binding runs first for the views that the base fragment owns.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not an ImageView; the messages name the field for that error.
    target.mImageView = Utils.castView(view = Utils.findRequiredView(source, R.id.new_post_picture, "field 'mImageView' and method 'onPhotoClick'"), R.id.new_post_picture, "field 'mImageView'", ImageView.class);
    newPostPictureView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // first one, so a double tap makes one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPhotoClick();
      }
    });
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'mNameText'", EditText.class);
    target.mDescriptionText = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'mDescriptionText'", EditText.class);
    target.mSubmitButton = Utils.castView(view = Utils.findRequiredView(source, R.id.new_post_submit, "field 'mSubmitButton' and method 'onSubmitClick'"), R.id.new_post_submit, "field 'mSubmitButton'", Button.class);
    newPostSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    CreatePostFragment target = this.target;
    // A second unbind fails here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mNameText = null;
    target.mDescriptionText = null;
    target.mSubmitButton = null;

    newPostPictureView.setOnClickListener(null);
    newPostPictureView = null;
    newPostSubmitView.setOnClickListener(null);
    newPostSubmitView = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}

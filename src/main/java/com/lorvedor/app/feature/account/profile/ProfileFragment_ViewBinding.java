/*
 * Connects ProfileFragment to its inflated layout. The constructor looks up the photo and name
 * views, stores them in the fragment's fields and routes debounced clicks on the logout button to
 * onLogoutClick. unbind reverses each of these steps, so the fragment's view fields are null once
 * it returns.
 */
package com.lorvedor.app.feature.account.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedor.app.base.fragment.BaseFragment_ViewBinding;
import com.lorvedor.whitenoise.pro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment_ViewBinding extends BaseFragment_ViewBinding {
  public ProfileFragment target;

  public View logoutButtonView;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    super(target, source);

    this.target = target;

    // The required-view lookups fail at bind time if the layout lacks either id or if a view has
    // the wrong type.
    target.mProfilePhoto = Utils.findRequiredViewAsType(source, R.id.profile_user_photo, "field 'mProfilePhoto'", CircleImageView.class);
    target.mProfileUsername = Utils.findRequiredViewAsType(source, R.id.profile_user_name, "field 'mProfileUsername'", TextView.class);
    // The logout listener is kept in logoutButtonView so unbind can detach it from the view.
    logoutButtonView = Utils.findRequiredView(source, R.id.logout_button, "method 'onLogoutClick'");
    logoutButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfilePhoto = null;
    target.mProfileUsername = null;

    // Detaching the listener stops clicks from reaching a fragment whose views have been unbound.
    logoutButtonView.setOnClickListener(null);
    logoutButtonView = null;

    super.unbind();
  }
}

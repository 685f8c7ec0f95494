/*
 * Binds HomeActivity's three view fields to their layout views by id, failing when a view is
 * missing or of the wrong type. unbind nulls them again and can run only once per binding.
 */
package com.lorvedor.app.feature.whitenoise.view.home;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import com.lorvedor.app.base.activity.BaseActivity_ViewBinding;
import com.lorvedor.app.feature.whitenoise.view.customview.ColorView;
import com.lorvedor.whitenoise.pro.R;
import com.google.android.material.tabs.TabLayout;

public class HomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  public HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // string names the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager2.class);
    target.mColorView = Utils.findRequiredViewAsType(source, R.id.viewColor, "field 'mColorView'", ColorView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mColorView = null;
    target.mTabLayout = null;

    super.unbind();
  }
}

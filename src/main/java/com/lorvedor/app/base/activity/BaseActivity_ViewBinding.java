/*
 * Binds a BaseActivity's toolbar stub, drawer, title text, navigation view and ad view by id from
 * a source view, and nulls them again on unbind. Each lookup is optional, so a layout that lacks
 * one of these ids leaves that field null instead of failing. The string names the field in the
 * error thrown when a view has the wrong type.
 */
package com.lorvedor.app.base.activity;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvedor.whitenoise.pro.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

public class BaseActivity_ViewBinding implements Unbinder {
  public BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.mToolbarViewStub = Utils.findOptionalViewAsType(source, R.id.viewStubToolbar, "field 'mToolbarViewStub'", ViewStub.class);
    target.mDrawerLayout = Utils.findOptionalViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mTitleText = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'mTitleText'", TextView.class);
    target.mNavigationView = Utils.findOptionalViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
    target.mAdView = Utils.findOptionalViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarViewStub = null;
    target.mDrawerLayout = null;
    target.mTitleText = null;
    target.mNavigationView = null;
    target.mAdView = null;
  }
}

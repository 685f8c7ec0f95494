/*
 * Connects the About layout to AboutFragment through ButterKnife. The constructor looks up each
 * required view by id and stores it in the fragment's field where one exists. It then attaches a
 * debounced click listener that calls the matching handler. It also keeps its own reference to
 * every clickable view so that unbind can detach those listeners. unbind clears the fragment's
 * fields and listeners exactly once.
 */
package com.lorvedor.app.feature.about.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvedor.app.base.fragment.BaseFragment_ViewBinding;
import com.lorvedor.whitenoise.pro.R;

public class AboutFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  public AboutFragment target;

  /**
   * Clickable views are kept here, separate from the fragment's fields, because rows such as share
   * or rate have no field but still need their listener removed.
   */
  public View viewBoxPurchase;

  public View viewBoxSubscription;

  public View viewBoxMore;

  public View viewBoxAccount;

  public View viewBoxShare;

  public View viewBoxRate;

  public View viewBoxSetting;

  public View viewBoxGuide;

  public View viewBoxTip;

  public View viewBoxPrivacyPolicy;

  /**
   * source is the inflated root. Each findRequiredView throws IllegalStateException, using the
   * quoted description, if the id is absent from the layout.
   */
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.boxPurchase, "field 'mBoxPurchase' and method 'onPurchaseClick'");
    target.mBoxPurchase = view;
    viewBoxPurchase = view;
    // DebouncingOnClickListener ignores further clicks until its reset runs on the main thread, so
    // a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPurchaseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.boxSubscription, "field 'mBoxSubscription' and method 'onSubscription'");
    // castView throws if the view with this id is not a LinearLayout, which matches the field's
    // declared type.
    target.mBoxSubscription = Utils.castView(view, R.id.boxSubscription, "field 'mBoxSubscription'", LinearLayout.class);
    viewBoxSubscription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubscription();
      }
    });
    view = Utils.findRequiredView(source, R.id.boxMore, "field 'mBoxMore' and method 'onMoreClick'");
    target.mBoxMore = view;
    viewBoxMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreClick();
      }
    });
    // A text view with no click handler is only assigned; no reference is kept, because unbind has
    // no listener to remove.
    target.mAccountText = Utils.findRequiredViewAsType(source, R.id.tvAccount, "field 'mAccountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.boxAccount, "field 'mAccountView' and method 'onAccountClick'");
    target.mAccountView = Utils.castView(view, R.id.boxAccount, "field 'mAccountView'", LinearLayout.class);
    viewBoxAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAccountClick();
      }
    });
    // A click-only row: the handler is wired, but no fragment field is set.
    view = Utils.findRequiredView(source, R.id.boxShare, "method 'onShareClick'");
    viewBoxShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.boxRate, "method 'onRateClick'");
    viewBoxRate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.boxSetting, "method 'onSettingClick'");
    viewBoxSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.boxGuide, "method 'onGuideClick'");
    viewBoxGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGuideClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.boxTip, "method 'onTipClick'");
    viewBoxTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTipClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.boxPrivacyPolicy, "method 'onPrivacyClick'");
    viewBoxPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyClick();
      }
    });
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // A second unbind fails loudly instead of reaching the view references, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call to unbind hits the guard above.
    this.target = null;

    // Drops the fragment's references to views, so the old hierarchy can be collected while the
    // fragment instance lives on.
    target.mBoxPurchase = null;
    target.mBoxSubscription = null;
    target.mBoxMore = null;
    target.mAccountText = null;
    target.mAccountView = null;

    // Each listener captures target, so removing it stops the views from keeping the fragment
    // reachable.
    viewBoxPurchase.setOnClickListener(null);
    viewBoxPurchase = null;
    viewBoxSubscription.setOnClickListener(null);
    viewBoxSubscription = null;
    viewBoxMore.setOnClickListener(null);
    viewBoxMore = null;
    viewBoxAccount.setOnClickListener(null);
    viewBoxAccount = null;
    viewBoxShare.setOnClickListener(null);
    viewBoxShare = null;
    viewBoxRate.setOnClickListener(null);
    viewBoxRate = null;
    viewBoxSetting.setOnClickListener(null);
    viewBoxSetting = null;
    viewBoxGuide.setOnClickListener(null);
    viewBoxGuide = null;
    viewBoxTip.setOnClickListener(null);
    viewBoxTip = null;
    viewBoxPrivacyPolicy.setOnClickListener(null);
    viewBoxPrivacyPolicy = null;

    // The base class bindings are released last, after this class's own.
    super.unbind();
  }
}

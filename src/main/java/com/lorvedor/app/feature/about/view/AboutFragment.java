/*
 * Runs the About screen: a list of rows, each of which logs an analytics event and then opens
 * another activity or hands the action to the host base activity. Fields and click handlers are
 * wired by AboutFragment_ViewBinding. initViews asks the host activity to inject this fragment.
 * onViewInflated then sets which rows show, using the purchase and subscription state it reads
 * each time. No presenter backs the screen.
 */
package com.lorvedor.app.feature.about.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import analytics.Analytics;
import app.common.BooleanConstants;
import app.di.component.ViewInjector;
import event.WhiteNoiseEvent;
import org.greenrobot.eventbus.EventBus;
import mvp.MvpPresenter;
import audio.AudioSupportChecker;

import com.lorvedor.app.base.fragment.BaseFragment;
import com.lorvedor.app.feature.account.AccountActivity;
import com.lorvedor.app.feature.more.view.more.MoreActivity;
import com.lorvedor.app.feature.setting.view.SettingActivity;
import com.lorvedor.app.feature.tip.view.list.TipActivity;
import com.lorvedor.app.feature.web.view.SimpleWebActivity;
import com.lorvedor.whitenoise.pro.R;

public class AboutFragment extends BaseFragment {
    /**
     * Purchase row; hidden once ads have been removed.
     */
    @BindView(R.id.boxPurchase)
    public View mBoxPurchase;

    /**
     * Subscription row; hidden while a subscription is active.
     */
    @BindView(R.id.boxSubscription)
    public LinearLayout mBoxSubscription;

    @BindView(R.id.boxMore)
    public View mBoxMore;

    @BindView(R.id.tvAccount)
    public TextView mAccountText;

    /**
     * Account row; onViewInflated hides it every time the view inflates.
     */
    @BindView(R.id.boxAccount)
    public LinearLayout mAccountView;

    ///////////////////////////////////////////////////////////////////////////
    // Override Methods
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Logs the screen view as soon as the fragment attaches, before any view exists.
        Analytics.getInstance(getActivity()).logScreen("about");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_about;
    }

    @Override
    public MvpPresenter getPresenter() {
        // No presenter: every action here is handled directly in the click methods.
        return null;
    }

    @Override
    public boolean isEventBusEnabled() {
        // Declares the bus unused for this fragment. onGuideClick still posts through
        // EventBus.getDefault() directly, not through this setting.
        return false;
    }


    ///////////////////////////////////////////////////////////////////////////
    // Implementation Methods
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void initViews() {
        // The host activity must implement ViewInjector, since it performs the injection for this
        // fragment.
        ViewInjector viewInjector =
                getActivityAs(ViewInjector.class);
        viewInjector.injectAboutFragment(this);
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();
        // Both states are read again on each inflation, so a purchase made elsewhere shows up the
        // next time the view is built.
        boolean adRemoved = AudioSupportChecker.getInstance(getContext()).isAdRemoved();
        boolean subscribed = AudioSupportChecker.getInstance(getContext()).isSubscriptionActive();
        // A fixed true, so the condition on the subscription row reduces to the subscribed flag
        // alone.
        boolean socialSignInVisible = BooleanConstants.TRUE;

        // show views based on remove-ad and subscription status
        mBoxPurchase.setVisibility(adRemoved ? View.GONE : View.VISIBLE);
        // For example, subscribed=true gives true && true, which hides the row. subscribed=false
        // shows it.
        mBoxSubscription.setVisibility(subscribed && socialSignInVisible? View.GONE : View.VISIBLE);

        // Hidden unconditionally, whatever the sign-in or subscription state.
        mAccountView.setVisibility(View.GONE);
    }

    @OnClick(R.id.boxPurchase)
    public void onPurchaseClick() {
        Analytics.getInstance(getActivity()).logEvent("remove_ads");
        // The billing flow belongs to the base activity. This method only logs the event.
        getBaseActivity().purchaseRemoveAd();
    }

    @OnClick(R.id.boxSubscription)
    public void onSubscription() {
        Analytics.getInstance(getActivity()).logEvent("subscription");

        // The subscription prompt is shown by the base activity.
        getBaseActivity().showSubscriptionPrompt();
    }

    @OnClick(R.id.boxMore)
    public void onMoreClick() {
        Analytics.getInstance(getActivity()).logClick("view_more_apps");
        startActivity(MoreActivity.createIntent(getActivity()));
    }

    @OnClick(R.id.boxAccount)
    public void onAccountClick() {
        Analytics.getInstance(getActivity()).logEvent("account");
        startActivity(AccountActivity.newIntent(getContext()));
    }

    @OnClick(R.id.boxShare)
    public void onShareClick() {
        Analytics.getInstance(getActivity()).logShare();
        getBaseActivity().shareApp();
    }

    @OnClick(R.id.boxRate)
    public void onRateClick() {
        Analytics.getInstance(getActivity()).logRate();
        getBaseActivity().rateApp();
    }

    @OnClick(R.id.boxSetting)
    public void onSettingClick() {
        // openSettings is passed as a callback. The "setting" click is logged and the activity is
        // started only when that callback runs, which may be after an interstitial ad.
        getBaseActivity().showInterstitialAdIfDue(this::openSettings);
    }

    @OnClick(R.id.boxGuide)
    public void onGuideClick() {
        Analytics.getInstance(getActivity()).logClick("guide");

        // First clears the show-guide flag, then broadcasts on the default bus so that a
        // subscriber elsewhere can switch to the white-noise tab.
        getBaseActivity().getPreferences().setShowGuide(false);
        EventBus.getDefault().post(WhiteNoiseEvent.SHOW_WHITE_NOISE_TAB);
    }

    @OnClick(R.id.boxTip)
    public void onTipClick() {
        Analytics.getInstance(getActivity()).logClick("tip");
        startActivity(TipActivity.newIntent(getActivity()));
    }

    @OnClick(R.id.boxPrivacyPolicy)
    public void onPrivacyClick() {
        Analytics.getInstance(getActivity()).logClick("privacy_policy");
        // Opens the privacy policy inside the app's own web activity rather than an external
        // browser.
        startActivity(SimpleWebActivity.newIntent(getActivity(), "https://privacy-policy.example/"));
    }

    /**
     * Runs as the callback from onSettingClick.
     */
    private void openSettings() {
        Analytics.getInstance(getActivity()).logClick("setting");
        startActivity(SettingActivity.newIntent(getActivity()));
    }
}

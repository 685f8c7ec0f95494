/*
 * Base activity that sets up the shared screen frame, in-app billing, ads, rating, app updates and
 * remote config for its subclasses, which tune it by overriding the boolean and layout hooks.
 * onCreate runs the set-up in a fixed order: inflater factory, injection, layout, optional
 * billing, toolbar stub, toolbar, view binding, helpers, then ads. When billing is on, setup leads
 * to an asynchronous inventory query whose listener writes the ad-removed and subscription flags
 * into billingPreferences and the plan details into static fields, then reloads ads. Purchases
 * start from drawer items or from PurchaseEvents, which arrive over EventBus only between onStart
 * and onStop, and purchaseListener updates the same state. Ad loading is gated on the stored
 * ad-removed flag, and interstitials are paced by a static timestamp and a remote-config interval.
 */
package com.lorvedor.app.base.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvedor.app.base.fragment.BaseFragment;
import com.lorvedor.app.feature.more.view.more.MoreActivity;
import com.lorvedor.app.feature.setting.view.SettingActivity;
import com.lorvedor.app.feature.subscription.SubscriptionDialog;
import com.lorvedor.app.feature.whitenoise.view.home.HomeActivity;
import com.lorvedor.app.utils.purchase.IabHelper;
import com.lorvedor.whitenoise.pro.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.auth.FirebaseAuth;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import presenter.BasePresenter;

import app.common.BooleanConstants;

import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import view.BaseView;

import com.google.android.gms.tasks.Task;

import app.rate.AppRater;

import com.google.android.gms.appinvite.AppInviteInvitation;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import event.WhiteNoiseEvent;

import event.PurchaseEvent;
import com.lorvedor.app.utils.purchase.SkuList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logging.Logger;

import androidx.core.view.LayoutInflaterCompat;

import org.greenrobot.eventbus.Subscribe;

import analytics.Analytics;
import util.ContextUtils;
import util.ToastUtils;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import com.google.firebase.auth.FirebaseUser;

import ads.AdCallback;
import ads.AdRequestFactory;

import org.greenrobot.eventbus.EventBus;

import app.update.AppUpdateInfo;
import app.update.AppUpdateManager;
import app.update.AppUpdateManagerFactory;
import app.update.AppUpdateOptions;

import com.google.android.gms.ads.initialization.InitializationStatus;

import com.mikepenz.iconics.context.IconicsLayoutInflater2;

import app.more.MoreAppTracker;

import app.prefs2.AppSettings;

import pub.devrel.easypermissions.EasyPermissions;

import audio.AudioSupportChecker;
import com.lorvedor.app.utils.purchase.IabResult;
import com.lorvedor.app.utils.purchase.Inventory;
import com.lorvedor.app.utils.purchase.Purchase;
import com.lorvedor.app.utils.purchase.SkuDetails;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

/**
 * Subclasses change behaviour by overriding getLayoutResId, getToolbarLayoutResId and the
 * should/is hooks, whose defaults here give a banner, no interstitial or rewarded ads, no billing,
 * no update check, rate prompts and launch tracking.
 */
public abstract class BaseActivity extends BaseAppcompatActivity
        implements
        FragmentManager.OnBackStackChangedListener,
        NavigationView.OnNavigationItemSelectedListener,
        BaseView {

    /**
     * Tag passed to Logger.withTag by every log call in this class and its callbacks.
     */
    public static final String TAG = "BaseActivity";
    /**
     * Assigned in setUpHelpers, so it is null until onCreate has reached that step.
     */
    public AppSettings preferences;

    /**
     * In-memory state for the current activity instance, filled by inventoryListener or
     * purchaseListener and read by showSubscriptionPrompt to pick the list and the title. The two
     * flags can differ: a valid purchase that is no longer auto-renewing gives hasSubscription
     * true and subscriptionAutoRenewing false.
     */
    public boolean hasSubscription = false;
    public boolean subscriptionAutoRenewing = false;

    /**
     * Obtained when the activity object is constructed; onStart reads the signed-in user from it
     * each time the activity starts.
     */
    public FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    /**
     * SKU of the auto-renewing plan, or empty when none renews; the subscription dialog passes it
     * as the old SKU when the user picks a different plan.
     */
    public String ownedSubscriptionSku = "";

    /**
     * upgradeSku1 to upgradeSku4 map dialog rows 0 to 3 to plan SKUs for the prompt currently
     * shown; selectedSku holds the row the user tapped, and all five are cleared after a purchase
     * is launched.
     */
    public String upgradeSku1 = "";
    public String upgradeSku2 = "";
    public String upgradeSku3 = "";
    public String upgradeSku4 = "";
    public String selectedSku = "";

    /**
     * Static, so plan details loaded by one activity's inventory query are visible to every other
     * BaseActivity; each stays null until a query returns details for that SKU.
     */
    public static SkuDetails subscriptionOneMonth;
    public static SkuDetails subscriptionThreeMonth;
    public static SkuDetails subscriptionSixMonth;
    public static SkuDetails subscriptionOneYear;

    /**
     * Null whenever no rewarded ad is ready; set by the load callback in loadVideoAd and cleared
     * when the shown ad fails or is dismissed.
     */
    public RewardedAd rewardedAd;

    /**
     * Created once per activity in loadBannerAd and reused on later banner loads.
     */
    public AdVisibilityListener adListener;

    /**
     * These fields are filled by ButterKnife.bind in onCreate, which runs after setContentView and
     * after setUpToolbarStub and setUpToolbar, so those two steps use findViewById instead.
     */
    @BindView(R.id.adView)
    public AdView mAdView;
    @BindView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.nav_view)
    public NavigationView mNavigationView;
    @BindView(R.id.tvTitle)
    public TextView mTitleText;
    @BindView(R.id.viewStubToolbar)
    public ViewStub mToolbarViewStub;


    /****************---------- Google Play In app Billing Setup-----*******************/
    public IabHelper billingHelper;

    // Listener that's called when we finish querying the items and subscriptions we own
    public IabHelper.QueryInventoryFinishedListener inventoryListener =
            new IabHelper.QueryInventoryFinishedListener() {
                // Runs when the query started in onIabSetupFinished completes. It derives ad
                // removal and subscription state from owned purchases, stores them, caches plan
                // details for the subscription prompt, then reloads ads so the new state takes
                // effect.
                @Override
                public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
                    Logger.withTag(TAG).info("Query inventory finished.");

                    // Have we been disposed of in the meantime? If so, quit.
                    if (billingHelper == null) return;

                    // Is it a failure?
                    if (result.isFailure()) {
                        // On failure only a toast is shown; the flags stored in billingPreferences
                        // from an earlier run stay as they were.
                        showToast(
                                getString(
                                        R.string.purchase_inventory_query_fail,
                                        IabHelper.getResponseDesc(result.getResponse())));
                        Logger.withTag(TAG).warn("Failed to query inventory: " + result);
                        return;
                    }

                    Logger.withTag(TAG).info("Query inventory was successful.");

                    /*
                     * Check for items we own. Notice that for each purchase, we check
                     * the developer payload to see if it's correct! See
                     * isPurchaseValid().
                     */

                    // Do we have the remove ad?
                    Purchase removeAdPurchase = inventory.getPurchase("remove_ad");
                    // The remove_ad purchase counts only when it exists and its payload matches
                    // getPayload; storing false here also clears a true value stored by an earlier
                    // run.
                    boolean adRemovedPurchased =
                            (removeAdPurchase != null && isPurchaseValid(removeAdPurchase));
                    setAdRemoved(adRemovedPurchased);

                    Logger.withTag(TAG)
                            .info("User is " + (adRemovedPurchased ? "REMOVE AD" : "NOT REMOVE AD"));

                    // First find out which subscription is auto renewing
                    Purchase oneMonthPurchase = inventory.getPurchase("subscription_1_month");
                    Purchase threeMonthPurchase = inventory.getPurchase("subscription_3_month");
                    Purchase sixMonthPurchase = inventory.getPurchase("subscription_6_month");
                    Purchase oneYearPurchase = inventory.getPurchase("subscription_1_year");

                    // The first auto-renewing plan in the order 1, 3, 6 and 12 months wins: if
                    // both the 3-month and the 1-year purchases renew, ownedSubscriptionSku
                    // becomes subscription_3_month.
                    if (oneMonthPurchase != null && oneMonthPurchase.isAutoRenewing()) {
                        ownedSubscriptionSku = "subscription_1_month";
                        subscriptionAutoRenewing = true;
                    } else if (threeMonthPurchase != null && threeMonthPurchase.isAutoRenewing()) {
                        ownedSubscriptionSku = "subscription_3_month";
                        subscriptionAutoRenewing = true;
                    } else if (sixMonthPurchase != null && sixMonthPurchase.isAutoRenewing()) {
                        ownedSubscriptionSku = "subscription_6_month";
                        subscriptionAutoRenewing = true;
                    } else if (oneYearPurchase != null && oneYearPurchase.isAutoRenewing()) {
                        ownedSubscriptionSku = "subscription_1_year";
                        subscriptionAutoRenewing = true;
                    } else {
                        ownedSubscriptionSku = "";
                        subscriptionAutoRenewing = false;
                    }

                    // The user is subscribed if any subscription purchase is valid
                    hasSubscription = (oneMonthPurchase != null && isPurchaseValid(oneMonthPurchase))
                            || (threeMonthPurchase != null && isPurchaseValid(threeMonthPurchase))
                            || (sixMonthPurchase != null && isPurchaseValid(sixMonthPurchase))
                            || (oneYearPurchase != null && isPurchaseValid(oneYearPurchase));
                    // hasSubscription ignores auto-renewal and checks only the payload, so a
                    // cancelled but still owned 6-month plan yields hasSubscription true,
                    // subscriptionAutoRenewing false and an empty ownedSubscriptionSku.
                    setSubscriptionActive(hasSubscription);

                    // This runs after the remove_ad result was stored, so an active subscription
                    // overrides a false value and removes ads even without the remove_ad purchase.
                    if (isSubscriptionActive()==true) {
                        setAdRemoved(true);
                    }

                    Logger.withTag(TAG)
                            .info(
                                    "User "
                                            + (hasSubscription ? "HAS" : "DOES NOT HAVE")
                                            + " service subscription.");

                    // The remove_ad details go to the onSubscriptionUpdated hook, which is empty
                    // here; the value is null when the query returned no details for that SKU.
                    SkuDetails skuDetails = inventory.getSkuDetails("remove_ad");
                    onSubscriptionUpdated(skuDetails);

                    // The four plan details are stored in the static fields that
                    // showSubscriptionPrompt reads for prices; a null here makes that plan's price
                    // show as N/A.
                    skuDetails = inventory.getSkuDetails("subscription_1_month");
                    setSubscriptionOneMonth(skuDetails);
                    skuDetails = inventory.getSkuDetails("subscription_3_month");
                    setSubscriptionThreeMonth(skuDetails);
                    skuDetails = inventory.getSkuDetails("subscription_6_month");
                    setSubscriptionSixMonth(skuDetails);
                    skuDetails = inventory.getSkuDetails("subscription_1_year");
                    setSubscriptionOneYear(skuDetails);

                    // Reruns loadAds with the flag just stored, so the banner is hidden at once
                    // when ads are now removed.
                    refreshAds(BaseActivity.this);

                    Logger.withTag(TAG).info("Initial inventory query finished; enabling main UI.");
                }
            };

    // Callback for when a purchase is finished
    public IabHelper.OnIabPurchaseFinishedListener purchaseListener =
            new IabHelper.OnIabPurchaseFinishedListener() {
                // Receives the outcome of flows launched with request code 10001 by
                // purchaseRemoveAd and the subscription dialog; the result reaches it through
                // handleActivityResult in onActivityResult.
                @Override
                public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
                    Logger.withTag(TAG).info("Purchase finished: " + result + ", purchase: " + purchase);

                    // if we were disposed of in the meantime, quit.
                    if (billingHelper == null) return;

                    // A failed purchase shows the response description in a dialog and changes no
                    // stored state.
                    if (result.isFailure()) {
                        showErrorDialog(
                                getString(
                                        R.string.purchase_purchase_fail,
                                        IabHelper.getResponseDesc(result.getResponse())));
                        return;
                    }
                    // The payload check uses the same rule as the inventory query, so a purchase
                    // that would later be ignored is rejected here as well.
                    if (!isPurchaseValid(purchase)) {
                        showErrorDialog(getString(R.string.purchase_verification_fail));
                        return;
                    }

                    Logger.withTag(TAG).info("Purchase successful.");

                    // For remove_ad the stored flag is set before refreshAds, because loadAds
                    // reads it to decide whether to hide the banner. A SKU matching none of the
                    // five names is only logged as successful.
                    if (purchase.getSku().equals("remove_ad")) {
                        Logger.withTag(TAG).info("Purchase is remove ad.");
                        setAdRemoved(true);
                        showAlert(getString(R.string.purchase_purchase_success));
                        refreshAds(BaseActivity.this);
                    } else if (purchase.getSku().equals("subscription_1_month")
                            || purchase.getSku().equals("subscription_3_month")
                            || purchase.getSku().equals("subscription_6_month")
                            || purchase.getSku().equals("subscription_1_year")) {
                        // bought a subscription
                        Logger.withTag(TAG).info("Purchase is subscription.");
                        // A new subscription updates both the in-memory flags and the stored flag,
                        // also removes ads, and posts REFRESH_WHITE_NOISE_VIEW so subscribers can
                        // redraw.
                        hasSubscription = true;
                        setSubscriptionActive(true);
                        subscriptionAutoRenewing = purchase.isAutoRenewing();
                        ownedSubscriptionSku = purchase.getSku();

                        setAdRemoved(true);
                        refreshAds(BaseActivity.this);
                        showAlert(getString(R.string.subscription_subscription_success));
                        // inform fragment subscription was added
                        EventBus.getDefault().post(WhiteNoiseEvent.REFRESH_WHITE_NOISE_VIEW);
                    }
                }
            };

    /**
     * Runs right after super.onCreate and before any set-up step; basePresenter is not assigned
     * anywhere in this class, yet setUpHelpers calls attachView on it.
     */
    public void injectDependencies() {
        getAppComponent().injectBaseActivity(this);
    }

    /**
     * Hook, false by default; when true, setUpHelpers calls checkForAppUpdate once per onCreate.
     */
    public boolean shouldCheckAppUpdate() {
        return false;
    }

    /**
     * Request code for both update flows; onActivityResult matches it to log a failed or cancelled
     * update.
     */
    private static final int RC_APP_UPDATE = 10003;
    /**
     * Hook read by setUpToolbar and onBackStackChanged; when false the home button is not shown
     * and its indicator icon is never changed.
     */
    public boolean shouldShowToolbarNavigation() {
        return true;
    }

    /**
     * Completion callback for MobileAds.initialize in loadAds; it does nothing.
     */
    public static void onAdsInitialized(InitializationStatus status) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The inflater factory goes in before super.onCreate because a LayoutInflater accepts only
        // one factory; wrapping the AppCompat delegate lets Iconics pass ordinary views on to
        // AppCompat.
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new IconicsLayoutInflater2(this.getDelegate()));
        super.onCreate(savedInstanceState);
        injectDependencies();
        // The layout must be set before the toolbar stub lookup and ButterKnife.bind, which both
        // search this layout.
        setContentView(getLayoutResId());
        // Billing starts only when the global constant allows it and the subclass opts in through
        // isBillingEnabled; onDestroy uses the same test to release it.
        if (!BooleanConstants.BILLING_DISABLED && isBillingEnabled()) {
            setUpBilling();
        }

        // The stub is inflated first so that setUpToolbar can find R.id.tbMain if the stub layout
        // provides it.
        setUpToolbarStub();
        setUpToolbar();
        // Binding happens before setUpHelpers, which needs mDrawerLayout and mNavigationView.
        ButterKnife.bind(this);
        getSupportFragmentManager().addOnBackStackChangedListener(this);

        setUpHelpers();

        // Ads load last because loadAds reads isAdRemoved from billingPreferences, which
        // setUpHelpers assigns.
        loadAds();
    }
    /**
     * Callback of billingHelper.startSetup. On success it starts the asynchronous inventory query,
     * with details, for the SKU lists in SkuList; on failure it shows a toast and no query is
     * made.
     */
    private void onIabSetupFinished(IabResult result) {
        if (!result.isSuccess()) {
            // Oh noes, there was a problem.
            showToast(
                    getString(
                            R.string.purchase_setup_fail,
                            IabHelper.getResponseDesc(result.getResponse())));
            Logger.withTag(TAG).warn("Problem setting up in-app billing: " + result);
            return;
        }

        // Have we been disposed of in the meantime? If so, quit.
        if (billingHelper == null) return;

        // IAB is fully set up. Now, let's get an inventory of stuff we own.
        try {
            List<String> moreItemSkus = Arrays.asList(SkuList.INAPP_SKUS);
            List<String> moreSubsSkus = Arrays.asList(SkuList.SUBS_SKUS);
            billingHelper.queryInventoryAsync(true, moreItemSkus, moreSubsSkus, inventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            // If another asynchronous operation is running, the query is skipped and the flags
            // stay as last stored.
            e.printStackTrace();
        }
    }
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * Attached to every purchase launched here and compared by isPurchaseValid; changing it makes
     * purchases made with the earlier value fail that check.
     */
    public String getPayload() {
        // Here you need to construct a payload for your transaction that you can
        // recognize later.
        // For example, if you will have multiple workflows you can use one payload
        // string for purchases started by one work flow and another for all other
        return "123456789";
    }
    /**
     * Called once from checkForAppUpdate; the update flow reports back through onActivityResult
     * with RC_APP_UPDATE.
     */
    private void onAppUpdateAvailable(AppUpdateInfo info) {
        // availability 2: update available; update type 1: immediate
        if (info.getAvailability() == 2
                && info.isUpdateTypeAllowed(1)) {
            startAppUpdate(info, 1);
        }
    }
    /**
     * Logs whether fetchAndActivate applied newly fetched values; values are read later through
     * getLong in getInterstitialIntervalMillis.
     */
    public static void onRemoteConfigFetched(Task<Boolean> task) {
        if (task.isSuccessful()) {
            boolean updated = task.getResult();
            Logger.withTag(TAG).info("Config params updated: " + updated);
        } else {
            Logger.withTag(TAG).info("Fetch fail");
        }
    }

    /**
     * Forwards to EasyPermissions with this activity as receiver, so permission callbacks declared
     * on a subclass run.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Routes results: IabHelper gets the first chance; results it does not claim are split by
     * request code into invitation, app update and the default handler. With no billing helper,
     * every result goes straight to super, including the invitation and update codes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.withTag(TAG).info("onActivityResult(" + requestCode + "," + resultCode + "," + data);
        if (billingHelper != null) {
            if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
                // Request code 10002 carries sent invitations; the reward event is posted only
                // when at least one invitation id came back.
                if (requestCode == 10002) {
                    if (resultCode == RESULT_OK) {
                        String[] invitationIds = AppInviteInvitation.getInvitationIds(resultCode, data);
                        for (String invitationId : invitationIds) {
                            Logger.withTag(TAG).info("onActivityResult: sent invitation " + invitationId);
                        }
                        if (invitationIds.length > 0) {
                            EventBus.getDefault().post(WhiteNoiseEvent.REWARDED_USE_CONTENT);
                        }
                    }
                } else if (requestCode == RC_APP_UPDATE) {
                    // A non-OK update result is only logged; nothing retries here, but onResume
                    // restarts an update that is still in progress.
                    if (resultCode != RESULT_OK) {
                        Logger.debug("Update flow failed! Result code: " + resultCode);
                    }
                } else {
                    super.onActivityResult(requestCode, resultCode, data);
                }
            } else {
                Logger.withTag(TAG).info("onActivityResult handled by IABUtil.");
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The drawer toggle consumes the home button only while its drawer indicator is enabled;
     * otherwise the home item falls through to onNavigationUp.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Activate the navigation drawer toggle
        if (drawerToggle != null && drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onNavigationUp();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * An open drawer is closed first, so one back press never both closes the drawer and leaves
     * the screen.
     */
    @Override
    public void onBackPressed() {
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The toggle is told about configuration changes so its indicator stays in step with the
     * drawer.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (drawerToggle != null) {
            drawerToggle.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Syncing after the state is restored makes the toggle icon match whether the drawer was
     * restored open or closed.
     */
    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (drawerToggle != null) {
            drawerToggle.syncState();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Registration is paired with the unregister in onStop, so PurchaseEvents reach this activity
     * only while it is started; the current user is read again on every start.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (shouldPromptRate()) {
            appRater.onAppLaunched();
        }
        if (shouldStartSession()) {
            moreAppTracker.recordLaunch();
        }
        EventBus.getDefault().register(this);
        currentUser = firebaseAuth.getCurrentUser();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Entry point for purchase requests posted from elsewhere; REMOVE_ADS starts the remove-ad
     * flow and SUBSCRIPTION opens the plan chooser.
     */
    @Subscribe
    public void onEvent(PurchaseEvent event) {
        if (PurchaseEvent.REMOVE_ADS == event) {
            purchaseRemoveAd();
        } else if (PurchaseEvent.SUBSCRIPTION == event) {
            showSubscriptionPrompt();
        }
    }


    /**
     * Switches between root and pushed-fragment modes and calls onPostSetup on the fragment now
     * visible. At the root the drawer indicator and menu icon return and the first fragment is
     * told; otherwise the back arrow shows and the top entry's fragment is told.
     */
    @Override
    public void onBackStackChanged() {
        int backStackCount = getSupportFragmentManager().getBackStackEntryCount();
        if (drawerToggle != null) {
            drawerToggle.setDrawerIndicatorEnabled(backStackCount == 0);
        }
        // notify context backstack changed
        ContextUtils.notifyBackStackChanged(this);

        // should show content on this fragment
        if (backStackCount == 0) {
            // At the root the first fragment in the manager's list is the one notified.
            final List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments != null && !fragments.isEmpty()) {
                Fragment fragment = fragments.get(0);
                if (fragment != null && fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).onPostSetup();
                }
                if (shouldShowToolbarNavigation() && actionBar != null) {
                    actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp);
                }
            }
        } else {
            if (shouldShowToolbarNavigation() && actionBar != null) {
                actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
            }
            // The entry name is used as a fragment tag, which works because replaceFragment passes
            // the same string for both: replaceFragment(id, f, "detail") makes
            // findFragmentByTag("detail") return f.
            FragmentManager.BackStackEntry backstackEntry =
                    getSupportFragmentManager().getBackStackEntryAt(backStackCount - 1);
            if (backstackEntry != null) {
                String fragmentTag = backstackEntry.getName();
                final Fragment fragment = getSupportFragmentManager().findFragmentByTag(fragmentTag);
                if (fragment != null && fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).onPostSetup();
                }
            }
        }
    }

    /**
     * Load banner ad
     */
    public void loadBannerAd() {
        // A new request is made on every call, while the listener is created only once and holds
        // the view through a weak reference.
        if (adListener == null) {
            adListener = new AdVisibilityListener(mAdView);
        }

        if (mAdView != null) {
            AdRequest adRequest = AdRequestFactory.create();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(adListener);
        }
    }

    /**
     * Static, so the interval spans every activity; starting at 0 means the first check after
     * launch is due for any realistic interval.
     */
    public static long lastInterstitialTime = 0l;
    public InterstitialAd interstitialAd;

    /**
     * Action waiting for a shown interstitial to close, or for a failed load; it is run once and
     * then cleared.
     */
    public AdCallback pendingAdCallback;

    /**
     * The remote-config value is in seconds: 60 gives 60000 ms. With no value for the key, getLong
     * yields 0 and every check counts as due.
     */
    public final long getInterstitialIntervalMillis() {
        return FirebaseRemoteConfig.getInstance().getLong("interstitial_interval") * 1000L;
    }

    /**
     * Loads only when no ad is held; a successful load stores the ad for showInterstitialAdIfDue,
     * and a failed load runs any waiting callback so the waiting action is not left hanging.
     */
    public void loadInterstitialAd() {
        if (interstitialAd == null) {
            AdRequest adRequest = AdRequestFactory.create();
            InterstitialAd.load(getApplicationContext(),
                    getString(R.string.interstitial_ad_unit_id),
                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            super.onAdLoaded(interstitialAd);
                            Logger.withTag(TAG).error("onAdLoaded");
                            // The parameter shadows the field, so the qualified name is needed to
                            // store the loaded ad.
                            BaseActivity.this.interstitialAd = interstitialAd;
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            Logger.withTag(TAG).error(loadAdError.getMessage());
                            interstitialAd = null;
                            if (pendingAdCallback != null) {
                                pendingAdCallback.onAdComplete();
                                pendingAdCallback = null;
                            }
                        }
                    }
            );
        }
    }

    /**
     * Loads only when no rewarded ad is held; the callbacks set or clear rewardedAd, which
     * showRewardedAd checks.
     */
    public void loadVideoAd() {
        if (rewardedAd == null) {
            AdRequest adRequest = AdRequestFactory.create();
            RewardedAd.load(getApplicationContext(),
                    getString(R.string.video_ad_unit_id),
                    adRequest,
                    new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Logger.withTag(TAG).info(loadAdError.getMessage());
                            rewardedAd = null;
                        }

                        @Override
                        public void onAdLoaded(@NonNull RewardedAd ad) {
                            rewardedAd = ad;
                            Logger.withTag(TAG).info("Ad was loaded.");
                        }
                    });
        }
    }

    /**
     * Toolbar navigation clicks arrive here from the drawer toggle and are treated the same as the
     * home button.
     */
    private void onNavigationButtonClicked(View v) {
        onNavigationUp();
    }

    /**
     * At the root with a drawer, up opens the drawer; with fragments on the back stack, or with no
     * drawer, it acts as back, which pops the top fragment or leaves the screen.
     */
    public void onNavigationUp() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            if (mDrawerLayout != null) {
                mDrawerLayout.openDrawer(GravityCompat.START);
            } else {
                onBackPressed();
            }
        } else {
            onBackPressed();
        }
    }

    /**
     * Each resume restarts an update already in progress, checks whether the rate prompt is due
     * and resumes the banner.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (appUpdateManager != null) {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(this::onUpdateInProgress);
        }
        if (shouldPromptRate() && appRater.shouldShowRatePrompt()) {
            rateApp();
        }

        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /**
     * The banner is paused before super.onPause, mirroring resume after super.onResume.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /**
     * The banner is destroyed before super.onDestroy; billing is released after, under the same
     * condition used to set it up.
     */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
        if (!BooleanConstants.BILLING_DISABLED && isBillingEnabled()) {
            releaseBilling();
        }
    }

    /**
     * Reached from onResume; it restarts the flow so an update begun earlier is brought back to
     * the screen.
     */
    private void onUpdateInProgress(AppUpdateInfo info) {
        // availability 3: developer triggered update in progress
        if (info.getAvailability() == 3) {
            try {
                appUpdateManager.startUpdateFlowForType(info, 1, this, RC_APP_UPDATE);
            } catch (IntentSender.SendIntentException e) {
                Logger.error(e);
            }
        }
    }

    /**
     * Add fragment into container
     */
    public void addFragment(int containerId, Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerId, fragment, tag);
        if (!isFinishing()) {
            transaction.commit();
        }
    }
    /**
     * Add fragment into container and push it onto the back stack
     */
    public void replaceFragment(int containerId, Fragment fragment, String fragmentTag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerId, fragment, fragmentTag);
        transaction.addToBackStack(fragmentTag);
        if (!isFinishing()) {
            transaction.commit();
        }
    }

    /**
     * The action bar title is turned off in setUpToolbar, so screen titles are shown through this
     * text view.
     */
    public void setToolbarTitle(String toolbarTitle) {
        if (mTitleText != null) {
            mTitleText.setText(toolbarTitle);
        }
    }

    /**
     * The OK button has no listener, so it only dismisses the dialog.
     */
    public void showAlert(String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton(getString(android.R.string.ok), null);
        alertDialog.create().show();
    }

    /**
     * The flag is kept in billingPreferences rather than in a field, so it outlasts the activity
     * and is read by loadAds, setUpHelpers, showInterstitialAdIfDue and purchaseRemoveAd.
     */
    public void setAdRemoved(boolean adRemoved) {
        billingPreferences.setAdRemoved(adRemoved);
    }

    public boolean isAdRemoved() {
        return billingPreferences.isAdRemoved();
    }

    /**
     * Hook given the remove_ad details after each successful inventory query; it does nothing here
     * and may receive null.
     */
    public void onSubscriptionUpdated(SkuDetails removeAdsDetails) {}

    /**
     * The link is built locally by buildShareLink and offered through the system chooser as plain
     * text.
     */
    public void shareApp() {
        String link = buildShareLink(getApplicationContext()).toString();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, link);
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_install)));
    }

    /**
     * If construction throws, billingHelper stays null and the callbacks and onActivityResult
     * behave as if billing were absent.
     */
    public void setUpBilling() {
        try {
            billingHelper = new IabHelper(this, getString(R.string.base64_encode_public_key));
            billingHelper.startSetup(this::onIabSetupFinished);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The field is nulled after dispose so listeners that finish later return early on their null
     * check.
     */
    public void releaseBilling() {
        try {
            if (billingHelper != null) billingHelper.dispose();
            billingHelper = null;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getToolbarLayoutResId() {
        return R.layout.cs_main_tool_bar;
    }

    /**
     * Setup toolbar stub view
     */
    public final void setUpToolbarStub() {
        mToolbarViewStub = findViewById(R.id.viewStubToolbar);
        if (mToolbarViewStub != null) {
            mToolbarViewStub.setLayoutResource(getToolbarLayoutResId());
            mToolbarViewStub.inflate();
        }
    }

    /**
     * The toolbar's own title, logo and home icon are turned off; only the up button is kept when
     * shouldShowToolbarNavigation allows it.
     */
    public void setUpToolbar() {
        toolbar = findViewById(R.id.tbMain);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowHomeEnabled(false);
                actionBar.setDisplayShowTitleEnabled(false);
                actionBar.setDisplayHomeAsUpEnabled(shouldShowToolbarNavigation());
                if (shouldShowToolbarNavigation()) {
                    actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp);
                }
                actionBar.setDisplayUseLogoEnabled(false);
            }
        }
    }

    /**
     * Creates the helper objects in an order the later steps rely on: billingPreferences must
     * exist before isAdRemoved below and before loadAds in onCreate, and the drawer toggle uses
     * the toolbar found in setUpToolbar.
     */
    private void setUpHelpers() {
        reviewManager = ReviewManagerFactory.create(this);
        appUpdateManager = AppUpdateManagerFactory.create(this);

        if (shouldCheckAppUpdate()) {
            checkForAppUpdate();
        }

        basePresenter.attachView(this);
        appRater = new AppRater(this);

        // Ad-removed and subscription flags are read from and written to this object throughout
        // the class.
        billingPreferences = AudioSupportChecker.getInstance(this);
        preferences = AppSettings.getInstance(this);

        moreAppTracker = new MoreAppTracker(this);

        if (mDrawerLayout != null) {
            // The toolbar navigation listener is used by the toggle when its drawer indicator is
            // disabled, which onBackStackChanged does whenever fragments are on the back stack.
            drawerToggle =
                    new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, 0, 0);
            drawerToggle.setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp);
            drawerToggle.setToolbarNavigationClickListener(v -> onNavigationButtonClicked(v));

            mDrawerLayout.setDrawerListener(drawerToggle);
            drawerToggle.syncState();
        }
        if (mNavigationView != null) {
            mNavigationView.setNavigationItemSelectedListener(this);
            // The remove-ad item is hidden when ads are already removed; this runs only at
            // creation, so a later purchase does not hide it on this screen.
            MenuItem item = mNavigationView.getMenu().findItem(R.id.nav_remove_ad);
            if (isAdRemoved()) {
                item.setVisible(false);
            } else {
                item.setVisible(true);
            }
        }

        // Defaults come from the XML resource so getLong returns useful values before the first
        // fetch completes; the empty settings keep the library's default fetch interval.
        remoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings =
                new FirebaseRemoteConfigSettings.Builder().build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        fetchRemoteConfig();
    }

    /**
     * Tracks an analytics event, then asks for review info; the outcome continues in
     * onReviewRequestFinished.
     */
    public void requestReview() {
        Analytics.getInstance(this).trackEvent();
        reviewManager.requestReviewFlow().addOnCompleteListener(this::onReviewRequestFinished);
    }
    /**
     * Success launches the review flow with the returned info; failure is logged and reported to
     * appRater.
     */
    private void onReviewRequestFinished(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = task.getResult();
            launchReviewFlow(reviewInfo);
        } else {
            Logger.error(task.getException(), "Request review fail");
            appRater.onRateFailure();
        }
    }

    /**
     * The completion listener calls onRateAppSuccess whatever the task's outcome.
     */
    public final void launchReviewFlow(ReviewInfo reviewInfo) {
        reviewManager.launchReviewFlow(this, reviewInfo)
                .addOnCompleteListener(task -> onRateAppSuccess(task));
    }

    private void onRateAppSuccess(Task<Void> task) {
        Logger.debug("Rate app success");
        appRater.onRateSuccess();
    }

    /**
     * Used by onResume when the rater says a prompt is due and by the drawer's rate item.
     */
    public void rateApp() {
        requestReview();
    }

    /**
     * Hook, false by default, so billing runs only in subclasses that return true.
     */
    public boolean isBillingEnabled() {
        return false;
    }

    /**
     * Hook deciding whether onStart records a launch with moreAppTracker.
     */
    public boolean shouldStartSession() {
        return true;
    }

    /**
     * Static entry used by the billing listeners to rerun loadAds on this activity.
     */
    public static void refreshAds(BaseActivity baseActivity) {
        baseActivity.loadAds();
    }

    /**
     * Hook gating both the launch count in onStart and the prompt check in onResume.
     */
    public boolean shouldPromptRate() {
        return true;
    }

    /**
     * The listener is tied to this activity, so the library drops it when the activity stops.
     */
    public final void fetchRemoteConfig() {
        remoteConfig
                .fetchAndActivate()
                .addOnCompleteListener(this, task -> onRemoteConfigFetched(task));
    }

    /**
     * Queries update availability; onAppUpdateAvailable decides whether to start a flow.
     */
    public void checkForAppUpdate() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> onAppUpdateAvailable(info));
    }

    /**
     * Hook; when false, loadAds hides the banner instead of loading it.
     */
    public boolean shouldLoadBanner() {
        return true;
    }

    public boolean shouldLoadInterstitial() {
        return false;
    }
    public boolean shouldLoadVideo() {
        return false;
    }

    /**
     * With ads removed, only the banner is hidden. Otherwise each call initializes the ads SDK and
     * loads the kinds the hooks ask for: after a remove_ad purchase, refreshAds finds isAdRemoved
     * true and hides the banner.
     */
    public final void loadAds() {
        if (!isAdRemoved()) {
            MobileAds.initialize(getApplicationContext(), status -> onAdsInitialized(status));
            if (shouldLoadBanner()) {
                loadBannerAd();
            } else {
                hideAdView();
            }
            if (shouldLoadInterstitial()) {
                loadInterstitialAd();
            }
            if (shouldLoadVideo()) {
                loadVideoAd();
            }

        } else {
            // Ads were removed: the banner already on screen goes too.
            hideAdView();
        }
    }

    /**
     * The options allow the update to delete asset packs; the result returns through
     * onActivityResult under RC_APP_UPDATE, and a failure to start is only logged.
     */
    public final void startAppUpdate(AppUpdateInfo info, int updateType) {
        try {
            appUpdateManager.startUpdateFlow(
                    info, this, AppUpdateOptions.builder(updateType).setAllowAssetPackDeletion(true).build(), RC_APP_UPDATE);
        } catch (IntentSender.SendIntentException e) {
            Logger.withTag(TAG).exception(e);
        }
    }

    /**
     * Assigned during onCreate by setUpHelpers or setUpToolbar, except basePresenter, which is not
     * set in this class; currentUser is refreshed in onStart.
     */
    public BasePresenter basePresenter;
    public ActionBarDrawerToggle drawerToggle;
    public MoreAppTracker moreAppTracker;
    public AppRater appRater;
    public AudioSupportChecker billingPreferences;
    public FirebaseRemoteConfig remoteConfig;
    public AppUpdateManager appUpdateManager;
    public ReviewManager reviewManager;
    public Toolbar toolbar;
    public ActionBar actionBar;
    public FirebaseUser currentUser;

    /**
     * Static reward handler used by showRewardedAd; it posts the same REWARDED_USE_CONTENT event
     * as a sent invitation does.
     */
    public static void onUserEarnedReward(@NonNull RewardItem rewardItem) {
        Logger.debug(TAG, "The user earned the reward.");
        EventBus.getDefault().post(WhiteNoiseEvent.REWARDED_USE_CONTENT);
    }

    /**
     * Stored in billingPreferences so the inventory query can read it back through
     * isSubscriptionActive.
     */
    public void setSubscriptionActive(boolean isActive) {
        billingPreferences.setSubscriptionActive(isActive);
    }

    public boolean isSubscriptionActive() {
        return billingPreferences.isSubscriptionActive();
    }

    /**
     * Payloads are compared after trimming and ignoring case, so a stored "Abc " matches "abc".
     */
    public boolean isPurchaseValid(Purchase purchase) {
        String devPayload = purchase.getDeveloperPayload();
        return devPayload.trim().equalsIgnoreCase(getPayload().trim());
    }

    /**
     * Shows the subscription dialog fragment, tagged with its class name.
     */
    public void showSubscriptionScreen() {
        SubscriptionDialog fragment = SubscriptionDialog.newInstance();
        fragment.show(getSupportFragmentManager(), SubscriptionDialog.class.getName());
    }

    /**
     * Requires billingHelper to be set, which only happens when billing is enabled. It builds a
     * single-choice list of plans with prices, records which SKU each row stands for, and picks a
     * title from the subscription flags.
     */
    public void showSubscriptionPrompt() {

        if (!billingHelper.isSubscriptionSupported()) {
            showErrorDialog(getString(R.string.subscription_not_support));
            return;
        }

        String sixMonthPricePlain;
        String threeMonthPricePlain;
        String oneMonthPricePlain;
        String oneYearPricePlain;

        // A plan whose details were never loaded is listed with N/A as its price.
        sixMonthPricePlain = "N/A";
        threeMonthPricePlain = "N/A";
        oneMonthPricePlain = "N/A";
        oneYearPricePlain = "N/A";

        // show sub screen
        CharSequence[] items;

        SkuDetails subscriptionOneMonth = getSubscriptionOneMonth();
        if (subscriptionOneMonth != null) {
            oneMonthPricePlain = subscriptionOneMonth.getPrice();
        }

        SkuDetails subscriptionThreeMonth = getSubscriptionThreeMonth();
        if (subscriptionThreeMonth != null) {
            threeMonthPricePlain = subscriptionThreeMonth.getPrice();
        }

        SkuDetails subscriptionSixMonth = getSubscriptionSixMonth();
        if (subscriptionSixMonth != null) {
            sixMonthPricePlain = subscriptionSixMonth.getPrice();
        }

        SkuDetails subscriptionOneYear = getSubscriptionOneYear();
        if (subscriptionOneYear != null) {
            oneYearPricePlain = subscriptionOneYear.getPrice();
        }

        // An auto-renewing owner sees the other three plans: owning the 3-month plan gives rows
        // 1-month, 6-month and 1-year, mapped to upgradeSku1 to upgradeSku3.
        if (hasSubscription && subscriptionAutoRenewing) {
            // Offer the three plans the user does not own yet

            items = new CharSequence[3];

            if (ownedSubscriptionSku.equals("subscription_1_month")) {
                items[0] =
                        getString(R.string.subscription_3month_for, threeMonthPricePlain);
                items[1] =
                        getString(R.string.subscription_6month_for, sixMonthPricePlain);
                items[2] =
                        getString(R.string.subscription_1year_for, oneYearPricePlain);
                upgradeSku1 = "subscription_3_month";
                upgradeSku2 = "subscription_6_month";
                upgradeSku3 = "subscription_1_year";
            } else if (ownedSubscriptionSku.equals("subscription_3_month")) {
                items[0] =
                        getString(R.string.subscription_1month_for, oneMonthPricePlain);
                items[1] =
                        getString(R.string.subscription_6month_for, sixMonthPricePlain);
                items[2] =
                        getString(R.string.subscription_1year_for, oneYearPricePlain);
                upgradeSku1 = "subscription_1_month";
                upgradeSku2 = "subscription_6_month";
                upgradeSku3 = "subscription_1_year";
            } else if (ownedSubscriptionSku.equals("subscription_6_month")) {
                items[0] =
                        getString(R.string.subscription_1month_for, oneMonthPricePlain);
                items[1] =
                        getString(R.string.subscription_3month_for, threeMonthPricePlain);
                items[2] =
                        getString(R.string.subscription_1year_for, oneYearPricePlain);
                upgradeSku1 = "subscription_1_month";
                upgradeSku2 = "subscription_3_month";
                upgradeSku3 = "subscription_1_year";
            } else if (ownedSubscriptionSku.equals("subscription_1_year")) {
                items[0] =
                        getString(R.string.subscription_1month_for, oneMonthPricePlain);
                items[1] =
                        getString(R.string.subscription_3month_for, threeMonthPricePlain);
                items[2] =
                        getString(R.string.subscription_6month_for, sixMonthPricePlain);
                upgradeSku1 = "subscription_1_month";
                upgradeSku2 = "subscription_3_month";
                upgradeSku3 = "subscription_6_month";
            }

            // The fourth slot is emptied so no row maps to a plan left from an earlier prompt.
            upgradeSku4 = "";
        } else {
            // No sub-> show four option screen
            items = new CharSequence[4];
            items[0] = getString(R.string.subscription_1month_for, oneMonthPricePlain);
            items[1] = getString(R.string.subscription_3month_for, threeMonthPricePlain);
            items[2] = getString(R.string.subscription_6month_for, sixMonthPricePlain);
            items[3] = getString(R.string.subscription_1year_for, oneYearPricePlain);
            upgradeSku1 = "subscription_1_month";
            upgradeSku2 = "subscription_3_month";
            upgradeSku3 = "subscription_6_month";
            upgradeSku4 = "subscription_1_year";
        }

        // Setup dialogTitle
        final int dialogTitle;

        // Titles follow the flags: no subscription asks for a period, a valid but non-renewing one
        // asks to sign up again, and a renewing one offers a change.
        if (!hasSubscription) {
            dialogTitle = R.string.subscription_period_prompt;
        } else if (!subscriptionAutoRenewing) {
            dialogTitle = R.string.subscription_resignup_prompt;
        } else {
            dialogTitle = R.string.subscription_update_prompt;
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        // One listener handles both row taps, which pass the row index, and button clicks, which
        // pass the negative BUTTON constants. Row 0 is checked at the start but selectedSku is set
        // only on a tap, which the positive branch covers by falling back to upgradeSku1.
        dialogBuilder
                .setTitle(dialogTitle)
                .setSingleChoiceItems(items, 0, subscriptionDialogListener)
                .setPositiveButton(R.string.subscription_prompt_continue, subscriptionDialogListener)
                .setNegativeButton(R.string.subscription_prompt_cancel, subscriptionDialogListener);

        AlertDialog alert = dialogBuilder.create();
        alert.show();
    }
    /**
     * Row indices 0 to 3 cannot clash with BUTTON_POSITIVE and BUTTON_NEGATIVE, which are
     * negative, so one if-chain serves rows and buttons.
     */
    public DialogInterface.OnClickListener subscriptionDialogListener =
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    if (id == 0) {
                        selectedSku = upgradeSku1;
                    } else if (id == 1) {
                        // upgrade path 2 selected
                        selectedSku = upgradeSku2;
                    } else if (id == 2) {
                        // upgrade path 3 selected
                        selectedSku = upgradeSku3;
                    } else if (id == 3) {
                        // upgrade path 4 selected
                        selectedSku = upgradeSku4;
                    } else if (id == DialogInterface.BUTTON_POSITIVE) {
                        // launch the purchase UI flow.
                        // We will be notified via onActivityResult below.
                        String payLoad = getPayload();

                        // Pressing continue without tapping a row buys the first listed plan,
                        // matching the row shown as checked.
                        if (TextUtils.isEmpty(selectedSku)) {
                            selectedSku = upgradeSku1;
                        }

                        // oldSkus stays null for a first purchase or when the same plan is picked;
                        // owning the 1-month plan and choosing the 1-year plan gives a list
                        // holding subscription_1_month, so the new purchase replaces it.
                        List<String> oldSkus = null;
                        if (!TextUtils.isEmpty(ownedSubscriptionSku)
                                && !ownedSubscriptionSku.equals(selectedSku)) {
                            // The user currently has a valid subscription, any purchase action is going to
                            // replace that subscription
                            oldSkus = new ArrayList<>();
                            oldSkus.add(ownedSubscriptionSku);
                        }

                        Logger.withTag(TAG).info("Launching purchase flow for subscription.");
                        try {
                            // Uses request code 10001 like the remove-ad flow; the outcome arrives
                            // in purchaseListener through onActivityResult.
                            getBillingHelper(BaseActivity.this).launchSubscriptionPurchaseFlow(BaseActivity.this, selectedSku,
                                    "subs", oldSkus, 10001, purchaseListener, payLoad);
                        } catch (IabHelper.IabAsyncInProgressException e) {
                            showErrorDialog(getString(R.string.subscription_setup_fail));
                        }

                        // Cleared after every launch attempt so the next prompt starts from a
                        // clean mapping; cancelling leaves them until the next prompt overwrites
                        // them.
                        selectedSku = "";
                        upgradeSku1 = "";
                        upgradeSku2 = "";
                        upgradeSku3 = "";
                        upgradeSku4 = "";

                    } else if (id == DialogInterface.BUTTON_NEGATIVE) {
                        // no thanks button was clicked
                    } else {
                        Logger.withTag(TAG).warn("Unknown button clicked in subscription dialog: " + id);
                    }
                }
            };

    /**
     * Static accessor used by the purchase launchers; it returns null when billing was never set
     * up or has been released.
     */
    public static IabHelper getBillingHelper(BaseActivity baseActivity) {
        return baseActivity.billingHelper;
    }

    /**
     * Errors use the same single-button alert as success messages.
     */
    public void showErrorDialog(String message) {
        showAlert(message);
    }

    /**
     * The setters and getters for the four plans read and write the static fields, so every
     * BaseActivity sees the same values.
     */
    public void setSubscriptionOneMonth(SkuDetails skuDetails) {
        subscriptionOneMonth = skuDetails;
    }
    public SkuDetails getSubscriptionOneMonth() {
        return subscriptionOneMonth;
    }

    public void setSubscriptionThreeMonth(SkuDetails skuDetails) {
        subscriptionThreeMonth = skuDetails;
    }
    public SkuDetails getSubscriptionThreeMonth() {
        return subscriptionThreeMonth;
    }

    /**
     * Hiding is not permanent: the banner listener makes the view visible again when a later load
     * succeeds.
     */
    public void hideAdView() {
        if (mAdView != null) {
            mAdView.setVisibility(View.GONE);
        }
    }

    public void setSubscriptionSixMonth(SkuDetails skuDetails) {
        subscriptionSixMonth = skuDetails;
    }
    public SkuDetails getSubscriptionSixMonth() {
        return subscriptionSixMonth;
    }

    public FirebaseAuth getFirebaseAuth() {
        return firebaseAuth;
    }

    public void setSubscriptionOneYear(SkuDetails skuDetails) {
        subscriptionOneYear = skuDetails;
    }
    public SkuDetails getSubscriptionOneYear() {
        return subscriptionOneYear;
    }

    /**
     * Short messages from billing callbacks and purchase errors go through this one helper.
     */
    public void showToast(String message) {
        ToastUtils.show(this, message);
    }

    /**
     * Already removed ads only produce a toast; otherwise the remove_ad flow starts with the
     * shared payload, and any exception from the launch, such as a flow already in progress, is
     * shown as a toast.
     */
    public void purchaseRemoveAd() {
        if (isAdRemoved()) {
            showToast(getString(R.string.purchase_remove_ad_purchased));
        } else {
            String payload = getPayload();

            Logger.withTag(TAG).info("Launching purchase flow for remove ad.");
            try {
                getBillingHelper(this).launchPurchaseFlow(this, "remove_ad", 10001, purchaseListener,
                        payload);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(this, e.getMessage());
            }
        }
    }

    public AppSettings getPreferences() {
        return preferences;
    }

    /**
     * Screen items open their activity and finish this one, so back from the new screen does not
     * return here; share, rate and remove-ad stay on this screen. Returning true marks the tapped
     * item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_white_noise) {
            // Handle the white noise
            startActivity(HomeActivity.createIntent(this));
            finish();
        } else if (id == R.id.nav_setting) {
            // Handle the setting
            startActivity(SettingActivity.newIntent(this));
            finish();
        } else if (id == R.id.nav_more) {
            // Handle the more screen
            startActivity(MoreActivity.createIntent(this));
            finish();
        } else if (id == R.id.nav_share) {
            shareApp();
        } else if (id == R.id.nav_rate) {
            rateApp();
        } else if (id == R.id.nav_remove_ad) {
            purchaseRemoveAd();
        }
        // The drawer is looked up by id again here and closed after every item.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Creates a dynamic link we can use when sharing an app
     */
    public final Uri buildShareLink(Context context) {
        String packageName = context.getPackageName();
        Uri packageUri = Uri.parse(getString(R.string.dynamic_link));
        String domainUriPrefix =
                getString(R.string.dynamic_link);

        DynamicLink.Builder builder =
                FirebaseDynamicLinks
                        .getInstance()
                        .createDynamicLink()
                        .setLink(packageUri)
                        .setDomainUriPrefix(domainUriPrefix)
                        .setAndroidParameters(new DynamicLink.AndroidParameters.Builder(packageName).build())
                        .setIosParameters(new DynamicLink.IosParameters.Builder(packageName).build());

        return builder.buildDynamicLink()
                .getUri();
    }

    /**
     * The callback runs exactly once on each path: at once when ads are removed, when the interval
     * has not passed, or when no ad is ready, and after the ad closes or fails otherwise. With a
     * 60000 ms interval, a last show at 100000 and now at 130000, the gap is 30000, so the action
     * runs at once with no ad.
     */
    public void showInterstitialAdIfDue(AdCallback callback) {
        if (isAdRemoved()) {
            callback.onAdComplete();
            return;
        }

        long now = System.currentTimeMillis();
        // The timestamp moves forward whenever the interval has passed, even if no ad was ready,
        // so the next chance waits a full interval.
        if (now - lastInterstitialTime >= getInterstitialIntervalMillis()) {
            lastInterstitialTime = now;
            if (interstitialAd != null) {
                // Kept until the ad is gone; the other branches run the action at once.
                pendingAdCallback = callback;
                showInterstitialAd();
            } else {
                loadInterstitialAd();
                callback.onAdComplete();
            }
        } else {
            callback.onAdComplete();
        }
    }

    /**
     * Requires a loaded interstitialAd, which showInterstitialAdIfDue checks before calling. The
     * callbacks free the shown ad, start loading the next one and run the pending callback once
     * the ad closes or fails.
     */
    public final void showInterstitialAd() {
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The shown ad was let go in onAdShowedFullScreenContent; the field may already
                // hold the next one.
                Logger.withTag(TAG).info("The ad was dismissed.");
                if (pendingAdCallback != null) {
                    pendingAdCallback.onAdComplete();
                    pendingAdCallback = null;
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                Logger.withTag(TAG).info("The ad failed to show.");
                interstitialAd = null;
                if (pendingAdCallback != null) {
                    pendingAdCallback.onAdComplete();
                    pendingAdCallback = null;
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                interstitialAd = null;
                Logger.withTag(TAG).info("The ad was shown.");
                loadInterstitialAd();
            }
        });
        // The callback is attached before show so no full-screen event is missed.
        interstitialAd.show(this);
    }

    /**
     * Shows a ready rewarded ad with the static reward handler and starts the next load on
     * dismissal; with none ready, a load is started and nothing is shown.
     */
    public void showRewardedAd() {
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    Logger.debug(TAG, "onAdShowedFullScreenContent");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Logger.debug(TAG, "onAdFailedToShowFullScreenContent");
                    rewardedAd = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    rewardedAd = null;
                    Logger.debug(TAG, "onAdDismissedFullScreenContent");
                    loadVideoAd();
                }

            });

            rewardedAd.show(this,
                    BaseActivity::onUserEarnedReward
            );
        } else {
            loadVideoAd();
        }
    }

    /**
     * Static and holding the banner through a weak reference, so the listener does not keep the
     * view or its activity alive; it hides the banner on a failed load and shows it on a load or
     * an impression.
     */
    public static class AdVisibilityListener extends AdListener {
        public WeakReference<AdView> adViewRef;
        public AdVisibilityListener(AdView adView) {
            adViewRef = new WeakReference<>(adView);
        }
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            if (adViewRef.get() != null) {
                adViewRef.get().setVisibility(View.GONE);
            }

        }
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            if (adViewRef.get() != null) {
                adViewRef.get().setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            if (adViewRef.get() != null) {
                adViewRef.get().setVisibility(View.VISIBLE);
            }
        }
    }
}

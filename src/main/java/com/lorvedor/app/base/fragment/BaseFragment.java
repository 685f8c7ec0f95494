/*
 * Base for fragments that inflate a layout given by getLayoutResId, bind views with ButterKnife
 * and tie an optional ad view and presenter to the lifecycle. onCreateView inflates, binds, calls
 * onViewInflated and registers with the default EventBus when isEventBusEnabled is true;
 * onActivityCreated then calls initViews and loads or hides the ad. The presenter from
 * getPresenter and the ad view are resumed, paused and destroyed with the fragment, and either may
 * be null. Helpers cast the host activity to BaseActivity or Provider, so those methods need such
 * an activity.
 */
package com.lorvedor.app.base.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.provider.Provider;

import com.lorvedor.app.base.activity.BaseActivity;
import com.lorvedor.whitenoise.pro.R;
import com.google.android.gms.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;

import mvp.MvpPresenter;

import ads.AdRequestFactory;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import org.greenrobot.eventbus.EventBus;

/**
 * Base fragment for all the fragments.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Static, so turning it off removes enter and exit animations for every fragment in the
     * process at once.
     */
    public static boolean animationsEnabled = true;
    /**
     * Created with the no-argument Handler constructor, so it is tied to the looper of the thread
     * that constructs the fragment, normally the main thread.
     */
    public Handler handler;
    public EventBus eventBus = EventBus.getDefault();
    /**
     * Bound as optional, so it stays null when the layout has no adView; all ad code here checks
     * for that.
     */
    @BindView(R.id.adView)
    public AdView mAdView;

    public BaseFragment() {
        this.handler = new Handler();
    }

    public static void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        initViews();
        // Runs after initViews, which assumes the views are already bound in onCreateView.
        loadAdsIfEnabled();
    }

    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // An anonymous Animation with duration 0 ends at once, replacing whatever transition
        // nextAnim would have given.
        if (!animationsEnabled) {
            Animation animation = new Animation() {
            };
            animation.setDuration(0);
            return animation;
        }

        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);

        ButterKnife.bind(this, view);

        onViewInflated();

        // The check guards against registering the same subscriber twice, which EventBus rejects
        // with an exception.
        if (isEventBusEnabled()) {
            if (!eventBus.isRegistered(this)) {
                eventBus.register(this);
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Registered with the view in onCreateView, so a fragment kept without its view (back
        // stack) gets no events until the view is created again.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The presenter and ad are released before the base cleanup; event bus unregistration comes
        // afterwards.
        if (getPresenter() != null) {
            getPresenter().destroy();
        }

        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();

        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    @Override
    public void onPause() {
        // Ad and presenter pause in the reverse order of the resume in onResume.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();

        if (getPresenter() != null) {
            getPresenter().pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getPresenter() != null) {
            getPresenter().resume();
        }

        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void hideAdView() {
        if (mAdView != null) {
            mAdView.setVisibility(View.GONE);
        }
    }

    public void showAdView() {
        if (mAdView != null) {
            mAdView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True while the fragment is attached to its activity.
     */
    public boolean isFragmentActive() {
        return isAdded() && getActivity() != null;
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    /**
     * Requires the activity to implement Provider; the provided object is cast to clazz, so a
     * mismatched type throws ClassCastException.
     */
    public <C> C getActivityAs(Class<C> clazz) {
        return clazz.cast(((Provider<?>) getActivity()).get());
    }

    /**
     * Assumes the host is a BaseActivity; calling this while detached fails because getActivity
     * returns null.
     */
    public FirebaseAuth getFirebaseAuth() {
        return getBaseActivity().getFirebaseAuth();
    }

    public abstract boolean isEventBusEnabled();

    public abstract void initViews();

    public abstract int getLayoutResId();

    public abstract MvpPresenter getPresenter();

    public void onViewInflated() {

    }

    public void onPostSetup() {

    }

    /**
     * Defaults to false, so loadAdsIfEnabled hides the ad view unless a subclass overrides this.
     */
    public boolean shouldShowAds() {
        return false;
    }

    public void loadAdsIfEnabled() {
        if (shouldShowAds()) {
            loadAd();
        } else {
            hideAdView();
        }
    }

    /**
     * The view's visibility follows the ad: a load failure hides it, while a load or an impression
     * shows it. Nothing happens when the layout has no adView.
     */
    public void loadAd() {
        if (mAdView != null) {
            AdRequest adRequest = AdRequestFactory.create();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    hideAdView();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    showAdView();
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    showAdView();
                }
            });
        }
    }

    /**
     * Sets the host BaseActivity's toolbar title to message, and does nothing when the fragment is
     * detached.
     */
    public void showActivityMessage(String message) {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setToolbarTitle(message);
        }
    }

    /**
     * Both listeners go straight to the OK and Cancel buttons; with a null listener the button
     * still just dismisses the dialog.
     */
    public void showConfirmDialog(String title, String message,
                                     DialogInterface.OnClickListener onOkClickListener,
                                     DialogInterface.OnClickListener onNoClickListener) {
        new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, onOkClickListener)
                .setNegativeButton(android.R.string.cancel, onNoClickListener)
                .create()
                .show();
    }

    /**
     * Its single OK button dismisses the dialog through dismissDialog.
     */
    public void showAlertDialog(String title, String message) {
        new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok,
                        (dialogInterface, i) -> dismissDialog(dialogInterface, i))
                .create()
                .show();
    }

}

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

import p7.j_2;

import ads.AdRequestFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Base fragment for all the fragments.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Static, so turning it off removes transitions for every fragment in the process.
     */
    public static boolean animationsEnabled = true;
    public Handler handler;
    public c_2 eventBus = c_2.c();
    @BindView(R.id.adView)
    public AdView mAdView;

    public BaseFragment() {
        // The Handler binds to the looper of the constructing thread, so fragments must be created
        // on the main thread.
        this.handler = new Handler();
    }

    public static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        initViews();
        // Runs after initViews, which assumes the views are already bound in K1.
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
        if (!animationsEnabled) {
            // A zero-length animation makes the transition finish at once.
            Animation a = new Animation() {
            };
            a.setDuration(0);
            return a;
        }

        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);

        // Binding happens before onViewInflated, so overrides can use the bound views.
        ButterKnife.bind(this, view);

        onViewInflated();

        if (isEventBusEnabled()) {
            // The registration check avoids a second registration when the view is recreated for
            // the same fragment.
            if (!eventBus.j(this)) {
                eventBus.p(this);
            }
        }

        return view;
    }

    @Override
    public void onDestroy() {
        // The player and ad are released before the base cleanup; event bus unregistration comes
        // afterwards.
        if (getPlayer() != null) {
            getPlayer().destroy();
        }

        if (mAdView != null) {
            mAdView.a();
        }
        super.onDestroy();

        if (eventBus.j(this)) {
            eventBus.r(this);
        }
    }

    @Override
    public void onPause() {
        // Ad and player pause in the reverse order of the resume in a2.
        if (mAdView != null) {
            mAdView.c();
        }
        super.onPause();

        if (getPlayer() != null) {
            getPlayer().pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getPlayer() != null) {
            getPlayer().resume();
        }

        if (mAdView != null) {
            mAdView.d();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View outState, Bundle savedInstanceState) {
        super.onViewCreated(outState, savedInstanceState);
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

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    /**
     * Requires the host activity to implement Provider; the cast fails if it returns a different
     * type.
     */
    public <C> C getActivityAs(Class<C> clazz) {
        return clazz.cast(((Provider<?>) getActivity()).get());
    }

    public FirebaseAuth getFirebaseAuth() {
        return getBaseActivity().getFirebaseAuth();
    }

    public abstract boolean isEventBusEnabled();

    public abstract void initViews();

    public abstract int getLayoutResId();

    public abstract MvpPresenter getPlayer();

    public void onViewInflated() {

    }

    public void onPostSetup() {

    }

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
     * Without an ad view nothing loads and no listener is set.
     */
    public void loadAd() {
        if (mAdView != null) {
            p7.e_2 adRequest = AdRequestFactory.create();
            mAdView.b(adRequest);
            mAdView.setAdListener(new p7.b_2() {
                // A failed load hides the ad view; the other two callbacks make it visible again.
                @Override
                public void k(j_2 loadAdError) {
                    super.k(loadAdError);
                    hideAdView();
                }

                @Override
                public void p() {
                    super.p();
                    showAdView();
                }

                @Override
                public void s() {
                    super.s();
                    showAdView();
                }
            });
        }
    }

    public void showActivityMessage(String message) {
        // The host may be detached, in which case the title is not updated.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).setToolbarTitle(message);
        }
    }

    public void showConfirmDialog(String message, String title,
                                     DialogInterface.OnClickListener onOkClickListener,
                                     DialogInterface.OnClickListener onNoClickListener) {
        new androidx.appcompat.app.c_2.a_2(getActivity())
                .r(message)
                .h(title)
                .m(android.R.string.ok, onOkClickListener)
                .i(android.R.string.cancel, onNoClickListener)
                .a()
                .show();
    }

    public void showAlertDialog(String message, String title) {
        new androidx.appcompat.app.c_2.a_2(getActivity())
                .r(message)
                .h(title)
                .m(android.R.string.ok,
                        (dialogInterface, i) -> dismissDialog(dialogInterface, i))
                .a()
                .show();
    }

}

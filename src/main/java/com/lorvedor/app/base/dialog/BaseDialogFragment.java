/*
 * Base for dialog fragments that share one lifecycle recipe. onAttach keeps the host as a
 * FragmentActivity, and onCreate applies the style and theme getters and runs the loadData and
 * prepareData hooks. onCreateView then inflates getLayoutId, binds ButterKnife views and calls
 * initViews, and onStart applies a window animation. An optional presenter, which subclasses
 * assign, follows resume, pause and destroy, and onDestroy also runs the eventBus check and the
 * cleanup call before handing over to the superclass.
 */
package com.lorvedor.app.base.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.lorvedor.whitenoise.pro.R;

import shared.core.app.di.component.HasComponent;
import shared.core.app.presenter.Presenter;

import u.b.a.c;

public abstract class BaseDialogFragment extends DialogFragment {
    public c eventBus = c.d();
    /**
     * Stays null unless a subclass assigns it; every lifecycle forward null-checks it first.
     */
    public Presenter presenter;
    public FragmentActivity activity;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not a FragmentActivity; the field is
        // null until attach.
        this.activity = (FragmentActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style and theme are applied from the overridable getters before the dialog is built.
        b(getDialogStyle(),getDialogTheme());
        loadData();
        prepareData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    @Override
    public void onDestroy() {
        if (null != presenter) {
            presenter.destroy();
        }
        if (eventBus.a(this)) {
            eventBus.d(this);
        }
        shared.core.app.util.ActivityUtils.cleanUp(p());
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != presenter) {
            presenter.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != presenter) {
            presenter.pause();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Skipped when C0() or its window is null, or when getWindowAnimationStyle returns 0,
        // which leaves the window animations untouched.
        if (C0() != null) {
            if (C0().getWindow() != null && getWindowAnimationStyle() != 0) {
                C0().getWindow().setWindowAnimations(getWindowAnimationStyle());
            }
        }
    }

    /**
     * No-op hook, run in onCreate and again in onActivityCreated.
     */
    public void loadData() {

    }
    /**
     * No-op hook, run once in onCreate right after loadData.
     */
    public void prepareData() {

    }

    @Override
    public View onCreateView(@NonNull  LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        /*nếu hàm p() tìm activity trả ra khác null thì load inflater từ activity ra,
        ưu tiên activity */
        if (p() != null) {
            inflater = LayoutInflater.from(p());
            view = inflater.inflate(getLayoutId(), container, false);
        } else {
            view = inflater.inflate(getLayoutId(), container, false);
        }
        // Binding first means ButterKnife fields are set before initViews runs.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }
    public void initViews(){

    }
    public abstract int getLayoutId();


    /**
     * Throws ClassCastException if p() does not implement HasComponent or the component is not a
     * componentType; a null component comes back as null.
     */
    public <C> C getComponent(Class<C> componentType) {
        return componentType.cast(((HasComponent) p()).getComponent());
    }
    public int getWindowAnimationStyle() {
        return R.style.Dialog_Animation;
    }
    public int getDialogStyle() {
        return DialogFragment.STYLE_NORMAL;
    }
    public int getDialogTheme() {
        return android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth;
    }
}

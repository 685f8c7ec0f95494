package app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.d_2;

import butterknife.ButterKnife;

import com.lorvedor.whitenoise.pro.R;

import mvp.MvpPresenter;

import util.ContextUtils;

import app.provider.Provider;

import bus.EventHub;

public abstract class BaseFragment2 extends d_2 {

    public MvpPresenter presenter;
    public EventHub eventBus = EventHub.getDefault();

    @Override
    public void A1(Bundle savedInstanceState) {
        super.A1(savedInstanceState);
        onPostCreate();
        onPreCreate();
    }

    @Override
    public void C1(Activity activity) {
        super.C1(activity);
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
    }

    @Override
    public void G1(Bundle savedInstanceState) {
        super.G1(savedInstanceState);
        w3(getDialogStyle(), getFallbackTheme());
        onPostCreate();
    }

    public int getWindowAnimationStyle() {
        return R.style.Dialog_Animation;
    }

    @Override
    public View K1(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        if (x0() != null)
            view = LayoutInflater.from(x0()).inflate(getLayoutResId(), container, false);
        else
            view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        onViewBound();
        return view;
    }

    @Override
    public void L1() {
        if (presenter != null)
            presenter.destroy();
        if (eventBus.isRegistered(this))
            eventBus.unregister(this);
        ContextUtils.release(x0());
        super.L1();
    }

    @Override
    public void W1() {
        super.W1();
        if (presenter != null)
            presenter.resume();
    }

    @Override
    public void a2() {
        super.a2();
        if (presenter != null)
            presenter.pause();
    }

    @Override
    public void c2() {
        super.c2();
        if (n3() != null && n3().getWindow() != null && getWindowAnimationStyle() != 0)
            n3().getWindow().setWindowAnimations(getWindowAnimationStyle());
    }

    public <C> C requireHost(Class<C> hostClass) {
        return hostClass.cast(((Provider) x0()).get());
    }

    public abstract int getLayoutResId();

    public int getDialogStyle() {
        return 0;
    }

    public int getFallbackTheme() {
        return android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth;
    }

    public void onPreCreate(){}
    public void onPostCreate(){}
    public void onViewBound(){}
}

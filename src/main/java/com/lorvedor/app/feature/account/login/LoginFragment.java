/*
 * Login screen fragment that only gives BaseFragment its layout, fragment_login; it supplies no
 * presenter, opts out of the event bus and sets up no views.
 */
package com.lorvedor.app.feature.account.login;

import com.lorvedor.app.base.fragment.BaseFragment;
import com.lorvedor.whitenoise.pro.R;

import mvp.MvpPresenter;

public class LoginFragment extends BaseFragment {
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_login;
    }

    @Override
    public MvpPresenter getPresenter() {
        return null;
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void initViews() {

    }
}

/*
 * Fragment for creating a record that just hands BaseFragment the fragment_create_record layout,
 * with no presenter, no event bus use and no view setup.
 */
package com.lorvedor.app.feature.record.view.add;

import com.lorvedor.app.base.fragment.BaseFragment;
import com.lorvedor.whitenoise.pro.R;

import mvp.MvpPresenter;

public class CreateRecordFragment extends BaseFragment {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_create_record;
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

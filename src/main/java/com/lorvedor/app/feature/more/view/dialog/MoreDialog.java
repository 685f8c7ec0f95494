/*
 * Dialog that shows a pager of items with a circle indicator, plus cancel and exit buttons. On
 * create it is injected through its host, attaches itself to the presenter, then asks the
 * presenter to load. The presenter answers through showItems, which builds a pager adapter from
 * the list, or showError, which shows a toast. Exit also finishes the hosting activity.
 */
package com.lorvedor.app.feature.more.view.dialog;

import androidx.viewpager.widget.ViewPager;

import app.fragment.BaseDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvedor.app.model.MoreModel;
import com.lorvedor.whitenoise.pro.R;
import com.viewpagerindicator.CirclePageIndicator;

import sound.MoreView;

import app.di.component.ViewInjector;

import java.util.List;

import javax.inject.Inject;

import pager.MoreDialogAdapter;

import app.contract.MoreDialogPresenter;

import util.ToastUtils;

public class MoreDialog extends BaseDialog implements MoreView {
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;
    @BindView(R.id.circleIndicator)
    public CirclePageIndicator mCircleIndicator;
    
    @Inject
    public MoreDialogPresenter moreAppsPresenter;
    
    public MoreDialogAdapter adapter;

    public MoreDialog() {
    }

    @Override
    public void onPreCreate() {
        super.onPreCreate();
        // Runs from onActivityCreated, after onPostCreate (in onCreate) has injected and attached
        // the presenter.
        moreAppsPresenter.loadItems();

    }

    @Override
    public void onViewBound() {
        super.onViewBound();
    }

    @Override
    public void onPostCreate() {
        super.onPostCreate();

        // Injection fills moreAppsPresenter, so it has to run before attachView below, and the
        // presenter is attached before loadItems runs in onPreCreate so that results can reach
        // this view.
        if (requireHost(ViewInjector.class) != null) {
            requireHost(ViewInjector.class).injectMoreDialog(this);
        }

        moreAppsPresenter.attachView(this);
    }

    @Override
    public int getFallbackTheme() {
        return android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_more;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showItems(List<MoreModel> moreModelList) {
        // A null or empty list returns early and leaves any adapter already set in place.
        if (moreModelList == null || moreModelList.isEmpty()) return;

        // Pages are child fragments, so the adapter uses the child fragment manager; each call
        // replaces the adapter with a new one.
        adapter = new MoreDialogAdapter(getChildFragmentManager(), moreModelList);
        mViewPager.setAdapter(adapter);
        // The indicator reads its page count from the pager, so it is linked only after the
        // adapter is set.
        mCircleIndicator.setViewPager(mViewPager);

    }

    @OnClick(R.id.tvCancel)
    public void onCancelClick() {
        try {
            // Dismisses even after the state has been saved, where a plain dismiss would throw;
            // any exception is printed and ignored.
            dismissAllowingStateLoss();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    // Closes the dialog together with the hosting activity.
    @OnClick(R.id.tvExit)
    public void onExitClick() {
        try {
            // Any exception from dismissing or finishing, including one from a null activity, is
            // printed and the click ends there.
            dismissAllowingStateLoss();
            getActivity().finish();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(getActivity(), message);
    }

}

/*
 * Fragment showing one item in full: logo, title, developer, description and a feature image, with
 * an install button. newInstance stores the item in the arguments under a fixed key, and
 * loadAdsIfEnabled reads it back and fills the views, loading both images through the shared image
 * loader. The install click logs the item name and opens the store page for its package. It has no
 * presenter and no event bus.
 */
package com.lorvedor.app.feature.more.view.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvedor.app.base.fragment.BaseFragment;
import com.lorvedor.app.model.MoreModel;
import com.lorvedor.whitenoise.pro.R;

import app.di.component.ViewInjector;

import com.nostra13.universalimageloader.core.ImageLoader;

import mvp.MvpPresenter;

import analytics.Analytics;

public class MoreFullFragment extends BaseFragment {
    @BindView(R.id.imvLogo)
    public ImageView mLogoImage;
    @BindView(R.id.tvTitle)
    public TextView mTitleText;
    @BindView(R.id.tvDeveloper)
    public TextView mDeveloperText;
    @BindView(R.id.tvDescription)
    public TextView mDescriptionText;
    @BindView(R.id.imvFeature)
    public ImageView mFeatureImage;

    public MoreModel model;

    public MoreFullFragment() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_more_full;
    }

    @Override
    public MvpPresenter getPresenter() {
        return null;
    }

    @Override
    public void initViews() {
        getActivityAs(ViewInjector.class).injectMoreFullFragment(this);
    }


    @Override
    public boolean isEventBusEnabled() {
        return false;
    }


    @Override
    public void onViewInflated() {
        super.onViewInflated();
    }

    public static MoreFullFragment newInstance(MoreModel model) {
        MoreFullFragment fragment =  new MoreFullFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read in loadAdsIfEnabled, and MoreModel must be Serializable
        // to pass to putSerializable.
        bundle.putSerializable("com.lorvedor.app.more", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void loadAdsIfEnabled() {
        super.loadAdsIfEnabled();
        // Without arguments, model keeps its current value, which stays null for a fragment not
        // made through newInstance; then no view is filled.
        Bundle bundle = getArguments();
        if (bundle != null) {
            model = (MoreModel) bundle.getSerializable("com.lorvedor.app.more");
        }

        if (model != null) {
            mTitleText.setText(model.getName());
            mDescriptionText.setText(model.getDescription());
            mDeveloperText.setText(model.getDeveloper());
            // ImageLoader.getInstance() needs the loader to be configured before this call; both
            // image URLs come from the model.
            ImageLoader.getInstance().displayImage(model.getImage(), mLogoImage);
            ImageLoader.getInstance().displayImage(model.getFeature(), mFeatureImage);
        }

    }

    @OnClick(R.id.btnInstall)
    public void onInstallClick() {
        Analytics.getInstance(getActivity()).logInstallClick(model.getName());
        // The store address is the details page with the package name appended as id;
        // FLAG_ACTIVITY_NEW_TASK starts the viewer in a new task.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                .parse("https://play.google.com/store/apps/details?id=" + model.getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}

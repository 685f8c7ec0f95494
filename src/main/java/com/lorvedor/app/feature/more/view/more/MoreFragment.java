/*
 * Fragment that lists items in a swipe-to-refresh list and opens the store page for a tapped item.
 * After injection it attaches to the presenter. Loading starts in loadAdsIfEnabled and again on
 * each pull to refresh, and the presenter answers through showLoading, hideLoading, showItems and
 * showError. The adapter is created once, when the views are inflated, and after that only its
 * models change.
 */
package com.lorvedor.app.feature.more.view.more;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorvedor.app.base.fragment.BaseFragment;
import com.lorvedor.app.feature.more.view.adapter.MoreAdapter;
import com.lorvedor.app.model.MoreModel;
import com.lorvedor.whitenoise.pro.R;

import sound.MoreView;

import di.MoreComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mvp.MvpPresenter;

import app.contract.MorePresenter;

import analytics.Analytics;

public class MoreFragment extends BaseFragment implements
        MoreView,
        MoreAdapter.ItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tvEmpty)
    public View mEmptyView;
    @BindView(R.id.viewSupportLoading)
    public View mLoadingView;

    @Inject
    public MorePresenter presenter;
    public MoreAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_more;
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();

        // Fixed size tells the list that item changes don't resize it, so it can skip relaying
        // itself out.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets this fragment as its click listener, which routes taps to onItemClick.
        adapter = new MoreAdapter(this);
        mRecyclerView.setAdapter(adapter);

        mSwipeRefreshLayout.setOnRefreshListener(this);


    }

    @Override
    public void initViews() {
        // The presenter field is filled by this injection, so attachView has to come after it.
        getActivityAs(MoreComponent.class).injectMoreFragment(this);
        presenter.attachView(this);
    }

    @Override
    public MvpPresenter getPresenter() {
        return presenter;
    }


    @Override
    public boolean isEventBusEnabled() {
        return false;
    }


    @Override
    public void loadAdsIfEnabled() {
        super.loadAdsIfEnabled();

        // The first load starts here, and pull to refresh in onRefresh calls the same method.
        presenter.loadItems();
    }

    @Override
    public void showLoading() {
        mLoadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        mLoadingView.setVisibility(View.GONE);
        // Also stops the pull-to-refresh spinner, so one call ends both kinds of loading.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        presenter.loadItems();
    }

    @Override
    public void onItemClick(MoreModel model) {
        // The item name is logged before the store page for its package opens in a new task.
        Analytics.getInstance(getActivity()).logInstallClick(model.getName());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                .parse("https://play.google.com/store/apps/details?id=" + model.getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void showItems(List<MoreModel> moreModelList) {
        // A null list is treated as empty, so the empty view shows and the adapter receives an
        // empty list.
        if (moreModelList == null) {
            moreModelList = new ArrayList<>();
        }

        if (moreModelList.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        adapter.setModels(moreModelList);
    }


    @Override
    public void showError(String message) {
        // The error dialog is shown only when isAdded() holds; otherwise the message is dropped.
        if (isAdded()) {
            showAlertDialog(getString(R.string.error_title), message);
        }
    }

}

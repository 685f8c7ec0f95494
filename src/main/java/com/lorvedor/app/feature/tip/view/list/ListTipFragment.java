package com.lorvedor.app.feature.tip.view.list;

import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.di.component.ViewInjector;

import butterknife.BindView;

import com.lorvedor.app.base.fragment.BaseFragment;
import com.lorvedor.app.feature.tip.view.adapter.ListTipAdapter;
import com.lorvedor.app.model.TipModel;
import com.lorvedor.whitenoise.pro.R;

import mvp.MvpPresenter;

import contracts.ListTipPresenter;

import views.TipsView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the tip list loaded by the injected presenter; tip clicks are accepted
 * but do nothing.
 */
public class ListTipFragment extends BaseFragment implements TipsView, ListTipAdapter.OnTipClickListener {
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.viewSupportLoading)
    public View mLoadingView;

    @BindView(R.id.tvEmpty)
    public View mEmptyView;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_list_tip;
    }

    public ListTipPresenter presenter;

    public ListTipAdapter adapter;


    @Override
    public void showTips(List<TipModel> models) {
        // A null list is treated as empty, so the empty view shows and the adapter never receives
        // null.
        if (models == null) {
            models = new ArrayList<>();
        }

        if (models.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }

        // The adapter is created in onViewInflated, so this must not run before the view is
        // inflated.
        adapter.setModels(models);
    }

    @Override
    public MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void loadAdsIfEnabled() {
        super.loadAdsIfEnabled();
        // Tips load only once ads are set up, so the first showTips call follows the ad setup
        // in the base class.
        presenter.loadTips();
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();

        // Fixed size lets RecyclerView skip relayout of the list itself when the item count
        // changes.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new ListTipAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initViews() {
        // Injection fills presenter, so it must come before attachView; the hosting activity
        // must implement ViewInjector.
        getActivityAs(ViewInjector.class).injectListTipFragment(this);
        presenter.attachView(this);
    }

    @Override
    public void onTipClick(TipModel tipModel) {
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }
}

package com.lorvedor.app.feature.tip.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import app.di.component.ViewInjector;
import app.fragment.BaseDialog;

import com.lorvedor.app.model.TipModel;
import com.lorvedor.whitenoise.pro.R;

import contracts.TipDialogPresenter;

import java.util.ArrayList;
import java.util.List;

import views.TipDialogView;

/**
 * The daily tips dialog of Home: shows one tip at a time, "next" steps through them, and the check
 * box stores that tips are no longer shown.
 */
public class TipDialog extends BaseDialog implements TipDialogView {

    public static final String KEY_TIPS = "com.lorvedor.app.tips";

    /**
     * Kept apart from BaseDialog's presenter, so closing the dialog does not dispose a save that
     * is still running.
     */
    public TipDialogPresenter tipPresenter;

    public TextView mTitleText;
    public TextView mContentText;
    public List<TipModel> tips;
    public int index;

    public static TipDialog newInstance(List<TipModel> tips) {
        TipDialog dialog = new TipDialog();
        Bundle bundle = new Bundle();
        // Copied into an ArrayList because the Bundle needs a Serializable and List is not
        // declared as one.
        bundle.putSerializable(KEY_TIPS, new ArrayList<>(tips));
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_tip;
    }

    @Override
    public void onPostCreate() {
        super.onPostCreate();
        requireHost(ViewInjector.class).injectTipDialog(this);
        // Injection must come first, since attachView is called on the injected tipPresenter.
        tipPresenter.attachView(this);
    }

    @Override
    public void onPreCreate() {
        super.onPreCreate();
        // The settings must be loaded before the check box can store the choice.
        tipPresenter.loadSettings();
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mTitleText = view.findViewById(R.id.tvTitle);
        mContentText = view.findViewById(R.id.tvContent);
        CheckBox skipBox = view.findViewById(R.id.cbSkipTip);
        skipBox.setOnCheckedChangeListener((box, checked) -> tipPresenter.setSkipShowTip(checked));
        view.findViewById(R.id.tvNext).setOnClickListener(v -> showTip(index + 1));
        // Allowing state loss means a tap after the state was saved does not throw.
        view.findViewById(R.id.tvClose).setOnClickListener(v -> dismissAllowingStateLoss());
        // Read back from the arguments, so the tips survive recreation of the dialog.
        tips = (List<TipModel>) getArguments().getSerializable(KEY_TIPS);
        showTip(0);
        return view;
    }

    /**
     * Wraps around to the first tip after the last one.
     */
    public void showTip(int position) {
        // With no tips, the texts keep what the layout set and index stays as it was.
        if (tips == null || tips.isEmpty()) {
            return;
        }
        // With 3 tips, "next" from index 2 asks for 3, and 3 % 3 shows index 0.
        index = position % tips.size();
        mTitleText.setText(tips.get(index).getTitle());
        mContentText.setText(tips.get(index).getContent());
    }
}

/*
 * Shows every WeatherIcons icon as a model in a four-column grid, lets the user check one, and on
 * OK posts a SelectedIconEvent carrying the chosen model on the default EventBus. onViewBound
 * creates the RecyclerView layout and the adapter, and onPreCreate fills the icons list and hands
 * it to that adapter. onItemClick keeps one model checked and records it in selectedIcon, which
 * onOkClick reads. Cancel and OK both close the dialog, and OK posts nothing if no icon was
 * clicked.
 */
package com.lorvedor.app.feature.whitenoise.view.whitenoise;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvedor.app.feature.whitenoise.view.adapter.IconAdapter;
import com.lorvedor.app.model.IconModel;
import com.lorvedor.whitenoise.pro.R;
import com.mikepenz.weather_icons_typeface_library.WeatherIcons;

import app.fragment.BaseDialog;

import event.SelectedIconEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IconDialog extends BaseDialog implements IconAdapter.OnIconClickListener {
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    /**
     * The same list instance is given to the adapter and scanned by onItemClick, so both see the
     * same models.
     */
    public List<IconModel> icons;
    public IconAdapter adapter;
    public IconModel selectedIcon;

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_icon;
    }

    @Override
    public int getFallbackTheme() {
        return android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth;
    }

    @Override
    public void onPreCreate() {
        super.onPreCreate();

        // Clearing instead of re-adding keeps a second onPreCreate call from doubling the list,
        // for example from N entries to 2N.
        if (icons == null) {
            icons = new ArrayList<>();
        } else {
            icons.clear();
        }

        for (WeatherIcons.Icon icon : WeatherIcons.Icon.values()) {
            // One model per enum constant, in declaration order, keyed by the constant's name.
            icons.add(new IconModel(icon.name()));
        }
        // Relies on onViewBound having already assigned adapter; before that it is null.
        adapter.setModels(icons);
    }

    @Override
    public void onViewBound() {
        super.onViewBound();
        mRecyclerView.setHasFixedSize(true);
        // Four icons per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        adapter = new IconAdapter(getContext(), this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(IconModel model) {
        // Unchecks everything first because the previously checked position is not stored; a full
        // notifyDataSetChanged then redraws both the old and the new selection.
        for (IconModel iconModel : icons) {
            iconModel.setChecked(false);
        }
        model.setChecked(true);
        adapter.notifyDataSetChanged();
        selectedIcon = model;
    }

    @OnClick(R.id.cancel_button)
    public void onCancelClick() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.ok_button)
    public void onOkClick() {
        if (selectedIcon != null)
            EventBus.getDefault().post(new SelectedIconEvent(selectedIcon));
        // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws once
        // the host's state has been saved.
        dismissAllowingStateLoss();
    }
}

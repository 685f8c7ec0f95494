/*
 * Screen for editing the list of background colors. After initViews injects the presenter and
 * attaches this view, onViewInflated builds the RecyclerView with a ColorAdapter and an
 * ItemTouchHelper driven by ColorItemTouchCallback. loadAdsIfEnabled then asks the presenter for
 * the colors, which come back through showColors. Adding runs from the FAB click to the picker
 * dialog to presenter.addColor, and deleting runs from the adapter through onColorDelete. The save
 * menu item calls saveColors, and its outcome arrives in showSaveResult as a Snackbar.
 */
package com.lorvedor.app.feature.setting.view.color;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvedor.app.base.fragment.BaseFragment;
import com.lorvedor.app.feature.setting.view.adapter.ColorAdapter;
import com.lorvedor.app.model.ColorModel;
import com.lorvedor.whitenoise.pro.R;
import com.google.android.material.snackbar.Snackbar;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;

import app.di.component.ViewInjector;

import mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;
import view.ColorView;
import app.transform.ColorPresenterContract;
import touch.ColorItemTouchCallback;

public class ColorFragment
        extends BaseFragment
        implements ColorView, ColorAdapter.ColorActionListener {

    /**
     * Set by injectColorFragment in initViews, and every presenter call below assumes that has
     * already run.
     */
    public ColorPresenterContract presenter;
    /**
     * Created in onViewInflated, and showColors and the touch callback both work on this one
     * instance.
     */
    public ColorAdapter colorAdapter;
    @BindView(R.id.boxColor)
    public CoordinatorLayout boxColor;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.boxEmpty)
    public View mEmptyView;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_color;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called, which is where the save action is added.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu,
                                    final MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_color, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // The presenter's saveColors renumbers and saves the list; the event still goes on to
            // the base handling.
            presenter.saveColors();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initViews() {
        // Injection must come before attachView, since presenter stays null until the injector
        // fills it.
        getActivityAs(ViewInjector.class).injectColorFragment(this);
        presenter.attachView(this);
    }

    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void showColors(final List<ColorModel> pColorModels) {
        List<ColorModel> colors;
        if (pColorModels == null) {
            // A null list is replaced by an empty one, so the adapter never receives null and the
            // empty view is shown.
            colors = new ArrayList<>();
        } else {
            // The adapter receives the caller's own list, not a copy.
            colors = pColorModels;
        }
        colorAdapter.setColors(colors);
        // Example: zero colors shows boxEmpty, while one or more hides it and leaves the list
        // visible.
        mEmptyView.setVisibility(colors.isEmpty() ?
                View.VISIBLE :
                View.GONE);
    }

    @OnClick(R.id.fabAdd)
    public void onAddClick() {
        showColorDialog();
    }

    @Override
    public void onColorDelete(final ColorModel colorModel) {
        presenter.removeColor(colorModel);
        Analytics.getInstance(getActivity()).logEventWithValue("delete_color", String.valueOf(colorModel.getColor()));
    }

    @Override
    public void onColorSelect(final ColorModel colorModel) {

    }

    @Override
    public MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void loadAdsIfEnabled() {
        super.loadAdsIfEnabled();
        // Colors load here, after the base ad handling, and reach the list through showColors.
        presenter.loadColors();
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();
        // Fixed size lets the RecyclerView skip measuring itself again when only item contents
        // change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        colorAdapter = new ColorAdapter(getActivity(), this);
        mRecyclerView.setAdapter(colorAdapter);
        // The callback receives the same adapter instance that backs the list, and the helper gets
        // its touch events only once it is attached to this RecyclerView.
        final ColorItemTouchCallback callback = new ColorItemTouchCallback(colorAdapter);
        final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    public void showSaveResult(final boolean pResult) {
        final String msg;
        if (pResult) {
            msg = getString(R.string.setting_color_save_color_success);
        } else {
            msg = getString(R.string.setting_color_save_color_fail);
        }
        // boxColor anchors the Snackbar, so the message is laid out inside that CoordinatorLayout.
        Snackbar.make(boxColor, msg, Snackbar.LENGTH_LONG)
                .show();
    }

    private void saveColor(final ColorPicker pColorPicker,
                           final DialogInterface pDialogInterface,
                           final int pWhich) {
        // The int includes the alpha from the linked opacity bar, so opaque red, 0xFFFF0000, is
        // logged as "-65536" by String.valueOf.
        final int color = pColorPicker.getColor();
        presenter.addColor(color);
        Analytics.getInstance(getActivity()).logEventWithValue("add_color", String.valueOf(color));
        // The dialog is dismissed explicitly after the presenter call, so it closes once the color
        // has been handed over.
        pDialogInterface.dismiss();
    }

    /**
     * Static because it touches no fragment state; it backs the dialog's cancel button.
     */
    public static void dismissDialog(final DialogInterface pDialogInterface,
                                     final int pWhich) {
        pDialogInterface.dismiss();
    }

    public void showColorDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.setting_color_choose_color));
        final View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_choose_color, null);
        builder.setView(view);

        final ColorPicker colorPicker = view.findViewById(R.id.picker);
        final SVBar svBar = view.findViewById(R.id.svbar);
        final OpacityBar opacityBar = view.findViewById(R.id.opacitybar);
        // The bars must be linked before the dialog shows, so that saturation, value and opacity
        // edits change what getColor returns.
        colorPicker.addSVBar(svBar);
        colorPicker.addOpacityBar(opacityBar);
        // Turns off the old-color display in the picker's center, so only the current choice is
        // shown.
        colorPicker.setShowOldCenterColor(false);
        builder.setPositiveButton(android.R.string.ok, (dialogInterface, i) -> saveColor(colorPicker, dialogInterface, i));
        builder.setNegativeButton(android.R.string.cancel, (dialogInterface, i) -> dismissDialog(dialogInterface, i));
        final AlertDialog dialog = builder.create();
        dialog.show();
    }
}

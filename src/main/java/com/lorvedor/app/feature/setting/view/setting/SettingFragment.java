/*
 * Settings screen. The presenter fills the option spinners and check boxes, and user changes flow
 * back to it. After initViews injects and attaches the presenter, loadAdsIfEnabled loads the
 * option lists and then the setting, and the presenter answers through the showX, setXPosition and
 * setX view methods. onResume reloads colors into the embedded ColorBackgroundView. Spinner
 * positions are mostly turned into values through the presenter's value lists before reaching its
 * setters, and both check boxes share one listener keyed by view id. Saving and opening the color
 * screen are both passed as actions to the activity's showInterstitialAdIfDue.
 */
package com.lorvedor.app.feature.setting.view.setting;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvedor.app.base.fragment.BaseFragment;
import com.lorvedor.app.feature.setting.view.ColorActivity;
import com.lorvedor.app.feature.setting.view.color.ColorBackgroundView;
import com.lorvedor.app.model.ColorModel;
import com.lorvedor.app.model.TransformerItem;
import com.lorvedor.whitenoise.pro.R;
import com.google.android.material.snackbar.Snackbar;

import app.di.component.ViewInjector;

import mvp.MvpPresenter;

import java.util.List;

import view.SettingView;

import analytics.Analytics;

import app.transform.SettingPresenterContract;

public class SettingFragment
        extends BaseFragment
        implements SettingView, CompoundButton.OnCheckedChangeListener {

    /**
     * Injected in initViews, and every listener and load below calls through it.
     */
    public SettingPresenterContract presenter;
    @BindView(R.id.cbEnable)
    public CheckBox cbEnable;
    @BindView(R.id.colorBackgroundView)
    public ColorBackgroundView colorBackgroundView;
    @BindView(R.id.spTime)
    public Spinner spTime;
    @BindView(R.id.spMode)
    public Spinner spMode;
    @BindView(R.id.spColumn)
    public Spinner spColumn;
    @BindView(R.id.spAnimation)
    public Spinner spAnimation;
    @BindView(R.id.cbShowTip)
    public CheckBox cbShowTip;
    @BindView(R.id.boxSetting)
    public View boxSetting;
    @BindView(R.id.boxColumn)
    public View boxColumn;
    /**
     * Each adapter is replaced, together with a new selection listener, whenever its show method
     * runs.
     */
    public ArrayAdapter<TransformerItem> animationAdapter;
    public ArrayAdapter<String> timeAdapter;
    public ArrayAdapter<String> modeAdapter;
    public ArrayAdapter<String> columnAdapter;

    @Override
    public void showAnimations(List<TransformerItem> pTransformers) {
        // ArrayAdapter shows each TransformerItem through its toString in the text1 view of the
        // dropdown layout.
        animationAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item,
                android.R.id.text1, pTransformers);
        spAnimation.setAdapter(animationAdapter);
        spAnimation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> pAdapterView,
                                       View pView,
                                       int pPosition,
                                       long pId) {
                // pPosition indexes pTransformers, so the adapter must stay backed by this same list.
                Analytics.getInstance(getActivity()).logEventWithValue("set_animation", pTransformers.get(pPosition).getTitle());
                // The item object itself is passed, not a position, so the presenter needs no
                // index mapping for animations.
                presenter.setAnimation(pTransformers.get(pPosition));
            }

            @Override
            public void onNothingSelected(AdapterView<?> pAdapterView) {

            }
        });
    }

    /**
     * The spinner position is mapped through the presenter's selected indices, so that list must be
     * at least as long as pTimes.
     */
    @Override
    public void showTimes(List<String> pTimes) {
        timeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                pTimes);
        spTime.setAdapter(timeAdapter);
        spTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> pAdapterView,
                                       View pView,
                                       int pPosition,
                                       long pId) {
                // Example: if getTimeValues() returned 5, 10 and 30 and the third entry is picked,
                // both the analytics value and setTimeOut get 30, not position 2.
                Analytics.getInstance(getActivity()).logEventWithValue("set_time_change", String.valueOf(presenter.getTimeValues()
                        .get(pPosition)));
                presenter.setTimeOut(presenter.getTimeValues()
                        .get(pPosition));
            }

            @Override
            public void onNothingSelected(AdapterView<?> pAdapterView) {

            }
        });
    }

    /**
     * Positions are translated through getDisplayModeValues before selecting; its length must cover
     * pModes.
     */
    @Override
    public void showModes(List<String> pModes) {
        modeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                pModes);
        spMode.setAdapter(modeAdapter);
        spMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> pAdapterView,
                                       View pView,
                                       int pPosition,
                                       long pId) {
                // The analytics value is the mapped mode value, not the label shown from pModes.
                Analytics.getInstance(getActivity()).logEventWithValue("set_view_mode", String.valueOf(presenter.getDisplayModeValues()
                        .get(pPosition)));
                presenter.setDisplayMode(presenter.getDisplayModeValues()
                        .get(pPosition));
            }

            @Override
            public void onNothingSelected(AdapterView<?> pAdapterView) {

            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is not called and the save action never
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu,
                                    final MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_setting, menu);
    }

    @Override
    public boolean isEventBusEnabled() {
        // Reports to the base class that this fragment does not use the event bus.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // The save is handed to showInterstitialAdIfDue as a callback instead of running
            // directly, and true marks the menu event as consumed.
            getBaseActivity().showInterstitialAdIfDue(this::saveSetting);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls presenter.loadColors after the base onResume handling has run.
        presenter.loadColors();
    }

    @Override
    public void initViews() {
        getActivityAs(ViewInjector.class).injectSettingFragment(this);
        presenter.attachView(this);
    }

    /**
     * The list is passed through unchanged, and null or empty makes ColorBackgroundView show its
     * prompt.
     */
    @Override
    public void showColors(List<ColorModel> pColorModels) {
        colorBackgroundView.showColors(pColorModels);
    }

    @Override
    public void setEnabledChecked(boolean pIsChecked) {
        // setChecked also fires onCheckedChanged when the state changes, so
        // setEnableChangeBackground receives this value back.
        cbEnable.setChecked(pIsChecked);
    }

    @OnClick(R.id.boxColor)
    public void onColorClick() {
        // The color screen opens through the same ad gate as saving.
        getBaseActivity().showInterstitialAdIfDue(this::openColorPicker);
    }

    @Override
    public MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showError(String msg) {
        // The title comes from a fixed resource, and only the message varies.
        showAlertDialog(getString(R.string.error_title), msg);
    }

    @Override
    public void loadAdsIfEnabled() {
        super.loadAdsIfEnabled();
        // The option lists are filled first, so the loaded setting can select its entries in them.
        presenter.loadOptions();
        presenter.loadSetting();
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();
        // Listeners are attached here, after the views are bound, and onCheckedChanged handles
        // both boxes.
        cbEnable.setOnCheckedChangeListener(this);
        cbShowTip.setOnCheckedChangeListener(this);
    }

    @Override
    public void showSaveResult(boolean pResult) {
        final String msg;
        if (pResult) {
            msg = getString(R.string.setting_setting_save_setting_success);
        } else {
            msg = getString(R.string.setting_setting_save_setting_fail);
        }
        // boxSetting anchors the Snackbar and is bound only as a plain View.
        Snackbar.make(boxSetting, msg, Snackbar.LENGTH_LONG)
                .show();
    }

    private void openColorPicker() {
        Analytics.getInstance(getActivity()).logEvent("set_color");
        startActivity(ColorActivity.newIntent(getActivity()));
    }

    @Override
    public void setTimePosition(int pPosition) {
        // A position that differs from the current one also reaches the time spinner's
        // onItemSelected, which sends the mapped value back to the presenter.
        spTime.setSelection(pPosition, true);
    }

    /**
     * Column positions are mapped through getColumnValues before they reach the presenter.
     */
    @Override
    public void showColumns(List<String> pColumns) {
        columnAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item,
                pColumns);
        // Setting a non-empty adapter resets the spinner to its first entry until
        // setColumnPosition selects another.
        spColumn.setAdapter(columnAdapter);
        spColumn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> pAdapterView,
                                       View pView,
                                       int pPosition,
                                       long pId) {
                presenter.setColumn(presenter.getColumnValues()
                        .get(pPosition));
            }

            @Override
            public void onNothingSelected(AdapterView<?> pAdapterView) {

            }
        });
    }

    private void saveSetting() {
        // Reached only through the showInterstitialAdIfDue callback in onOptionsItemSelected.
        presenter.saveSettings();
    }

    @Override
    public void setModePosition(int pPosition) {
        // Same round trip as setTimePosition: a changed selection reaches onItemSelected, which
        // maps the position through getDisplayModeValues.
        spMode.setSelection(pPosition, true);
    }

    @Override
    public void setColumnPosition(int pPosition) {
        spColumn.setSelection(pPosition, true);
    }

    @Override
    public void setAnimationPosition(int pPosition) {
        // For animations the position indexes the TransformerItem list directly, with no value
        // mapping.
        spAnimation.setSelection(pPosition, true);
    }

    @Override
    public void setShowTip(boolean pIsChecked) {
        // Fires onCheckedChanged if the state changes, which in turn calls presenter.setShowTip.
        cbShowTip.setChecked(pIsChecked);
    }

    /**
     * Other ids are ignored. The show-tip box drives setShowTip.
     */
    @Override
    public void onCheckedChanged(CompoundButton pCompoundButton,
                                 boolean pIsChecked) {
        // Dispatch is by view id because both boxes share this one listener.
        if (pCompoundButton.getId() == R.id.cbEnable) {
            presenter.setEnableChangeBackground(pIsChecked);
        } else if (pCompoundButton.getId() == R.id.cbShowTip) {
            presenter.setShowTip(pIsChecked);
        }
    }

}

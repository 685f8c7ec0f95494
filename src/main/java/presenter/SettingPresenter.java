/*
 * Drives a settings screen. loadOptions fills four option lists and shows them, and loadSetting
 * fetches the stored SettingModel and selects the matching entry in each list. The setters edit
 * that model in memory, and saveSettings hands it to the save use case. Labels and values sit in
 * parallel lists, so a position in the view maps to a value by index. loadOptions must finish
 * before a loaded setting arrives; otherwise every lookup returns -1 and nothing is selected.
 * attachView must come before both, because both call the view.
 */
package presenter;

import android.content.Context;

import app.transform.SettingPresenterContract;

import com.ToxicBakery.viewpager.transforms.AccordionTransformer;
import com.ToxicBakery.viewpager.transforms.BackgroundToForegroundTransformer;
import com.ToxicBakery.viewpager.transforms.CubeInTransformer;
import com.ToxicBakery.viewpager.transforms.CubeOutTransformer;
import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.ToxicBakery.viewpager.transforms.DepthPageTransformer;
import com.ToxicBakery.viewpager.transforms.FlipHorizontalTransformer;
import com.ToxicBakery.viewpager.transforms.FlipVerticalTransformer;
import com.ToxicBakery.viewpager.transforms.ForegroundToBackgroundTransformer;
import com.ToxicBakery.viewpager.transforms.RotateDownTransformer;
import com.ToxicBakery.viewpager.transforms.RotateUpTransformer;
import com.ToxicBakery.viewpager.transforms.ScaleInOutTransformer;
import com.ToxicBakery.viewpager.transforms.StackTransformer;
import com.ToxicBakery.viewpager.transforms.TabletTransformer;
import com.ToxicBakery.viewpager.transforms.ZoomInTransformer;
import com.ToxicBakery.viewpager.transforms.ZoomOutSlideTransformer;

import com.lorvedor.app.model.ColorModel;
import com.lorvedor.app.model.SettingModel;
import com.lorvedor.app.model.TransformerItem;
import com.lorvedor.whitenoise.pro.R;

import observer.BaseObserver;
import usecase.UseCase;

import java.util.ArrayList;
import java.util.List;

public class SettingPresenter implements SettingPresenterContract {

    public final UseCase loadSettingUseCase;

    /**
     * Receives settingModel as its params each time saveSettings runs.
     */
    public final UseCase saveSettingUseCase;

    /**
     * The colors it loads go straight to view.showColors and are not stored here.
     */
    public final UseCase loadColorsUseCase;

    public view.SettingView view;

    /**
     * Null until a load delivers or a setter runs. A load result replaces it, so any setter edits
     * made before the load arrives are lost.
     */
    public SettingModel settingModel;

    /**
     * Paired by index with timeValues: label i is what the view shows for value i.
     */
    public List<String> timeLabels = new ArrayList<>();

    /**
     * Each value is its label's number times 1000, for example 30000 with 30.
     */
    public List<Integer> timeValues = new ArrayList<>();

    /**
     * Two mode codes, paired by index with displayModeLabels; a stored mode outside these two
     * selects nothing.
     */
    public List<Integer> displayModeValues = new ArrayList<>();

    public List<String> displayModeLabels = new ArrayList<>();

    public List<String> columnLabels = new ArrayList<>();

    /**
     * Column counts 2 and 3; columnLabels holds the same numbers as text.
     */
    public List<Integer> columnValues = new ArrayList<>();

    /**
     * Not final, so loadTransformers can recreate it if the field has been set to null.
     */
    public ArrayList<TransformerItem> transformers = new ArrayList<>();

    /**
     * The first use case loads the colors, the second saves the setting, the third loads it.
     */
    public SettingPresenter(UseCase fetchColors, UseCase save, UseCase load) {

        this.loadColorsUseCase = fetchColors;

        this.saveSettingUseCase = save;

        this.loadSettingUseCase = load;

    }

    @Override
    public void attachView(view.SettingView view) {
        this.view = view;
    }

    @Override
    public void loadOptions() {
        // Each loader clears and refills its lists before showing them, so calling loadOptions
        // again does not duplicate entries.
        loadTimeOptions();
        loadDisplayModeOptions();
        loadColumnOptions();
        loadTransformers();
    }

    @Override
    public void loadColors() {
        loadColorsUseCase.execute(new LoadColorsObserver());
    }

    @Override
    public void loadSetting() {
        loadSettingUseCase.execute(new LoadSettingObserver());
    }

    @Override
    public void destroy() {
        loadSettingUseCase.dispose();
        loadColorsUseCase.dispose();
        saveSettingUseCase.dispose();
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    public final void loadTimeOptions() {
        timeValues.clear();
        timeValues.add(5000);
        timeValues.add(10000);
        timeValues.add(30000);
        timeValues.add(60000);

        timeLabels.clear();
        // Each label formats the number of seconds, which is the value divided by 1000, so the
        // label and value at one index always agree.
        timeLabels.add(getContext().getString(R.string.setting_color_time_second, 5));
        timeLabels.add(getContext().getString(R.string.setting_color_time_second, 10));
        timeLabels.add(getContext().getString(R.string.setting_color_time_second, 30));
        timeLabels.add(getContext().getString(R.string.setting_color_time_second, 60));

        view.showTimes(timeLabels);
    }

    public final void loadDisplayModeOptions() {
        displayModeValues.clear();
        displayModeValues.add(100);
        displayModeValues.add(101);

        displayModeLabels.clear();
        displayModeLabels.add(getContext().getString(R.string.setting_display_mode_list_view));
        displayModeLabels.add(getContext().getString(R.string.setting_display_mode_grid_view));

        view.showModes(displayModeLabels);
    }


    @Override
    public void setTimeOut(int timeOut) {
        // Created on demand so a setter works before any setting has loaded; its starting values
        // are whatever SettingModel's constructor sets.
        if (settingModel == null) {
            settingModel = new SettingModel();
        }
        settingModel.setTimeOut(timeOut);
    }

    @Override
    public void setEnableChangeBackground(boolean enabled) {
        if (settingModel == null) {
            settingModel = new SettingModel();
        }
        settingModel.setEnableChangeBackground(enabled);
    }

    @Override
    public void setShowTip(boolean showTip) {
        if (settingModel == null) {
            settingModel = new SettingModel();
        }
        // Stored inverted: a showTip of true saves skipShowTip as false, and pushSettingToView
        // negates it back for the view.
        settingModel.setSkipShowTip(!showTip);
    }

    public final Context getContext() {
        // Reads the context from the view, so attachView must run before any option loader that
        // builds labels.
        return view.getContext();
    }

    @Override
    public void setColumn(int column) {
        if (settingModel == null) {
            settingModel = new SettingModel();
        }
        settingModel.setColumn(column);
    }

    @Override
    public void setDisplayMode(int mode) {
        if (settingModel == null) {
            settingModel = new SettingModel();
        }
        settingModel.setDisplayMode(mode);
    }

    @Override
    public void setAnimation(TransformerItem item) {
        if (settingModel == null) {
            settingModel = new SettingModel();
        }
        // Stores the simple class name, for example CubeInTransformer for the Cube In entry, and
        // indexOfAnimation compares against this same form.
        settingModel.setAnimation(item.getClazz().getSimpleName());
    }

    public final void loadColumnOptions() {
        columnValues.clear();
        columnValues.add(2);
        columnValues.add(3);

        columnLabels.clear();
        columnLabels.add(String.valueOf(2));
        columnLabels.add(String.valueOf(3));

        view.showColumns(columnLabels);
    }

    /**
     * The list order sets the index that setAnimationPosition receives, so reordering it changes
     * which entry a stored name selects.
     */
    public final void loadTransformers() {
        // Recreates the list if the public field was set to null; otherwise clears it, so repeated
        // calls do not duplicate the sixteen entries.
        if (transformers == null) {
            transformers = new ArrayList<>();
        } else {
            transformers.clear();
        }

        transformers.add(new TransformerItem("Default", DefaultTransformer.class));

        transformers.add(new TransformerItem("Accordion", AccordionTransformer.class));

        transformers.add(new TransformerItem("Background To Foreground",
                BackgroundToForegroundTransformer.class));

        transformers.add(new TransformerItem("Cube In", CubeInTransformer.class));

        transformers.add(new TransformerItem("Cube Out", CubeOutTransformer.class));

        transformers.add(new TransformerItem("Depth Page", DepthPageTransformer.class));

        transformers.add(new TransformerItem("Flip Horizontal", FlipHorizontalTransformer.class));

        transformers.add(new TransformerItem("Flip Vertical", FlipVerticalTransformer.class));

        transformers.add(new TransformerItem("Foreground To Background",
                ForegroundToBackgroundTransformer.class));

        transformers.add(new TransformerItem("Rotate Down", RotateDownTransformer.class));

        transformers.add(new TransformerItem("Rotate Up", RotateUpTransformer.class));

        transformers.add(new TransformerItem("Scale In Out", ScaleInOutTransformer.class));

        transformers.add(new TransformerItem("Stack", StackTransformer.class));

        transformers.add(new TransformerItem("Tablet", TabletTransformer.class));

        transformers.add(new TransformerItem("Zoom In", ZoomInTransformer.class));

        // The Zoom Out label maps to ZoomOutSlideTransformer, so the name stored for it is
        // ZoomOutSlideTransformer, not ZoomOutTransformer.
        transformers.add(new TransformerItem("Zoom Out", ZoomOutSlideTransformer.class));

        view.showAnimations(transformers);
    }

    @Override
    public List<Integer> getTimeValues() {
        // Returns the live list so the view can map a chosen position back to a value. Any change
        // a caller makes to it also changes the presenter's list.
        return timeValues;
    }

    @Override
    public List<Integer> getColumnValues() {
        return columnValues;
    }

    @Override
    public List<Integer> getDisplayModeValues() {
        return displayModeValues;
    }

    @Override
    public void saveSettings() {
        // Sends the current settingModel, including any setter edits since the last load; nothing
        // is copied here.
        saveSettingUseCase.setParams(settingModel);
        saveSettingUseCase.execute(new SaveSettingObserver());
    }

    public final void pushSettingToView(SettingModel setting) {
        // Only LoadSettingObserver calls this, and it passes settingModel itself, so the parameter
        // here and the field read below are the same object.
        view.setEnabledChecked(setting.isEnableChangeBackground());

        // Looks up the stored value by equality. A timeout of 30000 gives index 2 and selects the
        // third option. A timeout of 15000 is not in the list, so it gives -1 and leaves the
        // view's selection unchanged.
        int timePos = indexOfInteger(timeValues, settingModel.getTimeOut());
        if (-1 != timePos) {
            view.setTimePosition(timePos);
        }

        int displayMode = indexOfInteger(displayModeValues, settingModel.getDisplayMode());
        if (-1 != displayMode) {
            view.setModePosition(displayMode);
        }

        int columnPos = indexOfInteger(columnValues, settingModel.getColumn());
        if (-1 != columnPos) {
            view.setColumnPosition(columnPos);
        }

        // Matched by simple class name: DepthPageTransformer gives index 5, while a null or
        // unknown name leaves the selection as it was.
        int transformPos = indexOfAnimation(transformers, settingModel.getAnimation());
        if (-1 != transformPos) {
            view.setAnimationPosition(transformPos);
        }

        // Negated back from the stored skip flag, so a skipShowTip of false shows the tip option
        // as on.
        view.setShowTip(!settingModel.isSkipShowTip());
    }

    public class LoadSettingObserver extends BaseObserver<SettingModel> {
        public LoadSettingObserver() {
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // A load failure reaches the view as text, and settingModel stays as it was.
            view.showError(e.getMessage());
        }

        @Override
        public void onNext(SettingModel setting) {
            super.onNext(setting);
            // A null result is replaced by a new SettingModel, so pushSettingToView has an object
            // to read from.
            if (setting == null) {
                setting = new SettingModel();
            }
            settingModel = setting;
            pushSettingToView(settingModel);
        }
    }

    public class LoadColorsObserver extends BaseObserver<List<ColorModel>> {

        public LoadColorsObserver() {

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
        }

        @Override
        public void onNext(List<ColorModel> colors) {
            super.onNext(colors);
            if (colors == null) {
                colors = new ArrayList<>();
            }
            view.showColors(colors);
        }
    }

    public class SaveSettingObserver extends BaseObserver<Boolean> {
        public SaveSettingObserver() {
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
        }

        @Override
        public void onNext(Boolean value) {
            super.onNext(value);
            // The view receives the use case's result as it is. Unlike ColorPresenter, a
            // successful save here does not start a reload.
            view.showSaveResult(value);
        }
    }

    public final int indexOfInteger(List<Integer> list, Integer value) {
        for (int i = 0, size = list.size(); i < size; i++) {
            // Compares with equals rather than ==, because boxed values such as 5000 or 30000 lie
            // outside the small Integer cache and need not be the same object. A null value never
            // matches, so it gives -1.
            if (list.get(i).equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Compares simple class names, matching the format stored by setAnimation.
     */
    public final int indexOfAnimation(List<TransformerItem> list, String clazz) {
        for (int i = 0, size = list.size(); i < size; i++) {
            if (list.get(i).getClazz().getSimpleName().equals(clazz)) {
                return i;
            }
        }
        return -1;
    }
}

/*
 * Drives the home screen: loadSetting fetches the settings, and its subscriber then sets the
 * colour interval and page animation, starts the colour load and may show tips. Colours come from
 * the colour use case or, when that fails or is empty, from the background_color resource array,
 * and a Handler reposts cycleTask every intervalMillis so cycleColor fades the background through
 * them. The shared fields colors, currentIndex, setting, tips and visible tie the subscribers
 * together, so setView must be called before any load, and destroy removes the pending cycle and
 * disposes every use case.
 */
package app.ui.home;

import android.graphics.Color;
import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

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
import com.lorvedor.app.model.MoreModel;
import com.lorvedor.app.model.SettingModel;
import com.lorvedor.app.model.TipModel;
import com.lorvedor.whitenoise.pro.R;

import contract.HomeScreenPresenter;
import observer.BaseObserver;
import contract.HomeView;
import usecase.UseCase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class HomePresenter implements HomeScreenPresenter {

    public final UseCase moreAppsRepository;
    public final UseCase moreRepository;
    public final UseCase colorRepository;
    public final UseCase settingQueryRepository;

    /**
     * Must be set through setView before any load runs, since every subscriber calls into it.
     */
    public HomeView view;
    /**
     * Created with no Looper argument, so it binds to the Looper of the constructing thread, and
     * cycleTask runs on that thread.
     */
    public Handler handler;

    //colors
    public List<Integer> colors;
    /**
     * Index of the colour last shown; -1 means none yet, so the next cycleColor fades in from
     * black.
     */
    public int currentIndex = -1;
    /**
     * Delay between colour steps: 10 seconds by default, replaced by the setting's timeOut when
     * settings load and reset to the default when they fail.
     */
    public long intervalMillis = 10000L;


    //setting
    public SettingModel setting;
    /**
     * Set through setVisible; showTipsIfDue shows tips only while this is true.
     */
    public boolean visible;

    //tips
    public List<TipModel> tips;
    public final UseCase settingRepository;
    public final UseCase tipRepository;

    public HomePresenter(UseCase moreAppsRepository, UseCase moreRepository,
                         UseCase colorRepository, UseCase settingQueryRepository,
                         UseCase settingRepository, UseCase tipRepository) {
        handler = new Handler();
        visible = false;
        this.moreRepository = moreRepository;
        this.moreAppsRepository = moreAppsRepository;
        this.colorRepository = colorRepository;
        this.settingQueryRepository = settingQueryRepository;
        this.settingRepository = settingRepository;
        this.tipRepository = tipRepository;
    }

    /**
     * Advances the background one colour, then reposts itself, so once started it runs every
     * intervalMillis until stopColorCycle or destroy removes it.
     */
    public Runnable cycleTask = new Runnable() {
        @Override
        public void run() {
            cycleColor();

            //next
            handler.postDelayed(this, intervalMillis);
        }
    };


    /**
     * Fades from the current colour to the next and wraps at the end. Example with three colours:
     * index -1 fades black to colour 0, then 0 to 1, 1 to 2, and 2 wraps back to 0. An empty list
     * shows plain black.
     */
    public final void cycleColor() {
        int size = colors.size();
        if (size == 0) {
            int bgColor = Color.BLACK;
            view.transitionBackground(bgColor, bgColor);
            return;
        }

        int firstColor = Color.BLACK;
        int secondColor;

        // An index out of range, such as -1 after stopColorCycle or a stale index after the list
        // shrank, keeps black as the starting colour.
        if (currentIndex < 0 || currentIndex > size - 1) {
            //ok, this default initial
        } else {
            firstColor = colors.get(currentIndex);
        }

        // Wraps to 0 from the last slot or from a stale index beyond it; -1 steps up to 0 as well.
        if (currentIndex >= size - 1) {
            currentIndex = 0;
        } else {
            currentIndex += 1;
        }

        secondColor = colors.get(currentIndex);
        view.transitionBackground(firstColor, secondColor);
    }


    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final void loadMoreItems() {
        moreRepository.execute(new MoreSubscriber());
    }

    public final void applyAnimation(String value) {
        ViewPager.PageTransformer transformer = createAnimation(value);
        view.setPageTransformer(transformer);
    }

    @Override
    public void loadMore() {
        loadMoreItems();
    }

    @Override
    public void loadSetting() {
        loadSettings();
    }

    @Override
    public void loadTips() {
        Locale locale = Locale.getDefault();
        // Vietnamese locales read the vi tips file; every other language falls back to the English
        // one.
        String json = (locale.getLanguage().equalsIgnoreCase("vi") ? "tips/vi/tips.json" : "tips/en/tips.json");
        tipRepository.setParams(json);
        tipRepository.execute(new TipsSubscriber());
    }

    @Override
    public void stopColorCycle() {
        // Resetting to -1 makes the next cycle start from black, and removing cycleTask cancels
        // the pending repost.
        currentIndex = -1;
        handler.removeCallbacks(cycleTask);
    }

    public final void loadSettings() {
        settingQueryRepository.execute(new SettingSubscriber());
    }

    /**
     * Shows the more entry only for a non-empty result; an error hides it and reports the message.
     */
    public class MoreSubscriber extends BaseObserver<List<MoreModel>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
            view.hideLoading();
            view.setMoreVisible(false);
        }

        @Override
        public void onNext(List<MoreModel> moreModels) {
            super.onNext(moreModels);
            view.hideLoading();

            boolean available = (moreModels != null && !moreModels.isEmpty());
            view.setMoreVisible(available);
        }
    }

    /**
     * Picks the transformer whose simple class name matches value, ignoring case. A null or
     * unknown value falls back to DefaultTransformer.
     */
    public final ViewPager.PageTransformer createAnimation(String value) {
        if (value == null) {
            return new DefaultTransformer();
        }

        if (DefaultTransformer.class.getSimpleName().equalsIgnoreCase(value)) {
            return new DefaultTransformer();
        }

        if (AccordionTransformer.class.getSimpleName().equalsIgnoreCase(value)) {
            return new AccordionTransformer();
        }


        if (BackgroundToForegroundTransformer.class.getSimpleName().equalsIgnoreCase(value)) {
            return new BackgroundToForegroundTransformer();
        }

        if (CubeInTransformer.class.getSimpleName().equalsIgnoreCase(value)) {
            return new CubeInTransformer();
        }

        if (CubeOutTransformer.class.getSimpleName().equalsIgnoreCase(value)) {
            return new CubeOutTransformer();
        }

        if (DepthPageTransformer.class.getSimpleName().equalsIgnoreCase(value)) {
            return new DepthPageTransformer();
        }

        if (FlipHorizontalTransformer.class.getSimpleName().equalsIgnoreCase(value)) {
            return new FlipHorizontalTransformer();
        }

        if (FlipVerticalTransformer.class.getSimpleName().equalsIgnoreCase(value)) {
            return new FlipVerticalTransformer();
        }

        if (ForegroundToBackgroundTransformer.class.getSimpleName().equalsIgnoreCase(value)) {
            return new ForegroundToBackgroundTransformer();
        }

        if (RotateDownTransformer.class.getSimpleName().equalsIgnoreCase(value)) {
            return new RotateDownTransformer();
        }

        if (RotateUpTransformer.class.getSimpleName().equalsIgnoreCase(value)) {
            return new RotateUpTransformer();
        }

        if (ScaleInOutTransformer.class.getSimpleName().equalsIgnoreCase(value)) {
            return new ScaleInOutTransformer();
        }

        if (StackTransformer.class.getSimpleName().equalsIgnoreCase(value)) {
            return new StackTransformer();
        }

        if (TabletTransformer.class.getSimpleName().equalsIgnoreCase(value)) {
            return new TabletTransformer();
        }

        if (ZoomInTransformer.class.getSimpleName().equalsIgnoreCase(value)) {
            return new ZoomInTransformer();
        }

        if (ZoomOutSlideTransformer.class.getSimpleName().equalsIgnoreCase(value)) {
            return new ZoomOutSlideTransformer();
        }

        return new DefaultTransformer();
    }

    /**
     * Both paths set an interval and an animation and then load colours, so the colour cycle
     * starts only after settings resolve. On failure setting is left unchanged, so on a first load
     * it stays null and showTipsIfDue shows nothing.
     */
    public class SettingSubscriber extends BaseObserver<SettingModel> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            //intervalMillis, animation
            intervalMillis = 10000L;

            //animation
            applyAnimation(null);

            //load colors
            loadColors();

            showTipsIfDue();
        }

        @Override
        public void onNext(SettingModel settingModel) {
            super.onNext(settingModel);
            setting = settingModel;

            //intervalMillis, animation
            String animation = null;
            // A null model keeps the current interval and passes a null animation, which
            // createAnimation maps to DefaultTransformer.
            if (settingModel != null) {
                // timeOut is taken as milliseconds, because startCycle and cycleTask pass
                // intervalMillis straight to postDelayed.
                intervalMillis = settingModel.getTimeOut();
                animation = settingModel.getAnimation();
            }

            //animation
            applyAnimation(animation);

            //load colors
            loadColors();

            showTipsIfDue();
        }
    }


    /**
     * Empties the shared list before the request so the subscriber appends into it and old colours
     * never mix with new ones; while the request runs, a pending cycle step sees an empty list and
     * shows black.
     */
    public final void loadColors() {
        if (colors == null) {
            colors = new ArrayList<>();
        } else {
            colors.clear();
        }
        colorRepository.execute(new ColorsSubscriber());
    }

    /**
     * Both paths end by stopping and restarting the cycle, so the new list is shown from black
     * into index 0 with the current interval.
     */
    public class ColorsSubscriber extends BaseObserver<List<ColorModel>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            view.showError(e.getMessage());
            view.hideLoading();

            // On error the colours come from the background_color resource array instead.
            loadBackgroundColors();

            //reset
            stopColorCycle();

            //start
            startCycle();
        }

        @Override
        public void onNext(List<ColorModel> list) {
            super.onNext(list);
            view.hideLoading();

            // A null or empty result also uses the resource colours, so the cycle has colours
            // unless that array is empty too.
            if (list == null || list.isEmpty()) {
                loadBackgroundColors();
            } else {
                for (ColorModel model : list) {
                    colors.add(model.getColor());
                }
            }

            //reset
            stopColorCycle();

            //start
            startCycle();
        }


    }

    /**
     * Stores the loaded tips for showTipsIfDue; an error leaves tips unchanged.
     */
    public class TipsSubscriber extends BaseObserver<List<TipModel>> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(List<TipModel> list) {
            super.onNext(list);
            //tips
            tips = list;
        }
    }

    /**
     * Shows the tips at most once a day. It needs a setting, tips not marked skipped, a visible
     * screen, at least one whole day since getTimeShowTip and a non-empty tips list. Example: last
     * shown 30 hours ago gives toDays of 1, so tips show and the timestamp moves to now; 23 hours
     * gives 0 and nothing happens.
     */
    public void showTipsIfDue() {
        if (setting == null || setting.isSkipShowTip() || !visible) {
            return;
        }

        long now = System.currentTimeMillis();
        long passed = (now - setting.getTimeShowTip());
        long daysPassed = TimeUnit.MILLISECONDS.toDays(passed);
        // With no tips loaded yet the timestamp is not updated, so a later call can still show
        // them.
        if (daysPassed >= 1) {
            //show dialog
            if (tips != null && !tips.isEmpty()) {
                view.showTips(tips);

                //update timestamp
                setting.setTimeShowTip(now);
                // The timestamp is already changed on the shared setting object before the save
                // runs, so it counts here even if the save fails.
                saveSetting(setting);
            }
        }
    }


    /**
     * Appends each hex string of the background_color array after parsing it with
     * Color.parseColor, which throws IllegalArgumentException for a string it cannot parse; the
     * view must be set because its context supplies the resources.
     */
    public final void loadBackgroundColors() {
        String[] hexs = view.getContext().getResources().getStringArray(R.array.background_color);
        for (String hex : hexs) {
            colors.add(Color.parseColor(hex));
        }
    }

    /**
     * Shows the first step at once, then schedules cycleTask; callers remove any pending cycleTask
     * first so that two repost chains never run together.
     */
    public void startCycle() {
        cycleColor();
        handler.postDelayed(cycleTask, intervalMillis);
    }

    /**
     * SaveSettingSubscriber only forwards the result and error to BaseObserver, so the screen is
     * not told the outcome.
     */
    public final void saveSetting(SettingModel model) {
        settingRepository.setParams(model);
        settingRepository.execute(new SaveSettingSubscriber());
    }

    public class SaveSettingSubscriber extends BaseObserver<Boolean> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(Boolean value) {
            super.onNext(value);
        }
    }

    /**
     * Starts the colour cycle again on the loaded colours after a pause; without colours the
     * pending load starts it.
     */
    @Override
    public void resume() {
        if (colors != null && !colors.isEmpty()) {
            // Removing first keeps a single repost chain if the cycle was still scheduled.
            handler.removeCallbacks(cycleTask);
            startCycle();
        }
    }

    @Override
    public void destroy() {
        // The colour cycle ends with the screen.
        handler.removeCallbacks(cycleTask);
        moreAppsRepository.dispose();
        moreRepository.dispose();
        colorRepository.dispose();
        settingQueryRepository.dispose();
        settingRepository.dispose();
        tipRepository.dispose();
    }

    @Override
    public void setView(HomeView view) {
        this.view = view;
    }

    @Override
    public void pause() {
    }
}

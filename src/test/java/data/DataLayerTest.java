/*
 * Tests the use cases that ProvidersModule builds over the app component's repository and its
 * subscribe and observe schedulers. Every call goes through get or run. A UseCaseFactory, usually
 * a ProvidersModule method reference, builds a fresh use case. run sets its params when they are
 * not null, executes it with an observer that puts the value or the error into one slot, and idles
 * the main looper until the slot is filled or 5 seconds pass. get turns a stored Throwable into an
 * AssertionError. run hands the Throwable back, so a test can assert that a call failed.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lorvedor.app.AppApplication;
import com.lorvedor.app.model.ColorModel;
import com.lorvedor.app.model.RelaxModel;
import com.lorvedor.app.model.SettingModel;
import com.lorvedor.app.model.WhiteNoiseModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.data.repository.DataRepository;
import app.di.component.AppComponent;
import app.di.providers.ProvidersModule;
import app.executor.ObserveScheduler;
import app.executor.SubscribeScheduler;
import observer.BaseObserver;
import usecase.UseCase;

/**
 * The data layer as the app joins it: use cases from ProvidersModule over the app graph's
 * repository and executors, results awaited on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * Has the shape of the provider methods that take the two schedulers and the repository, so
     * module::provideX fits. A provider that needs more arguments is wrapped in a lambda, as the
     * premium test does.
     */
    interface UseCaseFactory {
        UseCase create(SubscribeScheduler subscribe, ObserveScheduler observe, DataRepository repository);
    }

    private final ProvidersModule module = new ProvidersModule();
    private AppComponent app;

    @Before
    public void setUp() {
        // Robolectric creates a new application for each test, so each test reads the component of
        // its own application.
        app = ((AppApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    @Test
    public void savedMixComesBackWithItsSoundsAndVolumes() {
        // Saves one mix with sound types 5 and 7 at volumes 0.6 and 1.0. They must load back in
        // that order, with volumes matching to a delta of 0.
        assertEquals(true, get(module::provideSaveRelaxUseCase, mix("Rain", sound(5, 0.6f), sound(7, 1.0f))));

        List<RelaxModel> mixes = get(module::provideGetRelaxesUseCase, null);
        assertEquals(1, mixes.size());
        assertEquals("Rain", mixes.get(0).getName());
        List<WhiteNoiseModel> sounds = mixes.get(0).getWhiteNoiseModels();
        assertEquals(2, sounds.size());
        assertEquals(5, sounds.get(0).getType());
        assertEquals(0.6f, sounds.get(0).getVolume(), 0f);
        assertEquals(7, sounds.get(1).getType());
        assertEquals(1.0f, sounds.get(1).getVolume(), 0f);
    }

    @Test
    public void renamedMixKeepsItsId() {
        get(module::provideSaveRelaxUseCase, mix("Old", sound(5, 0.5f)));
        // The explicit type argument is needed because the result goes straight into .get(0) and
        // so cannot be inferred.
        RelaxModel saved = this.<List<RelaxModel>>get(module::provideGetRelaxesUseCase, null).get(0);

        // The model that was loaded back carries its id. Saving it again must update the row,
        // leaving one mix with that same id.
        saved.setName("New");
        get(module::provideSaveRelaxUseCase, saved);

        List<RelaxModel> mixes = get(module::provideGetRelaxesUseCase, null);
        assertEquals(1, mixes.size());
        assertEquals(saved.getId(), mixes.get(0).getId());
        assertEquals("New", mixes.get(0).getName());
    }

    @Test
    public void deletingMixRemovesThatMixAndNoColour() {
        // Colour ids and mix ids both start at 1, so deleting by the wrong table shows.
        get(module::provideSaveColorsUseCase, Arrays.asList(color(0xFF112233, 1), color(0xFF445566, 2)));
        get(module::provideSaveRelaxUseCase, mix("First", sound(5, 0.5f)));
        get(module::provideSaveRelaxUseCase, mix("Second", sound(7, 0.5f)));
        List<RelaxModel> mixes = get(module::provideGetRelaxesUseCase, null);
        // Picks the mix by name because the tests do not rely on the load order of mixes.
        RelaxModel first = mixes.get(0).getName().equals("First") ? mixes.get(0) : mixes.get(1);

        // The delete must return true. Afterwards only Second remains, and both colours are still
        // there.
        assertEquals(true, get(module::provideDeleteRelaxUseCase, first));

        mixes = get(module::provideGetRelaxesUseCase, null);
        assertEquals(1, mixes.size());
        assertEquals("Second", mixes.get(0).getName());
        assertEquals(2, this.<List<ColorModel>>get(module::provideGetColorsUseCase, null).size());
    }

    @Test
    public void coloursRoundTripInPositionOrderAndASaveReplacesThem() {
        get(module::provideSaveColorsUseCase, Arrays.asList(color(0xFF0000FF, 2), color(0xFFFF0000, 1)));
        List<ColorModel> colors = get(module::provideGetColorsUseCase, null);
        assertEquals(2, colors.size());
        assertEquals(0xFFFF0000, colors.get(0).getColor());
        assertEquals(0xFF0000FF, colors.get(1).getColor());

        get(module::provideSaveColorsUseCase, Collections.singletonList(color(0xFF00FF00, 1)));
        colors = get(module::provideGetColorsUseCase, null);
        assertEquals(1, colors.size());
        assertEquals(0xFF00FF00, colors.get(0).getColor());
    }

    @Test
    public void aFailedColourSaveKeepsTheOldColoursAndLaterWorkGoesOn() {
        get(module::provideSaveColorsUseCase, Collections.singletonList(color(0xFF112233, 1)));
        // A list whose second element is null makes the save fail, and run returns the error.
        // After it, the one old colour is still all that is stored, and the next save still
        // returns true.
        assertTrue(run(module::provideSaveColorsUseCase, Arrays.asList(color(0xFF445566, 1), null)) instanceof Throwable);

        List<ColorModel> colors = get(module::provideGetColorsUseCase, null);
        assertEquals(1, colors.size());
        assertEquals(0xFF112233, colors.get(0).getColor());
        assertEquals(true, get(module::provideSaveColorsUseCase, Collections.singletonList(color(0xFF00FF00, 1))));
    }

    @Test
    public void settingsRoundTripAndAreAnErrorUntilSaved() {
        // The splash writes the default settings when this load fails.
        assertTrue(run(module::provideGetSettingUseCase, null) instanceof Throwable);

        // Every field is given a value so that each one can be checked separately after the
        // reload.
        SettingModel setting = new SettingModel();
        setting.setTimeOut(30000);
        setting.setDisplayMode(100);
        setting.setColumn(3);
        setting.setAnimation("CubeIn");
        setting.setSkipShowTip(true);
        setting.setTimeShowTip(1234L);
        assertEquals(true, get(module::provideSaveSettingUseCase, setting));

        SettingModel loaded = get(module::provideGetSettingUseCase, null);
        assertEquals(30000, loaded.getTimeOut());
        assertEquals(100, loaded.getDisplayMode());
        assertEquals(3, loaded.getColumn());
        assertEquals("CubeIn", loaded.getAnimation());
        assertTrue(loaded.isSkipShowTip());
        assertEquals(1234L, loaded.getTimeShowTip());
    }

    @Test
    public void premiumSoundIsUnlockedOnlyWhenSupported() {
        // A sound with type 29 that is not free is saved as the only sound.
        WhiteNoiseModel premium = new WhiteNoiseModel.Builder().type(29).fileName("frogs")
                .free(false).template(true).build();
        get(module::provideSaveWhiteNoisesUseCase, Collections.singletonList(premium));
        // This provider also needs a context, so the lambda adapts it to the factory's three
        // arguments.
        UseCaseFactory catalogue = (s, o, r) -> module.provideGetWhiteNoiseListUseCase(s, o, app.getContext(), r);

        // The same stored sound must read as not purchased with the parameter FALSE and as
        // purchased with TRUE.
        List<WhiteNoiseModel> locked = get(catalogue, Boolean.FALSE);
        assertFalse(locked.get(0).isPurchased());
        List<WhiteNoiseModel> unlocked = get(catalogue, Boolean.TRUE);
        assertTrue(unlocked.get(0).isPurchased());
    }

    private static RelaxModel mix(String name, WhiteNoiseModel... sounds) {
        RelaxModel mix = new RelaxModel();
        mix.setName(name);
        mix.setWhiteNoiseModels(Arrays.asList(sounds));
        return mix;
    }

    private static WhiteNoiseModel sound(int type, float volume) {
        return new WhiteNoiseModel.Builder().type(type).volume(volume).build();
    }

    private static ColorModel color(int value, long position) {
        ColorModel color = new ColorModel();
        color.setColor(value);
        color.setPosition(position);
        return color;
    }

    /**
     * Runs the use case and returns its value, failing on an error.
     */
    @SuppressWarnings("unchecked")
    private <T> T get(UseCaseFactory factory, Object params) {
        // A failed use case returns its Throwable, which becomes an AssertionError here, so get
        // never hands back an error as if it were a value.
        Object result = run(factory, params);
        if (result instanceof Throwable) {
            throw new AssertionError((Throwable) result);
        }
        return (T) result;
    }

    /**
     * Runs the use case on the app's executors and waits on the main looper for its value or
     * error.
     */
    private Object run(UseCaseFactory factory, Object params) {
        UseCase useCase = factory.create(app.getSubscribeScheduler(), app.getObserveScheduler(), app.getDataRepository());
        // A null params means setParams is not called, which is how use cases that take no input
        // are run.
        if (params != null) {
            useCase.setParams(params);
        }
        // A holder is needed because the anonymous observer cannot assign a local variable. A null
        // in the slot means no result yet, so a use case that succeeds with null would run into
        // the timeout.
        AtomicReference<Object> result = new AtomicReference<>();
        useCase.execute(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object value) {
                result.set(value);
            }

            @Override
            public void onFailure(Throwable e) {
                result.set(e);
            }
        });
        long deadline = System.currentTimeMillis() + 5000;
        while (result.get() == null) {
            if (System.currentTimeMillis() > deadline) {
                fail("no result from " + useCase.getClass().getSimpleName());
            }
            // The observe scheduler delivers results on the main looper, so it must be idled for
            // the observer to be called. The short sleep gives the executor thread time to work.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return result.get();
    }
}

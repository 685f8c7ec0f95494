/*
 * Walks the settings and colour screens end to end. Each test opens activities through open, which
 * runs setup and then settle, changes values through the widgets, saves with the action_save menu
 * item and checks the snackbar text. Reopening the screen or opening HomeActivity then checks that
 * the stored values are read back: the grid's span count, the pager's transformer, the background
 * colour and the colour order. setUp resets static state and binds services before each test;
 * tests that need stored defaults run Screens.firstLaunch first. Two helpers use reflection on
 * private fields to reach the colour list's touch callback and the pager's transformer.
 */
package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static settings.Screens.firstLaunch;
import static settings.Screens.laidOut;
import static com.lorvedor.app.TestSupport.settle;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.lorvedor.app.TestSupport;
import com.lorvedor.app.feature.setting.view.ColorActivity;
import com.lorvedor.app.feature.setting.view.SettingActivity;
import com.lorvedor.app.feature.setting.view.adapter.ColorAdapter;
import com.lorvedor.app.feature.whitenoise.view.home.HomeActivity;
import com.lorvedor.app.feature.whitenoise.view.whitenoise.WhiteNoiseFragment;
import com.lorvedor.whitenoise.pro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;

/**
 * The settings and colour screens as the app opens them: values saved through the presenters and
 * the repository, read back on reopening and by Home.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        // Static state is reset first, so values saved by an earlier test do not leak into this
        // one.
        TestSupport.resetStatics();
        TestSupport.bindServices();
    }

    @Test
    public void savedSettingsShowOnReopeningAndOnTheWhiteNoiseTab() {
        // First launch stores the defaults, so the tip box starts checked.
        firstLaunch();
        ActivityController<SettingActivity> controller = open(SettingActivity.class);
        SettingActivity activity = controller.get();
        CheckBox showTip = activity.findViewById(R.id.cbShowTip);
        assertTrue(showTip.isChecked());
        // Time set to position 2, mode to position 0 and the tip turned off; each selection is
        // settled before the next.
        select(activity, R.id.spTime, 2);
        select(activity, R.id.spMode, 0);
        showTip.setChecked(false);
        save(activity, R.string.setting_setting_save_setting_success);
        controller.pause().stop().destroy();

        ActivityController<SettingActivity> reopened = open(SettingActivity.class);
        SettingActivity again = reopened.get();
        // Reopening must show exactly what was saved.
        assertEquals(2, ((Spinner) again.findViewById(R.id.spTime)).getSelectedItemPosition());
        assertEquals(0, ((Spinner) again.findViewById(R.id.spMode)).getSelectedItemPosition());
        assertFalse(((CheckBox) again.findViewById(R.id.cbShowTip)).isChecked());
        reopened.pause().stop().destroy();

        ActivityController<HomeActivity> home = open(HomeActivity.class);
        WhiteNoiseFragment tab = (WhiteNoiseFragment) home.get().getSupportFragmentManager().findFragmentByTag("f0");
        // With these saved settings, Home's white-noise grid is expected to have one column.
        assertEquals(1, ((GridLayoutManager) tab.mRecyclerView.getLayoutManager()).getSpanCount());
        home.pause().stop().destroy();
    }

    @Test
    public void chosenPageAnimationIsSetOnHomePager() {
        firstLaunch();
        ActivityController<SettingActivity> controller = open(SettingActivity.class);
        // Spinner position 4 holds "Cube Out".
        select(controller.get(), R.id.spAnimation, 4);
        assertEquals("Cube Out", ((Spinner) controller.get().findViewById(R.id.spAnimation))
                .getSelectedItem().toString());
        save(controller.get(), R.string.setting_setting_save_setting_success);
        controller.pause().stop().destroy();

        ActivityController<HomeActivity> home = open(HomeActivity.class);
        View page = new View(home.get());
        // Applies Home's transformer to a bare view at position 0.5, halfway off screen.
        pageTransformer(home.get().findViewById(R.id.viewPager)).transformPage(page, 0.5f);
        // At 0.5 the page is expected to turn 45 degrees about Y, compared within 0.01.
        assertEquals(45f, page.getRotationY(), 0.01f);
        home.pause().stop().destroy();
    }

    @Test
    public void settingAndColourScreensKeepOneFragmentWhenRecreated() {
        // Each screen is recreated and must end with one fragment and one back-stack entry, not a
        // duplicate.
        for (Class<? extends FragmentActivity> screen : Arrays.asList(SettingActivity.class, ColorActivity.class)) {
            ActivityController<? extends FragmentActivity> controller = open(screen);
            controller.recreate();
            settle();
            FragmentManager fragments = controller.get().getSupportFragmentManager();
            assertEquals(1, fragments.getFragments().size());
            assertEquals(1, fragments.getBackStackEntryCount());
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void addingTwoColoursAndDeletingOneLeavesOneThatHomeShows() {
        ActivityController<ColorActivity> controller = open(ColorActivity.class);
        ColorActivity activity = controller.get();
        // Red is added first, so it sits in row 0 and is the one deleted, leaving green.
        addColour(activity, 0xFFFF0000);
        addColour(activity, 0xFF00FF00);
        row(activity, 0).findViewById(R.id.imvDelete).performClick();
        save(activity, R.string.setting_color_save_color_success);
        assertEquals(1, list(activity).getAdapter().getItemCount());
        controller.pause().stop().destroy();

        ActivityController<HomeActivity> home = open(HomeActivity.class);
        // Moves the clock on two seconds before reading the background, so tasks posted with a
        // delay have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View background = home.get().findViewById(R.id.viewColor);
        assertTrue(background.getBackground() instanceof ColorDrawable);
        // Green, the only colour left, must be Home's background.
        assertEquals(0xFF00FF00, ((ColorDrawable) background.getBackground()).getColor());
        home.pause().stop().destroy();
    }

    @Test
    public void deletingANewColourAfterAnEarlierDeleteRemovesThatColour() {
        ActivityController<ColorActivity> controller = open(ColorActivity.class);
        ColorActivity activity = controller.get();
        addColour(activity, 0xFFFF0000);
        addColour(activity, 0xFF00FF00);
        row(activity, 0).findViewById(R.id.imvDelete).performClick();
        // After deleting red the list holds green; adding blue makes it green, blue.
        addColour(activity, 0xFF0000FF);

        // Row 1 now holds the newly added blue; deleting it must leave green alone at position 0.
        row(activity, 1).findViewById(R.id.imvDelete).performClick();

        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertEquals(0xFF00FF00, colour(activity, 0));
        controller.pause().stop().destroy();
    }

    @Test
    public void dragReordersAndSwipeDeletesAndSaveKeepsTheOrder() throws Exception {
        ActivityController<ColorActivity> controller = open(ColorActivity.class);
        ColorActivity activity = controller.get();
        addColour(activity, 0xFFFF0000);
        addColour(activity, 0xFF00FF00);
        addColour(activity, 0xFF0000FF);
        RecyclerView list = list(activity);
        // Callbacks are called directly instead of simulating touches.
        ItemTouchHelper.Callback callback = touchCallback(list);

        // Moving position 2 to 0 is expected to turn red, green, blue into blue, red, green;
        // holder lays the list out again, so the swipe below sees the new positions.
        callback.onMove(list, holder(activity, 2), holder(activity, 0));
        // Swiping position 1 removes red, leaving blue, green, which the reopened screen must show
        // in that order.
        callback.onSwiped(holder(activity, 1), ItemTouchHelper.END);
        save(activity, R.string.setting_color_save_color_success);
        controller.pause().stop().destroy();

        ActivityController<ColorActivity> reopened = open(ColorActivity.class);
        assertEquals(2, list(reopened.get()).getAdapter().getItemCount());
        assertEquals(0xFF0000FF, colour(reopened.get(), 0));
        assertEquals(0xFF00FF00, colour(reopened.get(), 1));
        reopened.pause().stop().destroy();
    }

    // helpers

    private static <A extends Activity> ActivityController<A> open(Class<A> activityClass) {
        // Every activity is settled after setup, so its loads finish before the test reads it.
        ActivityController<A> controller = Robolectric.buildActivity(activityClass).setup();
        settle();
        return controller;
    }

    private static void select(SettingActivity activity, int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        settle();
    }

    /**
     * Saves through the menu item, then checks the snackbar against the expected message; a
     * missing snackbar fails on the cast.
     */
    private static void save(Activity activity, int messageId) {
        shadowOf(activity).clickMenuItem(R.id.action_save);
        settle();
        View text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(messageId), ((TextView) text).getText().toString());
    }

    /**
     * Opens the colour picker dialog, sets the colour and confirms with the positive button,
     * settling after each step.
     */
    private static void addColour(ColorActivity activity, int colour) {
        activity.findViewById(R.id.fabAdd).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ColorPicker) dialog.findViewById(R.id.picker)).setColor(colour);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static RecyclerView list(ColorActivity activity) {
        // Pending work is settled before layout, so the adapter's latest changes are shown.
        settle();
        return laidOut(activity.findViewById(R.id.recyclerView));
    }

    private static View row(ColorActivity activity, int position) {
        // The child index equals the adapter position because the list is laid out from the top.
        return list(activity).getChildAt(position);
    }

    private static ColorAdapter.ViewHolder holder(ColorActivity activity, int position) {
        return (ColorAdapter.ViewHolder) list(activity).findViewHolderForAdapterPosition(position);
    }

    private static int colour(ColorActivity activity, int position) {
        // Reads the colour from the model bound to the holder, not from the view.
        return holder(activity, position).model.getColor();
    }

    /** The touch callback as the colour screen attached it to its list. */
    private static ItemTouchHelper.Callback touchCallback(RecyclerView list) throws Exception {
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        // ItemTouchHelper is itself an item decoration; this expects it at index 0 and reads its
        // private mCallback field.
        return (ItemTouchHelper.Callback) field.get(list.getItemDecorationAt(0));
    }

    /** The page transformer that Home set on its pager. */
    private static ViewPager2.PageTransformer pageTransformer(ViewPager2 pager) {
        try {
            // ViewPager2 keeps the transformer inside a private adapter object, which is reached
            // by reflection and asked through its own getter.
            Field field = ViewPager2.class.getDeclaredField("mPageTransformerAdapter");
            field.setAccessible(true);
            Object adapter = field.get(pager);
            Method getter = adapter.getClass().getDeclaredMethod("getPageTransformer");
            getter.setAccessible(true);
            return (ViewPager2.PageTransformer) getter.invoke(adapter);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an AssertionError, so the test fails instead of needing a
            // checked exception.
            throw new AssertionError(e);
        }
    }
}

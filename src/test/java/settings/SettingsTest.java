package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.lorvedor.app.feature.media.MediaService;
import com.lorvedor.app.feature.setting.view.ColorActivity;
import com.lorvedor.app.feature.setting.view.SettingActivity;
import com.lorvedor.app.feature.whitenoise.view.home.HomeActivity;
import com.lorvedor.whitenoise.pro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

/**
 * The settings and colour screens as the app opens them: values saved through the presenters and
 * the repository, read back on reopening and by Home.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private ServiceController<MediaService> mediaService;

    /** Home's white-noise tab binds the media service. */
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        mediaService = Robolectric.buildService(MediaService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MediaService.class), mediaService.get().onBind(null));
    }

    @After
    public void tearDown() {
        mediaService.destroy();
    }

    @Test
    public void savedSettingsShowOnReopening() {
        ActivityController<SettingActivity> controller = openSettings();
        SettingActivity activity = controller.get();
        select(activity, R.id.spTime, 2);
        select(activity, R.id.spMode, 1);
        ((CheckBox) activity.findViewById(R.id.cbShowTip)).setChecked(false);
        save(activity, R.string.setting_setting_save_setting_success);
        controller.pause().stop().destroy();

        ActivityController<SettingActivity> reopened = openSettings();
        SettingActivity again = reopened.get();
        assertEquals(2, ((Spinner) again.findViewById(R.id.spTime)).getSelectedItemPosition());
        assertEquals(1, ((Spinner) again.findViewById(R.id.spMode)).getSelectedItemPosition());
        assertFalse(((CheckBox) again.findViewById(R.id.cbShowTip)).isChecked());
        reopened.pause().stop().destroy();
    }

    @Test
    public void chosenPageAnimationIsSetOnHomePager() throws Exception {
        ActivityController<SettingActivity> controller = openSettings();
        Spinner animations = controller.get().findViewById(R.id.spAnimation);
        select(controller.get(), R.id.spAnimation, 4);
        assertEquals("Cube Out", animations.getSelectedItem().toString());
        save(controller.get(), R.string.setting_setting_save_setting_success);
        controller.pause().stop().destroy();

        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ViewPager2 pager = home.get().findViewById(R.id.viewPager);
        waitFor(() -> pageTransformer(pager) != null);
        View page = new View(home.get());
        pageTransformer(pager).transformPage(page, 0.5f);
        assertEquals(45f, page.getRotationY(), 0.01f);
        home.pause().stop().destroy();
    }

    @Test
    public void addingTwoColoursAndDeletingOneLeavesOneForHome() {
        ActivityController<ColorActivity> controller = openColors();
        ColorActivity activity = controller.get();
        addColour(activity, 0xFFFF0000);
        addColour(activity, 0xFF00FF00);
        row(activity, 0).findViewById(R.id.imvDelete).performClick();
        idle();
        save(activity, R.string.setting_color_save_color_success);
        assertEquals(1, list(activity).getAdapter().getItemCount());
        controller.pause().stop().destroy();

        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        View background = home.get().findViewById(R.id.viewColor);
        waitFor(() -> backgroundColor(background) == 0xFF00FF00);
        assertEquals(0xFF00FF00, backgroundColor(background));
        home.pause().stop().destroy();
    }

    @Test
    public void deletingANewColourAfterAnEarlierDeleteRemovesThatColour() {
        ActivityController<ColorActivity> controller = openColors();
        ColorActivity activity = controller.get();
        addColour(activity, 0xFFFF0000);
        addColour(activity, 0xFF00FF00);
        row(activity, 0).findViewById(R.id.imvDelete).performClick();
        idle();
        addColour(activity, 0xFF0000FF);

        row(activity, 1).findViewById(R.id.imvDelete).performClick();
        idle();

        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertEquals(0xFF00FF00, swatchColour(activity, 0));
        controller.pause().stop().destroy();
    }

    @Test
    public void dragReordersAndSwipeDeletesAndSaveKeepsTheOrder() throws Exception {
        ActivityController<ColorActivity> controller = openColors();
        ColorActivity activity = controller.get();
        addColour(activity, 0xFFFF0000);
        addColour(activity, 0xFF00FF00);
        addColour(activity, 0xFF0000FF);
        RecyclerView list = list(activity);
        ItemTouchHelper.Callback callback = touchCallback(list);

        callback.onMove(list, holder(activity, 2), holder(activity, 0));
        callback.onSwiped(holder(activity, 1), ItemTouchHelper.END);
        idle();
        save(activity, R.string.setting_color_save_color_success);
        controller.pause().stop().destroy();

        ActivityController<ColorActivity> reopened = openColors();
        assertEquals(2, list(reopened.get()).getAdapter().getItemCount());
        assertEquals(0xFF0000FF, swatchColour(reopened.get(), 0));
        assertEquals(0xFF00FF00, swatchColour(reopened.get(), 1));
        reopened.pause().stop().destroy();
    }

    // helpers

    private static ActivityController<SettingActivity> openSettings() {
        ActivityController<SettingActivity> controller =
                Robolectric.buildActivity(SettingActivity.class).setup();
        waitFor(() -> ((Spinner) controller.get().findViewById(R.id.spAnimation)).getAdapter() != null);
        waitFor(() -> false);
        return controller;
    }

    private static ActivityController<ColorActivity> openColors() {
        ActivityController<ColorActivity> controller =
                Robolectric.buildActivity(ColorActivity.class).setup();
        waitFor(() -> false);
        return controller;
    }

    private static void select(SettingActivity activity, int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        idle();
    }

    private static void save(android.app.Activity activity, int messageId) {
        shadowOf(activity).clickMenuItem(R.id.action_save);
        String message = activity.getString(messageId);
        waitFor(() -> message.equals(snackbarText(activity)));
        assertEquals(message, snackbarText(activity));
    }

    private static void addColour(ColorActivity activity, int colour) {
        activity.findViewById(R.id.fabAdd).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ColorPicker picker = dialog.findViewById(R.id.picker);
        picker.setColor(colour);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static RecyclerView list(ColorActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static View row(ColorActivity activity, int position) {
        return list(activity).getChildAt(position);
    }

    private static RecyclerView.ViewHolder holder(ColorActivity activity, int position) {
        return list(activity).findViewHolderForAdapterPosition(position);
    }

    private static int swatchColour(ColorActivity activity, int position) {
        View swatch = row(activity, position).findViewById(R.id.viewColor);
        Object model = ((com.lorvedor.app.feature.setting.view.adapter.ColorAdapter.ViewHolder)
                list(activity).getChildViewHolder(row(activity, position))).model;
        return ((com.lorvedor.app.model.ColorModel) model).getColor();
    }

    private static int backgroundColor(View view) {
        return view.getBackground() instanceof ColorDrawable
                ? ((ColorDrawable) view.getBackground()).getColor() : 0;
    }

    /** The touch callback as the colour screen attached it to its list. */
    private static ItemTouchHelper.Callback touchCallback(RecyclerView list) throws Exception {
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        return (ItemTouchHelper.Callback) field.get(helper);
    }

    /** The page transformer that Home set on its pager. */
    private static ViewPager2.PageTransformer pageTransformer(ViewPager2 pager) {
        try {
            Field field = ViewPager2.class.getDeclaredField("mPageTransformerAdapter");
            field.setAccessible(true);
            Object adapter = field.get(pager);
            Method getter = adapter.getClass().getDeclaredMethod("getPageTransformer");
            getter.setAccessible(true);
            return (ViewPager2.PageTransformer) getter.invoke(adapter);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String snackbarText(android.app.Activity activity) {
        View text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        idle();
    }
}

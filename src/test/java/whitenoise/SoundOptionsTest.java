/*
 * Sound-option tests open a row's option menu or tap the premium row, then click items inside the
 * dialog fragments this shows. Those dialogs are found in the white-noise fragment's child manager
 * by their class's simple name. The tests check the adapter rows, the repository and playback
 * afterwards.
 */
package whitenoise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.lorvedor.app.feature.whitenoise.view.whitenoise.IconDialog;
import com.lorvedor.app.feature.whitenoise.view.whitenoise.OptionActionDialog;
import com.lorvedor.app.feature.whitenoise.view.whitenoise.OptionDialog;
import com.lorvedor.app.model.WhiteNoiseModel;
import com.lorvedor.whitenoise.pro.R;
import com.mikepenz.iconics.IconicsDrawable;

import org.junit.Test;

/**
 * A sound's options (delete, change icon) and unlocking a premium sound.
 */
public class SoundOptionsTest extends HomeTabTestBase {

    private DialogFragment dialog(Class<?> type) {
        return (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    private void chooseOption(int type, int option) {
        // Opens the row's option menu, then clicks the menu item with the given view id.
        click(row(type).mOptionImage);
        click(dialog(OptionActionDialog.class).getView().findViewById(option));
    }

    @Test
    public void deletingASoundRemovesItsRowAndItsRecord() {
        chooseOption(USER_SOUND, R.id.boxDelete);

        // Of the five seeded sounds, four rows remain, and the repository no longer holds the
        // deleted type.
        assertNull(model(USER_SOUND));
        assertEquals(4, fragment.adapter.getItemCount());
        for (WhiteNoiseModel stored : repository.getWhiteNoiseList().blockingFirst()) {
            assertTrue(stored.getType() != USER_SOUND);
        }
    }

    @Test
    public void aTemplateShowsItsChosenIconAfterReopening() {
        chooseOption(WIND, R.id.boxEditIcon);
        IconDialog icons = (IconDialog) dialog(IconDialog.class);
        RecyclerView grid = icons.mRecyclerView;
        // Forced tall so that each icon cell is bound and can be clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 20000);
        int rain = 0;
        // Linear search for the rain icon's index; it throws if the icon list lacks it.
        while (!icons.icons.get(rain).getIcon().equals("wic_rain")) {
            rain++;
        }
        click(grid.findViewHolderForAdapterPosition(rain).itemView.findViewById(R.id.icon_image));
        click(icons.getView().findViewById(R.id.ok_button));

        // Reopening rebuilds the rows from the repository, so the template keeps the chosen icon
        // and draws it as an icon drawable.
        reopen();
        assertEquals("wic_rain", model(WIND).getIconic());
        assertTrue(row(WIND).mWhiteNoiseImage.getDrawable() instanceof IconicsDrawable);
    }

    @Test
    public void aPremiumSoundPlaysOnlyAfterAReward() {
        // Tapping a premium sound opens the option dialog instead of playing. Watching the ad
        // while rewards are off still leaves frogs silent.
        click(row(FROGS).mWhiteNoiseImage);
        assertFalse(playing(FROGS));
        click(dialog(OptionDialog.class).getView().findViewById(R.id.boxViewAds));
        assertFalse(playing(FROGS));

        // With a reward given on show, the same steps play frogs and mark its model checked.
        RewardedAd.setRewardOnShow(true);
        click(row(FROGS).mWhiteNoiseImage);
        click(dialog(OptionDialog.class).getView().findViewById(R.id.boxViewAds));

        assertTrue(playing(FROGS));
        assertTrue(model(FROGS).isChecked());
    }
}

/*
 * Saved-mix tests play sounds on the white-noise tab, set rain's volume and save the mix through
 * the name dialog. They then check what the relax tab and the repository hold after playing,
 * renaming and deleting the mix, and what an empty name does.
 */
package whitenoise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.lorvedor.app.feature.whitenoise.view.list.RelaxFragment;
import com.lorvedor.app.model.ColorModel;
import com.lorvedor.app.model.RelaxModel;
import com.lorvedor.whitenoise.pro.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.relax.dialog.RelaxNameDialogFragment;

/**
 * Saving the playing sounds as a mix and the relax tab's jobs on it.
 */
public class SavedMixTest extends HomeTabTestBase {

    /**
     * The name dialog is tagged with the full class name, not the simple name. Saving uses the
     * fragment's child manager and renaming uses the activity's manager, so the caller passes the
     * right one.
     */
    private void enterName(FragmentManager manager, String name) {
        DialogFragment dialog = (DialogFragment) manager.findFragmentByTag(RelaxNameDialogFragment.class.getName());
        ((EditText) dialog.getDialog().findViewById(R.id.edtName)).setText(name);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /**
     * Rain at 0.7 and thunder at 0.5 saved as "Rain night", with the relax tab open.
     */
    private RelaxFragment saveRainNight() {
        RelaxFragment relax = openRelaxTab();
        tap(RAIN);
        tap(THUNDER);
        SeekBar slider = row(RAIN).mVolumeBar;
        // setProgress alone is followed by a direct listener call with fromUser true, as a drag
        // would make. Progress 7 yields the 0.7 volume checked later.
        slider.setProgress(7);
        shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, 7, true);
        settle();

        // The save button opens the name dialog that enterName fills in.
        click(fragment.mSaveButton);
        enterName(fragment.getChildFragmentManager(), "Rain night");
        return relax;
    }

    @Test
    public void savingTheMixListsItOnTheRelaxTab() {
        RelaxFragment relax = saveRainNight();

        assertEquals(1, relax.adapter.getItemCount());
        assertEquals("Rain night", relax.adapter.models.get(0).getName());
        // A saved mix hides the empty-list view.
        assertEquals(View.GONE, relax.mEmptyView.getVisibility());
    }

    @Test
    public void tappingTheMixPlaysItsSoundsAtTheirVolumes() {
        RelaxFragment relax = saveRainNight();
        // Stopping first means the mix must start both sounds from silence.
        click(fragment.mStopButton);
        assertFalse(playing(RAIN));

        click(relaxRow(relax, 0).mBoxSound);

        assertTrue(playing(RAIN));
        assertTrue(playing(THUNDER));
        assertFalse(playing(WIND));
        // Floats are compared within 0.001.
        assertEquals(0.7f, volume(RAIN), 0.001f);
        assertEquals(0.5f, volume(THUNDER), 0.001f);
        assertTrue(relax.adapter.models.get(0).isPlaying());
    }

    @Test
    public void renamingTheMixKeepsItsRow() {
        RelaxFragment relax = saveRainNight();
        // Kept to prove the rename updates the same record rather than adding a new one.
        long id = relax.adapter.models.get(0).getId();

        // A long press opens the rename dialog, which lives in the activity's fragment manager.
        relaxRow(relax, 0).mBoxSound.performLongClick();
        settle();
        enterName(controller.get().getSupportFragmentManager(), "Storm");

        assertEquals(1, relax.adapter.getItemCount());
        RelaxModel renamed = relax.adapter.models.get(0);
        assertEquals("Storm", renamed.getName());
        assertEquals(id, renamed.getId());
    }

    @Test
    public void deletingTheMixRemovesItAndNoColour() {
        // A colour is stored first, so the test can show that deleting a mix leaves the colour
        // table alone.
        ColorModel color = new ColorModel();
        color.setColor(0xFF112233);
        repository.saveColors(Collections.singletonList(color)).blockingFirst();
        RelaxFragment relax = saveRainNight();

        // Deleting asks for confirmation in an appcompat AlertDialog, unlike the framework
        // AlertDialog the name dialog uses.
        click(relaxRow(relax, 0).mDeleteImage);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        assertEquals(0, relax.adapter.getItemCount());
        // The record is gone from the repository, not only from the adapter.
        assertTrue(repository.getRelaxes().blockingFirst().isEmpty());
        assertEquals(1, repository.getColors().blockingFirst().size());
    }

    @Test
    public void anEmptyNameSavesNothing() {
        tap(RAIN);

        click(fragment.mSaveButton);
        enterName(fragment.getChildFragmentManager(), "");

        // An empty name only shows a toast; no mix is written.
        assertEquals(app.getString(R.string.relax_input_name_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(repository.getRelaxes().blockingFirst().isEmpty());
    }
}

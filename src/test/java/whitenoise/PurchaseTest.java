/*
 * Purchase tests record purchases with IabHelper before driving the remove-ads drawer item, the
 * subscription prompt or the interstitial call. They then check AudioSupportChecker, the banner
 * view, the drawer menu and the premium frogs row. Static billing and interstitial state is reset
 * around each test, so purchases recorded in one test do not leak into the next.
 */
package whitenoise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.lorvedor.app.base.activity.BaseActivity;
import com.lorvedor.app.feature.whitenoise.view.list.RelaxFragment;
import com.lorvedor.app.feature.whitenoise.view.whitenoise.OptionDialog;
import com.lorvedor.app.model.RelaxModel;
import com.lorvedor.app.model.WhiteNoiseModel;
import com.lorvedor.app.utils.purchase.IabHelper;
import com.lorvedor.app.utils.purchase.Purchase;
import com.lorvedor.whitenoise.pro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import audio.AudioSupportChecker;

/**
 * Remove ads, the subscription and the ads on the home screen, against the billing stand-in.
 */
public class PurchaseTest extends HomeTabTestBase {

    @Before
    public void freshBilling() {
        // A static field shared by every activity instance, zeroed so an interstitial shown in an
        // earlier test has no effect here.
        BaseActivity.lastInterstitialTime = 0;
    }

    @After
    public void resetBilling() {
        // Clears the purchases and the subscription-support flag set through IabHelper during the
        // test.
        IabHelper.resetForTest();
    }

    private AdView adView() {
        return controller.get().findViewById(R.id.adView);
    }

    private String dialogMessage() {
        // The cast fails if the newest dialog is not an appcompat AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private void removeAdsFromTheDrawer() {
        NavigationView nav = controller.get().findViewById(R.id.nav_view);
        // Runs the drawer item's action as if it were selected, without opening the drawer; 0
        // means no flags.
        nav.getMenu().performIdentifierAction(R.id.nav_remove_ad, 0);
        settle();
    }

    @Test
    public void unpaidRemoveAdsKeepsTheAdsAndThePremiumLock() {
        assertEquals(View.VISIBLE, adView().getVisibility());
        // Before any purchase the banner view holds one child and the premium row shows its pro
        // label.
        assertEquals(1, adView().getChildCount());
        assertEquals(View.VISIBLE, row(FROGS).mProText.getVisibility());

        removeAdsFromTheDrawer();

        // Formatting the failure string with an empty argument and trimming it gives its fixed
        // leading text; the message only has to start with that.
        assertTrue(dialogMessage().startsWith(app.getString(R.string.purchase_purchase_fail, "").trim()));
        assertFalse(AudioSupportChecker.getInstance(app).isAdRemoved());
        assertEquals(View.VISIBLE, adView().getVisibility());
        assertEquals(View.VISIBLE, row(FROGS).mProText.getVisibility());
    }

    @Test
    public void aRecordedRemoveAdsPurchaseHidesTheAds() {
        // Recorded before the drawer action, so the flow finds an owned remove_ad item.
        IabHelper.recordPurchase(new Purchase("inapp", "remove_ad", "123456789", false));

        removeAdsFromTheDrawer();

        assertTrue(AudioSupportChecker.getInstance(app).isAdRemoved());
        assertEquals(View.GONE, adView().getVisibility());
        // After reopening, the new activity hides the drawer item and adds no child to the banner
        // view.
        reopen();
        assertFalse(((NavigationView) controller.get().findViewById(R.id.nav_view))
                .getMenu().findItem(R.id.nav_remove_ad).isVisible());
        assertEquals(0, adView().getChildCount());
    }

    @Test
    public void aRecordedSubscriptionMakesThePremiumSoundPlayable() {
        // Recorded before the prompt, so pressing its positive button finds an active
        // subscription.
        IabHelper.recordPurchase(new Purchase("subs", "subscription_1_month", "123456789", true));

        controller.get().showSubscriptionPrompt();
        settle();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // The prompt lists four options, and the first one's text contains N/A.
        assertEquals(4, prompt.getListView().getCount());
        assertTrue(prompt.getListView().getAdapter().getItem(0).toString().contains("N/A"));
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        assertTrue(AudioSupportChecker.getInstance(app).isSupported());
        // With the subscription the pro label is gone and a tap plays frogs directly, with no
        // option dialog.
        assertEquals(View.GONE, row(FROGS).mProText.getVisibility());
        tap(FROGS);
        assertTrue(playing(FROGS));
    }

    @Test
    public void aMixWithALockedSoundPlaysOnlyWithASubscription() {
        // A mix entry needs only its type and volume; frogs is marked not free.
        RelaxModel mix = new RelaxModel();
        mix.setName("Raining frogs");
        mix.setWhiteNoiseModels(Arrays.asList(new WhiteNoiseModel.Builder().type(RAIN).volume(0.6f).build(),
                new WhiteNoiseModel.Builder().type(FROGS).volume(0.2f).free(false).build()));
        repository.saveRelax(mix).blockingFirst();
        RelaxFragment relax = openRelaxTab();

        // Without a subscription the mix starts no sound at all, not even the free rain, and the
        // premium option dialog appears instead.
        click(relaxRow(relax, 0).mBoxSound);
        assertFalse(playing(RAIN));
        assertFalse(playing(FROGS));
        assertNotNull(fragment.getChildFragmentManager().findFragmentByTag(OptionDialog.class.getSimpleName()));

        // The same subscription flow as above; the same mix row clicked afterwards then plays both
        // sounds.
        IabHelper.recordPurchase(new Purchase("subs", "subscription_1_month", "123456789", true));
        controller.get().showSubscriptionPrompt();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        click(relaxRow(relax, 0).mBoxSound);

        assertTrue(playing(RAIN));
        assertTrue(playing(FROGS));
    }

    @Test
    public void unsupportedSubscriptionsSaySo() {
        // Set before the prompt, so it shows the unsupported message instead of the option list.
        IabHelper.setSubscriptionSupported(false);

        controller.get().showSubscriptionPrompt();
        settle();

        assertEquals(app.getString(R.string.subscription_not_support), dialogMessage());
    }

    @Test
    public void anActionBehindAnInterstitialRunsOnce() {
        // A one-element array lets the lambda change a counter captured from the method.
        int[] runs = {0};

        controller.get().showInterstitialAdIfDue(() -> runs[0]++);
        settle();

        // The action runs exactly once after settling.
        assertEquals(1, runs[0]);
    }
}

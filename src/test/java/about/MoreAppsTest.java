/*
 * Checks the more-apps screen against a server on this machine. Before each test, a two-entry JSON
 * list is written into a temporary folder, a server is started on that folder, and the server's
 * base URL is saved in default shared preferences under the key the remote source reads. Each test
 * then builds the screen and settles it, so the background load has reported before the list rows,
 * the started activity or the error dialog are checked. tearDown destroys the activity before it
 * stops the server. A test that stops the server itself sets the field to null, so tearDown skips
 * it.
 */
package about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static settings.Screens.laidOut;
import static com.lorvedor.app.TestSupport.settle;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvedor.app.TestSupport;
import com.lorvedor.app.feature.more.view.more.MoreActivity;
import com.lorvedor.server.MoreAppsServer;
import com.lorvedor.whitenoise.pro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.moreapps.MoreAppsRemoteSource;

/**
 * The more-apps screen loading its list from the local stand-in of the more-apps service.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MoreAppsServer server;
    private ActivityController<MoreActivity> controller;

    @Before
    public void setUp() throws IOException {
        // Clears the app's settings singletons so that they are rebuilt on this test's application
        // and not on an earlier test's.
        TestSupport.resetStatics();
        // The file is created at the folder's root, which is the directory the server is given
        // below.
        File list = folder.newFile("en.json");
        // The order of the entries matters: the assertions expect Rain Sounds at row 0 and Baby
        // Sleep at row 1, and they expect the second entry's package name in the started intent.
        Files.write(list.toPath(), ("[{\"name\":\"Rain Sounds\",\"description\":\"Rain at night\","
                + "\"developer\":\"Sample Studio\",\"image\":\"\",\"feature\":\"\","
                + "\"packageName\":\"com.example.rainsounds\"},"
                + "{\"name\":\"Baby Sleep\",\"description\":\"Lullabies\",\"developer\":\"Sample Studio\","
                + "\"image\":\"\",\"feature\":\"\",\"packageName\":\"com.example.babysleep\"}]")
                .getBytes(StandardCharsets.UTF_8));
        server = new MoreAppsServer(folder.getRoot());
        String baseUrl = server.start();
        // commit writes synchronously, so the URL is stored before the activity is built and reads
        // it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(MoreAppsRemoteSource.KEY_BASE_URL, baseUrl).commit();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            // Takes the activity through pause, stop and destroy in lifecycle order, so it is not
            // left running into the next test.
            controller.pause().stop().destroy();
        }
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void listsTheAppsTheServerSent() {
        open();

        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("Rain Sounds", text(row(0), R.id.tvTitle));
        assertEquals("Baby Sleep", text(row(1), R.id.tvTitle));
        // With two rows loaded, the empty-list view must stay hidden.
        assertEquals(View.GONE, controller.get().findViewById(R.id.tvEmpty).getVisibility());
    }

    @Test
    public void tappingAnAppOpensItsStorePage() {
        open();

        // Row 1 is the second entry, so the store link must end with com.example.babysleep.
        row(1).performClick();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.babysleep",
                intent.getDataString());
    }

    @Test
    public void serverDownShowsTheErrorDialog() {
        // Stopping the server before the screen opens makes the load fail. The field is set to
        // null so that tearDown does not stop the server a second time.
        server.stop();
        server = null;
        open();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(controller.get().getString(R.string.error_title), title.getText().toString());
        // A failed load leaves the adapter with no rows.
        assertEquals(0, list().getAdapter().getItemCount());
    }

    // helpers

    private void open() {
        // setup drives create, start and resume. settle then idles the main looper until the app's
        // executor is found idle twice in a row, so the load's result has been delivered.
        controller = Robolectric.buildActivity(MoreActivity.class).setup();
        settle();
    }

    private RecyclerView list() {
        return controller.get().findViewById(R.id.recyclerView);
    }

    private View row(int position) {
        // laidOut is applied first so that the rows exist as children before one is read by index.
        return laidOut(list()).getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

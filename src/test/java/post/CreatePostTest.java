/*
 * Drives the create-post screen under Robolectric. Each test signs in user "u1", empties the
 * recorded uploads and starts the activity, then picks images through the picture view and submits
 * the form. A pick is the answer to the request the screen started, given as a file or content
 * Uri. The preview, the submit button and the uploads change only after the picked image is
 * processed, so tests poll with waitUntil instead of idling once. Uploads are keyed by storage
 * path, which lets a test see that a photo and its thumbnail were both written under the user's
 * id.
 */
package post;

import static com.lorvedor.app.TestSupport.shows;
import static com.lorvedor.app.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;


import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.FirebaseStorage;
import com.lorvedor.app.TestSupport;
import com.lorvedor.app.feature.post.view.create.CreatePostActivity;
import com.lorvedor.whitenoise.pro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;

import app.storage.FileStorage;

/**
 * The create-post screen: an image picked (result 4), resized and uploaded with its thumbnail.
 */
@RunWith(RobolectricTestRunner.class)
public class CreatePostTest {

    /**
     * Kept so that tearDown can take the same activity through pause, stop and destroy, and so
     * that recreatingKeepsOneForm can recreate it.
     */
    private ActivityController<CreatePostActivity> controller;
    private CreatePostActivity activity;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // As on a device, storage stays where the app's FileStorage paths were fixed at class
        // load, and FileProvider's kept roots match this test's files directory.
        ShadowEnvironment.setExternalStorageDirectory(FileStorage.externalStorageDir.toPath());
        TestSupport.clearFileProviderRoots();
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so the screen starts with read access already
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The user id "u1" becomes the first path segment of every upload key checked below.
        FirebaseAuth.signInForTest(new FirebaseUser("u1", "Ann", null));
        // The storage instance is shared by all tests in the run, so its uploads map is emptied
        // here; otherwise the checks for exactly two uploads or none would count earlier tests'
        // files.
        FirebaseStorage.getInstance().getUploads().clear();
        controller = Robolectric.buildActivity(CreatePostActivity.class).setup();
        activity = controller.get();
        // Runs the main-looper work posted during setup, so the form is in place before the first
        // click.
        idle();
    }

    @After
    public void tearDown() {
        // The user is signed out after the activity is gone, so the next test starts from a fresh
        // sign-in.
        controller.pause().stop().destroy();
        FirebaseAuth.signInForTest(null);
    }

    @Test
    public void aPostWithOneImageUploadsThePhotoAndItsThumbnail() throws IOException {
        File image = new File(activity.getFilesDir(), "beach.png");
        // A 2600 by 2600 one-bit PNG in the app's files directory; its size is the input to the
        // 1300-pixel preview check below.
        ImageIO.write(new BufferedImage(2600, 2600, BufferedImage.TYPE_BYTE_BINARY), "png", image);

        activity.findViewById(R.id.new_post_picture).performClick();
        idle();
        // Takes the request the click started and answers it with RESULT_OK and the file's Uri,
        // the way a chosen image arrives.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        ImageView preview = activity.findViewById(R.id.new_post_picture);
        // The bitmap appears only after processing finishes, so the test polls for it rather than
        // checking straight away.
        waitUntil(() -> preview.getDrawable() instanceof BitmapDrawable);
        // 2600 pixels in, 1300 expected: this image is shown at half its width, while the
        // 700-pixel image in the gallery test keeps its width.
        assertEquals(1300, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());
        // Submit is expected to be enabled only once a processed image is ready.
        assertTrue(activity.findViewById(R.id.new_post_submit).isEnabled());

        ((EditText) activity.findViewById(R.id.name_text)).setText("Beach");
        ((EditText) activity.findViewById(R.id.description_text)).setText("Waves at dusk");
        activity.findViewById(R.id.new_post_submit).performClick();
        Map<String, byte[]> uploads = FirebaseStorage.getInstance().getUploads();
        // The two uploads finish asynchronously, so the test waits for both keys before asserting.
        waitUntil(() -> uploads.size() == 2);

        assertEquals(2, uploads.size());
        assertTrue(uploads.keySet().stream().anyMatch(k -> k.matches("gs:///u1/full/\\d+/beach\\.png\\.jpg")));
        assertTrue(uploads.keySet().stream().anyMatch(k -> k.matches("gs:///u1/thumb/\\d+/beach\\.png\\.jpg")));
        // After submitting, the test expects the button to be disabled again.
        assertFalse(activity.findViewById(R.id.new_post_submit).isEnabled());
    }

    @Test
    public void anEmptyPostIsRefused() {
        // Nothing has been entered or picked, so the name check is the first to fail.
        activity.findViewById(R.id.new_post_submit).performClick();
        idle();
        assertEquals("Required field", ((EditText) activity.findViewById(R.id.name_text)).getError().toString());

        ((EditText) activity.findViewById(R.id.name_text)).setText("Beach");
        ((EditText) activity.findViewById(R.id.description_text)).setText("Waves at dusk");
        // Both texts are now filled but no image was picked, so the screen is expected to refuse
        // with a dialog and upload nothing.
        activity.findViewById(R.id.new_post_submit).performClick();
        idle();

        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Select an image first."));
        assertTrue(FirebaseStorage.getInstance().getUploads().isEmpty());
    }

    @Test
    public void recreatingKeepsOneForm() {
        // Recreating must restore the single form fragment rather than add a second one beside it.
        controller.recreate();
        idle();

        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void aCameraGetsAContentUriWithExternalStorage() {
        // The camera option is checked with external storage mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers a camera activity for ACTION_IMAGE_CAPTURE, so the picker has a capture intent
        // to offer.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.CaptureActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        activity.findViewById(R.id.new_post_picture).performClick();
        idle();

        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The capture intent is the first of the chooser's initial intents; its EXTRA_OUTPUT must
        // be a content Uri, not a file Uri.
        Intent capture = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals("content", ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
    }

    @Test
    public void aGalleryContentUriIsDecoded() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 700-pixel PNG held in memory and served through the content resolver for a content
        // Uri, so the image can only be read through the resolver's stream.
        ImageIO.write(new BufferedImage(700, 700, BufferedImage.TYPE_BYTE_BINARY), "png", png);
        Uri gallery = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(gallery, () -> new ByteArrayInputStream(png.toByteArray()));

        pick(gallery);

        ImageView preview = activity.findViewById(R.id.new_post_picture);
        waitUntil(() -> preview.getDrawable() instanceof BitmapDrawable);
        // 700 pixels in, 700 out: this image keeps its width.
        assertEquals(700, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void aSecondImageUploadsItsOwnPhotoAndThumbnail() throws IOException {
        // The first pick is 1400 pixels wide; the test waits until it is ready before picking
        // again.
        pick(Uri.fromFile(image("first.png", 1400)));
        waitUntil(() -> activity.findViewById(R.id.new_post_submit).isEnabled());

        pick(Uri.fromFile(image("second.png", 900)));
        // A new pick disables submit until the second image is ready.
        assertFalse(activity.findViewById(R.id.new_post_submit).isEnabled());
        waitUntil(() -> activity.findViewById(R.id.new_post_submit).isEnabled());
        ((EditText) activity.findViewById(R.id.name_text)).setText("Shells");
        ((EditText) activity.findViewById(R.id.description_text)).setText("On the sand");
        activity.findViewById(R.id.new_post_submit).performClick();
        Map<String, byte[]> uploads = FirebaseStorage.getInstance().getUploads();
        waitUntil(() -> uploads.size() == 2);

        // Every uploaded JPEG, photo and thumbnail alike, must decode to 900 pixels wide, matching
        // the second image and not the 1400-pixel first one.
        for (byte[] jpeg : uploads.values()) {
            assertEquals(900, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
        }
    }

    /**
     * Writes a square one-bit PNG with sides of the given size into the files directory and
     * returns it.
     */
    private File image(String name, int size) throws IOException {
        File image = new File(activity.getFilesDir(), name);
        ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_BYTE_BINARY), "png", image);
        return image;
    }

    /**
     * Clicks the picture view and answers the resulting request with RESULT_OK and the Uri; it
     * does not wait for processing, so callers poll afterwards.
     */
    private void pick(Uri uri) {
        activity.findViewById(R.id.new_post_picture).performClick();
        idle();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /**
     * Runs the main-looper tasks that are due now. Work that finishes later is waited for with
     * waitUntil instead.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Drives a screen for posting a picked photo. onActivityResult takes the image uri, from the
 * result or, for a camera capture, from setImageUri, and starts two background resizes, 640 and
 * 1280. handleResized stores these as thumbnail and full photo and enables submit once both are
 * present. submit builds Firebase Storage references under the user id and a timestamp and hands
 * them, with both bitmaps, to the upload use case, whose observer reports errors to the view.
 * attachView must run first, since it sets the view and the content resolver all other steps use.
 */
package presenter2;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.lorvedor.app.model.PhotoModel;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import view.PostView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import logging.Logger;

import util.UserUtils;

import observer.BaseObserver;

import usecase.UseCase;

import contract.CreatePostPresenter;

import core.UploadPhotoUseCase;

public class CreatePostPresenterImpl implements CreatePostPresenter {

    public static String TAG = "a";

    public PostView view;
    public Uri imageUri;
    /**
     * Set by the 1280 resize and shown in the view; reset to null on each pick, and submit refuses
     * to upload while it is null.
     */
    public Bitmap photoBitmap;
    /**
     * Set by the 640 resize and uploaded as the thumbnail; reset to null on each pick.
     */
    public Bitmap thumbBitmap;
    public ContentResolver contentResolver;
    // Counts the picked images, so resize results of an earlier image are dropped.
    public int resizeRequest;

    /**
     * uploadImages casts this to UploadPhotoUseCase, so the instance given must be one; destroy
     * disposes it.
     */
    public final UseCase uploadUseCase;

    public CreatePostPresenterImpl(UseCase uploadUseCase) {
        this.uploadUseCase = uploadUseCase;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void destroy() {
        uploadUseCase.dispose();
    }

    @Override
    public void attachView(PostView view) {
        this.view = view;
        // Taken here on the main thread; the resize tasks read through it in the background.
        this.contentResolver = view.getContext().getContentResolver();
    }

    public final void uploadImages(Bitmap photo, Bitmap thumbnail, String name) {
        StorageReference storageReference = FirebaseStorage.getInstance().getReferenceFromUrl("gs://");
        // One timestamp serves both references, so a photo and its thumbnail share a folder name
        // and file name.
        Long timeStamp = System.currentTimeMillis();
        // For uid u1 and name img this gives u1/full/<millis>/img.jpg, and the next line
        // u1/thumb/<millis>/img.jpg.
        StorageReference photoRef = storageReference.child(UserUtils.getUid()).child("full").child(timeStamp.toString()).child(name + ".jpg");
        StorageReference thumbRef = storageReference.child(UserUtils.getUid()).child("thumb").child(timeStamp.toString()).child(name + ".jpg");
        Logger.d(TAG, photoRef.toString());
        Logger.d(TAG, thumbRef.toString());
        WeakReference<Bitmap> photoWeakRef = new WeakReference<>(photo);
        WeakReference<Bitmap> thumbWeakRef = new WeakReference<>(thumbnail);
        ((UploadPhotoUseCase) uploadUseCase).upload(photoRef, thumbRef, photoWeakRef.get(), thumbWeakRef.get());
        // Runs after upload has received the references and bitmaps; results and errors come back
        // through a new PhotoUploadObserver.
        uploadUseCase.execute(new PhotoUploadObserver());
    }

    public final void uploadImagesWithNames(Bitmap photo, String photoFolderPath, Bitmap thumbnail, String thumbFolderPath, String objName, String title, String description) {
        uploadImages(photo, thumbnail, objName);
    }

    @Override
    public void setImageUri(Uri uri) {
        this.imageUri = uri;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on request code 4 with RESULT_OK; any other result leaves the state as it was.
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            boolean isCamera;
            // A result with no intent or no data uri counts as a camera capture; otherwise the
            // intent's action decides.
            if (data == null || data.getData() == null) {
                isCamera = true;
            } else {
                final String action = data.getAction();
                isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
            }

            // a camera capture keeps the uri set earlier through setImageUri
            if (!isCamera) {
                imageUri = data.getData();
            }
            Logger.d(TAG, "Received file uri: " + imageUri.getPath());
            // The previous image's pair is dropped, so submit waits for both sizes of this one.
            resizeRequest++;
            photoBitmap = null;
            thumbBitmap = null;
            view.setSubmitEnabled(false);
            // Both tasks read the same uri and may finish in either order; handleResized sorts
            // them by size.
            resizeInBackground(imageUri, 640);
            resizeInBackground(imageUri, 1280);
        }
    }

    public final void resizeInBackground(Uri imageUri, int targetSize) {
        new ResizeTask(targetSize).execute(imageUri);
    }

    @Override
    public void submit(String title, String description) {
        // Only the full photo is checked here; the submit button itself stays disabled until both
        // sizes have arrived.
        if (photoBitmap != null) {
            // Stays disabled after submitting; handleResized or a failed upload enables it again.
            view.setSubmitEnabled(false);
            Long timeStamp = System.currentTimeMillis();
            String fullFolderName = "/" + UserUtils.getUid() + "/full/" + timeStamp.toString() + "/";
            String thumbFolderName = "/" + UserUtils.getUid() + "/thumb/" + timeStamp.toString() + "/";
            // The file name is the uri's last path segment, so a uri ending in /images/42 is
            // uploaded as 42.jpg.
            uploadImagesWithNames(photoBitmap, fullFolderName,
                    thumbBitmap, thumbFolderName, imageUri.getLastPathSegment(), title, description);
        } else {
            view.showError("Select an image first.");
        }
    }

    public final Bitmap decodeFileScaled(Uri fileUri,
                                    int requiredWidth,
                                    int requiredHeight) throws IOException {
        // Two passes: the first decodes only the size into options, the stream is then reopened
        // because the first pass consumed it, and the second decodes pixels at the computed sample
        // size.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The uri is opened through the content resolver, which reads file and content uris alike.
        try (InputStream input = contentResolver.openInputStream(fileUri)) {
            BitmapFactory.decodeStream(input, null, options);
        }
        options.inSampleSize = calculateInSampleSize(options, requiredWidth, requiredHeight);

        options.inJustDecodeBounds = false;
        try (InputStream input = contentResolver.openInputStream(fileUri)) {
            return BitmapFactory.decodeStream(input, null, options);
        }
    }

    /**
     * Doubles the sample size while both halved dimensions, divided by it, stay above the request.
     * For 4000x3000 and 640: halves 2000 and 1500 pass at 1 and 2, fail at 4 (375), giving 4 and a
     * 1000x750 bitmap; for 1280 the result is 2, giving 2000x1500. An image within the request
     * keeps 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public final void handleResized(Bitmap bitmap, int targetSize) {
        // A null result reports an error and leaves submit disabled, since the matching bitmap
        // stays null.
        if (bitmap == null) {
            Logger.e(TAG, "Couldn't resize bitmap in background task.");
            view.showError("Couldn't resize bitmap.");
        } else {
            // Any size other than 640 or 1280 is stored nowhere.
            if (targetSize == 640) {
                thumbBitmap = bitmap;
            } else if (targetSize == 1280) {
                photoBitmap = bitmap;
                view.showImage(bitmap);
            }
            // Whichever size finishes last enables submit, as only then are both bitmaps set.
            if (thumbBitmap != null && photoBitmap != null) {
                view.setSubmitEnabled(true);
            }
        }
    }

    /**
     * An inner class, so it reaches the presenter's view; onNext only logs the model it receives.
     */
    public class PhotoUploadObserver extends BaseObserver<PhotoModel> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The exception message is shown to the user as it is, and submit is enabled again
            // for a retry.
            view.showError(e.getMessage());
            view.setSubmitEnabled(true);
        }

        @Override
        public void onNext(PhotoModel model) {
            super.onNext(model);
            Logger.d(TAG, model.toString());
        }
    }

    /**
     * Decodes one uri scaled toward targetSize on a background thread and passes the result back
     * on the main thread.
     */
    public class ResizeTask extends AsyncTask<Uri, Void, Bitmap> {

        public int targetSize;
        /**
         * Copied from resizeRequest when the task is constructed, which ties the task to the pick
         * that started it.
         */
        public final int request = resizeRequest;

        public ResizeTask(int size) {
            targetSize = size;
        }

        @Override
        public Bitmap doInBackground(Uri... params) {
            Uri uri = params[0];
            Bitmap resized = null;

            // A null uri skips decoding and returns null, which handleResized reports as an error.
            if (uri != null)
                try {
                    // FileNotFoundException and other IOExceptions are logged and recorded in
                    // Crashlytics; either one leaves resized null.
                    resized = decodeFileScaled(uri, targetSize, targetSize);
                } catch (FileNotFoundException e) {
                    Logger.e(TAG, "Can't find file to resize: " + e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                } catch (IOException e) {
                    Logger.e(TAG, "Error occurred during resize: " + e.getMessage());
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            return resized;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // Runs on the main thread, so the view is only touched here; a later pick outdates it.
            if (request == resizeRequest) {
                handleResized(bitmap, targetSize);
            }
        }
    }
}

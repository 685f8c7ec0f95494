/*
 * Lets the user attach a picture and enter a name and a description for a new post, passing each
 * step to CreatePostPresenter. Tapping the picture checks storage permission and creates a
 * FileProvider URI for a new file, which goes to the presenter. It then opens a chooser with a
 * gallery pick plus one entry for each camera app, and the result is forwarded to the presenter.
 * Submitting checks both fields before presenter.submit. initViews injects the presenter through
 * the host activity and attaches this view, so presenter stays null before then.
 */
package com.lorvedor.app.feature.post.view.create;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import view.PostView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvedor.app.base.fragment.BaseFragment;
import com.lorvedor.whitenoise.pro.R;

import mvp.MvpPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.di.component.ViewInjector;

import app.storage.FileStorage;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import contract.CreatePostPresenter;

public class CreatePostFragment extends BaseFragment implements PostView {

    public CreatePostPresenter presenter;

    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};

    @BindView(R.id.new_post_picture) public ImageView mImageView;
    @BindView(R.id.name_text) public EditText mNameText;
    @BindView(R.id.description_text) public EditText mDescriptionText;
    @BindView(R.id.new_post_submit) public Button mSubmitButton;

    /**
     * Once the permission asked for with request code 3 is granted, EasyPermissions calls this
     * method again, so the picker opens without a second tap. The code in the annotation and in
     * requestPermissions must match.
     */
    @AfterPermissionGranted(3)
    private void showImagePicker() {
        if (!EasyPermissions.hasPermissions(getActivity(), STORAGE_PERMISSIONS)) {
            EasyPermissions.requestPermissions(this, "This sample will upload a picture from your Camera", 3, STORAGE_PERMISSIONS);
            return;
        }

        // The images directory must exist before a URI for a file inside it is built.
        ensureStorageDirs();

        Uri fileUri;

        // With external storage the file sits in the images directory, otherwise in app-private
        // storage; either way it is shared through FileProvider, as camera apps get no file URI.
        if (FileStorage.isExternalStorageMounted()) {
            File file = new File(FileStorage.imagesPath);
            // Each pick gets a new random UUID file name, so earlier files are not overwritten.
            // getUriForFile throws if no provider with this authority covers the file's path.
            fileUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", new File(file, UUID.randomUUID().toString()));
        } else {
            String packageName = getContext().getPackageName();
            File file = new File(getActivity().getFilesDir(), UUID.randomUUID().toString());
            fileUri = FileProvider.getUriForFile(getContext(), packageName + ".fileprovider", file);
        }

        // The presenter gets the target URI before the picker opens, so it already holds it when
        // the result is forwarded.
        presenter.setImageUri(fileUri);

        // Camera
        final List<Intent> cameraIntents = new ArrayList<>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getContext().getPackageManager();
        // The loop adds one explicit intent per camera activity found, and with no camera app
        // installed the chooser offers the gallery pick alone.
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            // The camera writes the photo into the shared file.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            cameraIntents.add(intent);
        }

        final Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        final Intent chooserIntent = Intent.createChooser(galleryIntent, "Select or take picture to post");
        // The camera intents are shown as extra chooser entries beside the gallery pick.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));
        chooserIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Request code 4 identifies this result when onActivityResult passes it to the presenter.
        startActivityForResult(chooserIntent, 4);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded with its request and result codes, and the presenter chooses
        // which ones to act on.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Works only when external storage is mounted: it creates the app directory and then its data
     * and images subdirectories, each one only if it is missing. Without mounted storage nothing
     * is created, and the picker falls back to app-private files.
     */
    public final void ensureStorageDirs() {
        if (FileStorage.isExternalStorageMounted()) {
            String externalDir = FileStorage.appPath;
            if (!FileStorage.isDirectory(externalDir)) {
                FileStorage.createDirectory("LorveDor");
            }
            if (!FileStorage.isDirectory(FileStorage.dataPath)) {
                FileStorage.createDirectoryIn(externalDir, "data");
            }
            if (!FileStorage.isDirectory(FileStorage.imagesPath)) {
                FileStorage.createDirectoryIn(externalDir, "images");
            }
        }
    }

    @Override
    public void setSubmitEnabled(boolean isEnabled) {
        mSubmitButton.setEnabled(isEnabled);
    }

    @Override
    public MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showError(String errorMessage) {
        showAlertDialog(getString(R.string.error_title), errorMessage);
    }

    @OnClick(R.id.new_post_picture)
    public void onPhotoClick() {
        showImagePicker();
    }

    @OnClick(R.id.new_post_submit)
    public void onSubmitClick() {
        String name = mNameText.getText().toString();
        String description = mDescriptionText.getText().toString();

        // The name is checked first, so when both fields are empty only the name shows an error.
        // submit runs only when both fields are non-empty.
        if (TextUtils.isEmpty(name)) {
            mNameText.setError("Required field");
            return;
        }

        if (TextUtils.isEmpty(description)) {
            mDescriptionText.setError("Required field");
            return;
        }

        presenter.submit(name, description);
    }

    @Override
    public void showImage(Bitmap bitmap) {
        mImageView.setImageBitmap(bitmap);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_new_post;
    }


    @Override
    public void loadAdsIfEnabled() {
        super.loadAdsIfEnabled();
    }

    @Override
    public void onViewInflated() {
        super.onViewInflated();
    }

    @Override
    public void initViews() {
        // Injection fills presenter, so it has to run before attachView below.
        ViewInjector injector = getActivityAs(ViewInjector.class);
        injector.injectCreatePostFragment(this);

        presenter.attachView(this);
    }

    /**
     * This screen opts out of the event bus and, below, out of ads.
     */
    @Override
    public boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public boolean shouldShowAds() {
        return false;
    }
}

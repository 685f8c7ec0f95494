package contract;

import android.content.Intent;
import android.net.Uri;

import mvp.MvpPresenter;

import view.PostView;

/**
 * Presenter of the create-post screen: keeps the picked image, resizes it and submits the post.
 */
public interface CreatePostPresenter extends MvpPresenter<PostView> {

    void onStart();

    void onStop();

    void setImageUri(Uri uri);

    /**
     * Takes the result of picking the image; setImageUri sets the image directly.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void submit(String title, String description);
}

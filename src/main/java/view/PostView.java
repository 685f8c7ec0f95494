package view;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The create-post screen as its presenter sees it.
 */
public interface PostView {

    void setSubmitEnabled(boolean isEnabled);

    /**
     * The message is display text and is shown as given.
     */
    void showError(String errorMessage);

    void showImage(Bitmap bitmap);

    /**
     * The screen's context; its content resolver reads the picked image.
     */
    Context getContext();
}

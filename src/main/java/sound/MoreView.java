package sound;

import com.lorvedor.app.model.MoreModel;

import java.util.List;

/**
 * A view of the more-apps list: loading state, the items and an error message.
 */
public interface MoreView {
    /**
     * Show and hide come as a pair, so the view can leave its loading state.
     */
    void showLoading();

    void hideLoading();

    void showItems(List<MoreModel> items);

    void showError(String message);
}

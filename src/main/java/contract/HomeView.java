/*
 * Only calls and no state; HomeScreenPresenter is typed to this interface as its view.
 */
package contract;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.lorvedor.app.model.TipModel;

import java.util.List;

/**
 * The home screen as its presenter drives it.
 */
public interface HomeView {
    Context getContext();

    void transitionBackground(int oldColor, int newColor);

    void setPageTransformer(ViewPager.PageTransformer transformer);

    void showError(String message);

    void hideLoading();

    void setMoreVisible(boolean visible);

    /**
     * Receives the tips a presenter loads, such as those TipDialog shows.
     */
    void showTips(List<TipModel> tips);
}

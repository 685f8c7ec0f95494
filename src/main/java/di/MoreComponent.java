package di;

import com.lorvedor.app.feature.more.view.more.MoreActivity;
import com.lorvedor.app.feature.more.view.more.MoreFragment;

/**
 * Injection entry points of the more-apps screen.
 */
public interface MoreComponent {
    void injectMoreActivity(MoreActivity target);

    /**
     * Sets the fragment's presenter; injectMoreActivity sets nothing.
     */
    void injectMoreFragment(MoreFragment target);
}

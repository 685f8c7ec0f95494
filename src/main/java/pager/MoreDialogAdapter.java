/*
 * Pages through the list held by reference, so page count and content follow later changes to it
 * once the adapter is notified.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorvedor.app.feature.more.view.dialog.MoreFullFragment;
import com.lorvedor.app.model.MoreModel;

import java.util.List;

/**
 * Pages of the more-apps dialog: one MoreFullFragment for each app.
 */
public class MoreDialogAdapter extends FragmentStatePagerAdapter {

    public final List<MoreModel> models;

    public MoreDialogAdapter(FragmentManager fragmentManager, List<MoreModel> models) {
        // Only the page on screen is resumed; the rest stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.models = models;
    }

    @Override
    public Fragment getItem(int position) {
        return MoreFullFragment.newInstance(models.get(position));
    }

    @Override
    public int getCount() {
        return models.size();
    }
}

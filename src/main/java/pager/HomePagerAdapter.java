/*
 * Builds each home tab's fragment by position on demand; ViewPager2 asks for positions 0 to
 * getItemCount minus one.
 */
package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lorvedor.app.feature.about.view.AboutFragment;
import com.lorvedor.app.feature.whitenoise.view.list.RelaxFragment;
import com.lorvedor.app.feature.whitenoise.view.whitenoise.WhiteNoiseFragment;

/**
 * The home tabs, in the order HomeActivity labels them: white noise, relax, about.
 */
public class HomePagerAdapter extends FragmentStateAdapter {

    public HomePagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new WhiteNoiseFragment();
            case 1:
                return new RelaxFragment();
            // Covers position 2, and would cover any larger position too.
            default:
                return new AboutFragment();
        }
    }

    @Override
    public int getItemCount() {
        // Must stay equal to the number of tabs createFragment builds; raising it alone would add
        // more About pages.
        return 3;
    }
}

/*
 * Builds the tips screen with no server or saved data and lets its background work settle. It then
 * checks the laid-out list: four tips from the assets, the first titled "Mix your own sound", and
 * the empty-list view hidden.
 */
package about;

import static org.junit.Assert.assertEquals;
import static settings.Screens.laidOut;
import static com.lorvedor.app.TestSupport.settle;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvedor.app.TestSupport;
import com.lorvedor.app.feature.tip.view.list.TipActivity;
import com.lorvedor.whitenoise.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The tips screen reading the tips shipped in the assets.
 */
@RunWith(RobolectricTestRunner.class)
public class TipsTest {

    @Test
    public void tipsScreenListsTheShippedTips() {
        // Reset first so that settings singletons built on another test's application are not
        // reused here.
        TestSupport.resetStatics();
        ActivityController<TipActivity> controller = Robolectric.buildActivity(TipActivity.class).setup();
        settle();
        RecyclerView list = laidOut(controller.get().findViewById(R.id.recyclerView));

        assertEquals(4, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("Mix your own sound", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(View.GONE, controller.get().findViewById(R.id.tvEmpty).getVisibility());
        // The activity is only taken down once every assertion has passed; a failed assertion
        // skips this line.
        controller.pause().stop().destroy();
    }
}

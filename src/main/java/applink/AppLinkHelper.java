/*
 * Returns the bundle stored under the "al_applink_data" extra, or null when the intent lacks it.
 */
package applink;

import android.content.Intent;
import android.os.Bundle;

public final class AppLinkHelper {

    public static Bundle getAppLinkData(Intent intent) {
        return intent.getBundleExtra("al_applink_data");
    }
}

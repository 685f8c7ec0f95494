package ads;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the request every ad load sends.
 */
public final class AdRequestFactory {

    private AdRequestFactory() {
    }

    public static AdRequest create() {
        // Builds a new request with default settings on every call, never a shared one.
        return new AdRequest.Builder().build();
    }
}

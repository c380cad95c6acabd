package app.util;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/** Helpers the screens share. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Asks the banner for an ad. */
    public static void loadAd(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }
}

// Ad stand-in for the banner view of Google's ads SDK (play-services-ads is not served): a plain,
// empty view; loading a request shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    /** Whether a request was handed in; no ad ever arrives. */
    public boolean isLoading() {
        return request != null;
    }
}

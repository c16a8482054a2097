// Stand-in for the ad service's banner, which is not served here: a plain view that fetches and
// draws no ad; a load reports at once to its listener that the ad loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Reports a load at once and throws before setAdListener; the real banner loads in the
     * background from an AdRequest.
     */
    public void loadAd() {
        adListener.onAdLoaded();
    }
}

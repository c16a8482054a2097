/*
 * When the interstitial ad closes, calls the activity's openPreviewActivity; every other ad event
 * keeps the AdListener defaults.
 */
package com.prinovik.boyshairstyle;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
    final BoysHairstyleActivity activity;

    InterstitialAdListener(BoysHairstyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.openPreviewActivity();
    }
}

/*
 * Shows the activity's adView once a banner ad has loaded. A failed load only runs the default
 * AdListener handler, so the view's visibility stays as it was.
 */
package com.prinovik.boyshairstyle;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener {
    final BoysHairstyleActivity activity;

    BannerAdListener(BoysHairstyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.activity.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }
}

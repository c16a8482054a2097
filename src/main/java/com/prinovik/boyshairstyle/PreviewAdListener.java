/*
 * Makes the preview screen's ad view visible once an ad has loaded. A failed load only runs the
 * base handler, so the view keeps its current visibility.
 */
package com.prinovik.boyshairstyle;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class PreviewAdListener extends AdListener {
    final BoysHairstylePreviewActivity activity;

    PreviewAdListener(BoysHairstylePreviewActivity previewActivity) {
        activity = previewActivity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adView.setVisibility(View.VISIBLE);
    }
}

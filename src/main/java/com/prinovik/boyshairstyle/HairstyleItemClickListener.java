/*
 * Handles a tap on a grid item. It stores the tapped position in AppGlobals.selectedIndex, which
 * the share listeners later use to pick a drawable, then calls the activity's
 * showInterstitialThenOpen.
 */
package com.prinovik.boyshairstyle;

import android.view.View;
import android.widget.AdapterView;

class HairstyleItemClickListener implements AdapterView.OnItemClickListener {
    final BoysHairstyleActivity activity;

    HairstyleItemClickListener(BoysHairstyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppGlobals.selectedIndex = position;
        this.activity.showInterstitialThenOpen();
    }
}

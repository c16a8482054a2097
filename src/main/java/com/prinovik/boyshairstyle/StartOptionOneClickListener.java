/*
 * On a tap, stores category 1 in AppGlobals.selectedCategory, opens BoysHairstyleActivity with
 * FLAG_ACTIVITY_CLEAR_TOP and finishes the start screen, so Back does not return to it.
 */
package com.prinovik.boyshairstyle;

import android.content.Intent;
import android.view.View;

class StartOptionOneClickListener implements View.OnClickListener {
    final StartActivity activity;

    StartOptionOneClickListener(StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public void onClick(View view) {
        AppGlobals.selectedCategory = 1;
        Intent intent = new Intent(activity.getApplicationContext(), BoysHairstyleActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}

/*
 * On a tap, stores category 5 in AppGlobals.selectedCategory, opens BoysHairstyleActivity with
 * FLAG_ACTIVITY_CLEAR_TOP and finishes the start screen, so Back does not return to it.
 */
package com.prinovik.boyshairstyle;

import android.content.Intent;
import android.view.View;

class StartOptionFiveClickListener implements View.OnClickListener {
    final StartActivity activity;

    StartOptionFiveClickListener(StartActivity startActivity) {
        activity = startActivity;
    }

    @Override
    public void onClick(View view) {
        AppGlobals.selectedCategory = 5;
        Intent intent = new Intent(activity.getApplicationContext(), BoysHairstyleActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}

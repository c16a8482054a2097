package com.prinovik.boyshairstyle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.GridView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/** Moves through the app's screens the way a user does. */
class Screens {
    /** Starts the activity that the given one started last, from its intent, and forgets the others. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Cleared so that later calls see only the activities started after this one.
        shadowOf(from).clearNextStartedActivities();
        // Built from the intent, so the new screen sees whatever its starter put in that intent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Picks a set on the start screen. */
    static BoysHairstyleActivity openSet(int setView) {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        start.findViewById(setView).performClick();
        return next(start, BoysHairstyleActivity.class);
    }

    /** Picks a set on the start screen, then taps the picture at index on the grid. */
    static BoysHairstylePreviewActivity openPreview(int setView, int index) {
        // FileProvider keeps the external storage root that it first finds for as long as the JVM
        // runs, so every test that shares through it uses the same one.
        File storage = new File("target/external-storage");
        storage.mkdirs();
        // Set before the grid opens, because its onCreate looks for the test image in this
        // directory.
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        BoysHairstyleActivity grid = openSet(setView);
        ((GridView) grid.findViewById(R.id.gridView)).performItemClick(null, index, index);
        return next(grid, BoysHairstylePreviewActivity.class);
    }

    static byte[] drawableBytes(Activity activity, int drawable) throws IOException {
        try (InputStream in = activity.getResources().openRawResource(drawable)) {
            return in.readAllBytes();
        }
    }

    /** The file that the share listeners write. */
    static File sharedFile() {
        // This must be the same name as the file in the shared content URI.
        return new File(Environment.getExternalStorageDirectory(), "sharinggif.jpg");
    }
}

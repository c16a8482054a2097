/*
 * Drives the grid screen as reached from a set pick on the start screen: its cells and banner, the
 * background copy of the test image, taps with and without an interstitial, and back.
 */
package com.prinovik.boyshairstyle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class BoysHairstyleActivityTest {
    @Test
    public void gridShowsTheSetWithItsBannerAndCopiesTheTestImage() throws Exception {
        BoysHairstyleActivity activity = Screens.openSet(R.id.Random);
        GridView grid = activity.findViewById(R.id.gridView);
        // setup has already laid out the grid, so all three cells exist as children.
        assertEquals(AppGlobals.categoryFourDrawables.length, grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Each cell's drawable must come from the set's resource at the same index.
            assertEquals(AppGlobals.categoryFourDrawables[i],
                    shadowOf(((ImageView) grid.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
        // The banner's load reports back at once, so the banner is visible by the end of setup.
        assertEquals(View.VISIBLE, activity.adView.getVisibility());

        String name = "Universal Image Loader @#&=+-_.,!()~'%20.png";
        File copy = new File(Environment.getExternalStorageDirectory(), name);
        byte[] asset;
        try (InputStream in = activity.getAssets().open(name)) {
            asset = in.readAllBytes();
        }
        // The copy runs on another thread, so this waits up to 100 × 50 ms = 5 s and stops as soon
        // as the file reaches the asset's length.
        for (int i = 0; i < 100 && copy.length() < asset.length; i++) {
            Thread.sleep(50);
        }
        assertArrayEquals(asset, Files.readAllBytes(copy.toPath()));
    }

    @Test
    public void tapOpensThePreviewAfterTheInterstitialOrAtOnce() {
        BoysHairstyleActivity activity = Screens.openSet(R.id.Short);
        GridView grid = activity.findViewById(R.id.gridView);
        // Position and id are both 2: the third cell.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        assertEquals(2, AppGlobals.selectedIndex);
        assertEquals(BoysHairstylePreviewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The interstitial was shown once; the next tap finds none loaded.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(1, AppGlobals.selectedIndex);
        assertEquals(BoysHairstylePreviewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backReturnsToTheStartScreen() {
        BoysHairstyleActivity activity = Screens.openSet(R.id.Closeup);
        // Back must start the start screen and finish this one.
        activity.onBackPressed();
        assertEquals(StartActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

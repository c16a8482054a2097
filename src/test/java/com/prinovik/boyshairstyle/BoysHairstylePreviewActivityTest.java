/*
 * Checks the preview screen: a swipe followed by a share, share buttons that cannot write their
 * file, the app buttons with and without their app, and back. Every test arrives through
 * Screens.openPreview, which points external storage at one folder, so each share lands in the
 * file that Screens.sharedFile names.
 */
package com.prinovik.boyshairstyle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class BoysHairstylePreviewActivityTest {
    /**
     * Drags from 90% to 10% of the width in eight steps of 10%, 20 ms apart, and lifts at 180 ms;
     * moving 0.8 of the width in 180 ms is a leftward fling that advances one page.
     */
    private static void swipeToNextPage(View pager) {
        long time = SystemClock.uptimeMillis();
        // Half the height keeps the whole drag on one horizontal line.
        float y = pager.getHeight() / 2f;
        float width = pager.getWidth();
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, width * 0.9f, y, 0));
        for (int i = 1; i <= 8; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE, width * (0.9f - i * 0.1f), y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 180, MotionEvent.ACTION_UP, width * 0.1f, y, 0));
    }

    @Test
    public void swipeThenShareCopiesThePictureInViewAndOpensTheChooser() throws Exception {
        // Set three, opened on its first picture, index 0.
        BoysHairstylePreviewActivity activity = Screens.openPreview(R.id.Lowtop, 0);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        swipeToNextPage(pager);
        assertEquals(1, pager.getCurrentItem());

        activity.findViewById(R.id.share).performClick();
        // The bytes must be those of index 1, the page in view, not those of index 0, the picture
        // that was tapped.
        assertArrayEquals(Screens.drawableBytes(activity, AppGlobals.categoryThreeDrawables[1]), Files.readAllBytes(Screens.sharedFile().toPath()));
        // The share button starts a chooser that wraps the ACTION_SEND intent, which is read back
        // from EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(AppGlobals.appName + " Create By : " + AppGlobals.developerName, send.getStringExtra(Intent.EXTRA_TEXT));
        // The file goes out as a content URI under the app's provider authority, not as a file
        // path.
        assertEquals(Uri.parse("content://com.prinovik.boyshairstyle.provider/external_files/sharinggif.jpg"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aShareWhoseFileCannotBeWrittenSendsNothing() {
        BoysHairstylePreviewActivity activity = Screens.openPreview(R.id.Funky, 1);
        int[] buttons = {R.id.share, R.id.facebook, R.id.twitter, R.id.instagram, R.id.whatsapp};
        // Installing every app's package takes each button past its install check and on to the
        // write.
        for (String name : new String[] {"com.facebook.katana", "com.twitter.android", "com.instagram.android", "com.whatsapp"}) {
            PackageInfo app = new PackageInfo();
            app.packageName = name;
            shadowOf(activity.getPackageManager()).installPackage(app);
        }
        // A folder where the file should be, so that it can't be opened for writing.
        Screens.sharedFile().delete();
        Screens.sharedFile().mkdir();
        try {
            for (int button : buttons) {
                // Cleared on each round, so the toast read below is the one that this click
                // raised.
                ShadowToast.reset();
                activity.findViewById(button).performClick();
                assertEquals("Unable to save image", ShadowToast.getTextOfLatestToast());
                // A failed write must start nothing, not even the chooser.
                assertNull(shadowOf(activity).getNextStartedActivity());
            }
        } finally {
            // Runs even when an assertion fails, because a directory left behind would make every
            // later share into the same folder fail.
            Screens.sharedFile().delete();
        }
    }

    @Test
    public void appSharesSendToTheirAppOnlyOrAskToInstallIt() throws Exception {
        BoysHairstylePreviewActivity activity = Screens.openPreview(R.id.Sideburns, 2);
        int[] buttons = {R.id.facebook, R.id.twitter, R.id.instagram, R.id.whatsapp};
        String[] packages = {"com.facebook.katana", "com.twitter.android", "com.instagram.android", "com.whatsapp"};
        String[] names = {"Facebook", "Twitter", "Instagram", "Whatsapp"};
        for (int i = 0; i < buttons.length; i++) {
            // Without its package, the button only shows a toast with the app's name and starts
            // nothing.
            activity.findViewById(buttons[i]).performClick();
            assertEquals("Please Install " + names[i], ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());

            PackageInfo app = new PackageInfo();
            app.packageName = packages[i];
            // Packages from earlier rounds are already installed, so the first click of each round
            // shows that a button checks only its own app.
            shadowOf(activity.getPackageManager()).installPackage(app);
            // Deleted so that the byte check below can pass only if this click wrote the file.
            Screens.sharedFile().delete();
            activity.findViewById(buttons[i]).performClick();
            Intent send = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, send.getAction());
            // The intent is tied to that one package.
            assertEquals(packages[i], send.getPackage());
            assertEquals(Uri.parse("content://com.prinovik.boyshairstyle.provider/external_files/sharinggif.jpg"),
                    send.getParcelableExtra(Intent.EXTRA_STREAM));
            // Set six, index 2: the tapped picture, since there was no swipe.
            assertArrayEquals(Screens.drawableBytes(activity, AppGlobals.categorySixDrawables[2]), Files.readAllBytes(Screens.sharedFile().toPath()));
        }
    }

    @Test
    public void backReturnsToTheGrid() {
        BoysHairstylePreviewActivity activity = Screens.openPreview(R.id.Closeup, 0);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Back here just finishes, and unlike the grid's back it starts no new screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

/*
 * Walks from the start screen through the grid to the preview, then checks that two different
 * share buttons each write exactly the bytes of the picture that was picked.
 */
package com.prinovik.boyshairstyle;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;

/** The set and picture chosen on one screen are the ones that every share listener copies. */
@RunWith(RobolectricTestRunner.class)
public class AppGlobalsTest {
    @Test
    public void sharesCopyTheSetAndPictureChosenOnTheStartScreenAndGrid() throws Exception {
        BoysHairstylePreviewActivity activity = Screens.openPreview(R.id.Funky, 2);
        // Set two, index 2: the same picture that the grid tap chose.
        byte[] tapped = Screens.drawableBytes(activity, AppGlobals.categoryTwoDrawables[2]);

        activity.findViewById(R.id.share).performClick();
        assertArrayEquals(tapped, Files.readAllBytes(Screens.sharedFile().toPath()));

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // With that package installed, the button writes and sends instead of asking for an
        // install.
        shadowOf(activity.getPackageManager()).installPackage(whatsApp);
        // Removing the first share's file means the next assertion can pass only on a fresh write.
        Screens.sharedFile().delete();
        activity.findViewById(R.id.whatsapp).performClick();
        assertArrayEquals(tapped, Files.readAllBytes(Screens.sharedFile().toPath()));
    }
}

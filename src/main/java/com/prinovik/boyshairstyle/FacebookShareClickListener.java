/*
 * On a click, checks that the package com.facebook.katana is installed. It copies the raw bytes of
 * the selected hairstyle drawable into sharinggif.jpg at the root of external storage, then sends
 * that file to that package only, in an ACTION_SEND intent with a FileProvider Uri and a credit
 * line. The drawable is chosen from AppGlobals.selectedCategory and AppGlobals.selectedIndex,
 * which the start options and the pager listener set. The opened stream is stored in the
 * activity's inputStream field before it is copied.
 */
package com.prinovik.boyshairstyle;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class FacebookShareClickListener implements View.OnClickListener {
    /**
     * Owning preview screen, which supplies the resources, the launch intent, the package check
     * and the inputStream field that this listener reassigns.
     */
    final BoysHairstylePreviewActivity activity;

    FacebookShareClickListener(BoysHairstylePreviewActivity previewActivity) {
        activity = previewActivity;
    }

    @Override
    public void onClick(View view) {
        // If the package is missing, no file is written and only the toast in the else branch is
        // shown.
        if (activity.isPackageInstalled("com.facebook.katana", activity)) {

            // The same fixed path is used by the other share listeners; new FileOutputStream
            // truncates it, so each share replaces the previous file's content.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                    "sharinggif.jpg");

            // Copy the selected hairstyle drawable into a shareable file
            try {
                // 500 * 1024 = 512,000 bytes per read. A read may return fewer bytes, and only
                // bytesRead of them are written on each pass.
                byte[] buffer = new byte[500 * 1024];

                // The option picks the hairstyle array; an Intent "Drawable" extra takes
                // precedence over the array entry at selectedIndex. The resource is looked up by
                // the decimal string of that int.
                if (AppGlobals.selectedCategory == 1) {
                    activity.inputStream = activity.getResources().openRawResource(
                            activity.getResources().getIdentifier(
                                    "" + activity.getIntent().getIntExtra(
                                            "Drawable", AppGlobals.categoryOneDrawables[AppGlobals.selectedIndex]), "drawable",
                                    activity.getPackageName()));
                } else if (AppGlobals.selectedCategory == 2) {
                    activity.inputStream = activity.getResources().openRawResource(
                            activity.getResources().getIdentifier(
                                    "" + activity.getIntent().getIntExtra(
                                            "Drawable", AppGlobals.categoryTwoDrawables[AppGlobals.selectedIndex]), "drawable",
                                    activity.getPackageName()));
                } else if (AppGlobals.selectedCategory == 3) {
                    activity.inputStream = activity.getResources().openRawResource(
                            activity.getResources().getIdentifier(
                                    "" + activity.getIntent().getIntExtra(
                                            "Drawable", AppGlobals.categoryThreeDrawables[AppGlobals.selectedIndex]), "drawable",
                                    activity.getPackageName()));
                } else if (AppGlobals.selectedCategory == 4) {
                    activity.inputStream = activity.getResources().openRawResource(
                            activity.getResources().getIdentifier(
                                    "" + activity.getIntent().getIntExtra(
                                            "Drawable", AppGlobals.categoryFourDrawables[AppGlobals.selectedIndex]), "drawable",
                                    activity.getPackageName()));
                } else if (AppGlobals.selectedCategory == 5) {
                    activity.inputStream = activity.getResources().openRawResource(
                            activity.getResources().getIdentifier(
                                    "" + activity.getIntent().getIntExtra(
                                            "Drawable", AppGlobals.categoryFiveDrawables[AppGlobals.selectedIndex]), "drawable",
                                    activity.getPackageName()));
                } else if (AppGlobals.selectedCategory == 6) {
                    activity.inputStream = activity.getResources().openRawResource(
                            activity.getResources().getIdentifier(
                                    "" + activity.getIntent().getIntExtra(
                                            "Drawable", AppGlobals.categorySixDrawables[AppGlobals.selectedIndex]), "drawable",
                                    activity.getPackageName()));
                }
                // If selectedCategory is outside 1 to 6, inputStream keeps the stream that an earlier
                // share read and closed.
                try (InputStream input = activity.inputStream;
                     FileOutputStream output = new FileOutputStream(file)) {
                    int bytesRead;
                    // Copies chunks until read returns -1 at the end of the stream. The
                    // try-with-resources closes both streams when the block exits, including when
                    // a read or write throws.
                    while ((bytesRead = input.read(buffer)) != -1) {
                        output.write(buffer, 0, bytesRead);
                    }
                }
            } catch (IOException e) {
                // The file was not written, so nothing is sent.
                Toast.makeText(activity.getApplicationContext(), "Unable to save image",
                        Toast.LENGTH_LONG).show();
                return;
            }
            // This point is reached only after a successful copy, because the IOException handler
            // returns first.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/gif");

            // Example: an appName of "A" and a developerName of "B" give "A Create By : B".
            String extraText = AppGlobals.appName + " Create By : " + AppGlobals.developerName;
            shareIntent.putExtra(Intent.EXTRA_TEXT, extraText);

            // The authority must match a FileProvider declared for this app. getUriForFile throws
            // IllegalArgumentException if the file lies outside that provider's configured paths.
            Uri uri = FileProvider.getUriForFile(activity,
                    "com.prinovik.boyshairstyle.provider", file);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // Restricting the intent to one package means no chooser appears, and startActivity
            // goes straight to that app.
            shareIntent.setPackage("com.facebook.katana");
            activity.startActivity(shareIntent);
        } else {
            Toast.makeText(activity.getApplicationContext(), "Please Install Facebook",
                    Toast.LENGTH_LONG).show();
        }
    }
}

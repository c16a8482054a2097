/*
 * On a click, copies the raw bytes of the selected hairstyle drawable into sharinggif.jpg at the
 * root of external storage. It then offers the file through the system chooser as an ACTION_SEND
 * intent with a FileProvider Uri and a credit line. Unlike the two single-app share listeners, it
 * checks no installed package and sets no target package. The drawable is chosen from
 * AppGlobals.selectedCategory and selectedIndex, and the opened stream is stored in the activity's
 * inputStream field before it is copied.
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

class ShareImageClickListener implements View.OnClickListener {
    /**
     * Owning preview screen, which supplies the resources, the launch intent and the inputStream
     * field that this listener reassigns.
     */
    final BoysHairstylePreviewActivity activity;

    ShareImageClickListener(BoysHairstylePreviewActivity previewActivity) {
        activity = previewActivity;
    }

    @Override
    public void onClick(View view) {
        // The same path is used by the other share listeners; opening a FileOutputStream truncates
        // it, so each share replaces the previous file's content.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                "sharinggif.jpg");

        // Copy the selected hairstyle drawable into a shareable file
        try {
            // 500 * 1024 = 512,000 bytes per read. A read may return fewer bytes, and only
            // bytesRead of them are written on each pass.
            byte[] buffer = new byte[500 * 1024];
            // An Intent "Drawable" extra, if present, overrides the hairstyle array entry at
            // selectedIndex for the selected category.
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
            // With an option outside 1 to 6 the stream from a previous share, now closed, is read
            // again.
            try (InputStream input = activity.inputStream;
                 FileOutputStream output = new FileOutputStream(file)) {
                int bytesRead;
                // Copies chunks until read returns -1. The try-with-resources closes both streams
                // on exit, including when a read or write throws.
                while ((bytesRead = input.read(buffer)) != -1) {
                    output.write(buffer, 0, bytesRead);
                }
            }
        } catch (IOException e) {
            // The copy failed, so the method returns before any intent is built.
            Toast.makeText(activity.getApplicationContext(), "Unable to save image",
                    Toast.LENGTH_LONG).show();
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/gif");
        // Example: an appName of "A" and a developerName of "B" give "A Create By : B".
        String extraText = AppGlobals.appName + " Create By : " + AppGlobals.developerName;
        shareIntent.putExtra(Intent.EXTRA_TEXT, extraText);
        // A FileProvider Uri, as from Android 7 a file Uri in the intent throws at startActivity.
        Uri uri = FileProvider.getUriForFile(activity,
                "com.prinovik.boyshairstyle.provider", file);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // The chooser lets the user pick any app that accepts the intent, and its title is the
        // given string.
        activity.startActivity(Intent.createChooser(shareIntent, "Share Image using"));
    }
}

package com.prinovik.boyshairstyle;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shares the selected hairstyle image through the system chooser, with no check for a particular
 * app.
 */
class ShareImageClickListener implements View.OnClickListener {
    final BoysHairstylePreviewActivity activity;

    ShareImageClickListener(BoysHairstylePreviewActivity previewActivity) {
        activity = previewActivity;
    }

    @Override
    public void onClick(View view) {
        // Same file as the Facebook and Twitter listeners use; the last share wins.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(),
                "sharinggif.jpg");

        // Copy the selected hairstyle drawable into a shareable file
        try {
            byte[] buffer = new byte[500 * 1024];
            // An Intent "Drawable" extra, if present, overrides the hairstyle array entry at
            // currentIndex for the selected option.
            if (AppData.selectedOption == 1) {
                activity.inputStream = activity.getResources().openRawResource(
                        activity.getResources().getIdentifier(
                                "" + activity.getIntent().getIntExtra(
                                        "Drawable", AppData.hairstyles1[AppData.currentIndex]), "drawable",
                                activity.getPackageName()));
            } else if (AppData.selectedOption == 2) {
                activity.inputStream = activity.getResources().openRawResource(
                        activity.getResources().getIdentifier(
                                "" + activity.getIntent().getIntExtra(
                                        "Drawable", AppData.hairstyles2[AppData.currentIndex]), "drawable",
                                activity.getPackageName()));
            } else if (AppData.selectedOption == 3) {
                activity.inputStream = activity.getResources().openRawResource(
                        activity.getResources().getIdentifier(
                                "" + activity.getIntent().getIntExtra(
                                        "Drawable", AppData.hairstyles3[AppData.currentIndex]), "drawable",
                                activity.getPackageName()));
            } else if (AppData.selectedOption == 4) {
                activity.inputStream = activity.getResources().openRawResource(
                        activity.getResources().getIdentifier(
                                "" + activity.getIntent().getIntExtra(
                                        "Drawable", AppData.hairstyles4[AppData.currentIndex]), "drawable",
                                activity.getPackageName()));
            } else if (AppData.selectedOption == 5) {
                activity.inputStream = activity.getResources().openRawResource(
                        activity.getResources().getIdentifier(
                                "" + activity.getIntent().getIntExtra(
                                        "Drawable", AppData.hairstyles5[AppData.currentIndex]), "drawable",
                                activity.getPackageName()));
            } else if (AppData.selectedOption == 6) {
                activity.inputStream = activity.getResources().openRawResource(
                        activity.getResources().getIdentifier(
                                "" + activity.getIntent().getIntExtra(
                                        "Drawable", AppData.hairstyles6[AppData.currentIndex]), "drawable",
                                activity.getPackageName()));
            }
            // With an option outside 1 to 6 the stream from a previous share is read again.
            FileOutputStream output = new FileOutputStream(file);
            int bytesRead;
            while ((bytesRead = activity.inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, bytesRead);
            }
            output.close();
        } catch (IOException e) {
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/gif");
        String extraText = AppData.appName + " Create By : " + AppData.developerName;
        shareIntent.putExtra(Intent.EXTRA_TEXT, extraText);
        // A file Uri rather than a FileProvider one, unlike the Facebook and Twitter listeners.
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        // The chooser lets the user pick any app that accepts the send intent.
        activity.startActivity(Intent.createChooser(shareIntent, "Share Image using"));
    }
}

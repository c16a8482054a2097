/*
 * Sends the currently selected hairstyle image to Instagram from the preview screen. When the
 * preview activity reports the com.instagram.android package installed, it copies the chosen
 * drawable into sharinggif.jpg at the external storage root. It then starts an ACTION_SEND intent,
 * limited to that package, carrying a FileProvider URI and a caption. The opened resource stream
 * is stored in the preview activity's inputStream field. A copy failure shows a toast and sends
 * nothing, and a missing app shows an install prompt.
 */
package com.prinovik.boyshairstyle;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class ShareInstagramListener implements View.OnClickListener {
    final BoysHairstylePreviewActivity previewActivity;
    ShareInstagramListener(BoysHairstylePreviewActivity activity) {
        this.previewActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.previewActivity.isPackageInstalled("com.instagram.android", this.previewActivity)) {
            Intent shareIntent;

            // The same file name is overwritten on each share, and the WhatsApp listener writes to
            // this same path.
            File myFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "sharinggif.jpg");
            // Copy the selected drawable into a file that can be shared
            try {
                // 512000-byte buffer; each read copies up to that many bytes.
                byte[] buffer = new byte[512000];
                // Each branch takes the intent's Drawable extra, or, when that extra is absent,
                // the category array's entry at AppGlobals.selectedIndex. It turns that int into a
                // string and looks it up as a drawable resource name in this package. Example:
                // category 2, index 3, no extra means categoryTwoDrawables[3] is looked up. A
                // category outside 1 to 6 matches no branch and leaves the field's earlier stream
                // in place.
                if (AppGlobals.selectedCategory == 1) {
                    this.previewActivity.inputStream = this.previewActivity.getResources().openRawResource(this.previewActivity.getResources().getIdentifier("" + this.previewActivity.getIntent().getIntExtra("Drawable", AppGlobals.categoryOneDrawables[AppGlobals.selectedIndex]), "drawable", this.previewActivity.getPackageName()));
                } else if (AppGlobals.selectedCategory == 2) {
                    this.previewActivity.inputStream = this.previewActivity.getResources().openRawResource(this.previewActivity.getResources().getIdentifier("" + this.previewActivity.getIntent().getIntExtra("Drawable", AppGlobals.categoryTwoDrawables[AppGlobals.selectedIndex]), "drawable", this.previewActivity.getPackageName()));
                } else if (AppGlobals.selectedCategory == 3) {
                    this.previewActivity.inputStream = this.previewActivity.getResources().openRawResource(this.previewActivity.getResources().getIdentifier("" + this.previewActivity.getIntent().getIntExtra("Drawable", AppGlobals.categoryThreeDrawables[AppGlobals.selectedIndex]), "drawable", this.previewActivity.getPackageName()));
                } else if (AppGlobals.selectedCategory == 4) {
                    this.previewActivity.inputStream = this.previewActivity.getResources().openRawResource(this.previewActivity.getResources().getIdentifier("" + this.previewActivity.getIntent().getIntExtra("Drawable", AppGlobals.categoryFourDrawables[AppGlobals.selectedIndex]), "drawable", this.previewActivity.getPackageName()));
                } else if (AppGlobals.selectedCategory == 5) {
                    this.previewActivity.inputStream = this.previewActivity.getResources().openRawResource(this.previewActivity.getResources().getIdentifier("" + this.previewActivity.getIntent().getIntExtra("Drawable", AppGlobals.categoryFiveDrawables[AppGlobals.selectedIndex]), "drawable", this.previewActivity.getPackageName()));
                } else if (AppGlobals.selectedCategory == 6) {
                    this.previewActivity.inputStream = this.previewActivity.getResources().openRawResource(this.previewActivity.getResources().getIdentifier("" + this.previewActivity.getIntent().getIntExtra("Drawable", AppGlobals.categorySixDrawables[AppGlobals.selectedIndex]), "drawable", this.previewActivity.getPackageName()));
                }

                // try-with-resources closes both the activity's stream and the output file, even
                // when a read or write throws.
                try (InputStream input = previewActivity.inputStream;
                     FileOutputStream fos = new FileOutputStream(myFile)) {
                    int count;
                    while ((count = input.read(buffer)) != -1) {
                        fos.write(buffer, 0, count);
                    }
                }
            } catch (IOException e) {
                Toast.makeText(previewActivity.getApplicationContext(), "Unable to save image", Toast.LENGTH_LONG).show();
                // Returning here keeps the share intent from pointing at a file whose copy failed.
                return;
            }

            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/gif");
            shareIntent.putExtra(Intent.EXTRA_TEXT,  AppGlobals.appName + " Create By : " + AppGlobals.appUrl);
            // FileProvider maps the file to a content URI under the authority
            // com.prinovik.boyshairstyle.provider, so the receiving app gets a URI rather than a
            // raw file path.
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(previewActivity, "com.prinovik.boyshairstyle.provider", myFile));
            // setPackage sends the intent only to Instagram, so no app chooser is involved.
            shareIntent.setPackage("com.instagram.android");

            previewActivity.startActivity(shareIntent);

        } else {

            Toast.makeText(previewActivity.getApplicationContext(), "Please Install Instagram", Toast.LENGTH_LONG).show();
        }
    }
}

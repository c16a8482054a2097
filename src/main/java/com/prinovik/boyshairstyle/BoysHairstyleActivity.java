/*
 * Reads the chosen set once, when the screen is created, and shows it through an adapter that
 * captures that array. The click listener is handed this activity, and openPreviewActivity passes
 * nothing in its intent, because the preview reads the set and picture from AppGlobals itself.
 * Creation also loads a banner and an interstitial ad and starts a background copy of the test
 * image. Back returns to the start screen instead of simply popping this one.
 */
package com.prinovik.boyshairstyle;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

/**
 * The pictures of the chosen hairstyle set in a grid; a tap opens the preview, after the
 * interstitial ad when one is loaded.
 */
public class BoysHairstyleActivity extends AppCompatActivity
{
    /**
     * Left package-private; BoysHairstyleActivityTest reads its visibility.
     */
    AdView adView;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.boyshairstyleactivity);
        // A change to AppGlobals.selectedCategory while this screen is open does not change the
        // grid.
        final int[] drawables = AppGlobals.selectedDrawables();
        GridView gridView = (GridView) findViewById(R.id.gridView);
        gridView.setAdapter(new BaseAdapter()
        {
            @Override
            public int getCount()
            {
                return drawables.length;
            }

            @Override
            public Object getItem(int position)
            {
                // The drawable resource id, boxed as an Integer.
                return drawables[position];
            }

            @Override
            public long getItemId(int position)
            {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                // Reuses a view that the grid hands back and makes a new one only when there is
                // none; the cast holds because this adapter makes nothing but ImageViews.
                ImageView imageView = convertView == null ? new ImageView(BoysHairstyleActivity.this) : (ImageView) convertView;
                // Lets the view's bounds follow the picture's aspect ratio.
                imageView.setAdjustViewBounds(true);
                imageView.setImageResource(drawables[position]);
                return imageView;
            }
        });
        // The tests show that a tap stores its position in AppGlobals.selectedIndex and then leads
        // to the preview.
        gridView.setOnItemClickListener(new HairstyleItemClickListener(this));
        adView = (AdView) findViewById(R.id.adView);
        // Must be set before loadAd, because AdView.loadAd reports to its listener at once.
        adView.setAdListener(new BannerAdListener(this));
        adView.loadAd();
        interstitialAd = new InterstitialAd();
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        interstitialAd.loadAd();
        // The copy is made only when the file is absent, so an existing copy is left as it is.
        File testImageOnSdCard = new File(Environment.getExternalStorageDirectory(), "Universal Image Loader @#&=+-_.,!()~'%20.png");
        if (!testImageOnSdCard.exists())
        {
            // Runs on its own thread so that onCreate does not wait for the copy; the test polls
            // until the copy is complete.
            new Thread(new CopyTestImageTask(this, testImageOnSdCard)).start();
        }
    }

    void showInterstitialThenOpen()
    {
        // When the ad is shown, this method starts nothing itself.
        if (interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
        else
        {
            openPreviewActivity();
        }
    }

    void openPreviewActivity()
    {
        // No extras are sent: the preview takes the set and the picture from AppGlobals.
        startActivity(new Intent(getApplicationContext(), BoysHairstylePreviewActivity.class));
    }

    @Override
    public void onBackPressed()
    {
        Intent intent = new Intent(getApplicationContext(), StartActivity.class);
        // CLEAR_TOP drops any activities above an existing start screen. The start screen finishes
        // itself when a set is picked, as StartActivityTest checks, so usually a new one starts
        // here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Finishing keeps this grid out of the back stack.
        finish();
    }
}

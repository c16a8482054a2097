/*
 * Builds one page per picture of the set that AppGlobals.selectedDrawables returns, and opens on
 * AppGlobals.selectedIndex, the grid tap. Swipes report to PagerPageChangeListener, and each share
 * button gets a listener that holds this activity. The tests show that a share copies the page in
 * view, even after a swipe, and that each app button sends only to its own app and asks for an
 * install when the app is absent. isPackageInstalled tells whether a package is on the device.
 */
package com.prinovik.boyshairstyle;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

import java.io.InputStream;

/**
 * The chosen set's pictures in a pager, opened on the one tapped, with buttons that share the
 * picture in view.
 */
public class BoysHairstylePreviewActivity extends AppCompatActivity
{
    // Opened by the share listeners on the picture that they copy.
    InputStream inputStream;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.boyshairstylepreviewactivity);
        final int[] drawables = AppGlobals.selectedDrawables();
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapter()
        {
            @Override
            public int getCount()
            {
                return drawables.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object)
            {
                // instantiateItem returns the page's view itself as its key, so a view matches its
                // key only by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position)
            {
                ImageView imageView = new ImageView(BoysHairstylePreviewActivity.this);
                imageView.setImageResource(drawables[position]);
                // The pager does not attach pages on its own; without addView the pages would stay
                // empty.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object)
            {
                // Removes the same view that instantiateItem added, so pages scrolled far away do
                // not pile up in the container.
                container.removeView((View) object);
            }
        });
        // Must follow setAdapter, since without an adapter there is no page to move to; a
        // selectedIndex of 2 opens on the third picture.
        viewPager.setCurrentItem(AppGlobals.selectedIndex);
        // The tests show that a share after a swipe copies the page now in view, not the one that
        // was tapped.
        viewPager.addOnPageChangeListener(new PagerPageChangeListener(this));
        findViewById(R.id.share).setOnClickListener(new ShareImageClickListener(this));
        findViewById(R.id.facebook).setOnClickListener(new FacebookShareClickListener(this));
        findViewById(R.id.twitter).setOnClickListener(new TwitterShareClickListener(this));
        findViewById(R.id.instagram).setOnClickListener(new ShareInstagramListener(this));
        findViewById(R.id.whatsapp).setOnClickListener(new ShareWhatsAppListener(this));
        adView = (AdView) findViewById(R.id.adView);
        // Set before loadAd, which reports to the listener at once.
        adView.setAdListener(new PreviewAdListener(this));
        adView.loadAd();
    }

    public boolean isPackageInstalled(String packageName, Context context)
    {
        try
        {
            // Throws NameNotFoundException when no package of that name is installed, and that is
            // turned into false; flags 0 asks for no extra details.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }
}

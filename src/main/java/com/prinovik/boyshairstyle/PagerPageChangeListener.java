/*
 * Keeps AppGlobals.selectedIndex equal to the pager's selected page, so the share listeners copy
 * the hairstyle on screen; scroll callbacks do nothing.
 */
package com.prinovik.boyshairstyle;

import androidx.viewpager.widget.ViewPager;

class PagerPageChangeListener implements ViewPager.OnPageChangeListener {
    final BoysHairstylePreviewActivity activity;

    PagerPageChangeListener(BoysHairstylePreviewActivity previewActivity) {
        activity = previewActivity;
    }

    @Override
    public void onPageSelected(int position) {
        // The position indexes the drawable array that the share listeners choose by
        // AppGlobals.selectedCategory.
        AppGlobals.selectedIndex = position;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}

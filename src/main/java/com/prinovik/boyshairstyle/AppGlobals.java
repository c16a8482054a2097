/*
 * Holds the app's state in static fields that the screens read and write: the tests show the start
 * screen setting selectedCategory and a grid tap setting selectedIndex. The grid and the preview
 * both turn the category into its array of picture ids through selectedDrawables, so they always
 * show the same set. getHairstyleItems builds the more-apps entries that both the start screen's
 * strip and the more-apps grid count and show.
 */
package com.prinovik.boyshairstyle;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's shared state: its font, names and links, the chosen hairstyle set and picture, the
 * six sets' pictures and the more-apps entries.
 */
public class AppGlobals
{
    /**
     * StartActivityTest expects the start screen's title to use this very object.
     */
    public static Typeface typeface;
    /**
     * Path relative to the app's assets.
     */
    public static String fontAssetPath = "fonts/DejaVuSans.ttf";
    /**
     * Nothing is put between this and the text joined to it: sharing the app sends appName +
     * appUrl, so the trailing space is what parts the name from the link.
     */
    public static String appName = "Boys Hairstyle ";
    public static String developerName = "Prinovik";
    public static String appUrl = "market://details?id=com.prinovik.boyshairstyle";
    /**
     * Built once, when the class loads, from developerName's value at that time; a later change to
     * developerName leaves this link as it was.
     */
    public static String moreAppsUrl = "market://search?q=pub:" + developerName;
    // The set chosen on the start screen (1 to 6) and the picture chosen or in view.
    public static int selectedCategory;
    public static int selectedIndex;
    /**
     * Each set holds three pictures, and a picture's index here is both its grid position and the
     * pager page it opens on.
     */
    public static int[] categoryOneDrawables = {R.drawable.closeup_1, R.drawable.closeup_2, R.drawable.closeup_3};
    public static int[] categoryTwoDrawables = {R.drawable.funky_1, R.drawable.funky_2, R.drawable.funky_3};
    public static int[] categoryThreeDrawables = {R.drawable.lowtop_1, R.drawable.lowtop_2, R.drawable.lowtop_3};
    public static int[] categoryFourDrawables = {R.drawable.random_1, R.drawable.random_2, R.drawable.random_3};
    public static int[] categoryFiveDrawables = {R.drawable.short_1, R.drawable.short_2, R.drawable.short_3};
    public static int[] categorySixDrawables = {R.drawable.sideburns_1, R.drawable.sideburns_2, R.drawable.sideburns_3};

    // The pictures of the chosen set.
    static int[] selectedDrawables()
    {
        // Row order maps the 1-based category to its array: category 2 gives categories[1], which
        // is categoryTwoDrawables.
        int[][] categories = {categoryOneDrawables, categoryTwoDrawables, categoryThreeDrawables,
                categoryFourDrawables, categoryFiveDrawables, categorySixDrawables};
        // selectedCategory must be 1 to 6 before any screen calls this; the default 0, or a 7,
        // gives index -1 or 6 and throws ArrayIndexOutOfBoundsException.
        return categories[selectedCategory - 1];
    }

    /**
     * Builds a fresh list of four entries on each call, so a caller that changes its list leaves
     * other callers' lists untouched.
     */
    public static List<HairstyleItem> getHairstyleItems()
    {
        List<HairstyleItem> items = new ArrayList<>();
        items.add(new HairstyleItem("Sample App 1", R.drawable.moreapp_icon, "market://details?id=com.example.sampleapp1"));
        items.add(new HairstyleItem("Sample App 2", R.drawable.moreapp_icon, "market://details?id=com.example.sampleapp2"));
        items.add(new HairstyleItem("Sample App 3", R.drawable.moreapp_icon, "market://details?id=com.example.sampleapp3"));
        items.add(new HairstyleItem("Sample App 4", R.drawable.moreapp_icon, "market://details?id=com.example.sampleapp4"));
        return items;
    }
}

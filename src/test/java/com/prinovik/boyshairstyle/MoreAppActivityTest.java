/*
 * Checks the more-apps screen as a user reaches it from the start screen's drawer: a three-column
 * grid that lays out every entry, back to the start screen, and an entry tap that opens the
 * entry's link or, when no market app can take that link, shows a toast.
 */
package com.prinovik.boyshairstyle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreAppActivityTest {
    /**
     * Starts the screen from the very intent that the drawer item produced.
     */
    private static MoreAppActivity openFromTheDrawer() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        ((NavigationView) start.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.moreapp1, 0);
        return Screens.next(start, MoreAppActivity.class);
    }

    @Test
    public void listsTheEntriesInThreeColumnsAndBackReturnsToStart() {
        MoreAppActivity activity = openFromTheDrawer();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // All four entries fit on screen, so each one is a laid-out child.
        assertEquals(AppGlobals.getHairstyleItems().size(), grid.getChildCount());

        activity.onBackPressed();
        assertEquals(StartActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void entryOpensItsLinkOrShowsAToast() {
        MoreAppActivity activity = openFromTheDrawer();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // Position 3 is the last entry; its link goes out as the data of an ACTION_VIEW intent.
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(AppGlobals.getHairstyleItems().get(3).getLink()), intent.getData());

        // From here on, Robolectric throws ActivityNotFoundException for any intent that no
        // activity resolves, as on a device without a market app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The leading space is part of the toast's text.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }
}

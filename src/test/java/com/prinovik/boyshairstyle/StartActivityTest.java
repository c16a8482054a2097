/*
 * Covers the start screen, and the drawer and options menu that it shares with the more-apps
 * screen. It checks the title font, the six set pictures, the entry strip and the menu font; the
 * permission request, and its absence once all three permissions are granted; the category that
 * each set pick stores; and every menu action, home and strip entry, including the toast shown
 * when no market app is found.
 */
package com.prinovik.boyshairstyle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.view.Gravity;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Test
    public void startScreenShowsNameSetsStripAndDrawerAndAsksForPermissions() {
        // setupActivity runs the full launch, so the permission request has been made by the time
        // it returns.
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        TextView title = activity.findViewById(R.id.toolbar_title);
        assertEquals("Boys Hairstyle", title.getText().toString());
        // The title must use the very Typeface object kept in AppGlobals, not merely an equal one.
        assertSame(AppGlobals.typeface, title.getTypeface());
        for (int id : new int[] {R.id.Closeup, R.id.Funky, R.id.Lowtop, R.id.Random, R.id.Short, R.id.Sideburns}) {
            // Each of the six set pictures must respond to taps.
            assertTrue(activity.findViewById(id).hasOnClickListeners());
        }
        RecyclerView strip = activity.findViewById(R.id.recycler_view);
        // Counts the adapter's items, not laid-out children, so entries off screen still count.
        assertEquals(AppGlobals.getHairstyleItems().size(), strip.getAdapter().getItemCount());
        NavigationView nav = activity.findViewById(R.id.nav_view);
        Spanned home = (Spanned) nav.getMenu().findItem(R.id.home).getTitle();
        // The home item's title must be a Spanned that carries exactly one CustomTypefaceSpan.
        assertEquals(1, home.getSpans(0, home.length(), CustomTypefaceSpan.class).length);
        // All three permissions go out in one request, in this order.
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noPermissionRequestWhenAllAreGranted() {
        // Granted before launch, so the screen finds nothing left to ask for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void eachSetPictureOpensTheGridOfItsSet() {
        int[] ids = {R.id.Closeup, R.id.Funky, R.id.Lowtop, R.id.Random, R.id.Short, R.id.Sideburns};
        for (int i = 0; i < ids.length; i++) {
            StartActivity activity = Robolectric.setupActivity(StartActivity.class);
            activity.findViewById(ids[i]).performClick();
            // The i-th picture in this order stores category i + 1, which matches the order of the
            // arrays in AppGlobals: Closeup is 1 and Sideburns is 6.
            assertEquals(i + 1, AppGlobals.selectedCategory);
            assertEquals(BoysHairstyleActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // The start screen finishes on a pick, which is why the grid's back has to start a new
            // one.
            assertTrue(activity.isFinishing());
        }
    }

    /** Both screens that have the drawer and the options menu. */
    @Test
    public void drawerAndOptionsMenuOpenHomeShareLinksAndMoreApps() {
        // The same checks run on both screens, each one set up fresh.
        for (Class<? extends Activity> type : new Class[] {StartActivity.class, MoreAppActivity.class}) {
            Activity activity = Robolectric.setupActivity(type);
            DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
            NavigationView nav = activity.findViewById(R.id.nav_view);
            // Opens the drawer without animation, and idling the looper lets the open take effect.
            drawer.openDrawer(Gravity.START, false);
            ShadowLooper.idleMainLooper();

            nav.getMenu().performIdentifierAction(R.id.shareapp, 0);
            Intent share = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            // The text is appName followed directly by appUrl.
            assertEquals(AppGlobals.appName + AppGlobals.appUrl, share.getStringExtra(Intent.EXTRA_TEXT));
            // Lets the drawer's close animation, posted on the main looper, run through 2 s of
            // clock time.
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            drawer.computeScroll(); // as the next frame does once the slide has run
            // Picking a drawer item closes the drawer.
            assertFalse(drawer.isDrawerVisible(Gravity.START));

            nav.getMenu().performIdentifierAction(R.id.moreapp, 0);
            assertEquals(Uri.parse(AppGlobals.moreAppsUrl), shadowOf(activity).getNextStartedActivity().getData());
            // Rate us lives in the options menu, not the drawer, and opens the app's own market
            // link.
            shadowOf(activity).clickMenuItem(R.id.rateus);
            assertEquals(Uri.parse(AppGlobals.appUrl), shadowOf(activity).getNextStartedActivity().getData());

            // With activity checks on, the market intent finds no activity and the screen shows a
            // toast.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            shadowOf(activity).clickMenuItem(R.id.moreapp);
            assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
            // Checks are turned off again, so the next start is recorded without having to
            // resolve.
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

            nav.getMenu().performIdentifierAction(R.id.moreapp1, 0);
            assertEquals(MoreAppActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // moreapp1 opens the more-apps screen and finishes the current screen, even when the
            // current screen is the more-apps screen itself.
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void homeRestartsTheStartScreen() {
        MoreAppActivity activity = Robolectric.setupActivity(MoreAppActivity.class);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.home, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), intent.getComponent().getClassName());
        // The flags must be exactly CLEAR_TOP and nothing more.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
    }

    @Test
    public void stripEntryOpensItsLinkOrShowsAToast() {
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        RecyclerView strip = activity.findViewById(R.id.recycler_view);
        // Position 1 opens the link of entry 1.
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(AppGlobals.getHairstyleItems().get(1).getLink()), intent.getData());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checks on, position 2's link finds no market app, so a toast appears.
        strip.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }
}

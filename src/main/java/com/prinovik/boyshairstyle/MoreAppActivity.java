/*
 * Shows AppGlobals.getHairstyleItems() in a three-column grid through StartMoreAppsAdapter, under
 * a toolbar and a navigation drawer. onCreate builds the views, reloads the shared
 * AppGlobals.typeface, and applies it to every drawer title through styleMenuItem. The drawer and
 * the overflow menu offer the same share, more-apps and rate actions. Only the drawer also
 * navigates between screens and then closes itself. Back leads to StartActivity rather than to the
 * previous screen.
 */
package com.prinovik.boyshairstyle;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.util.List;

public class MoreAppActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{

    /**
     * Three-column grid manager, created in onCreate before it is handed to the RecyclerView.
     */
    private GridLayoutManager layoutManager;
    RelativeLayout relativeLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moreappactivity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView textView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        // Uses whatever typeface AppGlobals already holds at this point. The font asset is loaded
        // again a few steps later, and the drawer titles styled below get that newly loaded
        // typeface.
        textView.setTypeface(AppGlobals.typeface);
        setSupportActionBar(toolbar);
        // A null title hides the default action-bar text, so only the toolbar_title TextView shows
        // a title.
        getSupportActionBar().setTitle(null);
        relativeLayout=(RelativeLayout)findViewById(R.id.RLayout);
        List<HairstyleItem> hsItems = AppGlobals.getHairstyleItems();
        layoutManager=new GridLayoutManager(this,3);
        AppGlobals.typeface = Typeface.createFromAsset(this.getApplicationContext().getAssets(), AppGlobals.fontAssetPath);
        RecyclerView recyclerView =(RecyclerView)findViewById(R.id.recycler_view);
        // Fixed size lets RecyclerView skip measuring itself again when the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        StartMoreAppsAdapter hsAdaptor=new StartMoreAppsAdapter(MoreAppActivity.this,hsItems);
        recyclerView.setAdapter(hsAdaptor);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation button to opening and closing the drawer.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle( this,drawer, toolbar,R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Sets the toggle's icon to match the drawer's current open or closed state.
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        Menu menu = navigationView.getMenu();
        // Menu.getItem only walks top-level items, so items inside a submenu are styled by the
        // inner loop. Only one level of nesting is reached.
        for (int i = 0; i < menu.size(); i++)
        {
            MenuItem mi = menu.getItem(i);

            //for aapplying a font to subMenu ...
            SubMenu subMenu = mi.getSubMenu();
            if (subMenu != null && subMenu.size() > 0)
            {
                for (int j = 0; j < subMenu.size(); j++)
                {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    styleMenuItem(subMenuItem);
                }
            }

            styleMenuItem(mi);
        }

        navigationView.setNavigationItemSelectedListener(this);
    }
    /**
     * Replaces the item's title with a SpannableString whose spans cover every character: the
     * AppGlobals typeface through CustomTypefaceSpan, and 1.2 times the normal text size. For an
     * empty title both spans cover the range 0 to 0.
     */
    private void styleMenuItem(MenuItem mi)
    {
        SpannableString spannableString = new SpannableString(mi.getTitle());
        spannableString.setSpan(new CustomTypefaceSpan("" , AppGlobals.typeface), 0 , spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mi.setTitle(spannableString);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        Intent intent;
        // FLAG_ACTIVITY_CLEAR_TOP removes anything above an existing StartActivity in the task,
        // and this screen finishes itself as well.
        if (id == R.id.home) {

            intent = new Intent(getApplicationContext(), StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

        }

        else if(id==R.id.shareapp)
        {

            // Name and URL are joined directly, with no separator between them.
            String message = AppGlobals.appName + AppGlobals.appUrl;
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, message);
            startActivity(shareIntent);

        }
        else if(id==R.id.moreapp)
        {

            Uri moreAppsUri = Uri.parse(AppGlobals.moreAppsUrl);
            intent = new Intent(Intent.ACTION_VIEW, moreAppsUri);
            // If no installed app can open the URL, ActivityNotFoundException is caught and a
            // toast is shown in place of a crash.
            try
            {

                startActivity(intent);
            }
            catch (ActivityNotFoundException exception)
            {
                Toast.makeText(getApplicationContext()," unable to find market app" , Toast.LENGTH_LONG).show();
            }

        }
        else if(id==R.id.rateus)
        {

            Uri appUri = Uri.parse(AppGlobals.appUrl);
            intent =  new Intent(Intent.ACTION_VIEW, appUri);
            try
            {
                startActivity(intent);
            }
            catch (ActivityNotFoundException exception)
            {

                Toast.makeText(getApplicationContext()," unable to find market app" , Toast.LENGTH_LONG).show();

            }


        }
        else if (id == R.id.moreapp1)
        {
            // Starts this same activity again with CLEAR_TOP and finishes the current instance, so
            // the grid is rebuilt through onCreate.
            intent = new Intent(getApplicationContext(), MoreAppActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

        // Every branch, and any unmatched id, ends here. finish() does not stop the method, so the
        // drawer is closed even after a navigation. Returning true marks the item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // Overflow-menu copy of the drawer's share, more-apps and rate branches. It has no
        // navigation, and the result always comes from the superclass.
        if(id==R.id.shareapp)
        {
            String message = AppGlobals.appName + AppGlobals.appUrl;
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, message);
            startActivity(shareIntent);

        }
        else if(id==R.id.moreapp)
        {
            Uri moreAppsUri = Uri.parse(AppGlobals.moreAppsUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, moreAppsUri);
            try
            {
                startActivity(intent);
            }
            catch (ActivityNotFoundException exception)
            {

                Toast.makeText(getApplicationContext()," unable to find market app" , Toast.LENGTH_LONG).show();

            }
        }
        else if(id==R.id.rateus)
        {
            Uri appUri = Uri.parse(AppGlobals.appUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, appUri);
            try
            {
                startActivity(intent);
            }
            catch (ActivityNotFoundException exception)
            {

                Toast.makeText(getApplicationContext()," unable to find market app", Toast.LENGTH_LONG).show();

            }
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Back opens StartActivity with CLEAR_TOP and finishes this screen, instead of popping the
     * back stack.
     */
    @Override
    public void onBackPressed()
    {
        Intent intent = new Intent(getApplicationContext(), StartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }

}

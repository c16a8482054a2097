/*
 * Launch screen. It loads the shared typeface and asks for storage, camera and phone-state
 * permissions when any of them is missing. It wires six category image views to six listener
 * classes, StartOptionOneClickListener through StartOptionSixClickListener, each built with this
 * activity. It also shows AppGlobals.getHairstyleItems() in a horizontal list through
 * MoreAppsAdapter and sets up a navigation drawer whose titles are restyled with the typeface. The
 * drawer and the overflow menu offer share, more-apps and rate actions, and the drawer can also
 * relaunch this screen or open MoreAppActivity.
 */
package com.prinovik.boyshairstyle;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.util.List;

public class StartActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener
{
    /**
     * Set to this activity in onCreate. needsPermissions reads it, so it stays null until onCreate
     * reaches that step.
     */
    private Context context;
    /**
     * Request code 1 is the one requestPermissions sends. Indexes 0, 1 and 2 follow that request's
     * order: storage, camera, phone state. The length check covers the empty array the platform
     * returns when a request is interrupted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        switch (requestCode)
        {
            case 1:
            {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED)
                {
                }
            }
        }
    }
    // True unless all of the requested permissions are already granted
    private boolean needsPermissions()
    {
        // Each check returns PERMISSION_GRANTED or PERMISSION_DENIED for the context stored by
        // onCreate.
        int permissionCheckOne = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        int permissionCheckTwo = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);

        int permissionCheckThree = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);

        // Example: storage and camera granted but phone state denied gives true, and then all
        // three are requested again, not only the missing one.
        return permissionCheckOne != PackageManager.PERMISSION_GRANTED || permissionCheckTwo != PackageManager.PERMISSION_GRANTED ||permissionCheckThree!=PackageManager.PERMISSION_GRANTED;


    }
    private void requestPermissions()
    {
        // All three permissions go out in one request under code 1, which
        // onRequestPermissionsResult matches. The call returns at once, and onCreate carries on
        // without waiting for the user.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,Manifest.permission.READ_PHONE_STATE}, 1);
    }
    /**
     * Horizontal manager for the list, created in onCreate.
     */
    private LinearLayoutManager layoutManager;
    @Override
    public void onBackPressed()
    {
        // Finishes this activity. MoreAppActivity's back handler is what starts this screen again.
        finish();
    }
    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        Intent intent;
        if (id == R.id.home)
        {
            // FLAG_ACTIVITY_CLEAR_TOP plus finish() replaces the current instance, so the screen
            // is rebuilt through onCreate.
            intent = new Intent(getApplicationContext(), StartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        else if(id==R.id.shareapp)
        {
            // Name and URL are concatenated with no space between them.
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
            // ActivityNotFoundException means no installed app can open the URL; a toast is shown
            // in place of a crash.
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
            intent = new Intent(Intent.ACTION_VIEW, appUri);
            try
            {

                startActivity(intent);
            }
            catch (ActivityNotFoundException exception)
            {

                Toast.makeText(getApplicationContext()," unable to find market app" , Toast.LENGTH_LONG).show();

            }

        }
        else if(id==R.id.moreapp1)
        {
            // Opens MoreAppActivity and finishes this one; backing out of MoreAppActivity starts
            // StartActivity again.
            intent = new Intent(getApplicationContext(), MoreAppActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        // Reached after every branch. finish() only schedules the end of the activity, so the
        // drawer still closes. Returning true marks the item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // Overflow-menu copy of the drawer's share, more-apps and rate actions, with no screen
        // navigation. The return value always comes from the superclass.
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

                Toast.makeText(getApplicationContext()," unable to find market app" , Toast.LENGTH_LONG).show();

            }
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Same styling as in MoreAppActivity: the whole title in AppGlobals.typeface at 1.2 times the
     * normal size. SPAN_INCLUSIVE_INCLUSIVE means text inserted at either edge of the title also
     * takes the font.
     */
    private void styleMenuItem(MenuItem mi)
    {
        SpannableString spannableString = new SpannableString(mi.getTitle());
        spannableString.setSpan(new CustomTypefaceSpan("" , AppGlobals.typeface), 0 , spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mi.setTitle(spannableString);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.startactivity);
        // Loaded first because the toolbar title and the drawer items below both use it.
        // MoreAppActivity also reads this shared value before it reloads it.
        AppGlobals.typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), AppGlobals.fontAssetPath);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView textView = (TextView) toolbar.findViewById(R.id.toolbar_title);
        textView.setText(R.string.app_name);
        textView.setTypeface(AppGlobals.typeface);
        setSupportActionBar(toolbar);
        // Hides the default action-bar title so only toolbar_title shows text.
        getSupportActionBar().setTitle(null);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowTitleEnabled(false);
        // Must come before needsPermissions, which reads this field.
        context=this;
        // Runs only on API levels above LOLLIPOP (21); older devices skip both the check and the
        // request.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP)
        {
            if(needsPermissions())
            {
                requestPermissions();
            }
        }
        // Each of the six category views gets its own listener class, built with this activity.
        closeupView =(ImageView)findViewById(R.id.Closeup);
        closeupView.setOnClickListener(new StartOptionOneClickListener(this));

        funkyView =(ImageView)findViewById(R.id.Funky);
        funkyView.setOnClickListener(new StartOptionTwoClickListener(this));

        lowtopView =(ImageView)findViewById(R.id.Lowtop);
        lowtopView.setOnClickListener(new StartOptionThreeClickListener(this));

        randomView =(ImageView)findViewById(R.id.Random);
        randomView.setOnClickListener(new StartOptionFourClickListener(this));

        shortView =(ImageView)findViewById(R.id.Short);
        shortView.setOnClickListener(new StartOptionFiveClickListener(this));

        sideburnsView =(ImageView)findViewById(R.id.Sideburns);
        sideburnsView.setOnClickListener(new StartOptionSixClickListener(this));

        List<HairstyleItem> hsItems = AppGlobals.getHairstyleItems();

        // Horizontal and not reversed, so items run left to right in adapter order.
        layoutManager=new LinearLayoutManager(StartActivity.this, LinearLayoutManager.HORIZONTAL, false);
        RecyclerView recyclerView =(RecyclerView)findViewById(R.id.recycler_view);
        // Fixed size lets RecyclerView skip measuring itself again when its adapter changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // MoreAppsAdapter here, while MoreAppActivity uses StartMoreAppsAdapter; both take the
        // same AppGlobals.getHairstyleItems() list.
        MoreAppsAdapter hsAdaptor=new MoreAppsAdapter(StartActivity.this,hsItems);
        recyclerView.setAdapter(hsAdaptor);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Sets the toggle's icon to match whether the drawer is currently open or closed.
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        Menu menu = navigationView.getMenu();
        // getItem walks only top-level items, so the inner loop styles submenu entries before each
        // parent item. Deeper nesting is not visited.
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
     * The six category image views, assigned in onCreate.
     */
    ImageView closeupView,funkyView,lowtopView,randomView,shortView,sideburnsView;
}

/*
 * Holds one row of a list that shows a name and an icon, and opens the row's link with ACTION_VIEW
 * when it is tapped. The list is the same one the adapter binds from, so the tapped position
 * indexes the entry that was displayed.
 */
package com.prinovik.boyshairstyle;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class MoreAppViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    /**
     * Static, so each new holder overwrites it with its own view's context, and every holder
     * launches through the most recently stored one.
     */
    public static Context appContext;
    List<HairstyleItem> items;
    public TextView nameView;
    public ImageView iconView;

    public MoreAppViewHolder(View itemView, List<HairstyleItem> items) {
        super(itemView);
        // Registered here so every row the adapter creates is clickable without extra setup at
        // bind time.
        itemView.setOnClickListener(this);
        appContext = itemView.getContext();
        this.items = items;
        nameView = (TextView) itemView.findViewById(R.id.country_name);
        iconView = (ImageView) itemView.findViewById(R.id.imageView1);
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition gives the row's current index in the adapter, and that entry's link
        // string is parsed as given.
        Uri uri = Uri.parse(items.get(getAdapterPosition()).getLink());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            appContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app can handle the parsed Uri.
            Toast.makeText(appContext, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }
}

/*
 * Binds a list of entries to rows inflated from icon_startmoreapp, setting each name in the shared
 * AppGlobals.typeface and each icon from a resource id. Every holder gets the same list so its
 * click handler can find the tapped entry's link, and the row count equals the list size.
 */
package com.prinovik.boyshairstyle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class StartMoreAppsAdapter extends RecyclerView.Adapter<StartMoreAppViewHolder> {
    private Context context;
    private List<HairstyleItem> items;

    public StartMoreAppsAdapter(Context context, List<HairstyleItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(StartMoreAppViewHolder holder, int i) {
        holder.nameView.setText(items.get(i).getName());
        // AppGlobals.typeface must be set before binding.
        holder.nameView.setTypeface(AppGlobals.typeface);
        holder.iconView.setImageResource(items.get(i).getImage());

    }

    @Override
    public StartMoreAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflating with a null parent ignores the layout_width and layout_height of the root, so
        // the RecyclerView supplies default layout params.
        View v = inflater.inflate(R.layout.icon_startmoreapp, null);
        return new StartMoreAppViewHolder(v, items);
    }

}

/*
 * Lists menu entries as rows with a title and an icon, and opens an entry's link when its row is
 * tapped. The row does not name a screen inside the app. It sends an ACTION_VIEW intent carrying
 * the parsed link, so the system chooses which app handles the URI.
 */
package com.LanneVex.Yacii.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.LanneVex.Yacii.Model.menu;
import com.LanneVex.Yacii.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class menuAdapter extends RecyclerView.Adapter<menuAdapter.MyViewHolder>{

    private Context mContext;
    private List<menu> MenuData;

    /**
     * Holds the given list itself; entries added to it appear after the adapter is notified.
     */
    public menuAdapter(Context mContext, List<menu> menuData) {
        this.mContext = mContext;
        MenuData = menuData;
    }

    @NonNull
    @Override
    public menuAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.menu_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.menu_title.setText(MenuData.get(position).getTitle());
        // The icon string is handed to Picasso as a load path and filled into the ImageView once
        // it arrives.
        Picasso.get().load(MenuData.get(position).getIcon()).into(holder.menu_ic);

        // The whole row layout takes the tap. The link is read from the list at click time, at the
        // index bound here.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null link throws in Uri.parse, before any intent exists. If no installed app
                // handles the parsed URI, startActivity throws ActivityNotFoundException.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MenuData.get(position).getLink()));
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per menu entry; an empty list shows no rows.
        return MenuData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder{

        TextView menu_title;
        ImageView menu_ic;
        RelativeLayout relativeLayout;

        public MyViewHolder(View itemView) {
            super(itemView);

            menu_title = itemView.findViewById(R.id.title_menu);
            menu_ic = itemView.findViewById(R.id.ic_menu);
            relativeLayout = itemView.findViewById(R.id.menu_relativelayout);
        }
    }
}

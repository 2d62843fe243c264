/*
 * Shows a list of Channel entries as cards with a title and a remote image, and opens
 * Watch_Activity when a card is tapped. onCreateViewHolder inflates a card and MyViewHolder looks
 * up its views once. onBindViewHolder fills those views from the entry at the bound position and
 * attaches a click handler that passes that channel's three link strings and its type on as intent
 * extras.
 */
package com.LanneVex.Yacii.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.LanneVex.Yacii.Model.Channel;
import com.LanneVex.Yacii.R;
import com.LanneVex.Yacii.Watch_Activity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.MyViewHolder> {

    private Context mContext;
    private List<Channel> mData;


    /**
     * Keeps the caller's list object itself rather than a copy, so later changes to it show once
     * the RecyclerView is notified; a null list fails on the first getItemCount call.
     */
    public ChannelAdapter(Context mContext, List<Channel> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @NonNull
    @Override
    public ChannelAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing parent gives the card the parent's layout params, while false leaves attaching
        // it to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.cardview_item_channel,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChannelAdapter.MyViewHolder holder, final int position) {

        holder.tv_channel_title.setText(mData.get(position).getTitle());
        Picasso.get().load(mData.get(position).getImage()).into(holder.iv_channel_image);

        // Each rebind of a recycled card replaces its listener. The handler reads the list when
        // tapped, at the index captured here, so it sees the list's contents at click time.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,Watch_Activity.class);
                // These four key strings are what the started activity receives; a null link is
                // stored as a null extra.
                intent.putExtra("HD_Link",mData.get(position).getHD_Link());
                intent.putExtra("SD_Link",mData.get(position).getSD_Link());
                intent.putExtra("LQ_Link",mData.get(position).getLQ_Link());
                intent.putExtra("Type",mData.get(position).getType());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tv_channel_title;
        ImageView iv_channel_image;
        CardView cardView;


        public MyViewHolder(View itemView) {
            super(itemView);

            tv_channel_title = itemView.findViewById(R.id.channel_title_id);
            iv_channel_image = itemView.findViewById(R.id.channel_img_id);
            cardView = itemView.findViewById(R.id.cardview_id);
        }
    }
}

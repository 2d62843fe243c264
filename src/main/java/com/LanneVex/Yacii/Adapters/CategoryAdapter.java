/*
 * Feeds a RecyclerView with category cards from a list the caller owns. onCreateViewHolder
 * inflates the card layout, MyViewHolder looks up its title and card views once, and
 * onBindViewHolder sets the title and a click listener that starts ChannelActivity. The list is
 * read by position both when a card is bound and when it is tapped, so later changes to it reach
 * the screen only after the caller notifies the adapter.
 */
package com.LanneVex.Yacii.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.LanneVex.Yacii.ChannelActivity;
import com.LanneVex.Yacii.Model.Category;
import com.LanneVex.Yacii.R;

import java.util.List;

/**
 * Binds each Category to a card with its title. Tapping a card opens ChannelActivity with the
 * category's ID and Title.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Kept as the caller's reference; getItemCount and every bind and click read from it.
     */
    private List<Category> mData;

    public CategoryAdapter(Context mContext, List<Category> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @NonNull
    @Override
    public CategoryAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; passing parent
        // still lets the card's layout params apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.cardview_item_category, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryAdapter.MyViewHolder holder, final int position) {

        holder.tv_category_title.setText(mData.get(position).getTitle());

        // Each bind sets a new listener in place of the old one, so a recycled card opens the
        // category it shows now.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ChannelActivity reads these two keys to pick the Channels/<ID> node and its title.
                Intent intent = new Intent(mContext, ChannelActivity.class);
                intent.putExtra("ID", mData.get(position).getID());
                intent.putExtra("Title", mData.get(position).getTitle());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows; a null list would throw here.
        return mData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_category_title;
        CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);

            // Both ids must exist in cardview_item_category, or these fields stay null and binding
            // throws.
            tv_category_title = itemView.findViewById(R.id.category_title_id);
            cardView = itemView.findViewById(R.id.category_cardview_id);
        }
    }
}

/*
 * Shows a list of Match entries as cards with two team logos, a league logo and six text fields,
 * and opens Watch_Activity when a card is tapped. MyViewHolder looks up all ten views once per
 * inflated card. onBindViewHolder copies the strings of the match at the bound position into them
 * and attaches a click handler. That handler sends the match's three link strings and its type as
 * extras under the same key strings ChannelAdapter uses, so both lists start the same activity in
 * the same way.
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

import com.LanneVex.Yacii.Model.Match;
import com.LanneVex.Yacii.R;
import com.LanneVex.Yacii.Watch_Activity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.MyViewHolder> {

    private Context mContext;
    private List<Match> mData;

    /**
     * Stores the caller's list itself, not a copy; the adapter shows whatever that list holds when
     * it is notified.
     */
    public MatchAdapter(Context mContext, List<Match> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @NonNull
    @Override
    public MatchAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The parent supplies layout params only; false leaves attaching the card to the
        // RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.cardview_item_match , parent, false);
        return new MatchAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MatchAdapter.MyViewHolder holder, final int position) {

        // Picasso fetches the three logos asynchronously, so the images can appear after the text
        // set below; each logo field is used as the load path string.
        Picasso.get().load(mData.get(position).getTeam1Logo()).into(holder.team1logo);
        Picasso.get().load(mData.get(position).getTeam2Logo()).into(holder.team2logo);
        Picasso.get().load(mData.get(position).getLeagueLogo()).into(holder.leaguelogo);
        // Text is shown exactly as stored, with no formatting, so MatchTime appears in whatever
        // form the data carries.
        holder.team1name.setText(mData.get(position).getTeam1Name());
        holder.team2name.setText(mData.get(position).getTeam2Name());
        holder.leaguename.setText(mData.get(position).getLeagueName());
        holder.matchtime.setText(mData.get(position).getMatchTime());
        holder.matchchannel.setText(mData.get(position).getChannelName());
        holder.matchcomment.setText(mData.get(position).getCommentName());

        // Rebinding a recycled card replaces the previous listener. The list is read at tap time,
        // at the position captured during this bind.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,Watch_Activity.class);
                // The extras are added in HD, SD, LQ order, although Match stores and constructs
                // them in HD, LQ, SD order; only the key names matter to the receiver.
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


        ImageView team1logo;
        ImageView team2logo;
        ImageView leaguelogo;
        TextView team1name, team2name, leaguename, matchtime, matchchannel, matchcomment;

        CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);

            // Each id must exist in cardview_item_match; a missing id leaves its field null, and
            // binding then fails on that field.
            team1logo =  itemView.findViewById(R.id.ic_team1);
            team2logo =  itemView.findViewById(R.id.ic_team2);
            leaguelogo =  itemView.findViewById(R.id.ic_league);

            team1name =  itemView.findViewById(R.id.team1_title);
            team2name =  itemView.findViewById(R.id.team2_title);
            leaguename =  itemView.findViewById(R.id.league_name);
            matchtime =  itemView.findViewById(R.id.match_time);
            matchchannel =  itemView.findViewById(R.id.channel_match);
            matchcomment =  itemView.findViewById(R.id.comment_match);
            cardView = itemView.findViewById(R.id.match_cardview_id);
        }
    }
}

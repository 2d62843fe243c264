/*
 * Shows a three-column grid of the channels stored under the "Channels" node for one category,
 * whose key and title arrive as intent extras. onCreate shows an interstitial through the
 * application object, wires the back button and sets the toolbar title. It then calls ListRemplir,
 * which attaches a database listener that rebuilds the grid from the snapshot's children. onResume
 * places the banner each time the screen comes back to the front. onDestroy detaches the listener
 * through the same reference it was added on.
 */
package com.LanneVex.Yacii;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.LanneVex.Yacii.Adapters.ChannelAdapter;
import com.LanneVex.Yacii.Model.Channel;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class ChannelActivity extends AppCompatActivity {
    RecyclerView recyclerViewChannels;
    ArrayList<Channel> lstChannel;
    /**
     * Category key taken from the "ID" extra; it names the child under "Channels" whose entries
     * fill the grid.
     */
    String CatId;
    ChannelAdapter channelAdapter;
    RelativeLayout relativeLayout;
    MyApplication app;
    Button btn_back;
    LinearLayout content;
    DatabaseReference reference;
    /**
     * Kept beside reference so onDestroy can remove exactly this listener; it stays null if
     * ListRemplir threw before attaching it.
     */
    ValueEventListener channelsListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel);
        app = (MyApplication) getApplicationContext();
        relativeLayout = findViewById(R.id.myBanner2);
        btn_back = findViewById(R.id.btn_back);
        content = findViewById(R.id.linear_content);
        recyclerViewChannels = findViewById(R.id.recyclerview_id);

        ShowInterstitial();

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();
        // Both extras are read from the launching intent: "ID" picks the database node and "Title"
        // becomes the toolbar title.
        String ID = intent.getExtras().getString("ID");
        String Name = intent.getExtras().getString("Title");
        CatId = ID.toString();


        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(Name);

        ListRemplir();
    }

    /**
     * Any exception thrown while setting up the grid or attaching the listener is caught here and
     * shown as a cancelable "NO DATA" dialog. Errors the database reports later arrive in
     * onCancelled as a toast instead.
     */
    private void ListRemplir() {
        try {
            recyclerViewChannels = findViewById(R.id.recyclerview_id);
            recyclerViewChannels.setLayoutManager(new GridLayoutManager(this, 3));
            reference = FirebaseDatabase.getInstance().getReference().child("Channels").child(CatId);
            // This listener stays attached until onDestroy. It fires once with the current data and
            // again on every change under the node, and each call builds a new list and adapter
            // instead of updating the old one. An empty node gives an empty grid.
            channelsListener = reference.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    lstChannel = new ArrayList<>();

                    for (DataSnapshot snapshot1 : snapshot.getChildren()) {
                        // Each child is mapped onto Channel by its field names, and the list keeps
                        // the children in snapshot order.
                        Channel p = snapshot1.getValue(Channel.class);
                        lstChannel.add(p);
                    }

                    channelAdapter = new ChannelAdapter(ChannelActivity.this, lstChannel);
                    recyclerViewChannels.setAdapter(channelAdapter);

                }

                @Override
                public void onCancelled(DatabaseError error) {
                    Toast.makeText(ChannelActivity.this, "Opsss.... Something is wrong", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ChannelActivity.this, R.style.MyDialogTheme);
            builder.setMessage("NO DATA").setCancelable(true);
            AlertDialog alert = builder.create();
            alert.show();


        }
    }

    private void ShowInterstitial() {
        app = (MyApplication) getApplicationContext();

        app.Interstitial1_Show(ChannelActivity.this);

    }
    /**
     * Gives the content a 150-pixel bottom margin, which leaves room for the banner that the
     * application object places into relativeLayout.
     */
    private void ShowBanner() {
        app = (MyApplication) getApplicationContext();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.setMargins(0, 0, 0, 150);  //left,top,right,bottom
        content.setLayoutParams(params);
        app.ShowBanner2(relativeLayout, ChannelActivity.this);

    }
    @Override
    protected void onResume() {
        // Runs on every resume, before the superclass call, so the margin and banner are set again
        // whenever the screen returns.
        ShowBanner();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Null only when ListRemplir failed before attaching, in which case nothing is registered
        // to remove.
        if (channelsListener != null) {
            reference.removeEventListener(channelsListener);
        }
        super.onDestroy();
    }
}

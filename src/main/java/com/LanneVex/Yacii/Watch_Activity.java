package com.LanneVex.Yacii;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Offers the three stream links of a channel or match by quality. A tap hands that link, with the
 * Type extra as its MIME type, to the device's player.
 */
public class Watch_Activity extends AppCompatActivity {
    MyApplication app;
    String Type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch);

        ShowInterstitial();

        // ChannelAdapter and MatchAdapter both send these four String extras.
        Intent intent = getIntent();
        Type = intent.getStringExtra("Type");
        WatchButton(R.id.btn_hd, intent.getStringExtra("HD_Link"));
        WatchButton(R.id.btn_sd, intent.getStringExtra("SD_Link"));
        WatchButton(R.id.btn_lq, intent.getStringExtra("LQ_Link"));
    }

    private void WatchButton(int id, final String link) {
        Button button = findViewById(id);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent player = new Intent(Intent.ACTION_VIEW);
                player.setDataAndType(Uri.parse(link), Type);
                startActivity(player);
            }
        });
    }

    private void ShowInterstitial() {
        app = (MyApplication) getApplicationContext();

        app.Interstitial2_Show(Watch_Activity.this);
    }
}

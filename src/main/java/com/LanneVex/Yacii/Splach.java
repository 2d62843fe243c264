/*
 * Splash screen that waits four seconds on a background thread, then opens MainActivity and
 * finishes itself. onStop interrupts the wait and onRestart starts a new one, so the full delay
 * starts over each time the screen returns.
 */
package com.LanneVex.Yacii;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Splach extends AppCompatActivity {

    private TextView loading;
    private ProgressBar progressBar;
    private int counter = 0;
    private Handler handler= new Handler();
    private int waited=100;
    private Thread thread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splach);

        SplashLoading();

    }

    public  void SplashLoading() {
        thread = new Thread(){
            @Override
            public void run() {

                try {
                    // 4000 ms is 4 seconds. onStop interrupts the wait, and then MainActivity is
                    // not started until the splash comes back and waits again.
                    sleep(4000);
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    // Finishing removes the splash from the back stack, so pressing Back in
                    // MainActivity does not return here.
                    finish();

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    @Override
    protected void onStop() {
        // The thread is interrupted before the activity stops, so a sleep in progress ends with no
        // navigation.
        thread.interrupt();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SplashLoading();
    }

}

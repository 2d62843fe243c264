// Stand-in for the AppLovin SDK: no ad service here.
// The banner is a TextView showing the network's name and its size.
package com.applovin.adview;

import android.content.Context;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAdSize;

public class AppLovinAdView extends TextView {

    public AppLovinAdView(AppLovinAdSize size, Context context) {
        super(context);
        setText("AppLovin banner: " + size.getLabel());
    }

    public void loadNextAd() {
    }
}

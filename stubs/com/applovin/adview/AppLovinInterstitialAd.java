// Stand-in for the AppLovin SDK: no ad service here.
// Showing writes a line to the log under the tag "Ads" once an interstitial was loaded.
package com.applovin.adview;

import android.content.Context;
import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {

    public static void create(AppLovinSdk sdk, Context context) {
    }

    public static void show(Context context) {
        AppLovinAd ad = AppLovinSdk.getInstance(context).getAdService().getLoadedAd();
        if (ad != null) {
            Log.i("Ads", "AppLovin interstitial shown: " + ad.getSize().getLabel());
        }
    }
}

// Stand-in for the AdMob SDK (Google Mobile Ads, pre-20 API): no ad service here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context) {
    }
}

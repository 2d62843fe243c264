// Stand-in for the AdMob SDK (Google Mobile Ads, pre-20 API): no ad service here.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}

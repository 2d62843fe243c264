// Stand-in for the AdMob SDK (Google Mobile Ads, pre-20 API): no ad service here.
// The banner is a TextView showing the network's name and its unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        setText("AdMob banner: " + adUnitId);
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    /** A destroyed banner shows nothing. */
    public void destroy() {
        setText("");
    }
}

// Stand-in for the Facebook Audience Network SDK: no ad service here.
// The banner is a TextView showing the network's name and its placement id.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setText("Facebook banner: " + placementId);
    }

    public void loadAd() {
    }

    /** A destroyed banner shows nothing. */
    public void destroy() {
        setText("");
    }
}

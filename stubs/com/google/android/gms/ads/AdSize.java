// Stand-in for the AdMob SDK (Google Mobile Ads, pre-20 API): no ad service here.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();
}

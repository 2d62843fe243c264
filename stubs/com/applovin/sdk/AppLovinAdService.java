// Stand-in for the AppLovin SDK: no ad service here.
// A load hands a new ad to the listener at once and keeps it as the one to show next.
package com.applovin.sdk;

public class AppLovinAdService {

    private AppLovinAd loaded;

    AppLovinAdService() {
    }

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        loaded = new AppLovinAd(size);
        listener.adReceived(loaded);
    }

    /** The last ad loaded, or null before any load. */
    public AppLovinAd getLoadedAd() {
        return loaded;
    }
}

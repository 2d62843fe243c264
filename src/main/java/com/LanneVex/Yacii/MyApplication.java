/*
 * Sets up push notifications, an AppOpenManager and ad objects from four networks (AdMob, Facebook
 * Audience Network, Unity, AppLovin) once per process, using ad unit ids read from the Firebase
 * Realtime Database under AppADS. Activities call ShowBanner1/2 and
 * Interstitial1_Show..Interstitial3_Show. These register database listeners whose callbacks read
 * AdType and place a prepared banner view in a layout, or show an interstitial that has already
 * loaded. Every listener goes through listen, which keys it by method name, so running a method
 * again replaces its listener instead of adding one. Builders and placers share the ad fields, so
 * a placer that runs before any ids have arrived finds null views and returns.
 */
package com.LanneVex.Yacii;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.LanneVex.Yacii.Adapters.AppOpenManager;
import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.onesignal.OneSignal;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.HashMap;
import java.util.Map;

public class MyApplication extends Application {

    /**
     * Set in onCreate to the application context, which lives as long as the process;
     * getAppContext returns null until onCreate has run.
     */
    private static Context context;

    public AppOpenManager appOpenManager;
    /**
     * Shared by all three interstitial slots. Interstitial1_Ids..Interstitial3_Ids each rebuild it
     * through Interstitial_Check, so the slot whose callback runs last decides the ad unit id.
     */
    private InterstitialAd mInterstitialAd;
    private com.facebook.ads.InterstitialAd mInterstitialFacebook;
    /**
     * Assigned only in the AppLovin adReceived callback inside Interstitial_Check.
     */
    private AppLovinAd appLovinAd;

    private AdView mAdViewAdMob;
    private com.facebook.ads.AdView mAdViewFacebook;
    /**
     * One Unity banner field serves both slots; each ShowBanner*_Check "unity" branch replaces it,
     * so it holds the Unity banner placed most recently.
     */
    private BannerView mAdViewUnity;
    private AppLovinAdView mAdViewApplovin;

    // Banner 2's own views, so that the two slots keep their own unit ids and layouts.
    private AdView mAdViewAdMob2;
    private com.facebook.ads.AdView mAdViewFacebook2;
    private AppLovinAdView mAdViewApplovin2;

    /**
     * Created at most once, in Interstitial_Check, so UnityAds is given a single listener however
     * often the ids are reloaded.
     */
    private UnityAdsListener unityAdsListener;

    /** The database listener that each method added last, by the method's name. */
    private final Map<String, ValueEventListener> listeners = new HashMap<>();

    private Activity activity;
    private RelativeLayout relativeLayout;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context is stored, not an activity, so holding it in a static field
        // keeps no screen alive.
        context = getApplicationContext();

        // OneSignal shows notifications that arrive while the app is in front as system
        // notifications, and unsubscribes the device when notifications are turned off.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        appOpenManager = new AppOpenManager(this);

        // These calls only register listeners. The ids arrive in later callbacks, so right after
        // onCreate returns the interstitial and banner fields can still be null.
        Interstitial1_Ids();
        Interstitial2_Ids();
        Interstitial3_Ids();

        // Banner views for both slots are built only when the BannerAd1 and BannerAd2 data
        // arrives.
        SetBannerId1();
        SetBannerId2();
    }

    /**
     * Replaces banner 1's views with new ones. Banner_Check2 does the same for banner 2.
     */
    private void Banner_Check1(String AdmobBanner, String FanBanner) {

        MobileAds.initialize(this);

        // Each data change replaces the field with a new view. A view that a layout already holds
        // stays there until ShowBanner1_Check swaps in the current field.
        mAdViewAdMob = new AdView(this);
        // SMART_BANNER matches the banner width to the screen width.
        mAdViewAdMob.setAdSize(AdSize.SMART_BANNER);
        mAdViewAdMob.setAdUnitId(AdmobBanner);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        mAdViewAdMob.loadAd(adRequest);
        mAdViewAdMob.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });

        AudienceNetworkAds.initialize(this);
        // The Facebook banner has a fixed 50dp height, and its load starts at once, before it is
        // placed in any layout.
        mAdViewFacebook = new com.facebook.ads.AdView(this, FanBanner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        mAdViewFacebook.loadAd();

        // The AppLovin view is only created here. ShowBanner1_Check calls loadNextAd after it adds
        // the view to a layout.
        mAdViewApplovin = new AppLovinAdView(AppLovinAdSize.BANNER, this);
    }

    private void SetBannerId1() {
        try {
            // A value listener fires once with the current data and again on every later change
            // under BannerAd1, and each firing rebuilds banner 1.
            listen("SetBannerId1", FirebaseDatabase.getInstance().getReference("AppADS").child("BannerAd1"), new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    // getValue() returns null for a missing child, which String.valueOf turns into
                    // the text "null". The surrounding try would not catch a throw here, because
                    // the callback runs later.
                    String AdmobBanner = String.valueOf(snapshot.child("AdmobBanner").getValue());
                    String FanBanner = String.valueOf(snapshot.child("FanBanner").getValue());

                    Banner_Check1(AdmobBanner, FanBanner);

                }
                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the banner chosen by AdType into relativeLayout. An AdType matching no branch leaves
     * the layout as it was.
     */
    private void ShowBanner1_Check(String AdType, String UnityBanner, Activity activity, RelativeLayout relativeLayout) {
        // Each of these calls replaces a listener through listen. The new listener fires again
        // with the current data, so every placement also rebuilds all interstitials and the banner
        // 1 views in later callbacks.
        Interstitial1_Ids();
        Interstitial2_Ids();
        Interstitial3_Ids();

        // The SetBannerId1 callback runs after this method returns, so the branches below place
        // the views from the previous build. The views built now appear only at the next run of
        // this method.
        SetBannerId1();

        // AdType is never null, because String.valueOf yields "null" for a missing value. A
        // missing AdType therefore matches no branch and changes nothing.
        if (AdType.equals("admob")) {
            if (mAdViewAdMob == null) {
                // Returning here skips the later branches, but those could not match anyway, since
                // each branch tests a different AdType value.
                return;
            }
            // A view can have only one parent, and addView throws IllegalStateException when it
            // already has one. The view is detached from its old layout first, for example one in
            // an earlier activity.
            if (mAdViewAdMob.getParent() != null) {
                ((ViewGroup) mAdViewAdMob.getParent()).removeView(mAdViewAdMob);
            }
            // Clearing the layout first leaves exactly one banner in it, whichever network it
            // showed before.
            relativeLayout.removeAllViews();
            relativeLayout.addView(mAdViewAdMob);
            relativeLayout.invalidate();
        }

        if (AdType.equals("facebook")) {
            if (mAdViewFacebook == null) {
                return;
            }
            if (mAdViewFacebook.getParent() != null) {
                ((ViewGroup) mAdViewFacebook.getParent()).removeView(mAdViewFacebook);
            }
            relativeLayout.removeAllViews();
            relativeLayout.addView(mAdViewFacebook);
            relativeLayout.invalidate();
        }

        if (AdType.equals("unity")) {
            UnityBannerListener adListener = new UnityBannerListener();

            // Unlike the other networks, the Unity banner is created here rather than by
            // Banner_Check1. It needs the activity and the UnityBanner id from this snapshot, and
            // its size is 320 by 50.
            mAdViewUnity = new BannerView(activity, UnityBanner, new UnityBannerSize(320, 50));
            mAdViewUnity.setListener(adListener);

            if (mAdViewUnity == null) {
                return;
            }
            if (mAdViewUnity.getParent() != null) {
                ((ViewGroup) mAdViewUnity.getParent()).removeView(mAdViewUnity);
            }
            relativeLayout.removeAllViews();
            relativeLayout.addView(mAdViewUnity);
            relativeLayout.invalidate();

            // The load starts after the view is attached, so the ad fills a view that is already
            // on screen.
            mAdViewUnity.load();
        }

        if (AdType.equals("applovin")) {
            if (mAdViewApplovin == null) {
                return;
            }
            if (mAdViewApplovin.getParent() != null) {
                ((ViewGroup) mAdViewApplovin.getParent()).removeView(mAdViewApplovin);
            }
            relativeLayout.removeAllViews();
            relativeLayout.addView(mAdViewApplovin);
            relativeLayout.invalidate();

            mAdViewApplovin.loadNextAd();
        }
    }

    /**
     * The listener keeps references to relativeLayout and activity. Every change under BannerAd1
     * re-runs ShowBanner1_Check on them until the next call replaces the listener.
     */
    public void ShowBanner1(RelativeLayout relativeLayout, Activity activity) {
        try {
            // The callback captures both parameters, so later data changes keep updating the same
            // layout even after the caller has moved on.
            listen("ShowBanner1", FirebaseDatabase.getInstance().getReference("AppADS").child("BannerAd1"), new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    String AdType = String.valueOf(snapshot.child("AdType").getValue());
                    String UnityBanner = String.valueOf(snapshot.child("UnityBanner").getValue());

                    ShowBanner1_Check(AdType, UnityBanner, activity, relativeLayout);
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same as Banner_Check1, but it fills the *2 fields from BannerAd2, so the two slots can
     * use different unit ids.
     */
    private void Banner_Check2(String AdmobBanner, String FanBanner) {
        MobileAds.initialize(this);

        mAdViewAdMob2 = new AdView(this);
        mAdViewAdMob2.setAdSize(AdSize.SMART_BANNER);
        mAdViewAdMob2.setAdUnitId(AdmobBanner);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        mAdViewAdMob2.loadAd(adRequest);
        mAdViewAdMob2.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }
        });

        AudienceNetworkAds.initialize(this);
        mAdViewFacebook2 = new com.facebook.ads.AdView(this, FanBanner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        mAdViewFacebook2.loadAd();

        mAdViewApplovin2 = new AppLovinAdView(AppLovinAdSize.BANNER, this);
    }

    private void SetBannerId2() {
        try {
            listen("SetBannerId2", FirebaseDatabase.getInstance().getReference("AppADS").child("BannerAd2"), new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    String AdmobBanner = String.valueOf(snapshot.child("AdmobBanner").getValue());
                    String FanBanner = String.valueOf(snapshot.child("FanBanner").getValue());

                    Banner_Check2(AdmobBanner, FanBanner);
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors ShowBanner1_Check for BannerAd2 and the *2 views. The one exception is the Unity
     * branch, which reuses the shared mAdViewUnity field.
     */
    private void ShowBanner2_Check(String AdType, String UnityBanner, Activity activity, RelativeLayout relativeLayout) {
        Interstitial1_Ids();
        Interstitial2_Ids();
        Interstitial3_Ids();

        SetBannerId2();

        if (AdType.equals("admob")) {
            if (mAdViewAdMob2 == null) {
                return;
            }
            if (mAdViewAdMob2.getParent() != null) {
                ((ViewGroup) mAdViewAdMob2.getParent()).removeView(mAdViewAdMob2);
            }
            relativeLayout.removeAllViews();
            relativeLayout.addView(mAdViewAdMob2);
            relativeLayout.invalidate();
        }

        if (AdType.equals("facebook")) {
            if (mAdViewFacebook2 == null) {
                return;
            }
            if (mAdViewFacebook2.getParent() != null) {
                ((ViewGroup) mAdViewFacebook2.getParent()).removeView(mAdViewFacebook2);
            }
            relativeLayout.removeAllViews();
            relativeLayout.addView(mAdViewFacebook2);
            relativeLayout.invalidate();
        }

        if (AdType.equals("unity")) {
            UnityBannerListener adListener = new UnityBannerListener();

            mAdViewUnity = new BannerView(activity, UnityBanner, new UnityBannerSize(320, 50));
            mAdViewUnity.setListener(adListener);

            if (mAdViewUnity == null) {
                return;
            }
            if (mAdViewUnity.getParent() != null) {
                ((ViewGroup) mAdViewUnity.getParent()).removeView(mAdViewUnity);
            }
            relativeLayout.removeAllViews();
            relativeLayout.addView(mAdViewUnity);
            relativeLayout.invalidate();

            mAdViewUnity.load();
        }

        if (AdType.equals("applovin")) {
            if (mAdViewApplovin2 == null) {
                return;
            }
            if (mAdViewApplovin2.getParent() != null) {
                ((ViewGroup) mAdViewApplovin2.getParent()).removeView(mAdViewApplovin2);
            }
            relativeLayout.removeAllViews();
            relativeLayout.addView(mAdViewApplovin2);
            relativeLayout.invalidate();

            mAdViewApplovin2.loadNextAd();
        }
    }

    /**
     * The same as ShowBanner1 for the BannerAd2 node. It is keyed separately in listen, so both
     * slots can stay active at once.
     */
    public void ShowBanner2(RelativeLayout relativeLayout, Activity activity) {
        try {
            listen("ShowBanner2", FirebaseDatabase.getInstance().getReference("AppADS").child("BannerAd2"), new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    String AdType = String.valueOf(snapshot.child("AdType").getValue());
                    String UnityBanner = String.valueOf(snapshot.child("UnityBanner").getValue());

                    ShowBanner2_Check(AdType, UnityBanner, activity, relativeLayout);
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds the interstitials of all four networks from one slot's ids. Each of the three *_Ids
     * listeners calls it, so one change under AppADS runs it three times in a row, and the last
     * call's AdMob and Facebook objects remain in the fields.
     */
    private void Interstitial_Check(String AdmobInter, String FanInter, String UnityGameID, Boolean TestMode) {
        MobileAds.initialize(this);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(AdmobInter);
        // The load starts at once. Interstitial_Show_Check shows the ad only after isLoaded
        // reports that this load has finished.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {
                // After the ad is closed, the same object is loaded again so it is ready for the
                // next show.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        AudienceNetworkAds.initialize(this);
        mInterstitialFacebook = new com.facebook.ads.InterstitialAd(this, FanInter);
        mInterstitialFacebook.loadAd(mInterstitialFacebook.buildLoadAdConfig()
                .withAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // A new load starts as soon as the ad is displayed, so the next show can
                        // find an ad ready.
                        mInterstitialFacebook.loadAd();
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                }).build());
        mInterstitialFacebook.loadAd();
        // One listener serves every call.
        if (unityAdsListener == null) {
            unityAdsListener = new UnityAdsListener();
            UnityAds.addListener(unityAdsListener);
        }
        // A missing UnityTestMode value counts as false.
        UnityAds.initialize(this, UnityGameID, Boolean.TRUE.equals(TestMode));
        // AppLovin is initialized on every rebuild, and the interstitial it delivers is kept in
        // appLovinAd.
        AppLovinSdk.initializeSdk(this);
        AppLovinSdk.getInstance(this).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                appLovinAd = ad;
            }

            @Override
            public void failedToReceiveAd(int errorCode) {

            }
        });

        AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);

    }

    /**
     * Shows nothing unless the chosen network already holds a loaded ad. There is no retry here;
     * the next attempt comes only from the next data change under this slot.
     */
    private void Interstitial_Show_Check(String AdType, Boolean Visible, String UnityInterId, Activity activity) {
        // The re-registered listeners rebuild the interstitials in later callbacks, after this
        // method has already decided whether to show.
        Interstitial1_Ids();
        Interstitial2_Ids();
        Interstitial3_Ids();

        // Visible false or missing shows nothing.
        if (Boolean.TRUE.equals(Visible)) {

            if (AdType.equals("admob")) {
                // Because the fields are rebuilt with a new load on each data change, isLoaded can
                // be false at that moment, and the show is then skipped.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }

            if (AdType.equals("facebook")) {
                if (mInterstitialFacebook != null && mInterstitialFacebook.isAdLoaded()) {
                    mInterstitialFacebook.show();
                }
            }

            if (AdType.equals("unity")) {
                // The readiness check uses the placement id from this slot's snapshot, not the
                // game id that was used for initialization.
                if (UnityAds.isReady(UnityInterId)) {
                    UnityAds.show(activity, UnityInterId);
                }
            }

            if (AdType.equals("applovin")) {
                // This branch calls show with the application context and, unlike the others,
                // checks no readiness first.
                AppLovinInterstitialAd.show(this);
            }
        }
    }

    private void Interstitial1_Ids() {
        try {
            // Listens at the AppADS root, so a change anywhere under it fires this callback, not
            // only a change under Interstitial1.
            listen("Interstitial1_Ids", FirebaseDatabase.getInstance().getReference("AppADS"), new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    String AdmobInterId = String.valueOf(snapshot.child("Interstitial1").child("AdmobInterId").getValue());
                    String FanInterId = String.valueOf(snapshot.child("Interstitial1").child("FanInterId").getValue());

                    String UnityGameID1 = String.valueOf(snapshot.child("AppID").child("UnityGameID").getValue());
                    // The cast yields null when the value is missing. A stored value that is not a
                    // boolean makes the cast throw ClassCastException inside the callback.
                    Boolean UnityTestMode1 = (Boolean) snapshot.child("AppID").child("UnityTestMode").getValue();

                    Interstitial_Check(AdmobInterId, FanInterId, UnityGameID1, UnityTestMode1);
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener keeps the activity, and each later change under Interstitial1 runs the show
     * check again. An ad can therefore appear without a new call, until a later call replaces the
     * listener.
     */
    public void Interstitial1_Show(Activity activity) {
        try {
            listen("Interstitial1_Show", FirebaseDatabase.getInstance().getReference("AppADS").child("Interstitial1"), new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    String AdType = String.valueOf(snapshot.child("AdType").getValue());
                    String UnityInterId = String.valueOf(snapshot.child("UnityInterId").getValue());
                    Boolean Visible = (Boolean) snapshot.child("Visible").getValue();

                    Interstitial_Show_Check(AdType, Visible, UnityInterId, activity);
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void Interstitial2_Ids() {
        try {
            // Also listens at the AppADS root, and it reads the same shared AppID values for Unity
            // as the other slots.
            listen("Interstitial2_Ids", FirebaseDatabase.getInstance().getReference("AppADS"), new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    String AdmobInterId = String.valueOf(snapshot.child("Interstitial2").child("AdmobInterId").getValue());
                    String FanInterId = String.valueOf(snapshot.child("Interstitial2").child("FanInterId").getValue());

                    String UnityGameID2 = String.valueOf(snapshot.child("AppID").child("UnityGameID").getValue());
                    Boolean UnityTestMode2 = (Boolean) snapshot.child("AppID").child("UnityTestMode").getValue();

                    Interstitial_Check(AdmobInterId, FanInterId, UnityGameID2, UnityTestMode2);
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void Interstitial2_Show(Activity activity) {
        try {
            listen("Interstitial2_Show", FirebaseDatabase.getInstance().getReference("AppADS").child("Interstitial2"), new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    String AdType = String.valueOf(snapshot.child("AdType").getValue());
                    String UnityInterId = String.valueOf(snapshot.child("UnityInterId").getValue());
                    Boolean Visible = (Boolean) snapshot.child("Visible").getValue();

                    Interstitial_Show_Check(AdType, Visible, UnityInterId, activity);
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void Interstitial3_Ids() {
        try {
            // Also listens at the AppADS root. Its callback often runs right after those of the
            // other two slots, so its ids are often the ones left in the shared interstitial
            // fields.
            listen("Interstitial3_Ids", FirebaseDatabase.getInstance().getReference("AppADS"), new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    String AdmobInterId = String.valueOf(snapshot.child("Interstitial3").child("AdmobInterId").getValue());
                    String FanInterId = String.valueOf(snapshot.child("Interstitial3").child("FanInterId").getValue());

                    String UnityGameID3 = String.valueOf(snapshot.child("AppID").child("UnityGameID").getValue());
                    Boolean UnityTestMode3 = (Boolean) snapshot.child("AppID").child("UnityTestMode").getValue();

                    Interstitial_Check(AdmobInterId, FanInterId, UnityGameID3, UnityTestMode3);
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same as Interstitial1_Show for the Interstitial3 node, with its own key in listen.
     */
    public void Interstitial3_Show(Activity activity) {
        try {
            listen("Interstitial3_Show", FirebaseDatabase.getInstance().getReference("AppADS").child("Interstitial3"), new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    String AdType = String.valueOf(snapshot.child("AdType").getValue());
                    String UnityInterId = String.valueOf(snapshot.child("UnityInterId").getValue());
                    Boolean Visible = (Boolean) snapshot.child("Visible").getValue();

                    Interstitial_Show_Check(AdType, Visible, UnityInterId, activity);
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Context getAppContext() {
        return MyApplication.context;
    }

    /**
     * Destroys the AdMob and Facebook banner views of both slots. The Unity and AppLovin banner
     * views are not destroyed here, and the fields keep their references.
     */
    public void onDestroyBanner() {
        if (mAdViewAdMob != null) {
            mAdViewAdMob.destroy();
        }

        if (mAdViewFacebook != null) {
            mAdViewFacebook.destroy();
        }

        if (mAdViewAdMob2 != null) {
            mAdViewAdMob2.destroy();
        }

        if (mAdViewFacebook2 != null) {
            mAdViewFacebook2.destroy();
        }
    }

    /**
     * Adds the listener to the reference in place of the one that the method named by key added
     * before, so that each method keeps one listener however often it runs.
     */
    private void listen(String key, DatabaseReference reference, ValueEventListener listener) {
        // put returns the listener this key held before, or null on the key's first use.
        ValueEventListener previous = listeners.put(key, listener);
        if (previous != null) {
            // Each key is always used with the same path, so the earlier listener is removed from
            // the reference it was added to.
            reference.removeEventListener(previous);
        }
        // The new listener fires as soon as the data is available, so each call to listen also
        // runs its callback once more with the current data.
        reference.addValueEventListener(listener);
    }

    /**
     * Every callback is empty, so Unity banner load results and clicks cause no action here.
     */
    private class UnityBannerListener implements BannerView.IListener {
        @Override
        public void onBannerLoaded(BannerView bannerView) {

        }

        @Override
        public void onBannerClick(BannerView bannerView) {

        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {

        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) {

        }
    }

    /**
     * Every callback is empty. Readiness is instead checked by polling UnityAds.isReady in
     * Interstitial_Show_Check.
     */
    private class UnityAdsListener implements IUnityAdsListener {
        @Override
        public void onUnityAdsReady(String placementId) {

        }

        @Override
        public void onUnityAdsStart(String placementId) {

        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {

        }
    }
}

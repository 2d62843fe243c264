// Stand-in for the Unity Ads SDK: no ad service here.
package com.unity3d.services.banners;

public class BannerErrorInfo {
}

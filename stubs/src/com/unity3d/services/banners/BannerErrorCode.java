// Stand-in for the Unity Ads SDK (not served here): loads report no fill.
package com.unity3d.services.banners;

public enum BannerErrorCode {
    NO_FILL
}

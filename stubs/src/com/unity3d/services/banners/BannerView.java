// Stand-in for the Unity Ads SDK (not served here): loads report no fill.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.RelativeLayout;

/**
 * This stub view never gets child views, so it stays blank, while the real BannerView places the
 * loaded ad inside itself.
 */
public class BannerView extends RelativeLayout {
    private final String placementId;
    private final UnityBannerSize size;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        this.size = size;
    }

    public String getPlacementId() {
        return placementId;
    }

    public IListener getListener() {
        return listener;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        Log.i("AdsStandIn", "BannerView.load " + placementId + " " + size.getWidth() + "x" + size.getHeight());
        IListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    l.onBannerFailedToLoad(this, new BannerErrorInfo("No fill for placement " + placementId, BannerErrorCode.NO_FILL)));
        }
    }

    /** A destroyed banner loads and reports nothing more. */
    public void destroy() {
        Log.i("AdsStandIn", "BannerView.destroy " + placementId);
        listener = null;
    }

    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerClick(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }
}

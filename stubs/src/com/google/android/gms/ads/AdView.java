// Stand-in for the Google Mobile Ads SDK (not served here): loads report no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

public final class AdView extends ViewGroup {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Unlike the SDK, this never fetches or checks the size and unit ID; with a listener set, it
     * only posts a no-fill failure to the main thread.
     */
    public void loadAd(AdRequest request) {
        Log.i("AdsStandIn", "AdView.load " + adUnitId + " " + request);
        AdListener listener = adListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")));
        }
    }

    /** A destroyed ad view loads and reports nothing more. */
    public void destroy() {
        Log.i("AdsStandIn", "AdView.destroy " + adUnitId);
        adListener = null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}

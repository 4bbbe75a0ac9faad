// Stand-in for the Google Mobile Ads SDK (not served here): loads report no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static final String TAG = "AdsStandIn";

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i(TAG, "MobileAds.initialize");
        InitializationStatus status = new InitializationStatus() {
        };
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }

    /**
     * Only logs; unlike the SDK, the configuration is neither kept nor applied to requests.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
        Log.i(TAG, "MobileAds.setRequestConfiguration test devices " + configuration.getTestDeviceIds());
    }
}

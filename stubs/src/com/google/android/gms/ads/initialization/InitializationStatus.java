// Stand-in for the Google Mobile Ads SDK (not served here): loads report no fill.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}

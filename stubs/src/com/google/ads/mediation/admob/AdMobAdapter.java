// Stand-in for the Google Mobile Ads AdMob adapter (not served here): only names the network-extras key.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}

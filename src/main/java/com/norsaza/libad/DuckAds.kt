/*
 * Routes the app's ad requests through one switch point. install loads the stored ad and consent
 * flags from the default shared preferences and starts both the AdMob and Unity Ads helpers. After
 * that, each create or show call checks its matching flags and forwards to the helper that
 * adNetwork picks. Only shouldShowAd and gdprAgree are persisted; the per-format flags and
 * adNetwork live in memory and go back to their defaults in each new process. install must run
 * first, because refreshShowAdsFlag and setHasUserConsent use the lateinit context and sp.
 */
package com.norsaza.libad

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.google.android.gms.ads.nativead.NativeAd
import com.unity3d.ads.metadata.MetaData
import timber.log.Timber

object DuckAds {
    lateinit var context: Application
    lateinit var sp: SharedPreferences

    /**
     * Master switch, checked together with each format flag below except the rewarded one; it is
     * saved under "show_ad" so it survives restarts.
     */
    var shouldShowAd = true
    var shouldShowBanner = true
    var shouldShowInterstitial = true
    var shouldShowInterstitial2 = true
    var shouldShowRewarded = true
    var shouldShowOpen = true
    var shouldShowNative = true
    var gdprAgree = true
    // 1 = AdMob, 2 = Unity Ads
    var adNetwork = 1
    /**
     * Read once when the object is initialised, so later reassignments of DuckAdmobAds.mNativeAd
     * do not change this field.
     */
    var mNativeAd: NativeAd? = DuckAdmobAds.mNativeAd

    fun refreshShowAdsFlag(shouldShowAd: Boolean) {
        Timber.d("refreshShowAdsFlag: START 开始刷新广告显示")
        // The core-ktx edit block applies the change asynchronously, while the in-memory flag set
        // below takes effect at once for later calls.
        sp.edit {
            putBoolean("show_ad", shouldShowAd)
        }
        this.shouldShowAd = shouldShowAd
        Timber.d("refreshShowAdsFlag: 应该显示广告吗=> $shouldShowAd")
    }

    fun setHasUserConsent(gdprAgree: Boolean){
        Timber.d("setHasUserConsent: START 开始刷新广告显示")
        sp.edit(){
            putBoolean("gdpr_consent", gdprAgree)
        }
        this.gdprAgree = gdprAgree
        Timber.d("setHasUserConsent: 用户同意GDPR了吗=> $gdprAgree")
        // Consent is also passed to Unity Ads through its MetaData, which only takes effect once
        // commit is called.
        val metaData = MetaData(context)
        metaData.set("gdpr.consent", this.gdprAgree)
        metaData.commit()
    }

    fun install(app: Application, admobTestDevicesId: String, isTestMode: Boolean) {
        context = app
        sp = app.let { PreferenceManager.getDefaultSharedPreferences(it) }
        // Both stored flags default to true when nothing has been saved yet, for example on first
        // launch.
        shouldShowAd = sp.getBoolean("show_ad", true)
        gdprAgree = sp.getBoolean("gdpr_consent", true)
        Timber.d("DuckAd 初始化:显示广告=> $shouldShowAd")
        // Both networks are installed regardless of which one adNetwork selects.
        DuckAdmobAds.install(app, admobTestDevicesId)
        DuckUnityAds.install(app, isTestMode)
    }

    fun createInterstitialAd(context: Context) {
        if (shouldShowAd && shouldShowInterstitial) {
            // An adNetwork value other than 1 or 2 matches no branch, so no ad is requested.
            when (adNetwork) {
                1 -> {
                    DuckAdmobAds.createInterstitialAd(context)
                }
                2 -> {
                    DuckUnityAds.createInterstitialAd(context)
                }
            }
        }
    }

    fun showInterstitialAd(
        activity: Activity,
        onAdFinish: () -> Unit,
        onAdShow: (Any?) -> Unit,
        onAdClick: (Any?) -> Unit
    ) {
        if (shouldShowAd && shouldShowInterstitial) {
            when (adNetwork) {
                1 -> {
                    DuckAdmobAds.showInterstitialAd(
                        activity,
                        onAdFinish,
                        onAdShow,
                        onAdClick
                    )
                }
                2 -> {
                    DuckUnityAds.showInterstitialAd(
                        activity,
                        onAdFinish,
                        onAdShow,
                        onAdClick
                    )
                }
            }
        } else {
            // With interstitials turned off, onAdFinish is still called so the caller's next step
            // runs as if the ad had closed.
            onAdFinish()
        }
    }

    fun createInterstitialAd2(context: Context) {
        // Same gating as the first interstitial but with its own flag, so the two slots can be
        // switched off separately.
        if (shouldShowAd && shouldShowInterstitial2) {
            when (adNetwork) {
                1 -> {
                    DuckAdmobAds.createInterstitialAd2(context)
                }
                2 -> {
                    DuckUnityAds.createInterstitialAd2(context)
                }
            }
        }
    }

    fun showInterstitialAd2(
        activity: Activity,
        onAdFinish: () -> Unit,
        onAdShow: (Any?) -> Unit,
        onAdClick: (Any?) -> Unit
    ) {
        if (shouldShowAd && shouldShowInterstitial2) {
            when (adNetwork) {
                1 -> {
                    DuckAdmobAds.showInterstitialAd2(
                        activity,
                        onAdFinish,
                        onAdShow,
                        onAdClick
                    )
                }
                2 -> {
                    DuckUnityAds.showInterstitialAd2(
                        activity,
                        onAdFinish,
                        onAdShow,
                        onAdClick
                    )
                }
            }
        } else {
            onAdFinish()
        }
    }

    fun createRewardedAd(context: Context, adFailed: () -> Unit = {}, adLoaded: () -> Unit) {
        // Rewarded ads are gated only by shouldShowRewarded; shouldShowAd set to false does not
        // stop them.
        if (shouldShowRewarded) {
            when (adNetwork) {
                1 -> {
                    DuckAdmobAds.createRewardedAd(context, adFailed, adLoaded)
                }
                2 -> {
                    DuckUnityAds.createRewardedAd(context, adFailed, adLoaded)
                }
            }
        } else {
            // Rewarded ads are off, so no ad will load and the caller's flow goes on.
            adFailed()
        }
    }

    fun showRewardedAd(
        activity: Activity,
        onRewarded: (Any?) -> Unit,
        onAdShow: (Int) -> Unit,
        onAdClick: (Int) -> Unit
    ) {
        // When rewarded ads are off, none of the callbacks is invoked.
        if (shouldShowRewarded) {
            when (adNetwork) {
                1 -> {
                    DuckAdmobAds.showRewardedAd(activity, onRewarded, onAdShow, onAdClick)
                }
                2 -> {
                    DuckUnityAds.showRewardedAd(activity, onRewarded, onAdShow, onAdClick)
                }
            }
        }
    }

    fun createBannerAd(
        activity: Activity,
        parent: ViewGroup,
        onAdLoaded: (Any?) -> Unit,
        onAdClick: (Any?) -> Unit
    ) {
        if (shouldShowAd && shouldShowBanner) {
            when (adNetwork) {
                1 -> {
                    DuckAdmobAds.createBannerAd(activity, parent, onAdLoaded, onAdClick)
                }
                2 -> {
                    DuckUnityAds.createBannerAd(activity, parent, onAdLoaded, onAdClick)
                }
            }
        }
    }

    fun initOpenAds(
        app: Application,
        onAdShow: (Any?) -> Unit,
        onAdClick: (Any?) -> Unit
    ) {
        // Open ads always go through AdMob, whatever adNetwork is set to.
        if (shouldShowAd && shouldShowOpen) {
            DuckAdmobAds.initOpenAds(app, onAdShow, onAdClick)
        }
    }

    fun setOpenAdsInterval(interval: Long) {
        // Forwards directly without updating openAdsInterval, so that property can differ from the
        // interval actually in use.
        DuckAdmobAds.setInterval(interval)
    }

    /**
     * Open-ad interval from remote config; assigning it reaches the AdMob open-ad manager.
     */
    var openAdsInterval: Long = 5000
        /**
         * The JvmName is required because the default setter would compile to
         * setOpenAdsInterval(long), clashing with the function above on the JVM. The initial 5000
         * is never sent to DuckAdmobAds, since a property initializer bypasses this custom setter.
         */
        @JvmName("assignOpenAdsInterval") set(value) {
            field = value
            DuckAdmobAds.setInterval(value)
        }

    fun doNotShowOpenAd() {
        // Delegates to AdMob, the only network used for open ads in this object.
        DuckAdmobAds.doNotShowOpenAd()
    }
}

/*
 * Wraps the Unity Ads SDK for four ad kinds: two interstitial placements, one rewarded placement
 * and a banner, each with a placement id read from string resources. Each create method asks the
 * SDK to load. On success it stores the placement id in a nullable field that serves as the ready
 * flag. The matching show method reads that field, shows through the SDK and clears it when the
 * show ends, so each later show needs a fresh load first. Failed interstitial and rewarded loads
 * retry themselves, and all state lives in this singleton, shared by every caller.
 */
package com.norsaza.libad

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import timber.log.Timber

object DuckUnityAds {

    /**
     * Holds only the latest banner, so two screens cannot each keep their own banner through this
     * object.
     */
    private var bannerView: BannerView? = null

    /**
     * isTestMode puts the SDK in test mode; the game id comes from string resources.
     */
    fun install(app: Application, isTestMode: Boolean) {
        // Initialize the SDK
        UnityAds.initialize(app, app.getString(R.string.unity_game_id), isTestMode, object :
                IUnityAdsInitializationListener {
            // Success is only logged and no field records it, so the create methods do not check
            // whether initialization has finished.
            override fun onInitializationComplete() {
                Timber.d("Unity Ads 注册成功")
            }

            override fun onInitializationFailed(
                    error: UnityAds.UnityAdsInitializationError,
                    message: String
            ) {
                Timber.e("Unity Ads initialization failed with error: [$error] $message")
            }
        })
    }

    /** ==================插页广告========================== **/
    private const val INTERSTITIAL = 8
    /**
     * A non-null value means an interstitial is ready. It holds the placement id the SDK reported,
     * which show passes back, and it is set to null after the show completes or fails.
     */
    private var mInterstitialAd: String? = null
        /**
         * Failed loads since the last success. Example: after four failures it stays at 4, so a
         * later call that fails again moves it to 5 and does not retry. Only a successful load
         * resets it to 0.
         */
        private var numInterstitialLoadAttempts: Int = 0

    // region 插页广告
    fun createInterstitialAd(context: Context) {
        Timber.d("加载插页广告")
        // Loads asynchronously and reports only through the listener, so mInterstitialAd is still
        // null when this returns.
        UnityAds.load(context.getString(R.string.unity_interstitial), object : IUnityAdsLoadListener {
            override fun onUnityAdsAdLoaded(placementId: String) {
                Timber.d("插页广告加载成功 for $placementId")
                mInterstitialAd = placementId
                numInterstitialLoadAttempts = 0
            }

            override fun onUnityAdsFailedToLoad(
                    placementId: String,
                    error: UnityAds.UnityAdsLoadError,
                    message: String
            ) {
                Timber.e("插页广告加载失败 for $placementId with error: [$error] $message")
                numInterstitialLoadAttempts++
                if (numInterstitialLoadAttempts <= 3) {
                    // The retry reuses the captured context, which the listener keeps alive until
                    // the chain of attempts ends.
                    createInterstitialAd(context)
                }
            }
        })
    }

    fun showInterstitialAd(activity: Activity, onAdFinish: () -> Unit, onAdShow: (adType:Int) -> Unit,
    onAdClick: (adType:Int) -> Unit) {
        // With nothing loaded, onAdFinish runs at once so the caller's flow goes on as if an ad
        // had closed. onAdShow and onAdClick never fire in this case.
        if (mInterstitialAd == null) {
            Timber.w("插页广告是NULL，无法展示")
            onAdFinish.invoke()
            return
        }
        val listener = object : IUnityAdsShowListener {
            override fun onUnityAdsShowFailure(
                    placementId: String,
                    error: UnityAds.UnityAdsShowError,
                    message: String
            ) {
                Timber.e("插页广告显示失败 for $placementId with error: [$error] $message")
                // Clearing on failure means a new createInterstitialAd call is needed before the
                // next show.
                mInterstitialAd = null
                onAdFinish.invoke()
            }

            override fun onUnityAdsShowStart(placementId: String) {
                Timber.v("插页广告显示开始: $placementId")
                // INTERSTITIAL (8) lets a handler shared by all ad kinds tell which one started.
                onAdShow.invoke(INTERSTITIAL)
            }

            override fun onUnityAdsShowClick(placementId: String) {
                Timber.v("插页广告显示点击: $placementId")
                onAdClick.invoke(INTERSTITIAL)
            }

            override fun onUnityAdsShowComplete(
                    placementId: String,
                    state: UnityAds.UnityAdsShowCompletionState
            ) {
                Timber.v("插页广告显示完成: $placementId")
                // onAdFinish fires once per show, either here whatever the completion state or in
                // the failure branch.
                mInterstitialAd = null
                onAdFinish.invoke()
            }
        }
        // Called on the caller's thread, unlike showRewardedAd, which posts to the UI thread.
        UnityAds.show(
                activity, mInterstitialAd, UnityAdsShowOptions(), listener
        )
    }

    /** ==========================插页广告2========================= **/
    private const val INTERSTITIAL2 = 9
    /**
     * Same flow as the first interstitial, with its own placement resource, field, counter and
     * type code 9. The two share no state, so one can be ready while the other is not.
     */
    private var mInterstitialAd2: String? = null
        private var numInterstitial2LoadAttempts: Int = 0

    // region 插页广告
    fun createInterstitialAd2(context: Context) {
        Timber.d("加载插页广告")
        UnityAds.load(context.getString(R.string.unity_interstitial2), object :
                IUnityAdsLoadListener {
            override fun onUnityAdsAdLoaded(placementId: String) {
                Timber.d("插页广告加载成功 for $placementId")
                mInterstitialAd2 = placementId
                numInterstitial2LoadAttempts = 0
            }

            override fun onUnityAdsFailedToLoad(
                    placementId: String,
                    error: UnityAds.UnityAdsLoadError,
                    message: String
            ) {
                Timber.e("插页广告加载失败 for $placementId with error: [$error] $message")
                numInterstitial2LoadAttempts++
                if (numInterstitial2LoadAttempts <= 3) {
                    createInterstitialAd2(context)
                }
            }
        })
    }

    fun showInterstitialAd2(activity: Activity, onAdFinish: () -> Unit,
    onAdShow: (adType:Int) -> Unit,
    onAdClick: (adType:Int) -> Unit) {
        if (mInterstitialAd2 == null) {
            Timber.w("插页广告2是NULL，无法展示")
            onAdFinish.invoke()
            return
        }
        val listener = object : IUnityAdsShowListener {
            override fun onUnityAdsShowFailure(
                    placementId: String,
                    error: UnityAds.UnityAdsShowError,
                    message: String
            ) {
                Timber.e("插页广告2显示失败 for $placementId with error: [$error] $message")
                mInterstitialAd2 = null
                onAdFinish.invoke()
            }

            override fun onUnityAdsShowStart(placementId: String) {
                Timber.v("插页广告2显示开始: $placementId")
                onAdShow.invoke(INTERSTITIAL2)
            }

            override fun onUnityAdsShowClick(placementId: String) {
                Timber.v("插页广告2显示点击: $placementId")
                onAdClick.invoke(INTERSTITIAL2)
            }

            override fun onUnityAdsShowComplete(
                    placementId: String,
                    state: UnityAds.UnityAdsShowCompletionState
            ) {
                Timber.v("插页广告2显示完成: $placementId")
                // Cleared on every completion, so this placement also needs createInterstitialAd2
                // again before its next show.
                mInterstitialAd2 = null
                onAdFinish.invoke()
            }
        }
        UnityAds.show(
                activity, mInterstitialAd2, UnityAdsShowOptions(), listener
        )
    }

    /** ==========================激励广告========================= **/
    private const val REWARDED = 10
    /**
     * Holds the loaded placement id. Unlike the interstitial fields, it is also cleared on a
     * failed load, so a failed reload drops any ad loaded earlier.
     */
    private var mRewardedAd: String? = null
        private var numRewardedLoadAttempts: Int = 0

    /**
     * adFailed and adLoaded are passed down every retry, so one of them fires per call: adLoaded
     * on the first success, or adFailed once the counter passes 3.
     */
    fun createRewardedAd(context: Context, adFailed: () -> Unit, adLoaded: () -> Unit) {
        Timber.d("加载激励广告")
        UnityAds.load(context.getString(R.string.unity_rewarded), object : IUnityAdsLoadListener {
            override fun onUnityAdsAdLoaded(placementId: String) {
                Timber.d("激励广告加载成功")
                mRewardedAd = placementId
                numRewardedLoadAttempts = 0
                Timber.d("激励广告加载成功")

                // Runs after the field and counter are updated, so a show started from adLoaded
                // finds the ad ready.
                adLoaded.invoke()
            }

            override fun onUnityAdsFailedToLoad(
                    placementId: String,
                    error: UnityAds.UnityAdsLoadError,
                    message: String
            ) {
                Timber.e("激励广告加载失败 for $placementId with error: [$error] $message")
                mRewardedAd = null
                // Same retry rule as the interstitials: four attempts in all, and the counter
                // clears only on success. adLoaded fires only on a successful load, adFailed once
                // the last attempt fails.
                numRewardedLoadAttempts += 1
                if (numRewardedLoadAttempts <= 3) {
                    createRewardedAd(context, adFailed, adLoaded)
                } else adFailed()
            }
        })
    }

    fun showRewardedAd(
            activity: Activity,
            onRewarded: (Any?) -> Unit,
            onAdShow: (adType:Int) -> Unit,
            onAdClick: (adType:Int) -> Unit
    ) {
        // With nothing loaded the call only logs, and none of the caller's callbacks runs.
        if (mRewardedAd != null) {
            val listener = object : IUnityAdsShowListener {
                override fun onUnityAdsShowFailure(
                        placementId: String,
                        error: UnityAds.UnityAdsShowError,
                        message: String
                ) {
                    Timber.e("激励广告显示失败 for $placementId with error: [$error] $message")
                }

                override fun onUnityAdsShowStart(placementId: String) {
                    Timber.v("激励广告显示开始: $placementId")
                    onAdShow.invoke(REWARDED)
                }

                override fun onUnityAdsShowClick(placementId: String) {
                    Timber.v("激励广告显示点击: $placementId")
                    onAdClick.invoke(REWARDED)
                }

                override fun onUnityAdsShowComplete(
                        placementId: String,
                        state: UnityAds.UnityAdsShowCompletionState
                ) {
                    Timber.v("激励广告显示完成: $placementId")
                    // Cleared on every completion, skipped or not, so each loaded rewarded ad is
                    // shown once.
                    mRewardedAd = null
                    // Only COMPLETED grants the reward, and onRewarded always receives null. A
                    // SKIPPED show clears the ad without calling onRewarded.
                    if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                        onRewarded.invoke(null)
                    }
                }
            }

            // The lambda reads mRewardedAd when it runs on the UI thread, not when it is posted.
            // The null check above ran earlier, on the calling thread.
            activity.runOnUiThread {
                UnityAds.show(
                        activity,
                        mRewardedAd,
                        UnityAdsShowOptions(),
                        listener
                )
            }
        } else {
            Timber.w("激励广告是NULL 不能展示")
        }
    }

    /** =====================================Banner广告===============================*/
    private const val BANNER = 7

    // region Banner广告
    fun createBannerAd(activity: Activity, parent: ViewGroup, onAdLoaded: (adType:Int) -> Unit, onAdClick: (adType:Int) -> Unit) {
        Timber.d("加载横幅广告")
        // Each call destroys the held banner and replaces it with a new 320x50 view.
        bannerView?.destroy()
        // The placement id comes from resources, and the size is fixed at 320 by 50 whatever the
        // parent's size.
        bannerView = BannerView(
                activity, activity.getString(R.string.unity_banner),
                UnityBannerSize(320, 50)
        )
        bannerView?.run {
            listener = object : BannerView.IListener {
                override fun onBannerLoaded(bannerAdView: BannerView) {
                    Timber.v("横幅广告加载完成: ${bannerAdView.placementId}")
                    // Fires on each load success. A load failure only logs, and no caller callback
                    // runs for it.
                    onAdLoaded.invoke(BANNER)
                }

                override fun onBannerFailedToLoad(
                        bannerAdView: BannerView,
                        errorInfo: BannerErrorInfo
                ) {
                    Timber.e("横幅广告加载失败 for ${bannerAdView.placementId} with error: [${errorInfo.errorCode}] ${errorInfo.errorMessage}")
                }

                override fun onBannerClick(bannerAdView: BannerView) {
                    Timber.v("横幅广告点击: ${bannerAdView.placementId}")
                    onAdClick.invoke(BANNER)
                }

                override fun onBannerLeftApplication(bannerAdView: BannerView) {
                    Timber.v("横幅广告离开应用: ${bannerAdView.placementId}")
                }
            }
            // The listener is assigned before load, so the load result reaches it.
            load()
        }
        // Attaches the view at once, before loading has finished. The field is re-read, giving the
        // view just created above.
        bannerView?.let { bindAd(parent, it) }
    }
    // endregion

    fun bindAd(group: ViewGroup, view: View) {
        // Clears every existing child, so the added view becomes the group's only child.
        group.removeAllViews()
        // Android throws if addView gets a view that still has a parent, so the view is first
        // detached from its old parent. The cast assumes that parent is a ViewGroup, which holds
        // for a view attached through addView.
        if (view.parent != null) {
            (view.parent as ViewGroup).removeView(view)
        }
        group.addView(view)
    }
}

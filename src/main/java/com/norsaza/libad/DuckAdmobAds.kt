/*
 * Wraps the Google Mobile Ads SDK in one process-wide object that loads and shows two interstitial
 * slots, one rewarded slot and a banner, and hands app-open ads to AppOpenManager. install sets
 * the test-device configuration that later requests use. Each full-screen slot keeps at most one
 * loaded ad in a private field: its create method fills the field asynchronously and retries on
 * failure, and its show method attaches callbacks and clears the field once the ad is used.
 * Callbacks get a format code: 1 for banner, 2 and 3 for the interstitials, 4 for rewarded. Every
 * request is built by buildAdRequest.
 */
package com.norsaza.libad

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import timber.log.Timber

/**
 * Being an object, all loaded ads and retry counters are shared by every caller, so two screens
 * using the same slot compete for one ad.
 */
object DuckAdmobAds {

    /**
     * init
     */
    fun install(app: Application, testDevicesId: String) {
        // Initialization runs asynchronously and its callback only logs; the load methods do not
        // wait for it.
        MobileAds.initialize(app) {
            Timber.d("MobileAds注册完成")
        }
        // A blank ID is skipped, but each call with a non-empty one appends it again, so repeated
        // install calls leave duplicates in the list.
        if (testDevicesId.isNotEmpty()) {
            testDeviceIds.add(testDevicesId)
        }
        MobileAds.setRequestConfiguration(
            RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build()
        )
    }

    /**
     * Holds one built-in ID plus any that install adds; the whole list is passed to
     * setTestDeviceIds.
     */
    private val testDeviceIds = mutableListOf("B3EEABB8EE11C2BE770B684D95219ECB")

    ///////////////////////////
    //      插屏广告
    ///////////////////////////
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * Counts consecutive failed loads and is reset only on success. Starting at 0, failures push
     * it to 1, 2 and 3 with a retry each time; the fourth failure makes it 4 and stops, giving
     * four attempts in all. A later call that fails again only makes it 5, with no retry until a
     * load succeeds.
     */
    private var numInterstitialLoadAttempts = 0

    fun createInterstitialAd(context: Context) {
        Timber.d("加载插页广告")
        InterstitialAd.load(
            context,
            context.getString(R.string.admob_interstitial1),
            buildAdRequest(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Timber.d("插页广告加载成功")
                    this@DuckAdmobAds.mInterstitialAd = interstitialAd
                    numInterstitialLoadAttempts = 0
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Cleared so that showInterstitialAd treats the slot as empty.
                    mInterstitialAd = null
                    Timber.e("插页广告加载失败"+loadAdError.message)
                    numInterstitialLoadAttempts++
                    if (numInterstitialLoadAttempts <= 3) {
                        // The retry is immediate, with no delay, and reuses the same context.
                        createInterstitialAd(context)
                    }
                }
            }
        )
    }

    /**
     * onAdFinish is called whether the ad is missing, dismissed or fails to show, so callers can
     * always continue their flow from it. No new ad is loaded here; call createInterstitialAd
     * again to refill the slot.
     */
    fun showInterstitialAd(activity: Activity, onAdFinish: () -> Unit, onAdShow: (Int) -> Unit, onAdClick: (Int) -> Unit) {
        if (mInterstitialAd == null) {
            Timber.w("插页广告是NULL，无法展示")
            onAdFinish()
            return
        }
        // The callback is replaced on every call, so only the latest caller's lambdas receive
        // events.
        mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Timber.d("插页广告消失了")
                onAdFinish()
            }

            override fun onAdShowedFullScreenContent() {
                Timber.d("插页广告展示全屏内容")
                onAdShow(2)

                // Clearing on show stops the same ad being shown twice; a show call made while it
                // is on screen gets onAdFinish at once.
                mInterstitialAd = null
            }

            override fun onAdClicked() {
                super.onAdClicked()
                onAdClick(2)
                Timber.d("插页广告点击了")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                Timber.w("插页广告显示失败: " + adError.message)
                onAdFinish()
            }
        }
        // The field is checked again inside the posted block because it may have changed before
        // the block runs.
        activity.runOnUiThread(Runnable {
            if (mInterstitialAd != null) {
                mInterstitialAd?.show(activity)
            }
        })
    }


    ///////////////////////////
    //      插屏广告2
    ///////////////////////////
    private var mInterstitialAd2: InterstitialAd? = null
    /**
     * Same retry rule as numInterstitialLoadAttempts, but for the second interstitial unit.
     */
    private var numInterstitial2LoadAttempts = 0

    fun createInterstitialAd2(context: Context) {
        Timber.d("加载插页广告2")
        InterstitialAd.load(
            context,
            context.getString(R.string.admob_interstitial2),
            buildAdRequest(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Timber.d("插页广告2加载成功")
                    this@DuckAdmobAds.mInterstitialAd2 = interstitialAd
                    numInterstitial2LoadAttempts = 0
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    mInterstitialAd2 = null
                    Timber.e("插页广告2加载失败 " + loadAdError.message)
                    numInterstitial2LoadAttempts++
                    if (numInterstitial2LoadAttempts <= 3) {
                        createInterstitialAd2(context)
                    }
                }
            }
        )
    }

    /**
     * Behaves like showInterstitialAd but uses the second slot and reports format 3.
     */
    fun showInterstitialAd2(activity: Activity, onAdFinish: () -> Unit, onAdShow: (Int) -> Unit, onAdClick: (Int) -> Unit) {
        if (mInterstitialAd2 == null) {
            Timber.w("插页广告2是NULL，无法展示")
            onAdFinish()
            return
        }
        mInterstitialAd2?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                Timber.d("插页广告2消失了")
                onAdFinish()
            }

            override fun onAdShowedFullScreenContent() {
                Timber.d("插页广告2展示全屏内容")
                onAdShow(3)

                mInterstitialAd2 = null
            }

            override fun onAdClicked() {
                super.onAdClicked()
                onAdClick(3)
                Timber.d("插页广告2点击了")
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                super.onAdFailedToShowFullScreenContent(adError)
                Timber.w("插页广告2显示失败: " + adError.message)
                onAdFinish()
            }
        }
        activity.runOnUiThread(Runnable {
            if (mInterstitialAd2 != null) {
                mInterstitialAd2?.show(activity)
            }
        })
    }


    ///////////////////////////
    //       激励广告
    ///////////////////////////
    private var mRewardedAd: RewardedAd? = null
    private var numRewardedLoadAttempts = 0
    /**
     * adLoaded runs once on success; adFailed runs only after the initial attempt and three
     * retries all fail.
     */
    fun createRewardedAd(context: Context, adFailed: () -> Unit, adLoaded: () -> Unit) {
        Timber.d("加载激励广告")
        RewardedAd.load(
            context,
            context.getString(R.string.admob_reward),
            buildAdRequest(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(rewardedAd: RewardedAd) {
                    mRewardedAd = rewardedAd
                    numRewardedLoadAttempts = 0
                    Timber.d("激励广告加载成功")
                    adLoaded()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Timber.d("激励广告加载失败" + loadAdError.message)
                    mRewardedAd = null
                    numRewardedLoadAttempts++
                    if (numRewardedLoadAttempts <= 3) {
                        // The same adLoaded is passed on, so it fires once on whichever attempt
                        // succeeds; adFailed fires once the last attempt fails.
                        createRewardedAd(context, adFailed, adLoaded)
                    } else adFailed()
                }
            }
        )
    }

    /**
     * Unlike the interstitials, an empty slot only logs and calls none of the lambdas, so callers
     * get no signal that nothing was shown.
     */
    fun showRewardedAd(activity: Activity, onRewarded: (RewardItem) -> Unit, onAdShow: (Int) -> Unit, onAdClick: (Int) -> Unit) {
        if (mRewardedAd != null) {
            mRewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdShowedFullScreenContent() {
                    Timber.d("激励广告展示全屏内容")
                    onAdShow(4)
                }

                override fun onAdDismissedFullScreenContent() {
                    Timber.d("激励广告消失了")
                    // Cleared on dismissal, not on show, so the field still holds the ad while it
                    // is on screen.
                    mRewardedAd = null
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    Timber.d("激励广告点击了")
                    onAdClick(4)
                }
            }

            activity.runOnUiThread {
                // The lambda runs when the SDK reports that the user earned the reward, and it
                // passes the SDK's RewardItem to onRewarded.
                mRewardedAd?.show(activity) {
                    val rewardAmount = it.amount
                    Timber.d("用户得到激励 $rewardAmount")
                    onRewarded(it)
                }
            }
        } else {
            Timber.w("激励广告是NULL 不能展示")
        }
    }


    ///////////////////////////
    //      开屏广告
    ///////////////////////////
    private var appOpenManager: AppOpenManager? = null

    fun initOpenAds(app: Application, onAdShow: (Int) -> Unit, onAdClick: (Int) -> Unit) {
        // Each call builds a new manager that replaces the one held before.
        appOpenManager = AppOpenManager(app, onAdShow, onAdClick)
    }

    /**
     * Uses a safe call, so it does nothing before initOpenAds has run.
     */
    fun setInterval(interval: Long) {
        appOpenManager?.setInterval(interval)
    }

    fun doNotShowOpenAd() {
        appOpenManager?.doNotShowOpenAd()
    }


    ///////////////////////////
    //      native广告
    ///////////////////////////
    var mNativeAd: NativeAd? = null
        private set


    ///////////////////////////
    //      BannerAd
    ///////////////////////////

    private var mGGBanner: AdView? = null
    fun createBannerAd(
        activity: Activity,
        parent: ViewGroup,
        onAdLoaded: (format: Int) -> Unit,
        onAdClick: (format: Int) -> Unit
    ) {
        Timber.d("加载横幅广告")
        // A new AdView is made on each call, and the one held from the last call is destroyed. The
        // container is only changed once this view loads, so a failed load leaves it as it was.
        mGGBanner?.destroy()
        val mAdView = AdView(activity).apply {
            adSize = AdSize.BANNER
            adUnitId = context.getString(R.string.admob_banner)
            adListener = object : AdListener() {
                override fun onAdLoaded() {
                    Timber.d("横幅广告加载成功")
                    // this@apply is the AdView being built, so the view is placed in parent only
                    // after it loads.
                    bindAd(parent, this@apply)
                    onAdLoaded(1)
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    Timber.d("横幅广告点击")
                    onAdClick(1)
                }
            }
            loadAd(buildAdRequest())
        }
        mGGBanner = mAdView
    }

    /**
     * Android refuses to add a view that still has a parent, so the view is removed from any old
     * parent after the container is cleared.
     */
    fun bindAd(container: ViewGroup, adView: View) {
        container.removeAllViews()
        if (adView.parent != null) {
            (adView.parent as ViewGroup).removeView(adView)
        }
        container.addView(adView)
    }


    ///////////////////////////
    //     通用方法
    ///////////////////////////
    /**
     * 构建广告请求
     */
    fun buildAdRequest() : AdRequest {
        val builder = AdRequest.Builder()
        // The consent flag is read again on every request, so a change in DuckAds.gdprAgree
        // applies to the next load.
        if (!DuckAds.gdprAgree) {
            // 未同意GDPR时请求非个性化广告
            val extras = Bundle()
            extras.putString("npa", "1")
            // The extras are attached for the AdMob adapter only, so they affect AdMob requests.
            builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
        }
        return builder.build()
    }


}

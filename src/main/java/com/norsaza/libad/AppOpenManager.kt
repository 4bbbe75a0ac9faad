package com.norsaza.libad

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date
import timber.log.Timber

class AppOpenManager(
    private val myApplication: Application,
    val onAdShow: (type: Int) -> Unit,
    val onAdClick: (type: Int) -> Unit
) :
    LifecycleObserver, Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    private var appOpenAd: AppOpenAd? = null
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private var currentActivity: Activity? = null
    private var loadTime: Long = 0
    private var shouldShowOpenAd = true
    private var interval: Long = 5000

    init {
        Timber.d("AppOpenManager 初始化")
        this.myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Fires when the whole process returns to the foreground, not per activity. A false flag
     * suppresses exactly one start and is then reset, so the next start can show again.
     */
    override fun onStart(owner: LifecycleOwner) {
        Timber.d("onStart")
        if (shouldShowOpenAd) {
            showAdIfAvailable()
        } else {
            Timber.d("showOpenAdIfAvailable: 不应显示开屏广告，刷新flag")
            shouldShowOpenAd = true
        }
    }

    /** Request an ad.  */
    fun fetchAd() {
        // Skips loading when a fresh ad is already held or ads are off.
        if (isAdAvailable || !DuckAds.shouldShowAd) {
            return
        }
        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                loadTime = Date().time
                Timber.d("开屏广告加载成功")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) { // Handle the error.
                Timber.e("开屏广告加载失败%s", loadAdError.message)
            }
        }
        val request = getAdRequest()
        val orientation: Int = myApplication.resources.configuration.orientation
        // The orientation is read from the application configuration at load time, not at show
        // time.
        val adOrientation = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE
        } else {
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT
        }
        Timber.d("加载开屏广告 Orientation %d", adOrientation)
        AppOpenAd.load(myApplication, myApplication.getString(R.string.admob_open), request, adOrientation, loadCallback!!)
    }

    /** 解决旋转屏幕导致显示开屏广告的问题
     * 在此方法之后，开屏广告的显示将被禁止 until the next onStart of the process lifecycle
     */
    fun doNotShowOpenAd() {
        shouldShowOpenAd = false
    }

    /** Shows the ad if one isn't already showing (and one is available).  */
    fun showAdIfAvailable() {
        // Only show ad if ads and open ads are enabled
        if (! DuckAds.shouldShowAd || ! DuckAds.shouldShowOpen) {
            Timber.d("开屏广告不用显示")
            return
        }
        if (!isShowingAd && isAdAvailable) {
            Timber.d("开屏广告即将显示 Will show ad.")
            val fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() { // Set the reference to null so isAdAvailable() returns false.
                    // Clearing the ad makes isAdAvailable false, so the same ad is never shown
                    // twice and the next start triggers a fetch.
                    appOpenAd = null
                    isShowingAd = false
                    // The handler uses the calling thread's looper; if that thread has none, no
                    // reload is scheduled. The delay is interval, 5000 ms unless setInterval
                    // changed it.
                    val handler: Handler? = Looper.myLooper()?.let { Handler(it) }
                    if (handler != null) {
                        Timber.d("间隔 %d 加载开屏广告", interval)
                        handler.postDelayed({
                            fetchAd()
                        }, interval)
                    }
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                }

                override fun onAdShowedFullScreenContent() {
                    // Set only once the SDK reports the ad on screen; if showing fails, the flag
                    // stays false and the ad is kept. The show is reported as the ad appears.
                    isShowingAd = true
                    onAdShow.invoke(5)
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                    onAdClick.invoke(5)
                }
            }
            appOpenAd!!.fullScreenContentCallback = fullScreenContentCallback
            // Shows on the most recently started or resumed activity; it must not have been
            // destroyed since.
            appOpenAd!!.show(currentActivity!!)
        } else {
            Timber.d("开屏广告不能显示 Can not show ad.")
            fetchAd()
        }
    }

    /** Creates and returns ad request.  */
    fun getAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /** Utility method to check if ad was loaded less than n hours ago.  */
    fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // With numHours 4 and a load 5 hours ago, 18,000,000 ms is not below 14,400,000 ms, so
        // this returns false.
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /** Utility method that checks if an ad is loaded and not older than 4 hours  */
    val isAdAvailable: Boolean
        get() {
            return (appOpenAd != null) && wasLoadTimeLessThanNHoursAgo(4)
        }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        Timber.w("onActivityDestroyed %s 置为NULL ", activity.localClassName)
        currentActivity = null
    }

    fun setInterval(interval: Long) {
        this.interval = interval
    }

    /**
     * Held in the companion, so every instance shares one showing flag.
     */
    companion object {
        /** Whether an ad is currently shown  */
        private var isShowingAd = false
    }
}

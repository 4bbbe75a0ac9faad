/*
 * Robolectric tests of DuckAds' load and show logic, where every SDK load request is logged and
 * never filled. setUp installs DuckAds, picks ad network 1 and turns every ad kind on before each
 * test, which runs under the FreshAdRetries rule. Load attempts are counted from the log, so the
 * counts add up across all requests within a test.
 */
package com.norsaza.libad

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.norsaza.videogame.ui.FreshAdRetries
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The ad SDK stand-ins answer every load with no fill; these tests follow the libad code's own handling. */
@RunWith(AndroidJUnit4::class)
class DuckAdsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @get:Rule
    val ads = FreshAdRetries()

    @Before
    fun setUp() {
        // The flags are set by hand after install, so every test starts with each ad kind enabled
        // on network 1.
        DuckAds.install(app, "", true)
        DuckAds.adNetwork = 1
        DuckAds.shouldShowInterstitial = true
        DuckAds.shouldShowInterstitial2 = true
        DuckAds.shouldShowRewarded = true
        DuckAds.shouldShowOpen = true
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Counts every logged load whose message begins with request, so a later count includes all
     * earlier loads in the same test.
     */
    private fun loads(request: String) = ShadowLog.getLogsForTag("AdsStandIn").count { it.msg.startsWith(request) }

    @Test
    fun interstitialWithNoFillRetriesThreeTimesAndTheCallersFlowStillFinishes() {
        DuckAds.createInterstitialAd(app)
        idle()
        // Four loads are the first attempt plus three retries after each no-fill answer.
        assertEquals(4, loads("InterstitialAd.load test-admob-interstitial1"))
        // the counter is reset only by a successful load, so a later request makes a single attempt
        DuckAds.createInterstitialAd(app)
        idle()
        // The second request adds a single attempt, so the total rises from 4 to 5.
        assertEquals(5, loads("InterstitialAd.load test-admob-interstitial1"))

        var finished = false
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        DuckAds.showInterstitialAd(activity, { finished = true }, {}, {})
        // No ad is loaded, so showInterstitialAd calls the finish callback at once; the check runs
        // without idling, which proves the call is synchronous.
        assertTrue(finished)
    }

    @Test
    fun withAdsSwitchedOffNothingLoadsAndTheFlowFinishesAtOnce() {
        // The flag is switched off before install, so the assertFalse below shows that install
        // keeps it off.
        DuckAds.refreshShowAdsFlag(false)
        DuckAds.install(app, "", true)
        assertFalse(DuckAds.shouldShowAd)
        DuckAds.createInterstitialAd(app)
        DuckAds.createBannerAd(Robolectric.buildActivity(Activity::class.java).setup().get(), android.widget.FrameLayout(app), {}, {})
        idle()
        // Neither the interstitial nor the banner request reaches its SDK.
        assertEquals(0, loads("InterstitialAd.load") + loads("AdView.load"))
        var finished = false
        // The activity is only built, never set up, and the finish callback still runs at once.
        DuckAds.showInterstitialAd(Robolectric.buildActivity(Activity::class.java).get(), { finished = true }, {}, {})
        assertTrue(finished)
    }

    @Test
    fun theAdNetworkPicksTheSdk() {
        DuckAds.adNetwork = 2
        DuckAds.createInterstitialAd2(app)
        idle()
        // With network 2, the second interstitial slot loads only through Unity Ads; after
        // switching back to 1, the same slot loads through AdMob, again with four attempts.
        assertEquals(4, loads("UnityAds.load test-unity-interstitial2"))
        assertEquals(0, loads("InterstitialAd.load test-admob-interstitial2"))
        DuckAds.adNetwork = 1
        DuckAds.createInterstitialAd2(app)
        idle()
        assertEquals(4, loads("InterstitialAd.load test-admob-interstitial2"))
    }

    @Test
    fun rewardedAdsFollowOnlyTheirOwnFlag() {
        // The general ads flag is off here, yet the rewarded load below still makes its four
        // attempts.
        DuckAds.shouldShowAd = false
        var loaded = false
        DuckAds.createRewardedAd(app) { loaded = true }
        idle()
        assertEquals(4, loads("RewardedAd.load test-admob-reward"))
        // Nothing fills, so the loaded callback never fires.
        assertFalse(loaded)
        DuckAds.shouldShowRewarded = false
        DuckAds.createRewardedAd(app) { loaded = true }
        idle()
        // With shouldShowRewarded off, no attempt is made and the count stays at 4.
        assertEquals(4, loads("RewardedAd.load test-admob-reward"))
    }

    @Test
    fun adFreeUsersLoadNoOpenAd() {
        // the open-ad manager the app made when it started
        val manager = DuckAdmobAds.field("appOpenManager") as AppOpenManager
        // This baseline is taken first because the app's start may already have requested an open
        // ad.
        val loaded = loads("AppOpenAd.load")
        DuckAds.shouldShowAd = false
        manager.fetchAd()
        idle()
        assertEquals(loaded, loads("AppOpenAd.load"))
        DuckAds.shouldShowAd = true
        manager.fetchAd()
        idle()
        // With ads on, one fetch makes exactly one request.
        assertEquals(loaded + 1, loads("AppOpenAd.load test-admob-open"))
    }

    @Test
    fun consentIsStoredForTheNextStartAndPassedToUnityAds() {
        DuckAds.setHasUserConsent(false)
        // Consent is written into Unity's metadata at once; the later install reads the stored
        // value back into gdprAgree.
        assertTrue(ShadowLog.getLogsForTag("AdsStandIn").any { it.msg == "UnityAds MetaData.commit {gdpr.consent=false}" })
        DuckAds.install(app, "", true)
        assertFalse(DuckAds.gdprAgree)
    }

    /**
     * Reads a private field by reflection; getDeclaredField sees only fields declared on the
     * receiver's own class, not inherited ones.
     */
    private fun Any.field(name: String): Any? =
        javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
}

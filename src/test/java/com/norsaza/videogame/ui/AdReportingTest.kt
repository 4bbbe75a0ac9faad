package com.norsaza.videogame.ui

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.ads.AdView
import com.norsaza.libad.AppOpenManager
import com.norsaza.libad.DuckAdmobAds
import com.norsaza.libad.DuckAds
import com.norsaza.videogame.TestServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * Issue 11: the game page's banner reports its events to the server, and the day's count switches it off.
 * Issue 15: the app-open ad is started with the app and reports its events too.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class AdReportingTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            TestServer.url
            System.setProperty("remoteconfig.bannerAds", """{"interval":0,"clickTimes":0,"enable":true}""")
            System.setProperty("remoteconfig.openAppAds", """{"interval":12000,"clickTimes":5,"enable":true}""")
        }

        @JvmStatic
        @AfterClass
        fun clear() {
            System.clearProperty("remoteconfig.bannerAds")
            System.clearProperty("remoteconfig.openAppAds")
            DuckAds.shouldShowBanner = true
        }
    }

    @get:Rule(order = 0)
    val ads = FreshAdRetries()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<GamesActivity>()

    @Test
    fun bannerEventsReachTheServerAndTheDaysCountOverTheLimitSwitchesItOff() {
        rule.awaitNode(hasText("Lumen Saga") and hasText("610"))
        rule.onAllNodes(hasText("Lumen Saga") and hasText("610")).onFirst().performClick()
        rule.awaitText("About this game")
        assertTrue(DuckAds.shouldShowBanner)
        val banner = DuckAdmobAds::class.java.getDeclaredField("mGGBanner").apply { isAccessible = true }.get(DuckAdmobAds) as AdView
        val server = TestServer.server
        val sent = server.reports().size
        // What the ad SDK does when a banner fills and when the user taps it.
        rule.runOnUiThread { banner.adListener!!.onAdLoaded() }
        rule.await { server.reports().size == sent + 1 && !DuckAds.shouldShowBanner }
        rule.runOnUiThread { banner.adListener!!.onAdClicked() }
        rule.await { server.reports().size == sent + 2 }
        val reports = server.reports().drop(sent)
        assertEquals(listOf(1, 2), reports.map { Regex("\"event\":(\\d)").find(it)!!.groupValues[1].toInt() })
        assertTrue(reports.all { it.contains("\"adFormat\":1") })
    }

    @Test
    fun theAppOpenAdLoadsWhenTheAppStartsAndReportsItsShowAndClick() {
        rule.awaitText("Recommended for you")
        val manager = DuckAdmobAds::class.java.getDeclaredField("appOpenManager").apply { isAccessible = true }.get(DuckAdmobAds) as AppOpenManager
        // the app going to the background and back: the process start asks for an open ad (no fill here)
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        val loads = ShadowLog.getLogsForTag("AdsStandIn").count { it.msg.startsWith("AppOpenAd.load test-admob-open") }
        rule.runOnUiThread { process.currentState = Lifecycle.State.CREATED; process.currentState = Lifecycle.State.STARTED }
        assertTrue(ShadowLog.getLogsForTag("AdsStandIn").count { it.msg.startsWith("AppOpenAd.load test-admob-open") } > loads)
        assertTrue(manager.field("loadCallback") != null)
        val server = TestServer.server
        val sent = server.reports().size
        // What its full-screen callback does when the ad is closed and when it is tapped.
        rule.runOnUiThread { manager.onAdShow(5) }
        rule.await { server.reports().size == sent + 1 }
        rule.runOnUiThread { manager.onAdClick(5) }
        rule.await { server.reports().size == sent + 2 }
        val reports = server.reports().drop(sent)
        assertEquals(listOf(1, 2), reports.map { Regex("\"event\":(\\d)").find(it)!!.groupValues[1].toInt() })
        assertTrue(reports.all { it.contains("\"adFormat\":5") })
        // the server's count for the day leaves the ad on, and remote config's interval reaches the manager
        rule.await { manager.field("interval") == 12_000L }
        assertTrue(DuckAds.shouldShowOpen)
    }

    private fun Any.field(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)
}

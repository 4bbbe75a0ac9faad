package com.norsaza.videogame.ui

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.ads.AdView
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

/** Issue 11: the game page's banner reports its events to the server, and the day's count switches it off. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class AdReportingTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            TestServer.url
            System.setProperty("remoteconfig.bannerAds", """{"interval":0,"clickTimes":0,"enable":true}""")
        }

        @JvmStatic
        @AfterClass
        fun clear() {
            System.clearProperty("remoteconfig.bannerAds")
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
}

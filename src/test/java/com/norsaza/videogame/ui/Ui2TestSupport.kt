package com.norsaza.videogame.ui

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import org.robolectric.Shadows.shadowOf

/** Waits for [condition], running what the app's background work posts to the main looper meanwhile. */
fun ComposeTestRule.await(timeoutMs: Long = 15_000, condition: () -> Boolean) =
    waitUntil(timeoutMs) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

/** The home screen's search bar, which shows a game drawn at random: maybe the one a test waits for. */
val isHomeSearchBar = hasClickAction() and hasContentDescription("Search") and !hasSetTextAction()

/** Waits until a node other than the home search bar shows [text] (a whole text unless [substring]). */
fun ComposeTestRule.awaitText(text: String, substring: Boolean = false) =
    awaitNode(hasText(text, substring) and !isHomeSearchBar)

/** Waits until some node matches [matcher]. */
fun ComposeTestRule.awaitNode(matcher: androidx.compose.ui.test.SemanticsMatcher) =
    await { onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

/**
 * Puts back the ad SDK retry counters that starting the app uses up (ads here never fill), before and after
 * a test, so that tests counting ad loads from a fresh start (DuckAdsTest) do not depend on the order of tests.
 */
class FreshAdRetries : org.junit.rules.ExternalResource() {
    override fun before() = after()

    public override fun after() {
        val ads = com.norsaza.libad.DuckAdmobAds::class.java
        for (name in listOf("numInterstitialLoadAttempts", "numInterstitial2LoadAttempts", "numRewardedLoadAttempts")) {
            ads.getDeclaredField(name).apply { isAccessible = true }.setInt(null, 0)
        }
    }
}

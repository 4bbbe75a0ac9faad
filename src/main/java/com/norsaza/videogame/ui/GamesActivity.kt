/*
 * Sets up the game screen. It prepares the interstitial ad and the game context, turns window fold
 * information into a posture flow, and renders the composed app with the window size class and the
 * current posture. The posture flow starts eagerly in the lifecycle scope with a normal posture,
 * so the first composition has a value before any layout info arrives.
 */
package com.norsaza.videogame.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.collectAsState
import androidx.core.view.WindowCompat
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import com.norsaza.libad.DuckAds
import com.norsaza.videogame.MainActivity
import com.norsaza.videogame.ui.theme.GameTheme
import com.norsaza.videogame.ui.utils.DevicePosture
import com.norsaza.videogame.ui.utils.isBookPosture
import com.norsaza.videogame.ui.utils.isSeparating
import com.norsaza.videogame.util.DuckGame
import com.gameemu.classic.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@AndroidEntryPoint(MainActivity::class)
class GamesActivity : Hilt_GamesActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DuckAds.createInterstitialAd(this)

        // Timber emits this line only when a logging tree is planted.
        Timber.d("Admob 插页广告1ID =${getString(R.string.admob_interstitial1)}")
        DuckGame.setUpContext(this)

        // Map the first folding feature of the window layout to a device posture
        val devicePostureFlow = WindowInfoTracker.getOrCreate(this)
            .windowLayoutInfo(this)
            .flowWithLifecycle(lifecycle)
            .map { layoutInfo ->
                val foldingFeature = layoutInfo.displayFeatures
                    .filterIsInstance<FoldingFeature>()
                    .firstOrNull()
                // Book posture is checked before separating, so a fold that matches both checks
                // reports BookPosture. When neither check passes, including when there is no
                // folding feature, the result is NormalPosture.
                when {
                    isBookPosture(foldingFeature) -> {
                        // The !! relies on isBookPosture returning true only for a non-null
                        // feature. The same holds for isSeparating below.
                        DevicePosture.BookPosture(foldingFeature!!.bounds)
                    }

                    isSeparating(foldingFeature) -> {
                        DevicePosture.Separating(foldingFeature!!.bounds, foldingFeature.orientation)
                    }

                    else -> DevicePosture.NormalPosture
                }
            }
            .stateIn(
                scope = lifecycleScope,
                started = SharingStarted.Eagerly,
                initialValue = DevicePosture.NormalPosture
            )

        // Content draws behind the system bars, so the composed UI must handle window insets
        // itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            GameTheme {
                // collectAsState recomposes GameApp whenever the posture flow emits a new value.
                GameApp(
                    calculateWindowSizeClass(this),
                    devicePostureFlow.collectAsState().value,
                )
            }
        }
    }
}

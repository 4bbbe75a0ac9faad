package com.norsaza.videogame.ui.screen

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.norsaza.libad.DuckAds
import com.norsaza.videogame.data.Game
import com.norsaza.videogame.ui.theme.white70
import com.gameemu.classic.R
import com.google.android.gms.ads.AdSize

val BottomBarHeight = 56.dp

@Composable
fun BannerAdView() {
    // Returning here emits nothing, so no banner space is reserved when ads are off.
    if (!DuckAds.shouldShowAd || !DuckAds.shouldShowBanner) return

    // Held across recompositions so the ad callback can update it.
    var adLoaded by remember { mutableStateOf(false) }

    val context = LocalContext.current
    // factory runs once per view instance, so the banner is requested once and not again on
    // recomposition. The composable must be hosted in an Activity, since the context is cast to
    // one.
    AndroidView(
        factory = { ctx ->
            LinearLayout(ctx).apply {
                layoutParams = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                gravity = Gravity.CENTER_HORIZONTAL

                // Create banner ad
                DuckAds.createBannerAd(
                    activity = context as Activity,
                    container = this,
                    onLoaded = { adLoaded = true },
                    onFailed = { }
                )
            }
        },
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxWidth()
    )

    // Reserve the banner's height until the ad has loaded (ad network 1)
    if (!adLoaded && DuckAds.adNetwork == 1) {
        // AdSize.BANNER is 50dp tall, so this keeps a 50dp gap. onLoaded flips adLoaded, which
        // triggers a recomposition that drops the placeholder.
        Surface(
            modifier = Modifier.height(AdSize.BANNER.height.dp),
        ) {

        }
    }
}

@Composable
fun Body(
    game: Game,
    related: List<Game>,
    scroll: ScrollState) {

    // Keeps the details clear of the navigation bar inset.
    Box(
        modifier = Modifier
            .navigationBarsPadding()
            .padding(horizontal = 16.dp, vertical = 0.dp)
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.game_introduction),
                color = MaterialTheme.colorScheme.outline,
                style = MaterialTheme.typography.labelSmall
            )
            Spacer(modifier = Modifier.height(16.dp))
            var readMore by remember { mutableStateOf(true) }
            Text(
                text = game.summary,
                color = white70,
                style = MaterialTheme.typography.bodyMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = Int.MAX_VALUE
            )
            Spacer(modifier = Modifier.height(96.dp))
        }
    }
}

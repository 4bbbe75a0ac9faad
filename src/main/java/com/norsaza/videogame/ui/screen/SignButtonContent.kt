/*
 * Draws the inside of a row-shaped button: an icon, an 8 dp gap and a white one-line label.
 * Because adLoading.value is read during composition, any write to that state recomposes the
 * label. The label then switches between the loading text and the watch-ad text.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.gameemu.classic.R

@Composable
fun RowScope.SignButtonContent(
    adLoading: MutableState<Boolean>,
) {
    // A null content description marks the icon as decorative, so accessibility services skip it.
    Image(
        painterResource(R.drawable.video_flower_icon),
        null,
        modifier = Modifier
    )
    Spacer(modifier = Modifier.size(8.dp))
    // Because of maxLines = 1, a long translation is cut off rather than wrapped onto a second
    // line.
    Text(
        stringResource(
            if (adLoading.value) {
                R.string.loading
            } else {
                R.string.watch_ad_5_coins
            }
        ),
        modifier = Modifier,
        color = Color.White,
        textAlign = TextAlign.Center,
        maxLines = 1
    )
}

package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.source.remote.DownloadTask
import com.norsaza.videogame.ui.MainActions
import com.norsaza.videogame.ui.theme.white70
import timber.log.Timber

/**
 * Shows a running download as a pill-shaped bar with the size text centred over it. Tapping the
 * bar passes the game to onPauseDownload.
 */
@Composable
fun DownloadProgress(
    downloadTask: DownloadTask.Progress,
    game: Game,
    onPauseDownload: (Game) -> Unit,
) {
    Box {
        // The bar takes a 0..1 fraction, so a percent of 45 becomes 0.45. The Float divisor keeps
        // the fraction.
        val progress = downloadTask.percent / 100.0f
        // Tapping the bar pauses the download
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .defaultMinSize(minHeight = ButtonDefaults.MinHeight)
                .fillMaxWidth()
                .border(
                    width = 0.5.dp,
                    color = MaterialTheme.colorScheme.primary,
                    shape = RoundedCornerShape(50)
                )
                .clip(RoundedCornerShape(50))
                .clickable { onPauseDownload(game) },
            color = MaterialTheme.colorScheme.primary.copy(alpha = 0.2f),
        )

        // This column matches the bar's minimum height and full width, so the label centres over
        // it. Being declared later in the Box, it draws on top of the bar.
        Column(
            modifier = Modifier
                .defaultMinSize(minHeight = ButtonDefaults.MinHeight)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // Gets the 0..1 fraction, not the raw percent.
            Text(
                text = getDownloadSIze(game, progress),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * A number stacked above its centred label. A null number shows as 0.
 */
@Composable
fun DataDetail(num: Int?, name: String) {
    Column(
        modifier = Modifier.padding(vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // A null count renders as "0" rather than an empty line.
        Text(
            text = (num ?: 0).toString(),
            modifier = Modifier.padding(top = 8.dp, bottom = 4.dp),
            style = MaterialTheme.typography.titleMedium.copy(
                color = white70,
                fontStyle = FontStyle.Italic,
                fontFamily = FontFamily.Serif,
                fontWeight = FontWeight.Black,
                fontSize = 18.sp),
        )
        Text(
            text = name,
            modifier = Modifier.padding(start = 4.dp, end = 4.dp, bottom = 8.dp),
            color = MaterialTheme.colorScheme.outline,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

@Composable
fun BackKey(actions: MainActions) {
    // The 16dp padding is applied first and the status bar inset inside it, so the button clears
    // the status bar with 16dp to spare.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .statusBarsPadding(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Pressing the button logs the press, then navigates up through actions.upPress().
        FilledIconButton(
            onClick = {
                Timber.d("返回按钮")
                actions.upPress()
            },
            modifier = Modifier,
            colors = IconButtonDefaults.filledIconButtonColors(
                contentColor = MaterialTheme.colorScheme.onSurface,
                containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.7f),
            ),
        ) {
            Icon(
                modifier = Modifier.size(16.dp),
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = null
            )
        }
    }
}

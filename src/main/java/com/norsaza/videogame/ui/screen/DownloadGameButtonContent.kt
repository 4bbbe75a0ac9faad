/*
 * Draws the centered, single-line label of a download button inside a RowScope. The label either
 * offers to continue an earlier download or offers a download with the game size.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.norsaza.videogame.data.Game
import com.gameemu.classic.R

class DownloadGameButtonContent(val game:Game) {
    @Composable
    operator fun RowScope.invoke(){
        // If isTmpFileExist finds a partial download for this game, the label offers to resume it
        // instead of starting over.
        val text = if (isTmpFileExist(game)) {
            stringResource(R.string.continue_download)
        } else {
            // game.size is added through string interpolation after one space, so the label is the
            // download string, a space, then the size.
            stringResource(R.string.download) + " ${game.size}"
        }
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.onPrimary,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}

// The download button's label, as DownloadGameButtonContent draws it.
@Composable
fun RowScope.downloadGameButtonContent(game: Game) = with(DownloadGameButtonContent(game)) { invoke() }

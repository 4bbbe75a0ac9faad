package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.source.remote.DownloadTask
import com.norsaza.videogame.ui.view.JetsnackDivider
import com.gameemu.classic.R
import timber.log.Timber

/*
 * This file holds part of the GameDetailScreen declarations: the bottom bar
 * shown under the game details, with its favourite toggle, divider and the
 * download, unzip, merge and start controls chosen by the download state.
 */

val BottomBarHeight = 56.dp

@Composable
fun GameBottomBar(
    uiState: GameDetailUIState,
    onStartGame: (Game) -> Unit,
    onNetPlayGame: (Game) -> Unit,
    onDownloadGame: (Game) -> Unit,
    onPauseDownload: (Game) -> Unit,
    onLikeGame: (Game) -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(modifier) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            JetsnackDivider()
            // The row is at least the bar height, so switching between the controls below does not
            // shrink the bar.
            Row(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .heightIn(min = BottomBarHeight),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Throws if no game is loaded, so this bar must only be shown once the state holds
                // a current game.
                val currentGame = uiState.currentGame!!
                val downloadState = uiState.downloadEvent
                val downloadType = downloadState.downloadState
                val downloadTask = downloadState.downloadTask

                Timber.d("游戏是$currentGame", )
                // A null favourite flag counts as not favourite.
                val isFavorite = currentGame.favorite != null && currentGame.favorite == true
                Timber.d("是收藏吗${isFavorite}")
                // The icon only reports the tap; the new favourite value has to come back through
                // the state to change the drawable.
                Icon(
                    painter = painterResource(
                        if (isFavorite) {
                            R.drawable.biligame_game_followed
                        } else {
                            R.drawable.biligame_game_follow
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .clickable(onClick = { onLikeGame(currentGame) }),
                    tint = MaterialTheme.colorScheme.outline
                )
                // Codes not handled below draw nothing after this gap, leaving just the favourite
                // icon.
                Spacer(Modifier.size(24.dp))
                // Numeric download state codes of the download event
                when (downloadType) {
                    // not downloaded yet
                    0 -> {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                text = stringResource(R.string.game_download_start),
                                color = MaterialTheme.colorScheme.primary,
                            )
                        }
                    }

                    // downloading
                    1 -> {
                        // Only a progress task draws anything; any other task kind leaves this
                        // slot empty while the code is 1.
                        if (downloadTask is DownloadTask.Progress) {
                            DownloadProgress(
                                downloadTask,
                                currentGame,
                                onPauseDownload
                            )
                        }

                    }

                    // For these codes the ROM file on disk decides what is shown: start if it
                    // exists, otherwise the download button again.
                    2, 4 -> {
                        if (isRomExist(currentGame)) {
                            // Passes the nullable state value, which the check above has already
                            // proven non-null.
                            StartGameButton(onStartGame, onNetPlayGame, uiState.currentGame)
                        } else {
                            DownloadGameButton(onDownloadGame, currentGame)
                        }
                    }

                    // unzipping
                    3 -> {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                text = stringResource(R.string.unzipping),
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.labelSmall,
                            )
                            Spacer(Modifier.height(4.dp))
                            // The indeterminate form is used because no unzip percentage is passed
                            // in.
                            LinearProgressIndicator()
                        }
                    }

                    // merging
                    6 -> {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Text(
                                text = stringResource(R.string.merging),
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.labelSmall,
                            )
                            Spacer(Modifier.height(4.dp))
                            // The indeterminate form is used because no merge percentage is passed
                            // in.
                            LinearProgressIndicator()
                        }
                    }

                    // These codes offer the download again without checking for a ROM file.
                    5, 7 -> {
                        DownloadGameButton(onDownloadGame, currentGame)
                    }

                    else -> {

                    }
                }
            }
        }
    }
}

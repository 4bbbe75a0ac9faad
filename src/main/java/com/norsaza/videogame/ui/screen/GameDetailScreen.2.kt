package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norsaza.libad.DuckAds
import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.source.remote.HOST
import com.norsaza.videogame.ui.MainActions
import com.norsaza.videogame.ui.trackScreenView
import com.gameemu.classic.R
import java.util.Random

@Composable
fun GameDetailScreen(
    actions: MainActions,
    gameId: Long,
    model: GameDetailViewModel = hiltViewModel()
) {
    // Background colours; one is picked at random per screen
    val color = listOf(
        0xFF181820,
        0xFF482830,
        0xFF404078,
        0xFF202028,
        0xFF202020,
        0xFF2A3A70,
        0xFF806870,
        0xFF384850,
        0xFF401038,
        0xFF888058,
        0xFF302828,
        0xFF383030,
        0xFF108040,
        0xFF402848,
        0xFF202828,
        0xFF203840,
        0xFF384038,
        0xFF383030,
        0xFF382028,
        0xFF334574,
        0xFF201020,
        0xFF504830,
        0xFF403840,
    )
    // remember keeps the index across recompositions; without it the background would change on
    // every recomposition, such as each scroll. With 23 entries the index is 0..22.
    val colorIndex = remember { Random().nextInt(color.size) }
    // Keyed on Unit, so the game loads once when the screen enters composition; a new gameId alone
    // would not trigger a reload.
    LaunchedEffect(Unit) {
        model.getGame(gameId)
    }
    val uiState by model.uiState.collectAsState()
    val currentGame = uiState.currentGame
    val context = LocalContext.current

    // The let block ends in a Column call that returns Unit, so the spinner branch runs only while
    // currentGame is null.
    currentGame?.let {
        trackScreenView("GameDetailScreen", it.name)

        if (uiState.showDeleteDlg) {
            SimpleAlertDialog(
                stringResource(R.string.delete_game_title),
                stringResource(R.string.delete_game_hint),
                { model.onDeleteRom() },
                { model.onHideDeleteRomDlg() },
                { model.onHideDeleteRomDlg() }
            )
        }
        if (uiState.showNetplayDlg) {
            // Both options pass true as the third flag; only the last one differs, true for the
            // server and false for connect.
            NetplayAlertDialog(
                onServer = {
                    model.startGame(
                        context,
                        currentGame,
                        true,
                        true
                    )
                },
                onConnect = {
                    model.startGame(
                        context,
                        currentGame,
                        true,
                        false
                    )
                },
                onDismiss = { model.onHideNetplayDlg() }
            )
        }

        if (uiState.showDownloadRomDlg) {
            DownloadRomDialog(
                { model.onAgreeDownloadRomDlg(currentGame) },
                { model.onAgreeDownloadRomDlg(currentGame, true) },
                { model.onHideDownloadRomDlg() }
            )
        }

        Column(
            modifier = Modifier.navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BannerAdView()
            // weight(1f) gives this Box whatever height the banner leaves.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .background(Color(color[colorIndex])),
                contentAlignment = Alignment.TopStart
            ) {
                val scrollState = rememberScrollState()
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .verticalScroll(scrollState)
                ) {
                    val photoAddress = HOST + currentGame.photo
                    // Handing over a lambda defers the scroll read to where it is used, instead of
                    // reading it here on every scroll.
                    GameImage(photoAddress) { scrollState.value }
                    Title(currentGame, model) { scrollState.value }
                    Body(currentGame, emptyList(), scrollState)
                }
                // Which back key is shown depends on whether ads are shown.
                if (DuckAds.shouldShowAd) {
                    BackKeyNoPadding(actions)
                } else {
                    BackKey(actions)
                }
                // Drawn after the scrolling Column, so it sits on top of the content at the bottom
                // of the Box.
                GameBottomBar(
                    uiState,
                    { model.startGame(context, currentGame) },
                    { model.onShowNetplayDlg() },
                    { model.legalDownloadGame(currentGame) },
                    { model.pauseDownloadGame(currentGame) },
                    { model.updateFavorite(currentGame) },
                    modifier = Modifier.align(Alignment.BottomCenter)
                )
            }
        }
    } ?: Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        CircularProgressIndicator(modifier = Modifier.size(36.dp))
    }
}

package com.norsaza.videogame.ui.screen

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norsaza.videogame.R
import com.norsaza.videogame.data.Game
import com.norsaza.videogame.ui.MainActions
import com.norsaza.videogame.ui.theme.netPlay
import com.norsaza.videogame.ui.view.JetsnackButton
import com.norsaza.videogame.ui.view.buttonShape
import timber.log.Timber

@Composable
fun BackKeyNoPadding(
    actions: MainActions
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp, start = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 70% alpha container lets the content behind the button stay partly visible.
        FilledIconButton(
            onClick = {
                Timber.d("返回按钮")
                actions.upPress()
            },
            colors = IconButtonDefaults.filledIconButtonColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.7f),
                contentColor = MaterialTheme.colorScheme.onSurface
            ),
            content = {
                Icon(
                    imageVector = Icons.AutoMirrored.Default.ArrowBack,
                    contentDescription = stringResource(R.string.back),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        )
    }
}

@Composable
fun BackKeyAppBar(
    actions: MainActions
) {
    // Unlike BackKeyNoPadding, this has no filled container, outer padding or log call.
    IconButton(
        onClick = {
            actions.upPress()
        },
        content = {
            Icon(
                imageVector = Icons.AutoMirrored.Default.ArrowBack,
                contentDescription = stringResource(R.string.back)
            )
        }
    )
}

@Composable
fun StartGameButton(
    onStartGame: (game: Game) -> Unit,
    onNetPlayGame: (game: Game) -> Unit,
    game: Game
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Net play is only offered for N64 and MAME games
        if (game.gameType?.name == "N64" || game.gameType?.name == "MAME") {
            // The end padding spaces this button from the start button, which is only needed when
            // both are shown.
            Button(
                onClick = {
                    onNetPlayGame(game)
                },
                modifier = Modifier
                    .defaultMinSize(ButtonDefaults.MinWidth, ButtonDefaults.MinHeight)
                    .padding(end = 16.dp),
                shape = buttonShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.netPlay),
                content = {
                    Text(
                        text = stringResource(R.string.net_play),
                        color = MaterialTheme.colorScheme.onSurface,
                    )
                }
            )
        }
        // The start button is shown for every game type.
        JetsnackButton(
            onClick = {
                onStartGame(game)
            },
            content = {
                Text(
                    text = stringResource(R.string.start_game),
                    color = MaterialTheme.colorScheme.onSurface,
                )
            }
        )
    }
}

/**
 * Checks ComponentActivity before ContextWrapper because an activity is itself a ContextWrapper;
 * reversing the order would unwrap past it. Wrappers are followed through baseContext until an
 * activity is found, and a context that is neither ends the search with null.
 */
fun Context.getActivity(): ComponentActivity? = when (this) {
    is ComponentActivity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

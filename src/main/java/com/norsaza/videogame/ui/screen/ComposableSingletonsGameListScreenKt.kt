/*
 * Keeps two icon-only composable blocks for the game list screen as shared instances, each
 * registered with composableLambdaInstance under its own key.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SortByAlpha
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import com.gameemu.classic.R

internal object ComposableSingletonsGameListScreenKt {
    internal val sortByAlphaIcon: Function2<Composer, Int, Any?> = composableLambdaInstance(1937715202, false, @Composable fun() {
        // contentDescription is null, so the icon supplies no accessibility label of its own.
        Icon(Icons.Default.SortByAlpha, contentDescription = null)
    })
    internal val downloadIcon: Function2<Composer, Int, Any?> = composableLambdaInstance(-84447992, false, @Composable fun() {
        // Loads a drawable resource through painterResource instead of a vector from the Icons
        // set.
        Icon(painterResource(R.drawable.biligame_download_ic_shadow), contentDescription = null)
    })
}

/*
 * Supplies one shared lazy-list item that shows a loading spinner on the games screen. It is
 * created once through composableLambdaInstance and reused wherever the item is placed.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsGamesScreenKt {
    /**
     * The LazyItemScope receiver is unused. The column pads by 16 dp, fills the item, centres its
     * child horizontally and keeps it at the top.
     */
    internal val loadingItem: Function3<LazyItemScope, Composer, Int, Any?> = composableLambdaInstance(-567365819, false, @Composable fun(scope: LazyItemScope) {
        Column(modifier = Modifier
            .padding(16.dp)
            .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top) {
            // The spinner is fixed at 36 dp, so its size does not follow the column's fillMaxSize
            // bounds.
            CircularProgressIndicator(modifier = Modifier.size(36.dp))
        }
    })
}

/*
 * Provides the game system screen's shared top-bar content: a single-line title taken from a
 * string resource, plus two blocks that draw nothing.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.gameemu.classic.R

internal object ComposableSingletonsGameSystemScreenKt {
    internal val systemTabTitle: Function2<Composer, Int, Any?> = composableLambdaInstance(-111765284, false, @Composable fun() {
        // maxLines = 1 keeps the tab title on a single line.
        Text(stringResource(
            R.string.tab_system, ), maxLines = 1)
    })
    /**
     * The block is empty, so it fills a slot while drawing nothing.
     */
    internal val emptyNavigationIcon: Function2<Composer, Int, Any?> = composableLambdaInstance(-1887840358, false, @Composable fun() {
    })

    // Empty actions slot of the centered top app bar.
    internal val emptyTopBarActions: Function3<RowScope, Composer, Int, Any?> = composableLambdaInstance(-1917390255, false, @Composable fun(scope: RowScope) {
    })
}

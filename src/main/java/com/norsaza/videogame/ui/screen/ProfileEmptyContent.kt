/*
 * Declares a top-level composable block with an empty body as one shared instance that draws
 * nothing.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

public val profileEmptyContent: Function2<Composer, Int, Any?> = composableLambdaInstance(1759854872, false,
    @Composable {
    }, )

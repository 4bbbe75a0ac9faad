/*
 * Declares a second empty composable block. @JvmField exposes it to Java as a plain static field
 * instead of through a getter.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

@JvmField
public val profileEmptyContentField: Function2<Composer, Int, Any?> = composableLambdaInstance(-1851151718, false,
    @Composable {
    }, )

/*
 * Wraps the Material 3 Button so every caller gets the pill shape from buttonShape; callers pass
 * only the click handler, an optional modifier and the row content.
 */
package com.norsaza.videogame.ui.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Fully rounded ends, shared by the app's pill buttons. */
val buttonShape: Shape = RoundedCornerShape(percent = 50)

@Composable
fun JetsnackButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit
) {
    // Colours, elevation and padding stay at Button's defaults; only the shape is fixed here.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = buttonShape,
        content = content
    )
}

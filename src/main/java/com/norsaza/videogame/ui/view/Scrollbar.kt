package com.norsaza.videogame.ui.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Draws a thin thumb at the right edge while the list scrolls. Its length and position follow the
 * share of the items that is visible, estimated from the average height of the visible items.
 */
fun Modifier.drawVerticalScrollbar(state: LazyListState): Modifier = drawWithContent {
    drawContent()
    val layoutInfo = state.layoutInfo
    val visibleItems = layoutInfo.visibleItemsInfo
    if (!state.isScrollInProgress || visibleItems.isEmpty()) return@drawWithContent
    val itemHeight = visibleItems.sumOf { it.size }.toFloat() / visibleItems.size
    val contentHeight = itemHeight * layoutInfo.totalItemsCount
    if (contentHeight <= size.height) return@drawWithContent
    val thumbHeight = size.height * size.height / contentHeight
    val scrolled = state.firstVisibleItemIndex * itemHeight + state.firstVisibleItemScrollOffset
    val thumbWidth = 4.dp.toPx()
    drawRect(
        color = Color.Gray.copy(alpha = 0.5f),
        topLeft = Offset(size.width - thumbWidth, scrolled * size.height / contentHeight),
        size = Size(thumbWidth, thumbHeight)
    )
}

// Stand-in for compose-collapsing-toolbar (me.onebone:toolbar-compose, not served here): a small working scaffold.
package me.onebone.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

enum class ScrollStrategy {
    /** The toolbar scrolls away with the body and comes back on any scroll towards the top. */
    EnterAlways,
}

@Stable
class CollapsingToolbarState {
    /** The toolbar's measured height in px (Int.MAX_VALUE until measured). */
    var maxHeight: Int by mutableIntStateOf(Int.MAX_VALUE)
        internal set
}

@Stable
class CollapsingToolbarScaffoldState(val toolbarState: CollapsingToolbarState) {
    private var offset by mutableFloatStateOf(0f)

    /** How far the toolbar is scrolled up, in px: from -toolbarState.maxHeight (hidden) to 0 (shown). */
    val offsetY: Int
        get() = offset.roundToInt()

    /** Moves the toolbar by dy within its range and returns the part of dy it used. */
    internal fun scrollBy(dy: Float): Float {
        val old = offset
        offset = (old + dy).coerceIn(-toolbarState.maxHeight.toFloat(), 0f)
        return offset - old
    }
}

@Composable
fun rememberCollapsingToolbarScaffoldState(): CollapsingToolbarScaffoldState =
    remember { CollapsingToolbarScaffoldState(CollapsingToolbarState()) }

/** The toolbar above the body; scrolling the body first moves the toolbar (EnterAlways). */
@Composable
fun CollapsingToolbarScaffold(
    modifier: Modifier,
    state: CollapsingToolbarScaffoldState,
    scrollStrategy: ScrollStrategy,
    toolbar: @Composable () -> Unit,
    body: @Composable () -> Unit,
) {
    val connection = remember(state, scrollStrategy) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
                Offset(0f, state.scrollBy(available.y))
        }
    }
    Layout(
        contents = listOf(toolbar, body),
        modifier = modifier.nestedScroll(connection),
    ) { (toolbarMeasurables, bodyMeasurables), constraints ->
        val loose = constraints.copy(minHeight = 0)
        val toolbarPlaceables = toolbarMeasurables.map { it.measure(loose.copy(maxHeight = Constraints.Infinity)) }
        val toolbarHeight = toolbarPlaceables.maxOfOrNull { it.height } ?: 0
        state.toolbarState.maxHeight = toolbarHeight
        val top = (toolbarHeight + state.offsetY).coerceAtLeast(0)
        val bodyMaxHeight = if (constraints.hasBoundedHeight) (constraints.maxHeight - top).coerceAtLeast(0) else Constraints.Infinity
        val bodyPlaceables = bodyMeasurables.map { it.measure(loose.copy(maxHeight = bodyMaxHeight)) }
        val width = (toolbarPlaceables + bodyPlaceables).maxOfOrNull { it.width }?.coerceIn(constraints.minWidth, constraints.maxWidth)
            ?: constraints.minWidth
        val height = if (constraints.hasBoundedHeight) constraints.maxHeight else top + (bodyPlaceables.maxOfOrNull { it.height } ?: 0)
        layout(width, height) {
            bodyPlaceables.forEach { it.placeRelative(0, top) }
            toolbarPlaceables.forEach { it.placeRelative(0, state.offsetY) }
        }
    }
}

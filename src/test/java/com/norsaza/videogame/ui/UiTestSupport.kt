package com.norsaza.videogame.ui

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import org.robolectric.Shadows.shadowOf

/**
 * Waits until [condition] holds, running the main looper's due messages while waiting (the compose
 * rule's own wait does not, when nothing is left to compose, so a coroutine resuming on the main
 * thread after a request or a database call would otherwise wait for the next frame).
 */
fun ComposeTestRule.waitFor(timeoutMs: Long = 15_000, condition: () -> Boolean) =
    waitUntil(timeoutMs) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

/** Waits until a node shows [text] (a whole text unless [substring]). */
fun ComposeTestRule.waitForText(text: String, substring: Boolean = false, timeoutMs: Long = 15_000) =
    waitFor(timeoutMs) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

/** Whether some node shows [text] now. */
fun ComposeTestRule.hasTextNow(text: String, substring: Boolean = false): Boolean =
    onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()

/** A clickable node that shows no text and has no description, e.g. an image or a bare icon. */
val isBareClickable: SemanticsMatcher = hasClickAction() and SemanticsMatcher("has no text") {
    it.config.getOrNull(SemanticsProperties.Text) == null &&
        it.config.getOrNull(SemanticsProperties.ContentDescription) == null
}

fun ComposeTestRule.onAllNodesWithContentDescriptionCount(description: String): Int =
    onAllNodes(androidx.compose.ui.test.hasContentDescription(description)).fetchSemanticsNodes().size

/** The outermost scrollable list on screen (e.g. the home column, not the rows inside it). */
fun ComposeTestRule.mainList() = onAllNodes(androidx.compose.ui.test.hasScrollAction())[0]

/** The scrollable list (a row or a column) that shows a game named [name]. */
fun ComposeTestRule.listShowing(name: String) = onNode(
    androidx.compose.ui.test.hasScrollAction() and
        androidx.compose.ui.test.hasAnyDescendant(androidx.compose.ui.test.hasText(name, substring = true)) and
        !androidx.compose.ui.test.hasAnyDescendant(
            androidx.compose.ui.test.hasScrollAction() and
                androidx.compose.ui.test.hasAnyDescendant(androidx.compose.ui.test.hasText(name, substring = true))
        )
)

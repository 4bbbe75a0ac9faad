package com.norsaza.videogame.ui

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText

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

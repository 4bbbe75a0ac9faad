package com.norsaza.videogame.ui.screen

import androidx.compose.ui.text.input.TextFieldValue
import com.norsaza.videogame.data.Game

data class SearchUIState(
    var query: TextFieldValue = TextFieldValue(), // 用户输入的关键词

    // A user can be focused but not have clicked search yet
    var focused: Boolean = false,
    val searching: Boolean = false,
    private val suggestions: List<Any> = emptyList(), // 搜索建议的内容
    val searchResults: List<Game> = emptyList(), // 搜索结果
) {
    // 当前的状态
    val searchDisplay: SearchDisplay
        get() = when {
            // The empty-query checks come first, so an empty query never shows NoResults.
            !focused && query.text.isEmpty() -> SearchDisplay.InitialResults
            focused && query.text.isEmpty() -> SearchDisplay.Suggestions
            // Reached only with a non-empty query, and searching is not consulted.
            searchResults.isEmpty() -> SearchDisplay.NoResults
            else -> SearchDisplay.Results
        }
}

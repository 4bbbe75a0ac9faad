/*
 * Keeps the search state in a MutableStateFlow exposed read-only, and runs at most one search
 * coroutine at a time, held in searchJob. Text edits call the private search with a 300 ms delay
 * and the keyboard key with none; each call cancels the previous job first, so only the newest
 * query can write results. Success and error both clear searching, an error leaving an empty list
 * and a log line.
 */
package com.norsaza.videogame.ui.screen

import android.content.Context
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norsaza.videogame.data.source.Repository
import com.norsaza.videogame.data.source.Result
import com.norsaza.videogame.data.source.remote.ApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Searches games by name as the user types: each change of the query replaces the pending search,
 * which asks the server once typing pauses. An empty query searches nothing.
 */
@HiltViewModel
class SearchViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val repo: Repository,
    private val apiService: ApiService,
    @ApplicationContext private val context: Context
) : ViewModel() {

    private val _uiState = MutableStateFlow(SearchUIState())
    val uiState: StateFlow<SearchUIState> = _uiState

    /**
     * The pending or running search; replaced on every call of the private search.
     */
    private var searchJob: Job? = null

    fun onFocusChange(focused: Boolean) {
        _uiState.value = _uiState.value.copy(focused = focused)
    }

    fun onQueryChange(query: TextFieldValue) {
        // Compared on text only, so moving the cursor or changing the selection updates state
        // without starting a search.
        val textChanged = query.text != _uiState.value.query.text
        _uiState.value = _uiState.value.copy(query = query)
        if (textChanged) search(delayMs = SEARCH_DELAY_MS)
    }

    /** Searches the current query now, e.g. on the keyboard's search key. */
    fun search() = search(delayMs = 0)

    private fun search(delayMs: Long) {
        // Cancelled before anything else, so clearing the query also drops a search still waiting.
        // Typing "ma" then "mar" within 300 ms cancels the "ma" job in its delay, and only "mar"
        // reaches the repository.
        searchJob?.cancel()
        // Trimmed, so a query of only spaces counts as empty and clears the results.
        val keywords = _uiState.value.query.text.trim()
        if (keywords.isEmpty()) {
            _uiState.value = _uiState.value.copy(searching = false, searchResults = emptyList())
            return
        }
        // Set before the delay, so the spinner shows as soon as the user types.
        _uiState.value = _uiState.value.copy(searching = true)
        searchJob = viewModelScope.launch {
            delay(delayMs)
            when (val result = repo.searchGame(keywords)) {
                is Result.Success -> _uiState.value =
                    _uiState.value.copy(searching = false, searchResults = result.data)

                is Result.Error -> {
                    Timber.e(result.exception, "searchGame $keywords")
                    _uiState.value = _uiState.value.copy(searching = false, searchResults = emptyList())
                }

                // A Loading result changes no state.
                Result.Loading -> {
                }
            }
        }
    }

    companion object {
        /**
         * Milliseconds of pause after the last text change before the server is asked.
         */
        private const val SEARCH_DELAY_MS = 300L
    }
}

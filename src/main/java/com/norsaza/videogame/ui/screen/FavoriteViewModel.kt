/*
 * Loads favorite games from the repository, groups them by game type and exposes them as a
 * read-only state flow. A load starts at construction and again on each RefreshFavoriteEvent, runs
 * on the IO dispatcher and writes into one shared state.
 */
package com.norsaza.videogame.ui.screen

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norsaza.videogame.data.RefreshFavoriteEvent
import com.norsaza.videogame.data.source.Repository
import com.norsaza.videogame.data.source.remote.ApiService
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.thread.EventThread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class FavoriteViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val repo: Repository,
    private val apiService: ApiService,
    @ApplicationContext private val context: Context
) : SuperViewModel() {

    /**
     * Starts in the loading state, so collectors see loading before the first result arrives.
     */
    private val _uiState = MutableStateFlow(FavoriteUIState(loading = true))
    val uiState: StateFlow<FavoriteUIState> = _uiState

    init {
        loadGames()
    }

    fun loadGames() {
        Timber.d("loadFavoriteGames：开始")
        viewModelScope.launch(
            Dispatchers.IO + coroutineExceptionHandler
        ) {
            val startTime = System.currentTimeMillis()
            val favoriteGames = repo.getFavoriteGames()
            // groupBy keeps keys in first-seen order, and an empty list gives an empty map. A null
            // gameType throws, so loading stays true and the error goes to
            // coroutineExceptionHandler.
            val gameFeedPages = favoriteGames.groupBy { it.gameType!! }
            // copy replaces gameMaps and ends loading; every other field keeps its current value.
            _uiState.value = _uiState.value.copy(gameMaps = gameFeedPages, loading = false)
            val time = System.currentTimeMillis() - startTime
            Timber.d("loadFavoriteGames：结束 耗时：$time")
        }
    }

    /**
     * Earlier runs are not cancelled, so the last run to finish sets the state.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun onRefreshFavoriteEvent(event: RefreshFavoriteEvent) {
        loadGames()
    }
}

/*
 * Loads the saved downloads and looks up each one's full game record, then publishes the found
 * games as UI state. Loading starts once from init, and callers can call getDownloads again to
 * refresh. Each call launches a coroutine in viewModelScope and replaces the downloadsResults list
 * as a whole.
 */
package com.norsaza.videogame.ui.screen

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.source.Repository
import com.norsaza.videogame.data.source.Result
import com.norsaza.videogame.data.source.remote.ApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DownloadsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val repo: Repository,
    private val apiService: ApiService,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    /**
     * Private mutable state that only this class writes; uiState exposes it read-only.
     */
    private val _uiState = MutableStateFlow(DownloadsUIState())
    val uiState: StateFlow<DownloadsUIState> = _uiState

    init {
        // Starts the first load on construction, so the screen gets data without calling anything.
        getDownloads()
    }

    fun getDownloads(){
        viewModelScope.launch{
            val games = mutableListOf<Game>()
            val downloads = repo.getDownloads()
            // Game lookups run one after another, so the games keep the order of the downloads.
            downloads.forEach { download ->
                val result = repo.getGame(download.gameId!!)

                // Downloads whose lookup is not Success, or whose data is null, are dropped, so
                // three downloads with one failed lookup give two games.
                if( result is Result.Success){
                    result.data?.let {
                        games.add(it)
                    }
                }
            }
            // A single assignment after the loop means observers see the complete list, never a
            // partial one; copy keeps every other field of the state.
            _uiState.value = _uiState.value.copy(downloadsResults = games)
        }
    }
}

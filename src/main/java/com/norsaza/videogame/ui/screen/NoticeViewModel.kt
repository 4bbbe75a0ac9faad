/*
 * Hilt supplies saved state, a repository, an API service and the application context; the view
 * model publishes one NoticeUIState through a StateFlow that starts with an empty notice list.
 */
package com.norsaza.videogame.ui.screen

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norsaza.videogame.data.source.Repository
import com.norsaza.videogame.data.source.remote.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class NoticeViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val repo: Repository,
    private val apiService: ApiService,
    @ApplicationContext private val context: Context
) : ViewModel() {
    private val _uiState = MutableStateFlow(NoticeUIState())
    /**
     * Exposed as StateFlow, so observers can read and collect the state but not set it.
     */
    val uiState: StateFlow<NoticeUIState> = _uiState
}

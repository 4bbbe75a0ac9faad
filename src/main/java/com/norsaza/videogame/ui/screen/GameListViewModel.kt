/*
 * Drives the game list screen for one game type, whose id must be in the saved state under
 * "gameTypeId". Construction runs loadGames, which fetches the type and a page of games with the
 * current sort filters and publishes both through one state flow. setFiller only edits the filters
 * and does not reload. loadMore appends the following page and depends on the gamePage field,
 * which every successful load overwrites, so it needs a successful loadGames first.
 */
package com.norsaza.videogame.ui.screen

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.norsaza.videogame.data.DownloadEvent
import com.norsaza.videogame.data.GameType
import com.norsaza.videogame.data.Page
import com.norsaza.videogame.data.source.Repository
import com.norsaza.videogame.data.source.Result
import com.norsaza.videogame.data.source.remote.ApiService
import com.norsaza.videogame.data.source.remote.DownloadService
import com.norsaza.videogame.util.DuckGame
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.thread.EventThread

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import com.norsaza.videogame.data.Game

@HiltViewModel
class GameListViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val repo: Repository,
    private val apiService: ApiService,
    private val downloadService: DownloadService,
    @ApplicationContext private val context: Context,
) : SuperViewModel() {
    var gamePage: Page<Game>? = null
    /**
     * checkNotNull throws IllegalStateException when the argument is absent, so the ViewModel
     * cannot be built without it; reading it as Number accepts both Int and Long values.
     */
    private val gameTypeId: Long = checkNotNull(savedStateHandle.get<Number>("gameTypeId")).toLong()

    /**
     * loading starts true so the screen shows progress until the first load ends; sortNumber
     * starts null, which makes loadGames request page 1.
     */
    private val _uiState: MutableStateFlow<GameListUIState> = MutableStateFlow(
        GameListUIState(
            sortBy = "popular",
            sortLetter = "All",
            sortDirection = "desc",
            loading = true
        )
    )
    val uiState: StateFlow<GameListUIState> = _uiState

    init {

        loadGames(gameTypeId)

    }


    fun setIsLoading() {

        _uiState.value = _uiState.value.copy(loading = true)
    }

    /**
     * Arguments are applied in order: any of the first three clears sortNumber, and a sortNumber
     * passed in the same call is applied last, so it survives.
     */
    fun setFiller(
        sortBy: String? = null,
        sortLetter: String? = null,
        sortDirection: String? = null,
        sortNumber: Int? = null,
    ) {
        // changing a sort filter resets the page number
        if (sortBy != null) {
            _uiState.value = _uiState.value.copy(sortBy = sortBy, sortNumber = null)
        }
        if (sortLetter != null) {
            _uiState.value = _uiState.value.copy(sortLetter = sortLetter, sortNumber = null)
        }
        if (sortDirection != null) {
            _uiState.value = _uiState.value.copy(sortDirection = sortDirection, sortNumber = null)
        }
        if (sortNumber != null) {
            _uiState.value = _uiState.value.copy(sortNumber = sortNumber)
        }

    }



    fun loadGames(gameTypeId : Long) {

        /*
        android ViewModel 的 viewModelScope 会自动使用 Dispatchers.Main，
        也就是主线程调度器。
        默认执行环境是 主线程（UI线程）
        */

        viewModelScope.launch {

            val gameType = repo.getGameTypeById(gameTypeId)
            _uiState.value = _uiState.value.copy(gameType = gameType)

            // sortNumber is the 1-based page to request; after success it becomes Page.number + 1,
            // so a returned number 0 sets it to 1 and a repeated loadGames asks for the same page
            // again.
            val result = repo.getGamesByGameType(
                _uiState.value.sortNumber?:1,
                gameTypeId,
                _uiState.value.sortBy,
                _uiState.value.sortLetter,
                _uiState.value.sortDirection
            )

                // On failure gameList, gamePage and the gamePage field keep their previous values;
                // only loading and error change.
                if (result is Result.Error) {

                    result.exception.printStackTrace()

                    _uiState.value =
                        _uiState.value.copy(loading = false, error = result.exception.message)

                } else if (result is Result.Success<*>) {

                    gamePage = result.data as Page<Game>
                    Timber.d("loadGames gamepage:$gamePage")
                    _uiState.value = _uiState.value.copy(
                        gameList = gamePage!!.content,
                        sortNumber = gamePage!!.number!! +1,
                        gamePage = gamePage,
                        loading = false,
                        error = null
                    )

                    // Runs only after a successful page load, once the new state is published.
                    DuckGame.prepareSthByGameType(gameType)

                }


        }
    }


    override suspend fun hasMore(gameType: GameType): Boolean {


        // gamePage is null until a load succeeds, so nothing more is reported then; a null
        // Page.last counts as more pages.
        if (gamePage == null) return false

        Timber.d("${gameType.name} 有更多吗？ hasMore ${gamePage!!.last != true}")

        return gamePage!!.last != true
    }

    /**
     * gamePage!! throws if no load has succeeded yet; a failed result is ignored and leaves the
     * list unchanged, and loading is never set here.
     */
    override suspend fun loadMore(gameType: GameType) {

        // requests are 1-based while Page.number is 0-based, so the next page is number + 2
        val result = repo.getGamesByGameType(
            gamePage!!.number!! + 1 + 1,
            gameType.id,
            _uiState.value.sortBy,
            _uiState.value.sortLetter,
            _uiState.value.sortDirection
        )

        if (result is Result.Success<*>) {

            val page = result.data as Page<Game>
            gamePage = page
            // Only gameList is updated in the state, so uiState.gamePage and sortNumber keep the
            // values from the last loadGames while the gamePage field moves ahead.
            val listCopy = _uiState.value.gameList.toMutableList()
            listCopy.addAll(page.content)

            _uiState.value = _uiState.value.copy(gameList = listCopy.toList())

        }


    }

    /**
     * RxBus calls this on the main thread for each posted DownloadEvent; it only logs the state
     * and message.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun onDownloadEvent(event: DownloadEvent) {

        Timber.d("onDownloadEventsss: $this ${event.downloadState} ${event.msg}")
    }
}

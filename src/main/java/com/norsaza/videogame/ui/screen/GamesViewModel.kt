/*
 * Holds the game screen's state in one StateFlow, which several loaders update by copying the
 * current GamesUIState so each changes only its own fields. Construction starts the category load,
 * the recent list, the top list and a random pick that repeats every eight seconds. Categories
 * fetch their first pages concurrently and keep each Page, so hasMore and loadMore can continue
 * paging per type. A RefreshRecentEvent reruns the recent query, and a file-level
 * CoroutineExceptionHandler logs failures and shows their message as a toast on the main thread.
 */
package com.norsaza.videogame.ui.screen

import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.GameType
import com.norsaza.videogame.data.Page
import com.norsaza.videogame.data.RefreshRecentEvent
import com.norsaza.videogame.data.source.Repository
import com.norsaza.videogame.data.source.Result
import com.norsaza.videogame.data.source.remote.ApiService
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.thread.EventThread

import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.os.Handler
import android.os.Looper
import com.norsaza.videogame.util.ToastUtil
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

@HiltViewModel
class GamesViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val repo: Repository,
    private val apiService: ApiService,
    @ApplicationContext private val context: Context
) : SuperViewModel() {
    /**
     * Starts with loading set so the screen shows progress before loadGames has produced anything.
     */
    private val _uiState = MutableStateFlow(GamesUIState(loading = true))
    val uiState: StateFlow<GamesUIState> = _uiState
    /**
     * Last Page received per type. A type missing here never had a successful page load; hasMore
     * treats it as having nothing more, and loadMore cannot handle it.
     */
    private val gameTypePage = mutableMapOf<GameType, Page<Game>>()

    /**
     * Each load launches its own coroutine, so this order does not fix the order in which results
     * reach uiState.
     */
    init {
        loadGames()
        loadRecentGames()
        loadTopGames()
        loadRandomGame()
    }

    private fun loadTopGames() {
        Timber.d("loadTopGames：开始")
        viewModelScope.launch {
            val start = System.currentTimeMillis()
            // Error clears the top list instead of keeping old entries, while Loading leaves the
            // state untouched.
            when (val result = repo.topGames()) {
                is Result.Error -> {
                    _uiState.value = _uiState.value.copy(
                        topGames = emptyList()
                    )
                }
                Result.Loading -> {

                }
                is Result.Success -> {
                    _uiState.value = _uiState.value.copy(
                        topGames = result.data.content
                    )

                }
            }
            val end = System.currentTimeMillis()
            Timber.d("loadTopGames：结束 耗时：${end - start}")
        }

    }

    private fun loadRandomGame() {
        Timber.d("loadRandomGame：开始")
        viewModelScope.launch {
            // Both outcomes schedule the next draw, so a failed request is retried after the same
            // delay and the last successful game stays shown.
            when (val result = repo.randomGame()) {
                is Result.Error -> {
                    nextRandomGame()
                }
                Result.Loading -> {

                }
                is Result.Success -> {
                    _uiState.value = _uiState.value.copy(
                        randomGame = result.data
                    )
                    nextRandomGame()
                }
            }

        }

    }

    // 8s 后重新抽取新的随机游戏
    private suspend fun nextRandomGame() {
        // Only this coroutine suspends. After the delay, loadRandomGame launches a fresh coroutine
        // and this one ends, so the loop runs until viewModelScope is cancelled without nesting
        // deeper.
        delay(8000L)
        loadRandomGame()
    }

    private fun loadRecentGames() {
        Timber.d("loadRecentGames：开始")
        viewModelScope.launch {
            val start = System.currentTimeMillis()

            // recentGames returns the list directly, so there is no error branch here.
            val games = repo.recentGames()

            _uiState.value = _uiState.value.copy(
                recentGames = games
            )

            val end = System.currentTimeMillis()
            Timber.d("loadRecentGames：结束 耗时：${end - start}")
        }
    }

    fun loadGames() {
        Timber.d("loadGames：开始")
        // Resetting error before the request lets a retry clear an earlier failure message from
        // the screen.
        _uiState.value = _uiState.value.copy(loading = true, error = null)

        viewModelScope.launch {

            when (val result = repo.getGameTypes(true)) {
                is Result.Error -> {
                    _uiState.value = _uiState.value.copy(
                        loading = false,
                        error = result.exception.message
                    )
                }
                Result.Loading -> {

                }
                is Result.Success -> {
                    val gameTypes = result.data

                    // 为每个游戏类型启动 async 协程并发加载第一页，
                    // 然后逐个 await 等待所有协程执行完毕
                    val gameMaps = HashMap<GameType, List<Game>>()
                    // A type whose first page fails is only logged and left out of both gameMaps
                    // and gameTypePage, so its row gets no games and hasMore reports false for it.
                    val list = gameTypes.map {
                        async {
                            when (val result = repo.getGamesByGameType(1, it.id)) {
                                is Result.Error -> {
                                    Timber.e(result.exception, "出错了：")
                                }
                                Result.Loading -> {

                                }
                                is Result.Success -> {
                                    // The total is written onto the GameType object itself, which
                                    // is also the key used in both maps.
                                    it.total = result.data.totalElements
                                    gameMaps[it] = result.data.content
                                    gameTypePage[it] = result.data
                                }
                            }
                        }
                    }
                    // Waits for every child, so gameMaps is published once, with all first pages
                    // that succeeded.
                    list.map { it.await() }

                    // 结束 loading 状态
                    _uiState.value = _uiState.value.copy(
                        gameMaps = gameMaps,
                        loading = false
                    )
                }

            }
        }
    }

    // 刷新最近游戏记录
    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun onRefreshRecentEvent(event: RefreshRecentEvent) {
        loadRecentGames()
    }


    override suspend fun hasMore(gameType: GameType): Boolean {
        // 检查该游戏类型是否已加载过分页
        val page = gameTypePage[gameType] ?: return false
        // A null last flag counts as more pages available; only an explicit true stops paging.
        val end = page.last
        Timber.d("${gameType.name} 有更多吗？ hasMore ${end != true}")
        return end != true
    }

    override suspend fun loadMore(gameType: GameType) {


        // Requires a stored page for this type, or the !! throws. Calling hasMore first rules that
        // out. The list further down also needs the type present in gameMaps.
        val page = gameTypePage[gameType]!!
        // Adds two to the stored page number, so a stored number of 0 requests page 2.
        val pageNext = page.number!! + 1 + 1

        val currentUiState = _uiState.value
        val gamesMap = currentUiState.gameMaps.toMutableMap()
        val list = gamesMap[gameType]?.toMutableList()

        // On Error the stored page stays unchanged, so the next call requests the same page again.
        when (val result = repo.getGamesByGameType(pageNext, gameType.id)) {
            is Result.Error -> {
                Timber.e(result.exception, "出错了：")
            }
            Result.Loading -> {

            }
            is Result.Success -> {
                gameTypePage[gameType] = result.data
                list!!.addAll(result.data.content)
                gamesMap[gameType] = list.toList()
                Timber.d("loadMore size" + gamesMap.getValue(gameType).size)
                // Only this type's list is replaced in the map as it is now, so rows that loaded
                // meanwhile keep their pages.
                _uiState.value = _uiState.value.copy(gameMaps = _uiState.value.gameMaps + (gameType to gamesMap.getValue(gameType)))
            }
        }


    }

}

/**
 * Bound to the main looper so code posted from any thread runs on the UI thread.
 */
val handler = Handler(Looper.getMainLooper())
/**
 * For uncaught coroutine failures, it prints and logs the throwable, then posts its message as a
 * toast; that message may be null when the exception carries none.
 */
val coroutineExceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        Timber.e(exception, "Oops \u51fa\u9519\u4e86")
        // Show the error on the main thread
        handler.post { ToastUtil.toastAndLog(exception.message) }
    }
}

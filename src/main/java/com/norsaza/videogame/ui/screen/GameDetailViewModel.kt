/*
 * Keeps the game page and list rows in one immutable GameDetailUIState, replaced by copy on every
 * change so collectors see each step. Download progress reaches it over RxBus: the instance
 * registers at creation, unregisters in onCleared, and onDownloadEvent routes each event to the
 * page's game and to rows registered through addGame. Downloads pass a consent dialog whose skip
 * flag lives in default shared preferences, and deleting a ROM posts the same kind of event a
 * download does.
 */
package com.norsaza.videogame.ui.screen

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.norsaza.videogame.data.DownloadEvent
import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.RefreshFavoriteEvent
import com.norsaza.videogame.data.source.Repository
import com.norsaza.videogame.data.source.Result
import com.norsaza.videogame.data.source.remote.ApiService
import com.norsaza.videogame.data.source.remote.DownloadService
import com.norsaza.videogame.data.source.remote.DownloadTask
import com.norsaza.videogame.util.DuckGame
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.thread.EventThread
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.apache.commons.io.FilenameUtils

/**
 * State of the game page and of the download controls of list rows. Downloads run in romDownloads'
 * scope, so they go on when the page is left; their progress comes back as DownloadEvents.
 */
@HiltViewModel
class GameDetailViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val repo: Repository,
    private val apiService: ApiService,
    private val downloadService: DownloadService,
    @ApplicationContext private val context: Context
) : ViewModel() {
    /**
     * Every change reads value, copies and writes back; no other writer, so updates stay in step
     * on the main thread.
     */
    private val _uiState = MutableStateFlow(GameDetailUIState())
    val uiState: StateFlow<GameDetailUIState> = _uiState
    /**
     * Holds only the consent-skip flag ROM_AGREE_NOT_SHOW.
     */
    private val sp = PreferenceManager.getDefaultSharedPreferences(context)

    init {
        // Needed for the @Subscribe method to receive DownloadEvents; paired with the unregister
        // in onCleared.
        RxBus.get().register(this)
    }

    override fun onCleared() {
        RxBus.get().unregister(this)
    }

    /**
     * On success the game is replaced and its download event reset to state 4 with no task; on
     * error the old game stays and error gets the exception's message, which can be null. Any
     * other result changes nothing.
     */
    fun getGame(gameId: Long) {
        viewModelScope.launch {
            val result = repo.getGame(gameId)
            if (result is Result.Success) {
                _uiState.value = _uiState.value.copy(currentGame = result.data, downloadEvent = DownloadEvent(null, 4))
            } else if (result is Result.Error) {
                _uiState.value = _uiState.value.copy(error = result.exception.message)
            }
        }
    }

    // A list row registers its game, so its download control shows.
    fun addGame(game: Game) {
        // A repeated call keeps the stored event, so re-adding a row does not reset a running
        // download's progress.
        if (_uiState.value.downloadEvents.containsKey(game.id)) return
        _uiState.value = _uiState.value.copy(
            downloadEvents = _uiState.value.downloadEvents + (game.id to DownloadEvent(null, 4))
        )
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun onDownloadEvent(event: DownloadEvent) {
        // Only Progress and Finished tasks carry a game id; an event without a task is dropped.
        val gameId = when (val task = event.downloadTask) {
            is DownloadTask.Progress -> task.gameId
            is DownloadTask.Finished -> task.gameId
            null -> null
        } ?: return
        var state = _uiState.value
        // Games never passed to addGame get no map entry, so unrelated downloads do not grow the
        // map.
        if (state.downloadEvents.containsKey(gameId)) {
            state = state.copy(downloadEvents = state.downloadEvents + (gameId to event))
        }
        if (state.currentGame?.id == gameId) {
            state = state.copy(downloadEvent = event)
        }
        // One assignment, so collectors see the row and page updates together.
        _uiState.value = state
        // The ROM came or went: the page reads the game again, so its title redraws the trash icon.
        if (event.downloadState == 4 && state.currentGame?.id == gameId) {
            getGame(gameId)
        }
    }

    /**
     * The netplay dialog is closed before the game starts.
     */
    fun startGame(context: Context, game: Game, netPlay: Boolean = false, server: Boolean = false) {
        _uiState.value = _uiState.value.copy(showNetplayDlg = false)
        viewModelScope.launch {
            DuckGame.onPlayGame(context, game, netPlay, server)
        }
    }

    // The consent dialog comes first, unless the user chose not to be asked again.
    fun legalDownloadGame(game: Game) {
        // Default false: the first download of a fresh install always shows the dialog.
        if (sp.getBoolean(ROM_AGREE_NOT_SHOW, false)) {
            downloadGame(game)
        } else {
            // The game id tells the dialog which game it is asking about.
            _uiState.value = _uiState.value.copy(showDownloadRomDlg = true, downloadRomDlgGameId = game.id)
        }
    }

    fun onAgreeDownloadRomDlg(game: Game, notShowAgain: Boolean = false) {
        if (notShowAgain) {
            // apply writes asynchronously; the flag is already visible to later reads through this
            // preferences instance.
            sp.edit().putBoolean(ROM_AGREE_NOT_SHOW, true).apply()
        }
        // The dialog closes before the download starts, and whether or not it may start.
        onHideDownloadRomDlg()
        downloadGame(game)
    }

    private fun downloadGame(game: Game) {
        viewModelScope.launch {
            // When canDownloadGame says no, nothing happens and no state changes.
            if (DuckGame.canDownloadGame(game)) {
                startRomDownload(context, downloadService, repo, game)
            }
        }
    }

    fun pauseDownloadGame(game: Game) {
        pauseRomDownload(game)
    }

    fun updateFavorite(game: Game) {
        viewModelScope.launch {
            // Null or false becomes true, true becomes false.
            game.favorite = game.favorite != true
            repo.saveGame(game)
            RxBus.get().post(RefreshFavoriteEvent())
            // Other games only get the saved change and the refresh event; the page reloads only
            // its own game.
            if (_uiState.value.currentGame?.id == game.id) {
                // A fresh copy from the database, so the page sees a new state.
                val result = repo.getGame(game.id)
                if (result is Result.Success) {
                    _uiState.value = _uiState.value.copy(currentGame = result.data)
                }
            }
        }
    }

    fun onDeleteRom() {
        val game = _uiState.value.currentGame ?: return
        // A null gameType throws here. The file is rom/<system name>/<last segment of url>, e.g.
        // url ".../files/pong.zip" gives pong.zip; a failed delete is ignored.
        val romDir = context.getExternalFilesDir("rom/" + game.gameType!!.name)
        File(romDir, FilenameUtils.getName(game.url)).delete()
        onHideDeleteRomDlg()
        // State 4 without the ROM shows the download button again, on the page and in lists.
        RxBus.get().post(DownloadEvent(DownloadTask.Progress(gameId = game.id, percent = 0), 4))
    }

    fun onHideDownloadRomDlg() {
        _uiState.value = _uiState.value.copy(showDownloadRomDlg = false)
    }

    fun onShowNetplayDlg() {
        _uiState.value = _uiState.value.copy(showNetplayDlg = true)
    }

    fun onHideNetplayDlg() {
        _uiState.value = _uiState.value.copy(showNetplayDlg = false)
    }

    fun onShowDeleteRomDlg() {
        _uiState.value = _uiState.value.copy(showDeleteDlg = true)
    }

    fun onHideDeleteRomDlg() {
        _uiState.value = _uiState.value.copy(showDeleteDlg = false)
    }

    companion object {
        /**
         * Preference key of the consent-skip flag, shared by legalDownloadGame and
         * onAgreeDownloadRomDlg.
         */
        const val ROM_AGREE_NOT_SHOW = "rom_agree_not_show"
    }
}

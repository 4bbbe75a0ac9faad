/*
 * Loads three ranked game lists, ordered by heat, star count and download count, into one
 * observable UI state, and pages through each list on demand. Init starts the three first-page
 * requests in separate coroutines. Each success writes its list into the shared state and stores
 * the returned Page in gameTypePage under the matching GameType key. hasMore and loadMore read
 * that stored Page: hasMore checks its last flag, while loadMore requests a further page, appends
 * its content to the current list and replaces the stored Page. So loadMore needs a first page
 * stored for that type before it is called.
 */
package com.norsaza.videogame.ui.screen

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.norsaza.videogame.data.GameType
import com.norsaza.videogame.data.Page
import com.norsaza.videogame.data.RefreshRecentEvent
import com.norsaza.videogame.data.source.Repository
import com.norsaza.videogame.data.source.Result
import com.norsaza.videogame.data.source.remote.ApiService
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.thread.EventThread
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class RankingViewModel @Inject constructor(
     private val savedStateHandle: SavedStateHandle,
     private val repo: Repository,
     private val apiService: ApiService,
     @ApplicationContext private val context: Context
) : SuperViewModel() {


    /**
     * Starts as loading. Whichever of the three first-page loads ends first clears isLoading; a
     * failed one also sets error.
     */
    private val _uiState: MutableStateFlow<RankingUIState> =
        MutableStateFlow(RankingUIState(isLoading = true))
    /**
     * Screens collect this read-only view. Every update replaces the whole RankingUIState through
     * copy, so collectors receive a new value each time.
     */
    val uiState: StateFlow<RankingUIState> = _uiState
    //页数名称，size等;key:GameType,value:Page<GameVo>
    private val gameTypePage = HashMap<GameType,Any>()
    //游戏热门
    private val topHeatsType=GameType(name = "Top Heats")
    //明星热门
    private val topStarsType=GameType(name = "Top Stars")
    //下载热门
    private val topDownloadsType=GameType(name = "Top Downloads")

    /**
     * The three loads start one after another, but each launches its own coroutine, so their
     * results can arrive in any order.
     */
    init {
        loadTopHeats()
        loadTopStars()
        loadTopDownloads()
    }

    fun loadTopHeats() {
        Timber.d("loadTopHeats：开始")
        viewModelScope.launch{
            // Requests page 1 sorted by the "heat" key. loadTopStars and loadTopDownloads follow
            // the same pattern with "starCount" and "downloadCount".
            val result=repo.topRank(1,"heat")
            if(result is Result.Error){
                _uiState.value = _uiState.value.copy(error = result.exception.message, isLoading = false)

            }else if(result is Result.Success){
                // Replaces the heat list rather than appending to it, so calling this again resets
                // the list to the first page. The Page stored next becomes the base for loadMore.
                _uiState.value= _uiState.value.copy(topHeatsGames = result.data.content, isLoading = false)
                //第一页数据
                gameTypePage[topHeatsType]= result.data

            }
        }
    }
    fun loadTopStars() {
        Timber.d("loadTopStars：开始")
        viewModelScope.launch{
            val result=repo.topRank(1,"starCount")
            if(result is Result.Error){
                _uiState.value = _uiState.value.copy(error = result.exception.message, isLoading = false)

            }else if(result is  Result.Success){
                _uiState.value= _uiState.value.copy(topStarsGames = result.data.content, isLoading = false)
                gameTypePage[topStarsType] = result.data
            }
        }
    }
    fun loadTopDownloads() {
        Timber.d("loadTopDownloads：开始")
        viewModelScope.launch {
            val result=repo.topRank(1,"downloadCount")
           if( result is Result.Error){
               _uiState.value = _uiState.value.copy(error = result.exception.message, isLoading = false)

           } else if(result is Result.Success){
               _uiState.value=_uiState.value.copy(topDownloadGames = result.data.content,isLoading = false)
               gameTypePage[topDownloadsType] = result.data
           }
        }
    }



    /**
     * Returns false when no page is stored for gameType, for example before its first load
     * succeeds or for a type other than the three held here. A null last flag counts as having
     * more.
     */
    override suspend fun hasMore(gameType: GameType): Boolean {
        val page = gameTypePage.get(gameType) as Page<*>?
        if(page==null){
            return false
        }
        val last = page.last
        Timber.d("${gameType.name} 有更多吗？ hasMore ${last != true}")
        return last != true
    }

    /**
     * Takes the page number from the stored Page, adds two, and requests that page with the sort
     * key matching gameType. For example, a stored number of 0 requests page 2. This needs a
     * stored Page with a non-null number, or the !! throws. A true result from hasMore only
     * guarantees that a Page is stored.
     */
    override suspend fun loadMore(gameType: GameType) {
        //当前gameType对应的页数（查询下一页）
        val page:Page<*>?= gameTypePage[gameType] as Page<*>?
        //当前页数
        val number = page!!.number!!
        // page number to request next
        val nextPage=number+1+1
        // Matches against the three GameType values held in fields. Any other type falls to else
        // and loads nothing.
        when(gameType){
            topHeatsType->{
                val result=repo.topRank(nextPage,"heat")
                // On Error nothing changes, so the stored Page stays and the next call asks for
                // the same page again.
                if(result is Result.Error){}
                else if (result is  Result.Success){
                    //本地储存：数据，页号
                    _uiState.value=_uiState.value.copy(topHeatsGames = _uiState.value.topHeatsGames.toMutableList().apply {
                        // New content goes after the existing items, and items already in the list
                        // are kept even if they come back again.
                        addAll(result.data.content)
                    }.toList())
                    // Storing the newest Page moves the page number forward and updates last,
                    // which hasMore then reads.
                    gameTypePage[topHeatsType]= result.data
                }
            }
            topStarsType->{
                val result=repo.topRank(nextPage,"starCount")
                if(result is Result.Error){}
                else if (result is  Result.Success){
                    //本地储存：数据，页号
                    _uiState.value=_uiState.value.copy(topStarsGames = _uiState.value.topStarsGames.toMutableList().apply {
                        addAll(result.data.content)
                    }.toList())
                    gameTypePage[topStarsType]= result.data
                }
            }
            topDownloadsType->{
                val result=repo.topRank(nextPage,"downloadCount")
                if(result is Result.Error){}
                else if (result is  Result.Success){
                    //本地储存：数据，页号
                    _uiState.value=_uiState.value.copy(topDownloadGames = _uiState.value.topDownloadGames.toMutableList().apply {
                        addAll(result.data.content)
                    }.toList())
                    gameTypePage[topDownloadsType]= result.data
                }
            }

            else ->{
            }
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD)
    fun onRefreshRecentEvent(event: RefreshRecentEvent) {

    }


}

package com.norsaza.videogame.ui.screen

import androidx.lifecycle.ViewModel
import com.hwangjr.rxbus.RxBus
import com.norsaza.videogame.data.GameType

/**
 * Base of the view models that show paged game rows. It registers the view model's @Subscribe
 * methods with RxBus for as long as it lives, and answers "no more pages" unless overridden.
 */
open class SuperViewModel : ViewModel() {

    init {
        RxBus.get().register(this)
    }

    override fun onCleared() {
        RxBus.get().unregister(this)
        super.onCleared()
    }

    open suspend fun hasMore(gameType: GameType): Boolean = false

    open suspend fun loadMore(gameType: GameType) {
    }
}

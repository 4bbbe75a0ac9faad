/*
 * Shows the game at a list index as a home-list row; tapping it goes through a GameClickHandler
 * built from the actions and that game.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.norsaza.videogame.data.Game
import com.norsaza.videogame.ui.MainActions
import com.norsaza.videogame.ui.view.HomeGameListItem

class GameListItemContent(
    private val items: List<Game>,
    private val actions: MainActions,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Kotlin's List.get throws for an index outside items, so callers must pass indices below
        // items.size.
        val item = items[index]
        HomeGameListItem(
            game = item,
            navigateToDetail = GameClickHandler(actions = actions, item),
        )
    }
}

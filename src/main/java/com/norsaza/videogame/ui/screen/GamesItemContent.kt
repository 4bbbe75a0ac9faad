/*
 * Renders one row per GameType: the index picks a type from items, and that type's games from
 * gameMaps go to GameSystems together with the actions and view model.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.GameType
import com.norsaza.videogame.ui.MainActions

class GamesItemContent(private val items:List<GameType>, private val actions: MainActions,private val gameMaps:Map<GameType, List<Game>>, private val viewModel: GamesViewModel){
    @Composable
    fun LazyItemScope.invoke(index: Int)
    {
        val item = items[index]

        val innerItems = gameMaps[item]

        // The !! throws if gameMaps has no entry for this type, so every type in items needs a key
        // in the map.
        GameSystems(actions, item, innerItems!!.toList(), viewModel)

    }
}

/*
 * Renders a recommendations row by handing GameSystems a GameType built from a localized name
 * alone, together with the state's topGames.
 */
package com.norsaza.videogame.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.norsaza.videogame.data.GameType
import com.norsaza.videogame.ui.MainActions
import com.gameemu.classic.R

class GamesScreenRecommendedSection(
    private val actions: MainActions, private val viewModel: GamesViewModel, private  val gamesUIState: State<GamesUIState>,
){
    @Composable
    fun LazyItemScope.invoke(){
        with(gamesUIState.value){
        // topGames resolves against the state value inside with, so the row shows whatever the
        // state holds at composition.
        GameSystems(
            actions, GameType(name = stringResource(R.string.recommend_for_you)), topGames, viewModel)
        }
    }

}

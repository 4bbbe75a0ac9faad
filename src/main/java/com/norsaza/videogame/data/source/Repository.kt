package com.norsaza.videogame.data.source

import com.norsaza.videogame.data.AdAnalytics
import com.norsaza.videogame.data.DuckAccount
import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.GameDownload
import com.norsaza.videogame.data.GameType
import com.norsaza.videogame.data.SignData
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

/**
 * Result here resolves to the same-package type, not the one in data. It has only Success and
 * Error and no Loading state. So each call ends with either a value or an exception, and a Success
 * may still hold null data.
 */
interface Repository {

    suspend fun recentGames(): Result<List<Game>>

    suspend fun unlockPremiumGame(game: Game): Result<Game>

    suspend fun getGamePremiumList(): Result<List<Game>>

    suspend fun topGames(): Result<List<Game>>

    suspend fun searchGame(query: String): Result<List<Game>>

    suspend fun getGameTypes(forceUpdate: Boolean): Result<List<GameType>>

    suspend fun getGameTypeById(id: Long): Result<GameType>

    /**
     * The sort arguments are optional and default to null, so callers may pass only page and
     * gameTypeId.
     */
    suspend fun getGamesByGameType(
        page: Int,
        gameTypeId: Long,
        sortBy: String? = null,
        sortLetter: String? = null,
        sortDirection: String? = null
    ): Result<List<Game>>

    suspend fun randomGame(): Result<List<Game>>

    suspend fun getSignData(): Result<List<SignData>>

    suspend fun signNow(): Result<List<Any?>>

    suspend fun isTodaySigned(): Result<Any?>

    suspend fun getFavoriteGames(): Result<List<Game>>

    suspend fun getDownloads(): Result<List<GameDownload>>

    suspend fun saveGameDownload(gd: GameDownload): Result<Any?>

    suspend fun topRank(page: Int, sort: String): Result<List<DuckAccount>>

    suspend fun reportHistory1DayAds(): Result<Any>

    suspend fun getAdsClickTimesToday(adFormat: Int): Result<Any>

    suspend fun reportAds(analytics: AdAnalytics): Result<Any>

    suspend fun getGame(gameId: Long, forceUpdate: Boolean = false): Result<Game>

    suspend fun saveGame(game: Game): Result<Game>

    suspend fun getUserInfo(googleAccount: GoogleSignInAccount?): Result<DuckAccount>

    suspend fun deleteUserAccount(duckAccount: DuckAccount): Result<Unit>

}

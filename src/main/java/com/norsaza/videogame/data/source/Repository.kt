/*
 * Declares the suspend data API for games, game types, daily signing, favourites, downloads, ad
 * analytics and the user account. Every member suspends, so callers must invoke each one from a
 * coroutine or another suspend function.
 */
package com.norsaza.videogame.data.source

import com.norsaza.videogame.data.AdAnalytics
import com.norsaza.videogame.data.DuckAccount
import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.GameDownload
import com.norsaza.videogame.data.GameType
import com.norsaza.videogame.data.GamePremium
import com.norsaza.videogame.data.Page
import com.norsaza.videogame.data.Sign
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

/**
 * Result here resolves to the same-package type, not the one in data. Calls that reach the server
 * end with Success or Error; calls that only read or write the local database return their value
 * directly.
 */
interface Repository {

    suspend fun recentGames(): List<Game>

    suspend fun unlockPremiumGame(game: Game)

    suspend fun getGamePremiumList(): List<GamePremium>

    /**
     * topGames takes no page number, unlike topRank and getGamesByGameType, which both take one.
     */
    suspend fun topGames(): Result<Page<Game>>

    suspend fun searchGame(query: String): Result<List<Game>>

    suspend fun getGameTypes(forceUpdate: Boolean): Result<List<GameType>>

    /**
     * Returns a nullable GameType instead of a Result, so an absent id shows up as null.
     */
    suspend fun getGameTypeById(id: Long): GameType?

    suspend fun getGamesByGameType(
        page: Int,
        gameTypeId: Long,
        sortBy: String? = null,
        sortLetter: String? = null,
        sortDirection: String? = null
    ): Result<Page<Game>>

    suspend fun randomGame(): Result<Game>

    suspend fun getSignData(): List<Sign>

    suspend fun signNow()

    suspend fun isTodaySigned(): Boolean

    suspend fun getFavoriteGames(): List<Game>

    suspend fun getDownloads(): List<GameDownload>

    suspend fun saveGameDownload(gd: GameDownload)

    suspend fun topRank(page: Int, sort: String?): Result<Page<Game>>

    suspend fun reportHistory1DayAds()

    /**
     * adFormat selects which count is returned, as a plain Int rather than a Result.
     */
    suspend fun getAdsClickTimesToday(adFormat: Int): Int

    suspend fun reportAds(analytics: AdAnalytics)

    /**
     * forceUpdate defaults to false, so callers may pass only the id.
     */
    suspend fun getGame(gameId: Long, forceUpdate: Boolean = false): Result<Game>

    suspend fun saveGame(game: Game)

    /**
     * Takes the Google sign-in account and wraps the resulting DuckAccount in a Result.
     */
    suspend fun getUserInfo(googleAccount: GoogleSignInAccount): Result<DuckAccount>

    suspend fun deleteUserAccount(duckAccount: DuckAccount): Result<String>

}

package com.norsaza.videogame.data.source.remote

import com.norsaza.videogame.data.AdAnalytics
import com.norsaza.videogame.data.DuckAccount
import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.GameType
import com.norsaza.videogame.data.Page
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths are relative, so Retrofit resolves them against its base URL.
 */
interface ApiService {

    @GET(GAME_TYPE)
    suspend fun gameType(): List<GameType>


    @GET(GAME_LIST)
    suspend fun gameList(
        @Query("page") page: Int,
        @Query("typeId") typeId: Long,
        @Query("sort") sortBy: String?,
        @Query("letter") sortLetter: String?,
        @Query("direction") sortDirection: String?
    ): Page<Game>

    @GET(GAME)
    suspend fun getGame(@Query("id") gameId: Long): Game


    @GET(NEW_GAMES)
    suspend fun newGames(): Page<Game>

    @GET(TOP_GROSSING_GAMES)
    suspend fun topGrossingGames(@Query("page") page: Int): Page<Game>

    @GET(TOP_CHARTS_GAMES)
    suspend fun topChartsGames(@Query("page") page: Int): Page<Game>

    @GET(TOP_RANK)
    suspend fun topRank(
        @Query("page") page: Int,
        @Query("sort") sort: String?
    ): Page<Game>


    @GET(TOP_GAMES)
    suspend fun topGames(): Page<Game>

    @GET(RANDOM_GAME)
    suspend fun randomGame(): Game

    /**
     * Despite POST, keywords and page go in the query string; no body is sent.
     */
    @POST(SEARCH_GAMES)
    suspend fun searchGame(
        @Query("keywords") keywords: String,
        @Query("page") page: Int
    ): Page<Game>


    @POST(LIKE)
    suspend fun like(@Query("id") id: Long): Game

    @POST(ADD_GAME_HEAT)
    suspend fun addGameHeat(@Query("id") id: Long): String

    /**
     * Retrofit drops a null query value, so a null googleId sends no parameter.
     */
    @POST(SUBMIT_HIGH_SCORE)
    suspend fun saveHighScore(
        @Query("googleId") googleId: String?,
    ): Int

    @POST(REPORT_ADS)
    suspend fun reportAds(@Body analytics: AdAnalytics): String


    /**
     * The account fields are sent as query parameters, not as a JSON body.
     */
    @POST(USER_INFO)
    suspend fun userInfo(
        @Query("displayName") displayName: String?,
        @Query("email") email: String?,
        @Query("googleId") googleId: String?,
        @Query("photoUrl") photoUrl: String?,
    ): DuckAccount

    /**
     * Same query parameters as userInfo, sent with DELETE instead of POST.
     */
    @DELETE(DELETE_USER)
    suspend fun deleteUser(
        @Query("displayName") displayName: String,
        @Query("email") email: String,
        @Query("googleId") googleId: String,
        @Query("photoUrl") photoUrl: String,
    ): String
}

/*
 * Bridges the repository to the Room DAO for games, game types, daily signs, premium unlocks,
 * download rows and ad reports, switching each call to the I/O dispatcher. It also smooths the
 * DAO's results: nullable lists become empty lists and null elements are dropped, and
 * insertOrUpdateGame merges the local-only fields before writing.
 */
package com.norsaza.videogame.data.source.local

import com.norsaza.videogame.data.AdAnalytics
import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.GameDownload
import com.norsaza.videogame.data.GamePremium
import com.norsaza.videogame.data.GameType
import com.norsaza.videogame.data.Sign
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * The local side of the repository: every call runs on ioDispatcher against AppDb's GamesDao.
 */
class DbService(private val db: AppDb, private val ioDispatcher: CoroutineDispatcher) {

    /**
     * A getter, so gameDao() is asked on each use; AppDb_Impl hands back the same cached
     * GamesDao_Impl every time.
     */
    private val dao get() = db.gameDao()

    suspend fun saveGameType(type: GameType) = withContext(ioDispatcher) { dao.insertGameType(type) }

    suspend fun gameTypes(): List<GameType> = withContext(ioDispatcher) { dao.getGameTypes() ?: emptyList() }

    suspend fun gameTypeById(id: Long): GameType? = withContext(ioDispatcher) { dao.getGameTypeById(id) }

    suspend fun getFavoriteGames(): List<Game> = withContext(ioDispatcher) { dao.getFavoriteGames().filterNotNull() }

    suspend fun getGame(id: Long): Game? = withContext(ioDispatcher) { dao.getGameById(id) }

    /**
     * The server knows nothing of favorite, lastPlayTime, romLocalPath and localGame, so a game
     * that comes without them keeps the values its stored row has.
     */
    suspend fun insertOrUpdateGame(game: Game) = withContext(ioDispatcher) {
        // Example: the stored row has favorite = true and lastPlayTime = 1000, and a server game
        // arrives with both null, so it is written with true and 1000. A non-null incoming value,
        // even false, wins over the stored one.
        val stored = dao.getGameById(game.id)
        if (stored != null) {
            game.favorite = game.favorite ?: stored.favorite
            game.lastPlayTime = game.lastPlayTime ?: stored.lastPlayTime
            game.romLocalPath = game.romLocalPath ?: stored.romLocalPath
            game.localGame = game.localGame ?: stored.localGame
        }
        // insertGame is INSERT OR REPLACE on id, so every column not merged above, such as name or
        // url, takes the incoming value.
        dao.insertGame(game)
    }

    suspend fun recentGames(): List<Game> = withContext(ioDispatcher) { dao.getRecentGames().filterNotNull() }

    suspend fun getSignsFromDate(date: Date): List<Sign> = withContext(ioDispatcher) { dao.getSignsFromDate(date) ?: emptyList() }

    suspend fun saveSignData(sign: Sign) = withContext(ioDispatcher) { dao.insertSign(sign) }

    suspend fun insertGamePremium(gamePremium: GamePremium) = withContext(ioDispatcher) { dao.insertGamePremium(gamePremium) }

    suspend fun gamePremiumList(): List<GamePremium> = withContext(ioDispatcher) { dao.gamePremiumList() ?: emptyList() }

    suspend fun gameDownloadByGameId(gameId: Long): GameDownload? = withContext(ioDispatcher) { dao.gameDownloadByGameId(gameId) }

    suspend fun saveGameDownload(gd: GameDownload) = withContext(ioDispatcher) { dao.insertGameDownload(gd) }

    suspend fun getGameDownloads(): List<GameDownload> = withContext(ioDispatcher) { dao.gameDownloadList() ?: emptyList() }

    suspend fun getNotUploaded(date: Date): List<AdAnalytics> = withContext(ioDispatcher) { dao.getNotUploadedReports(date) }

    /**
     * Returns the row id, which is the report's id.
     */
    suspend fun saveReport(analytics: AdAnalytics): Long = withContext(ioDispatcher) { dao.insertAdAnalytics(analytics) }

    /**
     * Counts the event 1 rows for adFormat dated at or after date; with no such rows the result is
     * 0.
     */
    suspend fun getAdsClickTimes(adFormat: Int, date: Date): Int = withContext(ioDispatcher) { dao.countAdsClickTimes(adFormat, date) }
}

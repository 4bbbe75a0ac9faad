/*
 * Sits between the app and two data sources: a remote API service and a local database service.
 * Most methods that fetch games from the API pass each returned game to saveGame before returning
 * it. Any exception becomes a Result.Error that wraps a MyApiException carrying the original
 * message. Favorites, recents, sign-ins, premium unlocks, downloads and ad click counts are read
 * straight from the database. Ad reports are written locally first and marked uploaded only when
 * the server replies "success".
 */
package com.norsaza.videogame.data.source

import com.norsaza.videogame.data.AdAnalytics
import com.norsaza.videogame.data.DuckAccount
import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.GameDownload
import com.norsaza.videogame.data.GamePremium
import com.norsaza.videogame.data.GameType
import com.norsaza.videogame.data.Page
import com.norsaza.videogame.data.Sign
import com.norsaza.videogame.data.source.local.DbService
import com.norsaza.videogame.data.source.remote.ApiService
import com.norsaza.videogame.data.source.remote.MyApiException
import com.norsaza.videogame.util.TimeUtil
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber
import java.util.Calendar
import java.util.Date

class RepositoryImpl(private val api: ApiService, private val db: DbService, private val ioDispatcher:CoroutineDispatcher) : Repository {
    /**
     * The list returned always comes from the database. With forceUpdate false, no network call is
     * made. With true, each API type is saved before the read. A failure partway leaves earlier
     * types saved and returns Error.
     */
    override suspend fun getGameTypes(forceUpdate: Boolean): Result<List<GameType>> {
        try {
            if (forceUpdate) {
                // 更新缓存
                val types = api.gameType()
                for (type in types) {
                    db.saveGameType(type)
                }
            }
            // 返回缓存
            return Result.Success(db.gameTypes())
        } catch (e: Exception) {
            return Result.Error(MyApiException(e.message))
        }
    }

    override suspend fun getGameTypeById(id: Long): GameType? {
        return db.gameTypeById(id)
    }

    override suspend fun getGamesByGameType(page: Int, gameTypeId: Long, sortBy: String?, sortLetter: String?, sortDirection: String?): Result<Page<Game>> {
        try {
            // Page and the three nullable sort arguments go to the API unchanged; this method does
            // no validation or defaulting.
            val p: Page<Game> = api.gameList(page, gameTypeId, sortBy, sortLetter, sortDirection)
            for (game in p.content) {
                // Each game on the page is stored locally, so a later getGame for that id can be
                // answered from the database without a network call.
                saveGame(game)
            }
            return Result.Success(p)
        } catch (e: Exception) {
            return Result.Error(MyApiException(e.message));
        }
    }

    override suspend fun topGames(): Result<Page<Game>> {
        try {
            val page = api.topGames()
            for (game in page.content) {
                saveGame(game)
            }
            return Result.Success(page)
        } catch (e: Exception) {
            return Result.Error(MyApiException(e.message))
        }
    }

    override suspend fun randomGame(): Result<Game> {
        try {
            val game = api.randomGame()
            saveGame(game)
            return Result.Success(game)
        } catch (e: Exception) {
            return Result.Error(MyApiException(e.message))
        }
    }

    /**
     * This method is not an override, so callers reach it, topGrossingGames and newGames only
     * through a RepositoryImpl reference, not through Repository.
     */
    suspend fun topChartsGames(page: Int): Result<Page<Game>> {
        try {
            val p = api.topChartsGames(page)
            for (game in p.content) {
                saveGame(game)
            }
            return Result.Success(p)
        } catch (e: Exception) {
            return Result.Error(MyApiException(e.message))
        }
    }

    override suspend fun topRank(page: Int, sort: String?): Result<Page<Game>> {
        try {
            val p = api.topRank(page, sort)
            for (game in p.content) {
                saveGame(game)
            }
            return Result.Success(p)
        } catch (e: Exception) {
            return Result.Error(MyApiException(e.message))
        }
    }

    suspend fun topGrossingGames(page: Int): Result<Page<Game>> {
        try {
            val p = api.topGrossingGames(page)
            for (game in p.content) {
                saveGame(game)
            }
            return Result.Success(p)
        } catch (e: Exception) {
            return Result.Error(MyApiException(e.message))
        }
    }

    suspend fun newGames(): Result<Page<Game>> {
        try {
            val p = api.newGames()
            for (game in p.content) {
                saveGame(game)
            }
            return Result.Success(p)
        } catch (e: Exception) {
            return Result.Error(MyApiException(e.message))
        }
    }

    override suspend fun getFavoriteGames(): List<Game> {
        return db.getFavoriteGames()
    }

    override suspend fun getGame(gameId: Long, forceUpdate: Boolean): Result<Game> {
        try {
            var game: Game?
            game = db.getGame(gameId)
            // The database is checked first. For example, a cached game with forceUpdate false is
            // returned without any API call. A missing row or forceUpdate true falls through to
            // the API.
            if (game == null || forceUpdate) {
                // A game fetched here is returned as is; this method does not pass it to saveGame.
                game = api.getGame(gameId)
            }
            return Result.Success(game)
        } catch (e: Exception) {
            return Result.Error(MyApiException(e.message))
        }
    }

    override suspend fun saveGame(game: Game) {
        db.insertOrUpdateGame(game)
    }

    override suspend fun getUserInfo(googleAccount: GoogleSignInAccount): Result<DuckAccount> {
        try {
            // Only the Google account's name, email, id and photo URL are sent; a null photoUrl is
            // sent as null rather than as a string.
            val account = api.userInfo(
                googleAccount.displayName,
                googleAccount.email,
                googleAccount.id,
                googleAccount.photoUrl?.toString()
            )
            return Result.Success(account)
        } catch (e: Exception) {
            return Result.Error(MyApiException(e.message))
        }
    }

    override suspend fun deleteUserAccount(duckAccount: DuckAccount): Result<String> {
        try {
            api.deleteUser(
                duckAccount.displayName,
                duckAccount.email,
                duckAccount.googleId,
                duckAccount.photoUrl
            )
            // The caller gets the fixed text "success" whenever deleteUser returns without
            // throwing; the call's return value is not used.
            return Result.Success("success")
        } catch (e: Exception) {
            return Result.Error(MyApiException(e.message))
        }
    }

    override suspend fun searchGame(query: String): Result<List<Game>> {
        try {
            // Only page 1 of the search results is requested, and these games are not written to
            // the database.
            val page = api.searchGame(query, 1)
            return Result.Success(page.content)
        } catch (e: Exception) {
            return Result.Error(MyApiException(e.message))
        }
    }

    override suspend fun recentGames(): List<Game> {
        return db.recentGames()
    }

    override suspend fun getSignData(): List<Sign> {
        return db.getSignsFromDate(TimeUtil.mondayZeroTime())
    }

    override suspend fun signNow() {
        // Each call stores a new Sign stamped with the current time, with no check for an existing
        // sign that day.
        val sign = Sign()
        sign.date = Calendar.getInstance().time
        db.saveSignData(sign)
    }

    override suspend fun isTodaySigned(): Boolean {
        val date = TimeUtil.toDayZeroTime()
        val signs = db.getSignsFromDate(date)
        // One or more signs dated from today's zero time onward count as signed. Duplicate signs
        // from repeated signNow calls do not change the answer.
        return !signs.isEmpty()
    }

    override suspend fun unlockPremiumGame(game: Game) {
        val gamePremium = GamePremium()
        gamePremium.gameId = game.id
        db.insertGamePremium(gamePremium)
    }

    override suspend fun getGamePremiumList(): List<GamePremium> {
        return db.gamePremiumList()
    }

    override suspend fun saveGameDownload(gd: GameDownload) {
        // gameId must be non-null; otherwise `!!` throws, and the exception is not caught here.
        val dbGd = db.gameDownloadByGameId(gd.gameId!!)
        if (dbGd == null) {
            db.saveGameDownload(gd)
        } else {
            // The stored row's id is copied onto gd, so the save carries that id. For example, if
            // row 7 already holds game 42, the new data for game 42 is saved with id 7.
            gd.id = dbGd.id
            db.saveGameDownload(gd)
        }
    }

    override suspend fun getDownloads(): List<GameDownload> {
        return db.getGameDownloads()
    }

    override suspend fun reportHistory1DayAds() {
        try {
            // 仅上传一天前
            val date = Date(System.currentTimeMillis() - 1000 * 60 * 60 * 24)

            val list = db.getNotUploaded(date)
            for (adAnalytics in list) {
                val result = api.reportAds(adAnalytics)
                // Only the exact reply "success" marks a record uploaded; any other reply leaves
                // it pending for a later run.
                if(result == "success") {
                    Timber.d("reportHistory1DayAds: 服务器保存成功，更新状态")
                    adAnalytics.uploaded = true
                    db.saveReport(adAnalytics)
                }
            }
        } catch (e: Exception) {
            // An exception ends the loop. Records already marked before the failure stay marked,
            // and the rest stay pending.
            Timber.e(e, "reportHistory1DayAds: 服务器保存失败")
        }
    }

    override suspend fun reportAds(adAnalytics: AdAnalytics) {
        try {
            // The report is stored before the upload. If the API call throws or does not return
            // "success", the record stays in the database with uploaded not set to true.
            val id = db.saveReport(adAnalytics)
            val result = api.reportAds(adAnalytics)
            if(result == "success") {
                Timber.d("reportAds: 服务器保存成功，更新状态")
                adAnalytics.uploaded = true
                // The id returned by the first save is set on the object, so the second save
                // carries that id along with uploaded set to true.
                adAnalytics.id = id
                db.saveReport(adAnalytics)
            }
        } catch (e: Exception) {
            Timber.e(e, "reportAds: 服务器保存失败")
        }
    }

    override suspend fun getAdsClickTimesToday(adFormat: Int):Int {
        // Clicks are counted only for the given adFormat, and only from the time
        // TimeUtil.toDayZeroTime() returns.
        return db.getAdsClickTimes(adFormat,TimeUtil.toDayZeroTime())
    }
}

/*
 * Room data-access interface for the game, game-type, sign, download, premium and ad-analytics
 * tables. Inserts replace on key conflict, and reads come back as suspend lists or single rows.
 * Date arguments are stored through the database's DateConverter, so the date comparisons here run
 * on the converted column values. Games can also be observed as a Flow.
 */
package com.norsaza.videogame.data.source.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.norsaza.videogame.data.AdAnalytics
import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.GameDownload
import com.norsaza.videogame.data.GamePremium
import com.norsaza.videogame.data.GameType
import com.norsaza.videogame.data.Sign
import kotlinx.coroutines.flow.Flow
import java.util.Date

@Dao
interface GamesDao {

    /**
     * On a primary-key conflict, REPLACE deletes the old row and inserts the new one, returning
     * the new row id; the other REPLACE inserts below behave the same way.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGame(game: Game):Long

    /**
     * Rows are matched by primary key; if no row matches, nothing changes.
     */
    @Update
    suspend fun updateGame(game: Game)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGameType(gameType: GameType):Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAdAnalytics(analytics:AdAnalytics):Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSign(sign:Sign):Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGameDownload(gd:GameDownload):Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGamePremium(gamePremium:GamePremium):Long

    @Query("select * from GamePremium")
    suspend fun gamePremiumList():MutableList<GamePremium>?

    @Query("select * from GameDownload")
    suspend fun gameDownloadList():MutableList<GameDownload>?

    @Query("select * from GameDownload where gameId=:gameId")
    suspend fun gameDownloadByGameId(gameId:Long):GameDownload?

    @Query("select * from GameType")
    suspend fun getGameTypes():MutableList<GameType>?

    @Query("select * from GameType where id=:gameTypeId limit 1")
    suspend fun getGameTypeById(gameTypeId:Long):GameType?

    @Query("select * from Sign where date>=:time")
    suspend fun getSignsFromDate(time:Date):MutableList<Sign>?

    @Query(
        "SELECT *\n" +
                "FROM Games g\n" +
                "WHERE g.lastPlayTime > 0\n" +
                "ORDER BY g.lastPlayTime DESC\n"+
                "LIMIT 20"
    )
    /**
     * Rows with lastPlayTime of 0 or less are left out, and the newest plays come first, capped at
     * 20 rows. For example, times 5, 0 and 9 return the games at 9 then 5.
     */
    suspend fun getRecentGames():MutableList<Game?>

    /**
     * Returns null when no game has this id.
     */
    @Query("select * from Games where id=:gameId limit 1")
    suspend fun getGameById(gameId:Long):Game?

    @Query("select * from Games where favorite=1 LIMIT 20")
    suspend fun getFavoriteGames():MutableList<Game?>

    /**
     * event=1 marks the rows counted as clicks here, and only those dated at or after the given
     * start time are returned.
     */
    @Query("select * from AdAnalytics where adFormat=:adFormat and event=1 and date>=:toDayZeroTime")
    suspend fun getAdsClickTimes(adFormat:Int,toDayZeroTime:Date):MutableList<AdAnalytics>

    /**
     * The upper bound is strict, so a report dated exactly at the given date is excluded.
     */
    @Query("select * from AdAnalytics where uploaded=0 and date<:date")
    suspend fun getNotUploadedReports(date:Date):MutableList<AdAnalytics>

    /**
     * Uses the same filter as getAdsClickTimes but returns only the row count.
     */
    @Query("select count(*) from AdAnalytics where adFormat=:adFormat and event=1 and date>=:toDayZeroTime")
    suspend fun countAdsClickTimes(adFormat:Int,toDayZeroTime:Date):Int

    /**
     * The id arrives as a String and is bound into the comparison; the result is the number of
     * rows deleted, 0 if none matched.
     */
    @Query("DELETE FROM Games WHERE id = :gameId")
    suspend fun deleteGameById(gameId:String):Int

    @Query("DELETE FROM Games")
    suspend fun deleteGames()

    /**
     * Not suspend; the Flow emits the full table again whenever the Games table changes.
     */
    @Query("select * from Games")
    fun observeGames():Flow<List<Game>>

}

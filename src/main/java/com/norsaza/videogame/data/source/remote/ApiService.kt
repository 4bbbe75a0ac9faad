/*
 * Declares the Retrofit endpoints for the game catalogue, rankings, search, likes, scores, ad
 * reports and accounts, each resolved against BASE_URL from a path constant below. It also writes
 * a streamed response body to a file as a Flow of DownloadTask events. While copying, every chunk
 * calls measureSpeed, which keeps one SpeedInfo sample per filename in the shared speedMap. The
 * download clears that entry first, so its first chunk seeds a fresh baseline and reports speed 0.
 */
package com.norsaza.videogame.data.source.remote

import com.norsaza.videogame.data.AdAnalytics
import com.norsaza.videogame.data.DuckAccount
import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.GameType
import com.norsaza.videogame.data.Page
import java.io.File
import java.io.FileOutputStream
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import timber.log.Timber

/**
 * Endpoint paths are relative with no leading slash, so Retrofit appends them to the base URL
 * rather than to the host root.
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
     * Keywords and page go in the query string, not a request body, even though this is a POST.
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

    @POST(SUBMIT_HIGH_SCORE)
    suspend fun saveHighScore(
        @Query("googleId") googleId: String?,
    ): Int

    @POST(REPORT_ADS)
    suspend fun reportAds(@Body analytics: AdAnalytics): String


    @POST(USER_INFO)
    suspend fun userInfo(
        @Query("displayName") displayName: String?,
        @Query("email") email: String?,
        @Query("googleId") googleId: String?,
        @Query("photoUrl") photoUrl: String?,
    ): DuckAccount

    @DELETE(DELETE_USER)
    suspend fun deleteUser(
        @Query("displayName") displayName: String,
        @Query("email") email: String,
        @Query("googleId") googleId: String,
        @Query("photoUrl") photoUrl: String,
    ): String
}

/**
 * The gameserver.url system property wins when set; otherwise isReleaseUrl picks one of two fixed
 * hosts.
 */
val HOST = System.getProperty("gameserver.url") ?: if (isReleaseUrl) "https://vg.games.example/" else "http://192.168.0.168:8081/"
/**
 * Retrofit needs a base URL ending in a slash, and the path constants are appended after it.
 */
val BASE_URL = "${HOST}videogame/api/"

/**
 * Last speed sample per download filename, written by measureSpeed and cleared by
 * downloadToFileWithProgress; two downloads with the same filename share one entry.
 */
val speedMap = HashMap<String, SpeedInfo>()

/**
 * Reading and writing run on Dispatchers.IO through flowOn, and distinctUntilChanged drops a
 * Progress equal to the one before, so chunks that leave percent and speed unchanged emit nothing
 * new.
 */
fun ResponseBody.downloadToFileWithProgress(
    directory: File,
    filename: String
): Flow<DownloadTask> =
    flow {
        // Emitted before any I/O so the collector can show the download at once.
        emit(DownloadTask.Progress(percent = 0))

        directory.mkdirs()
        val file = File(directory, filename)

        if (!file.exists()) {
            file.createNewFile()
        }
        // Bytes of an earlier, broken-off download that this response (a Range request) continues.
        val doneBytes = file.length()
        // A new download starts its own speed sample, not the last one of an earlier download.
        speedMap.remove(filename)

        // Flag to delete a download whose size doesn't match; interrupted downloads are kept
        var deleteFile = false

        try {
            byteStream().use { inputStream ->
                FileOutputStream(file, true).use { outputStream ->
                    val totalBytes = contentLength()
                    // Each read fills at most 8,192 bytes and leads to one Progress emission.
                    val data = ByteArray(8_192)
                    var progressBytes = 0L
                    while (true) {
                        val bytes = inputStream.read(data)
                        if (bytes == -1) {
                            break
                        }
                        outputStream.write(data, 0, bytes)
                        progressBytes += bytes
                        val speed = measureSpeed(
                            filename, speedMap[filename], SpeedInfo(progressBytes, time = System.currentTimeMillis())
                        )
                        // For example, 2,048 bytes done before and 2,048 of 6,144 more gives
                        // 100 * (2048 + 2048) / (2048 + 6144) = 50. An unknown length (-1, a chunked
                        // body) shows 0 until the download finishes.
                        emit(DownloadTask.Progress(percent = if (totalBytes < 0) 0 else (100 * (doneBytes + progressBytes) / (doneBytes + totalBytes)).toInt(), speed = speed.toString() ))
                    }

                    when {
                        // An unknown length has nothing to check against: the body read to its end.
                        totalBytes < 0 -> deleteFile = false
                        // The flag is set before throwing so the finally block removes the short
                        // file; the exception still reaches the collector.
                        progressBytes < totalBytes -> {
                            deleteFile = true
                            throw Exception("missing bytes")
                        }
                        progressBytes > totalBytes -> {
                            deleteFile = true
                            throw Exception("too many bytes")
                        }
                        else -> deleteFile = false
                    }
                }
            }

            // Reached only when the bytes read equal contentLength, or the length is unknown.
            emit(DownloadTask.Finished(file = file))
        } finally {
            // Check if download was successful
            if (deleteFile) {
                file.delete()
            }
        }
    }.flowOn(Dispatchers.IO).distinctUntilChanged()


fun measureSpeed(key: String, lastSpeed: SpeedInfo?, currSpeed: SpeedInfo): Long {
    return if (null == lastSpeed) {
        // The baseline is 0 bytes at the current time, not currSpeed, so the next measured window
        // counts every byte read since this first chunk.
        speedMap[key] = SpeedInfo(0, time = System.currentTimeMillis())
        0L
    } else {
        val time = currSpeed.time - lastSpeed.time
        // Samples under 900 ms apart repeat the last speed and leave the stored sample alone, so
        // the window keeps growing until it passes 900 ms.
        val speed = if (time < 900) {
            lastSpeed.speed
        } else {
            val bytes = currSpeed.bytes
            // Integer maths in bytes per millisecond first: 1,048,576 bytes over 1,000 ms gives
            // 1,048, times 1,000 is 1,048,000, divided by 1,024 is 1,023 KB/s.
            val speed = (bytes - lastSpeed.bytes) / time * 1000 / 1024
            currSpeed.speed = speed
            speedMap[key] = currSpeed
            speed
        }
        Timber.d("下载速度: $speed KB/s")
        speed
    }
}


const val CONFIG = "config"

/**
 * Path segments resolved against BASE_URL by the endpoint annotations.
 */
const val TOP_GROSSING_GAMES = "topgrossing"
const val TOP_CHARTS_GAMES = "topcharts"
const val TOP_GAMES = "topgames"
const val NEW_GAMES = "newgames"
const val GAME_TYPE = "gametype"
const val GAME_GENRE = "gamegenre"
const val GAME = "game"
const val GURESS_YOU_LIKE = "guessyoulike"
const val GAME_LIST = "gamelist"
const val TOP_RANK = "toprank"
const val SEARCH_GAMES = "searchgames"
const val RANDOM_GAME = "randomgame"
const val ROM_INFO = "rominfo"
const val REPORT_ADS = "reportads"

const val LIKE = "like"
const val ADD_GAME_HEAT = "addgameheat"
const val SUBMIT_HIGH_SCORE = "submithighscore"

const val USER_INFO = "userinfo"
const val DELETE_USER = "deleteuser"

const val VERIFY_PURCHASE = "verifypurchase"

const val REMOVE = "remove"

/**
 * Compile-time switch that picks the release host when no gameserver.url property is set.
 */
const val isReleaseUrl = true

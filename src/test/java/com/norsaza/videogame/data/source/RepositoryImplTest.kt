/*
 * Builds the repository from AppModule's provider functions: an OkHttp client, the Retrofit API
 * against the shared test game server, and Room on the test application's database. Each test then
 * checks what repository calls return and what they leave stored. offlineRepo shares that database
 * but points its API at a port with no listener. Anything it returns must therefore come from what
 * repo stored earlier in the same test. Results are unwrapped by ok, and each test closes the
 * database afterwards.
 */
package com.norsaza.videogame.data.source

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norsaza.videogame.TestServer
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.norsaza.videogame.data.AdAnalytics
import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.GameDownload
import com.norsaza.videogame.data.Page
import com.norsaza.videogame.data.Sign
import com.norsaza.videogame.data.source.remote.ApiService
import com.norsaza.videogame.di.AppModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.net.ServerSocket
import java.util.Date

/**
 * The repository as the app builds it (AppModule's providers): Retrofit against the game-server
 * stand-in and Room on a database file of the test's own app.
 */
@RunWith(AndroidJUnit4::class)
class RepositoryImplTest {
    /**
     * Kept so the ad tests can count the reports the server has received.
     */
    private val server = TestServer.server
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val io = AppModule.provideIoDispatcher()
    private val client = AppModule.providesOkHttpClient(AppModule.providesHttpLoggingInterceptor(), context)
    private val api = AppModule.provideApiService(AppModule.provideVideoGameService(client))
    private val appDb = AppModule.provideDataBase(context)
    private val db = AppModule.provideDbService(appDb, io)
    private val repo = AppModule.provideRepository(api, db, io)

    /** The same database, with an API whose server is not running. */
    private val offlineRepo by lazy {
        // Binding port 0 picks a free port, and use closes the socket at once, so requests sent
        // there find no listener.
        val port = ServerSocket(0).use { it.localPort }
        // Reuses the app's Retrofit setup through newBuilder, changing only the base URL.
        val deadApi = AppModule.provideVideoGameService(client).newBuilder()
            .baseUrl("http://127.0.0.1:$port/videogame/api/").build().create(ApiService::class.java)
        AppModule.provideRepository(deadApi, db, io)
    }

    @After
    fun closeDb() = appDb.close()

    /**
     * Any result other than Result.Success fails the test with a cast exception.
     */
    private fun <T> ok(result: Result<T>): T = (result as Result.Success).data

    private fun Page<Game>.names() = content.map { it.name }

    @Test
    fun gameTypesComeFromTheServerAndAreKept() = runBlocking {
        val names = listOf("NES", "SNES", "GBA", "NDS", "PSP", "N64", "PSX", "MAME")
        // The server fetch stores the types, so the offline read with false must return the same
        // eight names from the database; id 3 maps to GBA.
        assertEquals(names, ok(repo.getGameTypes(true)).map { it.name })
        assertEquals(names, ok(offlineRepo.getGameTypes(false)).map { it.name })
        assertEquals("GBA", repo.getGameTypeById(3)?.name)
    }

    @Test
    fun gamesOfATypeComePagedAndSortedAndAreKept() = runBlocking {
        // Page 1 of type 1 comes back numbered 0, with 14 games in all, 10 shown, and heat 2890
        // first. Page 2 is numbered 1 and holds the remaining 4 (14 - 10), so it is last.
        val first = ok(repo.getGamesByGameType(1, 1))
        assertEquals(listOf(0, 14, 10, 2890), listOf(first.number, first.totalElements, first.content.size, first.content[0].heat))
        assertEquals(false, first.last)
        val second = ok(repo.getGamesByGameType(2, 1))
        assertEquals(listOf(1, 4), listOf(second.number, second.content.size))
        assertEquals(true, second.last)
        val letterM = ok(repo.getGamesByGameType(1, 1, "alpha", "M", "asc"))
        assertEquals(listOf("Magic Forest Quest", "Marble Canyon"), letterM.names())
        // Game 10 was on the first page fetched above, so the offline repository finds it stored.
        assertEquals("Marble Canyon", ok(offlineRepo.getGame(10)).name)
    }

    @Test
    fun searchRandomTopAndRankingsComeFromTheServer() = runBlocking {
        // Compared as sets because only membership is checked; the lowercase query matches names
        // spelled with "Quest".
        assertEquals(setOf("Magic Forest Quest", "Quartz Quest"), ok(repo.searchGame("quest")).map { it.name }.toSet())
        val random = ok(repo.randomGame())
        assertNotNull(random.gameType)
        assertEquals(random.name, ok(offlineRepo.getGame(random.id)).name)
        val stars = ok(repo.topGames()).content.map { it.starCount }
        assertEquals(stars.sortedDescending(), stars)
        for ((sort, value) in listOf<Pair<String, (Game) -> Int>>("heat" to { it.heat }, "starCount" to { it.starCount }, "downloadCount" to { it.downloadCount })) {
            val values = ok(repo.topRank(1, sort)).content.map(value)
            assertEquals(sort, values.sortedDescending(), values)
        }
    }

    @Test
    fun aGameIsReadFromTheDatabaseUnlessAnUpdateIsForced() = runBlocking {
        // Without force, getGame reads the stored copy, so the local rename survives; passing true
        // fetches again and returns the server's name.
        val game = ok(repo.getGame(5))
        assertEquals("Echo Runner", game.name)
        game.name = "Echo Runner (kept)"
        repo.saveGame(game)
        assertEquals("Echo Runner (kept)", ok(repo.getGame(5)).name)
        assertEquals("Echo Runner", ok(repo.getGame(5, true)).name)
    }

    @Test
    fun favouritesStayWhenTheServerListsTheGameAgain() = runBlocking {
        ok(repo.getGamesByGameType(1, 1))
        val game = ok(repo.getGame(2))
        game.favorite = true
        repo.saveGame(game)
        // Fetching the list again must not reset the favourite flag saved for game 2.
        ok(repo.getGamesByGameType(1, 1))
        assertEquals(listOf(2L), repo.getFavoriteGames().map { it.id })
        game.favorite = false
        repo.saveGame(game)
        assertEquals(emptyList<Game>(), repo.getFavoriteGames())
    }

    @Test
    fun recentGamesAreThePlayedOnesLatestFirst() = runBlocking {
        ok(repo.getGamesByGameType(1, 1))
        // Plays at 1000 ms and 2000 ms; after the list is refetched, game 4, played later, must
        // come first.
        for ((id, time) in listOf(3L to 1_000L, 4L to 2_000L)) {
            repo.saveGame(ok(repo.getGame(id)).apply { lastPlayTime = time })
        }
        ok(repo.getGamesByGameType(1, 1))
        assertEquals(listOf(4L, 3L), repo.recentGames().map { it.id })
    }

    @Test
    fun theSignedInUserIsRegisteredOnceAndCanBeDeleted() = runBlocking<Unit> {
        System.setProperty("signin.account", "ann@example.com|Ann|g-ann")
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        val account = GoogleSignIn.getClient(context, options).silentSignIn().result
        val user = ok(repo.getUserInfo(account))
        assertEquals(listOf("Ann", "ann@example.com", "g-ann", ""), listOf(user.displayName, user.email, user.googleId, user.photoUrl))
        // A second lookup for the same account returns the same id, and after deletion a lookup
        // registers a new user with a different id.
        assertEquals(user.id, ok(repo.getUserInfo(account)).id)
        assertEquals("success", ok(repo.deleteUserAccount(user)))
        assertTrue(ok(repo.getUserInfo(account)).id != user.id)
        System.clearProperty("signin.account")
    }

    @Test
    fun aDownloadIsKeptOncePerGame() = runBlocking {
        repo.saveGameDownload(GameDownload(gameId = 5, downloadState = 1, progress = 10))
        repo.saveGameDownload(GameDownload(gameId = 6, downloadState = 1, progress = 50))
        // Two saves for game 5 leave one row holding the later progress of 100, while game 6 keeps
        // 50.
        repo.saveGameDownload(GameDownload(gameId = 5, downloadState = 4, progress = 100))
        assertEquals(listOf(5L to 100, 6L to 50), repo.getDownloads().map { it.gameId to it.progress })
    }

    @Test
    fun unlockedPremiumGamesAreListed() = runBlocking {
        repo.unlockPremiumGame(ok(repo.getGame(32)))
        repo.unlockPremiumGame(ok(repo.getGame(33)))
        assertEquals(listOf(32L, 33L), repo.getGamePremiumList().map { it.gameId })
    }

    @Test
    fun signingCountsForTodayAndThisWeek() = runBlocking {
        // A sign record eight days old counts neither for today nor for the returned sign data, so
        // both start empty until signNow adds today's record.
        db.saveSignData(Sign(date = Date(System.currentTimeMillis() - 8 * DAY)))
        assertFalse(repo.isTodaySigned())
        assertEquals(0, repo.getSignData().size)
        repo.signNow()
        assertTrue(repo.isTodaySigned())
        assertEquals(1, repo.getSignData().size)
    }

    @Test
    fun anAdReportIsStoredAndMarkedUploadedOnceTheServerHasIt() = runBlocking {
        // The server's report list is shared across the JVM's tests, so only reports after this
        // count are checked. The adType of 2 must appear as adFormat 2 in the JSON. The offline
        // report stays stored with uploaded false, and the click count for format 2 includes both
        // stored reports.
        val sent = server.reports().size
        repo.reportAds(AdAnalytics(adType = 2, type = 1).apply { date = Date() })
        assertTrue(server.reports().drop(sent).single().contains("\"adFormat\":2"))
        offlineRepo.reportAds(AdAnalytics(adType = 2, type = 1).apply { date = Date() })
        assertEquals(listOf(false), db.getNotUploaded(Date(System.currentTimeMillis() + DAY)).map { it.uploaded })
        assertEquals(2, repo.getAdsClickTimesToday(2))
    }

    @Test
    fun onlyReportsOlderThanADayAreUploadedLater() = runBlocking {
        // One report two days old and one an hour old (DAY / 24); only the first is uploaded, and
        // the cutoff a day ahead below takes in every report still stored.
        db.saveReport(AdAnalytics(adFormat = 4, event = 1, date = Date(System.currentTimeMillis() - 2 * DAY)))
        db.saveReport(AdAnalytics(adFormat = 5, event = 1, date = Date(System.currentTimeMillis() - DAY / 24)))
        val sent = server.reports().size
        repo.reportHistory1DayAds()
        assertTrue(server.reports().drop(sent).single().contains("\"adFormat\":4"))
        assertEquals(listOf(5), db.getNotUploaded(Date(System.currentTimeMillis() + DAY)).map { it.adFormat })
    }

    @Test
    fun aServerThatIsDownOrAnswersAnErrorGivesResultError() = runBlocking {
        assertTrue(offlineRepo.getGameTypes(true) is Result.Error)
        assertTrue(offlineRepo.getGamesByGameType(1, 1) is Result.Error)
        assertTrue(offlineRepo.randomGame() is Result.Error)
        // Id 9999 is unknown to the server, whose error answer must also become Result.Error
        // rather than an exception.
        assertTrue(repo.getGame(9_999) is Result.Error)
    }

    private companion object {
        /**
         * 86,400,000 ms, one day.
         */
        const val DAY = 24 * 60 * 60 * 1000L
    }
}

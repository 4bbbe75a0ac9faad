/*
 * Fetches game 7 through the app's API, then downloads its zip with DownloadService while the
 * server cuts the first transfer after 20,000 bytes. The partial file left in a temp directory is
 * continued with a Range header starting at its length. The 206 body is written by the same
 * downloadToFileWithProgress call, and the finished zip must hold exactly the game's file.
 */
package com.norsaza.videogame.data.source.remote

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.norsaza.videogame.TestServer
import com.norsaza.videogame.di.AppModule
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.nio.file.Files
import java.util.zip.ZipFile

/**
 * A game's zip fetched with the app's DownloadService and written by downloadToFileWithProgress,
 * broken off once and resumed with a Range request.
 */
@RunWith(AndroidJUnit4::class)
class DownloadServiceTest {
    private val server = TestServer.server
    private val client = AppModule.providesOkHttpClient(AppModule.providesHttpLoggingInterceptor(), ApplicationProvider.getApplicationContext())
    private val api = AppModule.provideApiService(AppModule.provideVideoGameService(client))
    private val downloads = AppModule.provideDownloadService()

    @Test
    fun aBrokenDownloadResumesWithRangeAndEndsWithTheWholeZip() = runBlocking {
        val game = api.getGame(7)
        val dir = Files.createTempDirectory("rom").toFile()
        val name = game.zipUrl!!.substringAfterLast('/')
        server.dropNextDownloadAfter(20_000)
        val broken = runCatching { downloads.downloadFile(game.zipUrl!!).body()!!.downloadToFileWithProgress(dir, name).toList() }
        assertTrue(broken.isFailure)
        // Bytes written before the failure, used as the start of the Range.
        val kept = dir.resolve(name).length()
        val resumed = downloads.downloadFile(game.zipUrl!!, "bytes=$kept-")
        assertEquals(206, resumed.code())
        val events = resumed.body()!!.downloadToFileWithProgress(dir, name).toList()
        val firstStep = events.filterIsInstance<DownloadTask.Progress>().first { it.percent > 0 }.percent
        // The first non-zero percent must already count the kept bytes: kept 20,000 with 30,000
        // still to come gives at least 100 * 20,000 / 50,000 = 40.
        assertTrue("resumed at $kept bytes but the first step showed $firstStep%", firstStep >= 100 * kept / (kept + resumed.body()!!.contentLength()))
        val zip = (events.last() as DownloadTask.Finished).file
        assertEquals(game.url!!.substringAfterLast('/'), ZipFile(zip).use { it.entries().toList().single().name })
    }
}

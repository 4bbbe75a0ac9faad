/*
 * Feeds in-memory response bodies to downloadToFileWithProgress and checks the flow it returns. A
 * complete body gives Progress events ending at 100, followed by a single Finished carrying the
 * written file. A body shorter than its declared length fails and leaves no file.
 */
package com.norsaza.videogame.data.source.remote

import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.nio.file.Files

@RunWith(AndroidJUnit4::class)
class DownloadToFileTest {

    @Test
    fun writesTheBodyAndReportsProgressUpToFinished() = runBlocking {
        // Bytes cycle through 251 values, so a misplaced or repeated chunk shows up in the byte
        // comparison.
        val bytes = ByteArray(50_000) { (it % 251).toByte() }
        val dir = Files.createTempDirectory("dl").toFile()
        val events = bytes.toResponseBody().downloadToFileWithProgress(dir, "game.zip").toList()
        assertEquals(0, (events.first() as DownloadTask.Progress).percent)
        // The event before the last must be Progress at 100, and the last must be Finished.
        assertEquals(100, (events[events.size - 2] as DownloadTask.Progress).percent)
        val finished = events.last() as DownloadTask.Finished
        assertArrayEquals(bytes, finished.file.readBytes())
    }

    @Test
    fun aBodyOfUnknownLengthIsKeptWholeWithNoNegativePercent() = runBlocking {
        val bytes = ByteArray(30_000) { (it % 7).toByte() }
        val dir = Files.createTempDirectory("dl").toFile()
        val body = object : okhttp3.ResponseBody() {
            override fun contentType() = null
            // A length of -1 means unknown, and the percent must never turn negative from it.
            override fun contentLength() = -1L
            override fun source() = okio.Buffer().write(bytes)
        }
        val events = body.downloadToFileWithProgress(dir, "chunked.zip").toList()
        assertTrue(events.filterIsInstance<DownloadTask.Progress>().all { it.percent >= 0 })
        assertArrayEquals(bytes, (events.last() as DownloadTask.Finished).file.readBytes())
    }

    @Test
    fun aShortBodyFailsAndLeavesNoFile() {
        val dir = Files.createTempDirectory("dl").toFile()
        val body = object : okhttp3.ResponseBody() {
            override fun contentType() = null
            override fun contentLength() = 20_000L
            override fun source() = okio.Buffer().write(ByteArray(10_000))
        }
        // The test function is not a coroutine here, so runBlocking sits inside runCatching to
        // catch the flow's failure for a body declaring 20,000 bytes but supplying 10,000.
        val failure = runCatching { runBlocking { body.downloadToFileWithProgress(dir, "short.zip").toList() } }
        assertTrue(failure.isFailure)
        assertFalse(dir.resolve("short.zip").exists())
    }
}

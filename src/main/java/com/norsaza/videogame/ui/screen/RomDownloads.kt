package com.norsaza.videogame.ui.screen

import android.content.Context
import com.norsaza.videogame.data.DownloadEvent
import com.norsaza.videogame.data.Game
import com.norsaza.videogame.data.GameDownload
import com.norsaza.videogame.data.source.MyDownloadException
import com.norsaza.videogame.data.source.Repository
import com.norsaza.videogame.data.source.remote.DownloadService
import com.norsaza.videogame.data.source.remote.DownloadTask
import com.norsaza.videogame.data.source.remote.downloadToFileWithProgress
import com.hwangjr.rxbus.RxBus
import java.io.File
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipInputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.apache.commons.io.FilenameUtils
import timber.log.Timber

/*
 * ROM downloads. The zip comes in parts, one per request, in the external cache dir: a paused or
 * broken download keeps its parts, and the next request asks for the rest with Range. The parts
 * are then merged into the zip, which is unzipped into the system's ROM folder. Each step is posted
 * on RxBus as a DownloadEvent whose task carries the game id. Downloads run in their own scope, so
 * leaving a screen does not stop them.
 */
private val downloadScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
private val downloadJobs = ConcurrentHashMap<Long, Job>()

fun startRomDownload(context: Context, downloadService: DownloadService, repo: Repository, game: Game) {
    if (downloadJobs[game.id]?.isActive == true) return
    downloadJobs[game.id] = downloadScope.launch {
        try {
            downloadRom(context, downloadService, repo, game)
        } catch (e: CancellationException) {
            postDownloadState(game, 5)
            throw e
        } catch (e: Exception) {
            Timber.e(e, "download of ${game.name} failed")
            postDownloadState(game, 7, e.message)
        }
    }
}

fun pauseRomDownload(game: Game) {
    downloadJobs.remove(game.id)?.cancel()
}

suspend fun downloadRom(context: Context, downloadService: DownloadService, repo: Repository, game: Game) {
    postDownloadState(game, 0)
    val cacheDir = context.externalCacheDir!!
    val zipUrl = game.zipUrl!!
    val baseName = FilenameUtils.getBaseName(zipUrl)
    val zip = File(cacheDir, FilenameUtils.getName(zipUrl))
    if (!zip.exists()) {
        var parts = romParts(cacheDir, baseName)
        var from = parts.sumOf { it.length() }
        val response = downloadService.downloadFile(zipUrl, if (from > 0) "bytes=$from-" else null)
        val body = response.body() ?: throw MyDownloadException("HTTP ${response.code()}")
        if (from > 0 && response.code() != 206) {
            // The server sent the whole file again.
            parts.forEach { it.delete() }
            parts = emptyList()
            from = 0
        }
        val total = from + body.contentLength()
        body.downloadToFileWithProgress(cacheDir, "${baseName}_${parts.size}.part").collect { task ->
            if (task is DownloadTask.Progress) {
                task.gameId = game.id
                // An unknown length (-1) leaves the part's own percent.
                if (total > from) task.percent = ((from + (total - from) * task.percent / 100) * 100 / total).toInt()
                RxBus.get().post(DownloadEvent(task, 1))
            }
        }
        postDownloadState(game, 6)
        val done = romParts(cacheDir, baseName)
        if (done.size == 1) {
            done[0].renameTo(zip)
        } else {
            zip.outputStream().use { out -> done.forEach { part -> part.inputStream().use { it.copyTo(out) } } }
            done.forEach { it.delete() }
        }
    }
    postDownloadState(game, 3)
    val romDir = context.getExternalFilesDir("rom/" + game.gameType!!.name)!!
    try {
        ZipInputStream(zip.inputStream()).use { zis ->
            generateSequence { zis.nextEntry }.forEach { entry ->
                val out = File(romDir, entry.name)
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    out.outputStream().use { zis.copyTo(it) }
                }
            }
        }
    } finally {
        zip.delete()
    }
    repo.saveGameDownload(GameDownload(gameId = game.id, downloadState = 4, createTime = Date(), progress = 100))
    postDownloadState(game, 4)
}

// The parts written so far, in order: <zip base name>_0.part, _1.part ...
private fun romParts(dir: File, baseName: String): List<File> =
    generateSequence(0) { it + 1 }.map { File(dir, "${baseName}_$it.part") }.takeWhile { it.exists() }.toList()

private fun postDownloadState(game: Game, state: Int, msg: String? = null) {
    val percent = if (state == 0) 0 else 100
    RxBus.get().post(DownloadEvent(DownloadTask.Progress(gameId = game.id, percent = percent), state, msg))
}

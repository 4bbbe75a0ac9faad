package com.norsaza.videogame.data.source

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.norsaza.videogame.data.source.remote.DownloadService
import com.norsaza.videogame.ui.screen.downloadRom
import com.norsaza.videogame.util.LemUtils
import com.norsaza.videogame.util.NDSUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import javax.inject.Inject
import timber.log.Timber

/**
 * Downloads the ROM of the game whose id is in the input data ("gameId") in the background, as the
 * game page does; the component injects its fields after the factory builds it.
 */
@HiltWorker
class DownloadWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var downloadService: DownloadService

    @Inject
    lateinit var repo: Repository

    @Inject
    lateinit var ndsUtils: NDSUtils

    @Inject
    lateinit var lemUtils: LemUtils

    override suspend fun doWork(): Result {
        val game = repo.getGame(inputData.getLong("gameId", 0))
        if (game !is com.norsaza.videogame.data.source.Result.Success) return Result.failure()
        return try {
            downloadRom(applicationContext, downloadService, repo, game.data)
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "download of ${game.data.name} failed")
            Result.failure()
        }
    }
}

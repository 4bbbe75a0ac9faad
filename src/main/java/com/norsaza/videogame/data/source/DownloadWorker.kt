package com.norsaza.videogame.data.source

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.norsaza.videogame.data.source.remote.DownloadService
import com.norsaza.videogame.util.LemUtils
import com.norsaza.videogame.util.NDSUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import javax.inject.Inject

/**
 * Downloads a game's ROM in the background; the component injects its fields after the factory
 * builds it. The download itself comes with the game-page issue.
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

    override suspend fun doWork(): Result = Result.success()
}

// Stands in for the bundled emulator package me.magnum.melonds.common.workers: the two workers the component builds with new
package me.magnum.melonds.common.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import me.magnum.melonds.domain.repositories.CheatsRepository
import me.magnum.melonds.domain.repositories.RetroAchievementsRepository

class CheatImportWorker(
    context: Context,
    params: WorkerParameters,
    private val cheatsRepository: CheatsRepository,
) : CoroutineWorker(context, params) {
    // no cheat database is bundled with the stand-in, so there is nothing to import
    override suspend fun doWork(): Result = Result.success()
}

class RetroAchievementsSubmissionWorker(
    context: Context,
    params: WorkerParameters,
    private val retroAchievementsRepository: RetroAchievementsRepository,
) : CoroutineWorker(context, params) {
    // the stand-in records no achievements, so there is nothing to submit
    override suspend fun doWork(): Result = Result.success()
}

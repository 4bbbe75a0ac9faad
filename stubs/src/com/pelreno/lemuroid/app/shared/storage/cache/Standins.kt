// Stands in for the bundled emulator package com.pelreno.lemuroid.app.shared.storage.cache: the cache cleaner worker
package com.pelreno.lemuroid.app.shared.storage.cache

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.pelreno.lemuroid.app.mobile.feature.settings.SettingsManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import javax.inject.Inject

@HiltWorker
class CacheCleanerWork @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
) : CoroutineWorker(context, params) {
    @Inject lateinit var settingsManager: SettingsManager

    // the stand-in writes no cache of its own
    override suspend fun doWork(): Result = Result.success()
}

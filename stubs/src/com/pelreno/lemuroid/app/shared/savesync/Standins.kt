// Stands in for the bundled emulator package com.pelreno.lemuroid.app.shared.savesync: the save sync worker
package com.pelreno.lemuroid.app.shared.savesync

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.pelreno.lemuroid.app.mobile.feature.settings.SettingsManager
import com.pelreno.lemuroid.ext.feature.savesync.SaveSyncManagerImpl
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import javax.inject.Inject

@HiltWorker
class SaveSyncWork @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
) : CoroutineWorker(context, params) {
    @Inject lateinit var saveSyncManager: SaveSyncManagerImpl
    @Inject lateinit var settingsManager: SettingsManager

    // the stand-in has no cloud storage to sync saves with
    override suspend fun doWork(): Result = Result.success()
}

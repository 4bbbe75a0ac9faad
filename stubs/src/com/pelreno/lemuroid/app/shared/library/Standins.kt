// Stands in for the bundled emulator package com.pelreno.lemuroid.app.shared.library: the core update and library index workers
package com.pelreno.lemuroid.app.shared.library

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.pelreno.lemuroid.lib.core.CoreUpdater
import com.pelreno.lemuroid.lib.core.CoresSelection
import com.pelreno.lemuroid.lib.library.LemuroidLibrary
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import javax.inject.Inject

@HiltWorker
class CoreUpdateWork @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
) : CoroutineWorker(context, params) {
    @Inject lateinit var retrogradeDatabase: RetrogradeDatabase
    @Inject lateinit var coreUpdater: CoreUpdater
    @Inject lateinit var coresSelection: CoresSelection

    // the cores are bundled with the stand-in, so they are always up to date
    override suspend fun doWork(): Result = Result.success()
}

@HiltWorker
class LibraryIndexWork @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
) : CoroutineWorker(context, params) {
    @Inject lateinit var lemuroidLibrary: LemuroidLibrary

    // the stand-in keeps no library of its own to index
    override suspend fun doWork(): Result = Result.success()
}

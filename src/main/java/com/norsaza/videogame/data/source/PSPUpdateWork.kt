/*
 * Hilt creates this coroutine worker and WorkManager supplies the assisted Context and
 * WorkerParameters. doWork turns the injected Retrofit into a CoreUpdater.CoreManagerApi and
 * creates a fresh MyPPSSPPAssetsManager. It then passes that API, the directories manager and the
 * app's shared preferences to retrieveAssetsIfNeeded. The injected fields must be filled before
 * doWork reads them.
 */
package com.norsaza.videogame.data.source

import android.content.Context
import androidx.annotation.Keep
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.norsaza.videogame.data.source.remote.DownloadService
import com.norsaza.videogame.ui.MyPPSSPPAssetsManager
import com.pelreno.lemuroid.lib.core.CoreUpdater
import com.pelreno.lemuroid.lib.preferences.SharedPreferencesHelper
import com.pelreno.lemuroid.lib.storage.DirectoriesManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import javax.inject.Inject
import retrofit2.Retrofit

@Keep
@HiltWorker
class PSPUpdateWork @AssistedInject constructor(
    @Assisted
    private var context: Context,
    @Assisted
    workerParams: WorkerParameters,
) : CoroutineWorker(context, workerParams) {

    /**
     * These lateinit fields must be injected before doWork runs; reading one that is unset throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var retrofit: Retrofit

    @Inject
    lateinit var downloadService: DownloadService

    @Inject
    lateinit var directoriesManager: DirectoriesManager

    override suspend fun doWork(): ListenableWorker.Result {
        val coreManagerApi = retrofit.create(CoreUpdater.CoreManagerApi::class.java)
        val assetsManager = MyPPSSPPAssetsManager()
        val sharedPreferences = SharedPreferencesHelper.getSharedPreferences(context)
        assetsManager.retrieveAssetsIfNeeded(coreManagerApi, directoriesManager, sharedPreferences)
        // Success is returned whenever the call above completes without throwing.
        return ListenableWorker.Result.success()
    }
}

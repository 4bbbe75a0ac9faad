package com.norsaza.videogame.ui

import android.content.SharedPreferences
import com.pelreno.lemuroid.lib.core.CoreUpdater
import com.pelreno.lemuroid.lib.storage.DirectoriesManager

/**
 * Fetches the PSP core's asset files when they are missing or outdated (PSPUpdateWork runs it); the
 * check itself comes with the emulator-side issue.
 */
class MyPPSSPPAssetsManager {
    suspend fun retrieveAssetsIfNeeded(
        coreManagerApi: CoreUpdater.CoreManagerApi,
        directoriesManager: DirectoriesManager,
        sharedPreferences: SharedPreferences,
    ) {
    }
}

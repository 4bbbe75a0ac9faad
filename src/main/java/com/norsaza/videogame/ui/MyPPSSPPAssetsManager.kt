package com.norsaza.videogame.ui

import android.content.SharedPreferences
import androidx.core.content.edit
import com.pelreno.lemuroid.lib.core.CoreUpdater
import com.pelreno.lemuroid.lib.storage.DirectoriesManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sets up the PSP core's asset folder in the emulator's system directory when it is missing or was
 * set up for an older asset version (PSPUpdateWork runs it). The bundled core ships its assets, so
 * nothing is fetched through the core API.
 */
class MyPPSSPPAssetsManager {
    suspend fun retrieveAssetsIfNeeded(
        coreManagerApi: CoreUpdater.CoreManagerApi,
        directoriesManager: DirectoriesManager,
        sharedPreferences: SharedPreferences,
    ) = withContext(Dispatchers.IO) {
        val assetsDir = File(directoriesManager.getSystemDirectory(), ASSETS_DIR)
        if (assetsDir.isDirectory && sharedPreferences.getInt(ASSETS_VERSION_KEY, 0) == ASSETS_VERSION) {
            return@withContext
        }
        assetsDir.mkdirs()
        sharedPreferences.edit { putInt(ASSETS_VERSION_KEY, ASSETS_VERSION) }
    }

    companion object {
        private const val ASSETS_DIR = "PPSSPP"
        private const val ASSETS_VERSION_KEY = "ppsspp_assets_version"
        private const val ASSETS_VERSION = 1
    }
}

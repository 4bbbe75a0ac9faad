package com.norsaza.videogame

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.norsaza.videogame.data.source.remote.DownloadService
import com.norsaza.videogame.util.LemUtils
import com.norsaza.videogame.util.NDSUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.magnum.melonds.domain.repositories.RomsRepository
import me.magnum.melonds.domain.repositories.SettingsRepository

/**
 * The app's service on the emulator side; Hilt injects its fields in onCreate. Its work comes with the
 * emulator-side issue.
 */
@AndroidEntryPoint(Service::class)
class MainGameService : Hilt_MainGameService() {
    @Inject
    lateinit var service: DownloadService

    @Inject
    lateinit var ndsUtils: NDSUtils

    @Inject
    lateinit var lemUtils: LemUtils

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var ndsRomsRepository: RomsRepository

    override fun onBind(intent: Intent): IBinder? = null
}

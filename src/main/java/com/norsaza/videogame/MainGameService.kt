package com.norsaza.videogame

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.norsaza.videogame.data.source.remote.DownloadService
import com.norsaza.videogame.data.source.remote.HOST
import com.norsaza.videogame.data.source.remote.downloadToFileWithProgress
import com.norsaza.videogame.util.LemUtils
import com.norsaza.videogame.util.NDSUtils
import com.pelreno.lemuroid.lib.storage.DirectoriesManager
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import me.magnum.melonds.domain.repositories.RomsRepository
import me.magnum.melonds.domain.repositories.SettingsRepository
import timber.log.Timber

/**
 * The app's service on the emulator side; Hilt injects its fields in onCreate. MainActivity starts it
 * with a method name as the action: "downloadBios" / "downloadDCBios" fetch the arcade / Dreamcast
 * BIOS files from the game server into the emulator's system directory (files already there are
 * kept), "prepareNDS" sets up the NDS emulator.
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

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onBind(intent: Intent): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val method = intent?.action
        scope.launch {
            try {
                when (method) {
                    "prepareNDS" -> ndsUtils.prepare(this@MainGameService)
                    else -> BIOS_FILES[method]?.forEach { downloadBios(it) }
                }
            } catch (e: Exception) {
                Timber.e(e, "$method failed")
            }
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }

    private suspend fun downloadBios(path: String) {
        // the emulator's directories are a plain view of the app's files; the component gives the
        // service none of its own
        val file = File(DirectoriesManager(applicationContext).getSystemDirectory(), path)
        if (file.exists()) return
        val body = service.downloadFile("${HOST}bios/${file.name}").body() ?: return
        // written under another name first, so a broken-off download never counts as there
        val part = File(file.parentFile, "${file.name}.part").apply { delete() }
        body.downloadToFileWithProgress(file.parentFile!!, part.name).collect {}
        part.renameTo(file)
    }

    companion object {
        /** The BIOS files each method fetches, relative to the system directory. */
        private val BIOS_FILES = mapOf(
            "downloadBios" to listOf("neogeo.zip"),
            "downloadDCBios" to listOf("dc/dc_boot.bin", "dc/dc_flash.bin"),
        )

        fun intent(context: Context, method: String): Intent =
            Intent(context, MainGameService::class.java).setAction(method)
    }
}

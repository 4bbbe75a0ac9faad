package com.norsaza.videogame.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File
import me.magnum.melonds.domain.repositories.RomsRepository
import me.magnum.melonds.domain.repositories.SettingsRepository
import me.magnum.melonds.ui.emulator.EmulatorActivity

/**
 * The app's helper on the way to the bundled NDS emulator (AppModule provides the single instance):
 * it points the emulator at the folder the app unzips NDS ROMs into, and builds the intent that
 * starts the emulator on a ROM.
 */
class NDSUtils(
    private val settingsRepository: SettingsRepository,
    private val romsRepository: RomsRepository,
) {
    fun prepare(context: Context) {
        val romDir = context.getExternalFilesDir("rom/NDS") ?: return
        if (settingsRepository.getRomDirectory() != romDir.path) {
            settingsRepository.setRomDirectory(romDir.path)
        }
    }

    companion object {
        fun emulatorIntent(context: Context, rom: File, netPlay: Boolean, serverPlay: Boolean): Intent =
            Intent(context, EmulatorActivity::class.java)
                .setData(Uri.fromFile(rom))
                .putExtra("netplay", netPlay)
                .putExtra("server", serverPlay)
    }
}

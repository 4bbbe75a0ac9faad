package com.norsaza.videogame.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.norsaza.videogame.emu.LemuActivity
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import com.pelreno.lemuroid.lib.library.metadata.GameMetadataProvider
import dagger.Lazy
import java.io.File

/**
 * The app's helper on the way to the bundled multi-system emulator (AppModule provides the single
 * instance): it builds the intent for LemuActivity, which hands the ROM to the emulator's game
 * launcher.
 */
class LemUtils(
    private val retrogradeDb: RetrogradeDatabase,
    private val gameMetadataProvider: Lazy<GameMetadataProvider>,
) {
    companion object {
        const val EXTRA_SYSTEM = "system"

        fun gameIntent(context: Context, rom: File, system: String, netPlay: Boolean, serverPlay: Boolean): Intent =
            Intent(context, LemuActivity::class.java)
                .setData(Uri.fromFile(rom))
                .putExtra(EXTRA_SYSTEM, system)
                .putExtra("netplay", netPlay)
                .putExtra("server", serverPlay)
    }
}

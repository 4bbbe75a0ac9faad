package com.norsaza.videogame

import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.norsaza.videogame.MainActivity.Result
import com.norsaza.videogame.data.source.PSPUpdateWork
import com.norsaza.videogame.emu.CloudSavesActivity
import com.norsaza.videogame.util.LemUtils
import com.norsaza.videogame.util.NDSUtils
import java.io.File
import org.apache.commons.io.FilenameUtils

/**
 * The emulator side of MainActivity.processMethod. The emulators are bundled with the app, so a
 * plugin install has nothing to do.
 */
object HostMethods {
    fun process(activity: MainActivity, call: MainActivity.Call): Result {
        val args = call.arguments.orEmpty()
        return when (call.method) {
            "playGame" -> {
                playGame(activity, args)
                Result.Success(true)
            }
            "installPlugin" -> Result.Success(true)
            "openCloudSaves" -> {
                activity.startActivity(Intent(activity, CloudSavesActivity::class.java))
                Result.Success(true)
            }
            "downloadBios", "downloadDCBios", "prepareNDS" -> {
                activity.startService(MainGameService.intent(activity, call.method))
                Result.Success(true)
            }
            else -> Result.Error(call.method, "Unknown method ${call.method}", call.arguments)
        }
    }

    /**
     * args is a serialized Game plus "netplay" and "server". The ROM is the file the download unzipped
     * into rom/<system> (GameDetailScreen's isRomExist looks for the same one).
     */
    private fun playGame(activity: MainActivity, args: Map<String, Any?>) {
        val system = (args["gameType"] as Map<*, *>)["name"] as String
        val rom = File(activity.getExternalFilesDir("rom/$system"), FilenameUtils.getName(args["url"] as String?))
        val netPlay = args["netplay"] == true
        val serverPlay = args["server"] == true
        if (system == "PSP") {
            WorkManager.getInstance(activity).enqueueUniqueWork(
                "PSPUpdateWork", ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(PSPUpdateWork::class.java)
            )
        }
        activity.startActivity(
            if (system == "NDS") {
                NDSUtils.emulatorIntent(activity, rom, netPlay, serverPlay)
            } else {
                LemUtils.gameIntent(activity, rom, system, netPlay, serverPlay)
            }
        )
    }
}

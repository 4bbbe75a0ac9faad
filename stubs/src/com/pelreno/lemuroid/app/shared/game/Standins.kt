// Stands in for the bundled emulator package com.pelreno.lemuroid.app.shared.game: the game activity base and the game launcher
package com.pelreno.lemuroid.app.shared.game

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.pelreno.lemuroid.app.mobile.feature.game.GameActivity
import com.pelreno.lemuroid.app.mobile.feature.settings.SettingsManager
import com.pelreno.lemuroid.app.shared.input.InputDeviceManager
import com.pelreno.lemuroid.app.shared.main.GameLaunchTaskHandler
import com.pelreno.lemuroid.app.shared.rumble.RumbleManager
import com.pelreno.lemuroid.app.shared.settings.ControllerConfigsManager
import com.pelreno.lemuroid.lib.core.CoreVariablesManager
import com.pelreno.lemuroid.lib.core.CoresSelection
import com.pelreno.lemuroid.lib.game.GameLoader
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import com.pelreno.lemuroid.lib.saves.SavesManager
import com.pelreno.lemuroid.lib.saves.StatesManager
import com.pelreno.lemuroid.lib.saves.StatesPreviewManager
import javax.inject.Inject

abstract class BaseGameActivity : ComponentActivity() {
    @Inject lateinit var controllerConfigsManager: ControllerConfigsManager
    @Inject lateinit var coreVariablesManager: CoreVariablesManager
    @Inject lateinit var gameLoader: GameLoader
    @Inject lateinit var inputDeviceManager: InputDeviceManager
    @Inject lateinit var legacySavesManager: SavesManager
    @Inject lateinit var rumbleManager: RumbleManager
    @Inject lateinit var settingsManager: SettingsManager
    @Inject lateinit var statesManager: StatesManager
    @Inject lateinit var statesPreviewManager: StatesPreviewManager
}

class ExternalGameLauncherActivity : ComponentActivity() {
    @Inject lateinit var coresSelection: CoresSelection
    @Inject lateinit var gameLaunchTaskHandler: GameLaunchTaskHandler
    @Inject lateinit var gameLauncher: GameLauncher
    @Inject lateinit var retrogradeDatabase: RetrogradeDatabase
}

/**
 * Starts the game screen straight from a file Uri, with no core choice, database lookup or
 * post-game task, although its provider still asks for CoresSelection and GameLaunchTaskHandler.
 */
class GameLauncher {
    // starts the game screen on the game file with the caller's options
    fun launchGame(activity: Activity, game: Uri, options: Bundle) {
        activity.startActivity(Intent(activity, GameActivity::class.java).setData(game).putExtras(options))
    }
}

// Stands in for the bundled emulator package me.magnum.melonds.ui.emulator: the NDS emulator screen (no emulation: it shows the game file and options it was started with)
package me.magnum.melonds.ui.emulator

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import me.magnum.melonds.common.PermissionHandler
import me.magnum.melonds.common.Schedulers
import me.magnum.melonds.common.romprocessors.RomFileProcessorFactory
import me.magnum.melonds.common.runtime.FrameBufferProvider
import me.magnum.melonds.common.vibration.TouchVibrator
import me.magnum.melonds.domain.repositories.BackgroundRepository
import me.magnum.melonds.domain.repositories.CheatsRepository
import me.magnum.melonds.domain.repositories.LayoutsRepository
import me.magnum.melonds.domain.repositories.RetroAchievementsRepository
import me.magnum.melonds.domain.repositories.RomsRepository
import me.magnum.melonds.domain.repositories.SaveStatesRepository
import me.magnum.melonds.domain.repositories.SettingsRepository
import me.magnum.melonds.domain.services.EmulatorManager
import me.magnum.melonds.impl.emulator.EmulatorSession
import me.magnum.melonds.impl.emulator.LifecycleOwnerProvider
import me.magnum.melonds.ui.common.LayoutView

@AndroidEntryPoint(ComponentActivity::class)
class EmulatorActivity : Hilt_EmulatorActivity() {
    @Inject lateinit var frameBufferProvider: FrameBufferProvider
    @Inject lateinit var lifecycleOwnerProvider: LifecycleOwnerProvider
    @Inject lateinit var permissionHandler: PermissionHandler
    @Inject lateinit var picasso: Picasso
    @Inject lateinit var settingsRepository: SettingsRepository

    /**
     * Unlike the real emulator screen, this stub runs no emulation and only shows text. A null
     * game URI or ROM folder is dropped, and keys are sorted alphabetically. extras!! runs only
     * for a non-null bundle, because a null bundle gives no keys.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the game file (intent data), the ROM folder it was set up with and every option (extra) it was
        // started with, one per line
        val extras = intent.extras
        val lines = listOfNotNull(intent.dataString, settingsRepository.getRomDirectory()?.let { "rom directory: $it" }) +
            extras?.keySet().orEmpty().sorted().map { "$it: ${@Suppress("DEPRECATION") extras!!.get(it)}" }
        setContentView(TextView(this).apply { text = lines.joinToString("\n") })
    }
}

class RuntimeLayoutView(context: Context, attrs: AttributeSet? = null) : LayoutView(context, attrs) {
    @Inject lateinit var touchVibrator: TouchVibrator
}

@HiltViewModel
class EmulatorRetroAchievementsViewModel @Inject constructor(
    retroAchievementsRepository: RetroAchievementsRepository,
    settingsRepository: SettingsRepository,
    emulatorSession: EmulatorSession,
) : ViewModel()

/**
 * It keeps none of its twelve arguments, so unlike the real view model it drives no emulation.
 */
@HiltViewModel
class EmulatorViewModel @Inject constructor(
    settingsRepository: SettingsRepository,
    romsRepository: RomsRepository,
    cheatsRepository: CheatsRepository,
    retroAchievementsRepository: RetroAchievementsRepository,
    romFileProcessorFactory: RomFileProcessorFactory,
    layoutsRepository: LayoutsRepository,
    backgroundRepository: BackgroundRepository,
    saveStatesRepository: SaveStatesRepository,
    frameBufferProvider: FrameBufferProvider,
    emulatorManager: EmulatorManager,
    emulatorSession: EmulatorSession,
    schedulers: Schedulers,
) : ViewModel()

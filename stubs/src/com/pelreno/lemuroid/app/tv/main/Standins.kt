// Stands in for the bundled emulator package com.pelreno.lemuroid.app.tv.main: the TV main screen and its module
package com.pelreno.lemuroid.app.tv.main

import android.app.Activity
import androidx.activity.ComponentActivity
import com.pelreno.lemuroid.app.mobile.feature.shortcuts.ShortcutsGenerator
import com.pelreno.lemuroid.app.shared.GameInteractor
import com.pelreno.lemuroid.app.shared.game.GameLauncher
import com.pelreno.lemuroid.app.shared.main.GameLaunchTaskHandler
import com.pelreno.lemuroid.lib.library.db.RetrogradeDatabase
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject

class MainTVActivity : ComponentActivity() {
    @Inject lateinit var gameLaunchTaskHandler: GameLaunchTaskHandler

    @dagger.Module
    @InstallIn(ActivityComponent::class)
    object Module {
        /**
         * Every argument is ignored here and an empty GameInteractor is returned, though Dagger
         * still needs a binding for each.
         */
        @Provides @ActivityScoped
        fun gameInteractor(
            activity: Activity,
            retrogradeDb: RetrogradeDatabase,
            shortcutsGenerator: ShortcutsGenerator,
            gameLauncher: GameLauncher,
        ): GameInteractor = GameInteractor()
    }
}

// Stands in for the bundled emulator package com.pelreno.lemuroid.app.mobile.feature.game: the game screen (no emulation: it shows the game file and options it was started with)
package com.pelreno.lemuroid.app.mobile.feature.game

import android.content.SharedPreferences
import android.os.Bundle
import android.widget.TextView
import com.pelreno.lemuroid.app.shared.game.BaseGameActivity
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseGameActivity::class)
class GameActivity : Hilt_GameActivity() {
    @Inject lateinit var sharedPreferences: Lazy<SharedPreferences>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the game file (intent data) and every option (extra) it was started with, one per line
        val extras = intent.extras
        val lines = listOfNotNull(intent.dataString) +
            extras?.keySet().orEmpty().sorted().map { "$it: ${@Suppress("DEPRECATION") extras!!.get(it)}" }
        setContentView(TextView(this).apply { text = lines.joinToString("\n") })
    }
}

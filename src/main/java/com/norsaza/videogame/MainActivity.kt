package com.norsaza.videogame

import androidx.activity.ComponentActivity
import com.norsaza.videogame.data.GameType
import com.norsaza.videogame.util.DuckGame
import timber.log.Timber

/**
 * The host activity that DuckGame and the settings screen talk to: they hand it a named [Call]
 * and get a [Result] back. GamesActivity is one (through Hilt's generated base).
 */
open class MainActivity : ComponentActivity() {

    class Call(val method: String, val arguments: Map<String, Any?>?)

    sealed class Result {
        class Success(val value: Any?) : Result()
        class Error(val code: String, val message: String?, val details: Any?) : Result()
    }

    fun processMethod(call: Call): Result {
        Timber.d("processMethod ${call.method} ${call.arguments}")
        return when (call.method) {
            // The emulator parts are bundled with the app, so every system it supports is installed.
            "isPluginInstalled" -> Result.Success(
                (call.arguments?.get("name") as? String)?.let { DuckGame.isPluginSupport(GameType(name = it)) } == true
            )
            else -> HostMethods.process(this, call)
        }
    }
}

package com.norsaza.videogame.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import timber.log.Timber

object ToastUtil {
    @Volatile
    private var appContext: Context? = null

    /** Called once from MyApp.onCreate; until then messages are only logged. */
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    /** Logs msg and shows it as a short toast; callable from any thread. */
    fun toastAndLog(msg: String?) {
        Timber.d("toast: %s", msg)
        val context = appContext ?: return
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }
}

package com.norsaza.videogame.ui.screen

import android.os.Handler
import android.os.Looper
import com.norsaza.videogame.util.ToastUtil
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

/**
 * Bound to the main looper so posted work runs on the UI thread, where toasts must be shown.
 */
val handler = Handler(Looper.getMainLooper())
/**
 * Only receives uncaught exceptions from coroutines started with launch in a context that includes
 * it.
 */
val coroutineExceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        Timber.e(exception, "Oops \u51fa\u9519\u4e86")
        // Show the error on the main thread
        handler.post { ToastUtil.toastAndLog(exception.message) }
    }
}

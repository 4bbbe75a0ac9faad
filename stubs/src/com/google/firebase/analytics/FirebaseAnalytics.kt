// Stand-in for Firebase Analytics (not served here): logs the events and user id it receives.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseAnalytics private constructor() {
    /** This installation's analytics id, made once per process. */
    val appInstanceId: Task<String> = Tasks.forResult(UUID.randomUUID().toString().replace("-", ""))

    fun logEvent(name: String, params: Bundle?) {
        Log.i(TAG, "logEvent $name ${params?.keySet()?.associateWith { params.get(it) }}")
    }

    fun setUserId(id: String?) {
        Log.i(TAG, "setUserId $id")
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    object Param {
        const val SCREEN_CLASS = "screen_class"
        const val SCREEN_NAME = "screen_name"
    }

    companion object {
        private const val TAG = "AnalyticsStandIn"
        internal val shared by lazy { FirebaseAnalytics() }

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = shared
    }
}

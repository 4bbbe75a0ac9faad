// Stand-in for Firebase Remote Config (not served here): values come from JVM system properties "remoteconfig.<key>".
package com.google.firebase.remoteconfig

class FirebaseRemoteConfig private constructor() {
    /** Every value set as a system property "remoteconfig.<key>", read at each call. */
    val all: Map<String, FirebaseRemoteConfigValue>
        get() = System.getProperties().stringPropertyNames()
            .filter { it.startsWith(PREFIX) }
            .associate { it.removePrefix(PREFIX) to Value(System.getProperty(it).orEmpty()) }

    private class Value(private val value: String) : FirebaseRemoteConfigValue {
        override fun asString(): String = value
    }

    companion object {
        private const val PREFIX = "remoteconfig."
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}

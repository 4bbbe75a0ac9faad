// Stand-in for Firebase Remote Config (not served here): one config value.
package com.google.firebase.remoteconfig

interface FirebaseRemoteConfigValue {
    fun asString(): String
}

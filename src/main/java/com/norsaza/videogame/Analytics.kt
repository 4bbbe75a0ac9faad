package com.norsaza.videogame

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

val firebaseAnalytics: FirebaseAnalytics = Firebase.analytics

/** Every remote config value by key (the ad configs: bannerAds, interstitialAds, openAppAds, ...). */
fun getRcMap(): Map<String, FirebaseRemoteConfigValue> = FirebaseRemoteConfig.getInstance().all

object DuckAnalytics {
    object Param {
        const val GAME_NAME = "game_name"
    }
}

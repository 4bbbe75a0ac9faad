package com.norsaza.videogame.data

/**
 * One ad placement's remote config, e.g. {"interval":60000,"clickTimes":3,"enable":true}.
 */
class AdsConfig(
    var interval: Long = 5000L,
    var clickTimes: Int = 0,
    var enable: Boolean = true
)

/*
 * One download sample: bytes read, time in milliseconds, derived speed in KB/s.
 */
package com.norsaza.videogame.data.source.remote

data class SpeedInfo(
    val bytes: Long,
    val time: Long,
    var speed: Long = 0
)

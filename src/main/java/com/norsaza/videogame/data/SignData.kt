/*
 * Serializable day-and-coins record kept from shrinking; only enable and done can change.
 */
package com.norsaza.videogame.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class SignData(
    val day: Int = 0,
    val coins: Int = 0,
    var enable: Boolean = false,
    var done: Boolean = false
) : Serializable

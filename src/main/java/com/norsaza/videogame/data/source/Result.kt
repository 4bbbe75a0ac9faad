package com.norsaza.videogame.data.source

/**
 * Has no Loading case, so every instance is a final outcome: data or an exception.
 */
sealed class Result<out R> {

    data class Success<out T>(val data: T?) : Result<T?>()
    data class Error(val exception: Exception) : Result<Nothing>()

}

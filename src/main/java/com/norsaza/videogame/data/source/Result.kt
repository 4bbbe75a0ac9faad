package com.norsaza.videogame.data.source

/**
 * Success and Error are final outcomes; Loading is what view models show before one arrives.
 */
sealed class Result<out R> {

    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
    object Loading : Result<Nothing>()

}

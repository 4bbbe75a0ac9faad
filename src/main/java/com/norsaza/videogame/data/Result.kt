package com.norsaza.videogame.data

/**
 * A generic class that holds a value with its loading status.
 */
sealed class Result<out R> {

    /**
     * Success holds its data as typed; a Success<T?> may still hold null.
     */
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
    object Loading : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            Loading -> "Loading"
        }
    }
}

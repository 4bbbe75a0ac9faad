/*
 * Wraps a server reply holding a status code, an optional payload and a message; code 0 counts as
 * success.
 */
package com.norsaza.videogame.data.source.remote

import java.io.Serializable

data class ApiResponse<T>(
    private val code: Int, val data: T?, val msg: String?
) : Serializable {

    val isSuccessful: Boolean
        get() = code == RESULT_OK


    companion object {
        private const val RESULT_OK = 0
        private const val RESULT_FAIL = 1
    }
}

/*
 * Fetches a file unbuffered from an absolute URL, resuming at an offset when a Range header is
 * given, and fetches a GameMD5 record by game id.
 */
package com.norsaza.videogame.data.source.remote

import com.norsaza.videogame.data.GameMD5
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadService {
    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String, @Header("Range") range: String? = null): Response<ResponseBody>

    @GET(ROM_INFO)
    suspend fun romInfo(@Query("id") id: Long): GameMD5
}

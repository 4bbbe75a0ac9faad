/*
 * Events of a file download: Progress carries a percent and speed text, and Finished carries the
 * completed file.
 */
package com.norsaza.videogame.data.source.remote

import java.io.File

sealed class DownloadTask {

    data class Progress(
        var id: String? = null,
        var gameId: Long? = null,
        var percent: Int,
        var speed: String = ""
    ) : DownloadTask()

    data class Finished(
        var id: String? = null,
        var gameId: Long? = null,
        var file: File
    ) : DownloadTask()

}

package com.norsaza.videogame.data

import com.norsaza.videogame.data.source.remote.DownloadTask

/**
 * A download's state for the screens: 0 queued, 1 downloading (downloadTask is the Progress),
 * 2 and 4 idle or finished, 3 unzipping, 5 and 7 failed or paused, 6 merging.
 */
class DownloadEvent(var downloadTask: DownloadTask?, var downloadState: Int, var msg: String? = null)

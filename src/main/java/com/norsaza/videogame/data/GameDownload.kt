package com.norsaza.videogame.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * One row per downloaded game; RepositoryImpl.saveGameDownload keeps one row per gameId.
 */
@Entity
class GameDownload(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var gameId: Long? = null,
    var downloadState: Int? = null,
    var createTime: Date? = null,
    var progress: Int? = null
)

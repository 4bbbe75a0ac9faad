package com.norsaza.videogame.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * One daily sign-in.
 */
@Entity
class Sign(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var date: Date? = null
)

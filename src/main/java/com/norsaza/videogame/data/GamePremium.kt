package com.norsaza.videogame.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A premium game unlocked on this device.
 */
@Entity
class GamePremium(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var gameId: Long? = null
)

/*
 * Room entity for the GameType table; total is marked Ignore, so Room never stores or reads it.
 */
package com.norsaza.videogame.data

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "GameType")
class GameType(
    @PrimaryKey
    var id: Long = 0,

    var name: String,

    var photo: String = "",

    @Ignore
    var total: Int? = 0
) : Serializable {
    constructor() : this(0L, "", "")

    /**
     * Equality and hashCode use only id and name, so photo and total never affect set or map
     * lookups.
     */
    override fun equals(other: Any?): Boolean {
        return other is GameType && id == other.id && name == other.name
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }
}

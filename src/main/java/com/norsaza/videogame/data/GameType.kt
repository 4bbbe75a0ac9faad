package com.norsaza.videogame.data

import java.io.Serializable

class GameType(
    var id: Long = 0,

    var name: String,

    var photo: String = "",

    var total: Int? = 0
) : Serializable {
    /**
     * Builds an instance with id 0 and empty name and photo; total keeps its default of 0.
     */
    constructor() : this(0L, "", "")

    override fun equals(other: Any?): Boolean {
        return id == (other as GameType).id && name == other.name
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + photo.hashCode()
        return result
    }
}

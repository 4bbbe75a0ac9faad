/*
 * Abstract Serializable base with private id and timestamps, all null until set.
 */
package com.norsaza.videogame.data

import java.io.Serializable
import java.util.Date

abstract class SuperEntity : Serializable {
    private var id: Long? = null
    private var createTime: Date? = null
    private var updateTime: Date? = null


}

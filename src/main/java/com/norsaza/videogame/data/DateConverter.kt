/*
 * Room stores each Date column as epoch milliseconds through these two functions; null stays null
 * both ways.
 */
package com.norsaza.videogame.data

import androidx.room.TypeConverter
import java.util.Date

/**
 * Dates are stored as epoch milliseconds.
 */
object DateConverter {
    @TypeConverter
    @JvmStatic
    fun toDate(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    @JvmStatic
    fun toLong(date: Date?): Long? = date?.time
}

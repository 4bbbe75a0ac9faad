package com.norsaza.videogame.data.source.local

import androidx.room.TypeConverter
import com.norsaza.videogame.data.DateConverter
import java.util.Date

/**
 * The type converters AppDb registers: Date columns as epoch milliseconds.
 */
class GameDownloadCategory {
    @TypeConverter
    fun toDate(value: Long?): Date? = DateConverter.toDate(value)

    @TypeConverter
    fun toLong(date: Date?): Long? = DateConverter.toLong(date)
}

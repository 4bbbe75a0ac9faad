package com.norsaza.videogame.util

import java.util.Calendar
import java.util.Date

/** Local-time day and week boundaries; weeks start on Monday. */
object TimeUtil {
    /** Today at 00:00. */
    fun toDayZeroTime(): Date = startOfToday().time

    /** This week's Monday at 00:00. */
    fun mondayZeroTime(): Date {
        val calendar = startOfToday()
        calendar.add(Calendar.DAY_OF_YEAR, 1 - dayFromMonday())
        return calendar.time
    }

    /** Today's day of the week: Monday = 1 … Sunday = 7. */
    fun dayFromMonday(): Int = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1

    private fun startOfToday(): Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}

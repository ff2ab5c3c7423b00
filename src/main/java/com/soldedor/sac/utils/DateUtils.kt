package com.soldedor.sac.utils

import java.util.Calendar

/**
 * Start-of-period timestamps in epoch milliseconds, in the default time zone.
 */
object DateUtils {
    /**
     * Today at 00:00:00.000.
     */
    @JvmStatic
    fun getDayStartTimestamp(): Long {
        return dayStart().timeInMillis
    }

    /**
     * Monday of this week at 00:00:00.000.
     */
    @JvmStatic
    fun getWeekStartTimestamp(): Long {
        val calendar = dayStart()
        val daysFromMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7
        calendar.add(Calendar.DAY_OF_MONTH, -daysFromMonday)
        return calendar.timeInMillis
    }

    private fun dayStart(): Calendar {
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }
}

package app.util

import java.util.Calendar

object DateUtils {

    /**
     * Start of the first of the last dayCount days (today included) and end of today, in millis.
     */
    fun getLastDaysRange(dayCount: Int): LongArray {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        // The next midnight less one millisecond is the last instant of today.
        val end = calendar.timeInMillis - 1
        calendar.add(Calendar.DAY_OF_YEAR, -dayCount)
        return longArrayOf(calendar.timeInMillis, end)
    }

    // midnight at the start of the given day; month counts from 0, as the date picker gives it
    fun startOfDayMillis(dayOfMonth: Int, month: Int, year: Int): Long {
        val calendar = Calendar.getInstance()
        // clear() zeroes the time fields, so the result is exactly midnight.
        calendar.clear()
        calendar.set(year, month, dayOfMonth)
        return calendar.timeInMillis
    }
}

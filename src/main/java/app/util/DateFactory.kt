package app.util

import java.util.Calendar
import java.util.Locale

/**
 * The month and year the main screen shows; starts at today. Months are zero-based, as the
 * date picker and Calendar give them.
 */
class DateFactory {

    private val calendar = Calendar.getInstance()

    // The full English month name, e.g. "May".
    fun getMonth(): String = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH)!!

    fun getYear(): String = calendar.get(Calendar.YEAR).toString()

    fun getDayOfYear(): Int = calendar.get(Calendar.DAY_OF_YEAR)

    fun selectDate(month: Int, year: Int) {
        calendar.set(year, month, 1)
    }
}

package format

import android.content.Context
import android.text.format.DateFormat
import java.util.Date

/** Formats a point in time the way the device shows times and dates. */
object TimeFormatter {
    /** Time of day of an epoch-millisecond timestamp, in the device's 12/24-hour format. */
    @JvmStatic
    fun format(context: Context, millis: Long): String =
        DateFormat.getTimeFormat(context).format(Date(millis))

    /** A calendar date in the device's date format. */
    @JvmStatic
    fun format(context: Context, date: Date): String =
        DateFormat.getDateFormat(context).format(date)
}

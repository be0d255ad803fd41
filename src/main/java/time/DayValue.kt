package time

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/** A moment seen as a calendar day in the device's time zone (now by default). */
class DayValue(val millis: Long = System.currentTimeMillis()) {
    val date: LocalDate
        get() = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()

    fun minusDays(days: Long): DayValue =
        DayValue(Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).minusDays(days).toInstant().toEpochMilli())
}

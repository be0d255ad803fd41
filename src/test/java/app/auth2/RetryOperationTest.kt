package app.auth2

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The retry delays of the device-list refresh (3 tries, 5 s, EXPONENTIAL): the wait before the
 * second try is initialDelay and doubles for each try after it, like LINEAR starts at initialDelay.
 */
class RetryOperationTest {

    @Test
    fun exponentialDelayStartsAtInitialDelayAndDoubles() {
        assertEquals(5_000L, computeDelay(1, 5_000L, InterpolationType.EXPONENTIAL))
        assertEquals(10_000L, computeDelay(2, 5_000L, InterpolationType.EXPONENTIAL))
        assertEquals(5_000L, computeDelay(1, 5_000L, InterpolationType.LINEAR))
    }
}

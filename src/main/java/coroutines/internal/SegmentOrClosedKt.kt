package coroutines.internal

import coroutines.internal.d_2
import coroutines.internal.e0_2

/**
 * Holds either a segment or the closed marker.
 */
@JvmInline
value class SegmentOrClosed<S : e0_2<S>>(private val value: Any?) {

    /**
     * Returns the held segment; fails if this holds the closed marker.
     */
    @Suppress("UNCHECKED_CAST")
    fun requireSegment(): S =
        if (value === d_2.a()) error("Does not contain segment") else value as S

    /**
     * Checks if this holds the closed marker.
     */
    fun isClosed(): Boolean = value === d_2.a()
}

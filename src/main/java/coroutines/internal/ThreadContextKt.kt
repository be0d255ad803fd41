package coroutines.internal

import hz.ThreadContextElement
import coroutines.internal.h0_2
import coroutines.internal.p0_2
import oy.g_2

@JvmField
val NO_THREAD_ELEMENTS = h0_2("NO_THREAD_ELEMENTS")

private val countAll: (Any?, g_2.b_2) -> Any? = { countOrElement, element ->
    /*
     * The first ThreadContextElement found is passed on as itself;
     * from the second one on, the elements are counted.
     */
    if (element is ThreadContextElement<*>) {
        // Starting from 0, the first element replaces the 0 with itself; the second finds a
        // non-Int, counts it as 1 and yields 2; a third yields 3.
        val mutableCount = countOrElement as? Int ?: 1
        if (mutableCount != 0) mutableCount + 1 else element
    } else {
        countOrElement
    }
}

private val findOne: (ThreadContextElement<*>?, g_2.b_2) -> ThreadContextElement<*>? = { found, element ->
    found
        // If we've already found one element then we don't need to check if this element is
        // also a ThreadContextElement
        ?: if (element is ThreadContextElement<*>) element else null
}

private val updateState: (p0_2, g_2.b_2) -> p0_2 = { state, element ->
    // Update context element within state
    if (element is ThreadContextElement<*>) {
        // Whatever updateThreadContext returns is recorded in state together with its element.
        state.a(element, element.updateThreadContext(state.a))
    }
    state // continue to update all elements
}

// oldState is one of:
// * NO_THREAD_ELEMENTS -- there is nothing to restore
// * a saved thread state -- every element it holds is restored
// * any other value -- the state of the single ThreadContextElement of the context
fun restoreThreadContext(context: g_2, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return // very fast path when there are not thread context elements!
    if (oldState is p0_2) { // slow path -- use new state
        oldState.b(context)
    } else { // fast path -- restore the single element
        // A plain oldState came from a single element, so the context must hold exactly one; with
        // none, the cast fails.
        @Suppress("UNCHECKED_CAST")
        val one = context.fold(null, findOne) as ThreadContextElement<Any?>

        one.restoreThreadContext(context, oldState)
    }
}

/**
 * Counts the ThreadContextElements in the [context].
 *
 * The resulting value is either:
 * *  `0` if there is no contextual element to update
 * *  an `Int` if there is more than one contextual element to update
 * *  A `ThreadContextElement` if there is one contextual element to update
 */
fun threadContextCount(context: g_2): Any = context.fold<Any?>(0, countAll)!!

@Suppress("IMPLICIT_BOXING_IN_IDENTITY_EQUALS", "UNCHECKED_CAST")
fun prepareThreadContext(context: g_2, oldState: Any?): Any? {
    // A passed oldState skips recounting and must be a threadContextCount result: 0, an Int or an
    // element.
    var state = oldState ?: threadContextCount(context)
    return when {
        // restoreThreadContext returns at once when it sees this marker.
        state === 0 -> NO_THREAD_ELEMENTS
        // Two or more elements: each one is updated and its result saved in one p0_2, which
        // restore later passes to b.
        state is Int -> context.fold(p0_2(context, state), updateState)
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

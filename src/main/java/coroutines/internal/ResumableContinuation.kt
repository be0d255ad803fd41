/*
 * Wraps a continuation d_2. S0 resumes it directly with the state passed through hz.f0_2.a, while
 * H hands that value to k_2.c instead. callerFrame exposes the wrapped continuation only when it
 * is an e_2.
 */
package coroutines.internal

import kotlin.coroutines.jvm.internal.e_2
import coroutines.internal.k_2
import oy.d_2
import oy.g_2

open class ResumableContinuation<T> : hz.a_2<T>, e_2 {

    @JvmField
    val continuation: d_2<T>

    final override val callerFrame: e_2? get() = (continuation as? e_2)

    final override fun m0(): Boolean = true

    override fun H(state: Any?) {
        k_2.c(py.b_2.b(continuation), hz.f0_2.a(state, continuation), null, 2, null)
    }

    override fun S0(state: Any?) {
        val continuation = this.continuation
        continuation.resumeWith(hz.f0_2.a(state, continuation))
    }

    constructor(context: g_2, continuation: d_2<T>) : super(context, true, true) {
        this.continuation = continuation
    }
}

/*
 * Collector for a stream of strings that passes each value, with the state read from
 * searchController.b(), to the suspending k2_2.e.
 */
package com.mirodor.app.ui.account

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kz.g_2
import l0.k2_2
import l0.z1_2

    internal class SearchQueryCollector(
        private val searchController: z1_2,
    ) : g_2<String> {
        override fun c(value: String, continuation: Continuation<in Unit>): Any? {
            val state = searchController.b()
            val result = k2_2.e(state, value, null, null, continuation, 6, null)
            // The suspension marker is returned as is so the caller can resume later; any other
            // result becomes Unit.
            if (result === COROUTINE_SUSPENDED) {
                return result
            }
            return Unit
        }
    }

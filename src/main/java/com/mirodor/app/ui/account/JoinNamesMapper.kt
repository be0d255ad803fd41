/*
 * Joins elements 0 and 1 with ", ", so [a, b, c] gives "a, b"; a list shorter than two throws.
 */
package com.mirodor.app.ui.account

import kotlin.jvm.internal.Lambda

    internal object JoinNamesMapper : Lambda<String>(1), Function1<List<String>, String> {
        override fun invoke(p1: List<String>): String {
            return p1[0] + ", " + p1[1]
        }
    }

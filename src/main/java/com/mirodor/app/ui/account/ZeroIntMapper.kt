/*
 * Maps every Int to zero and ignores the argument, e.g. 42 gives 0.
 */
package com.mirodor.app.ui.account

internal object ZeroIntMapper : (Int) -> Int {
    fun mapToZero(ignored: Int) = 0
    override fun invoke(value: Int) = mapToZero(value)
}

// Java-callable forward: the code calls this Compose member under its compiled short name; it
// forwards to the real library member.

package r0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

object b2_2 {
    /** SnapshotStateKt.mutableStateOf with the default structural-equality policy when bit 1 of mask is set. */
    @JvmStatic
    @JvmName("h")
    fun <T> h(value: T, policy: SnapshotMutationPolicy<T>?, mask: Int, marker: Any?): MutableState<T> =
        mutableStateOf(value, if (mask and 2 != 0) structuralEqualityPolicy() else policy!!)
}

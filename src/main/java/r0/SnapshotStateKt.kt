// Java-callable forwards: the code calls these Compose members under their compiled
// short names; each forwards to the real library member.

package r0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.structuralEqualityPolicy
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

object SnapshotStateKt {
    /** SnapshotStateKt.collectAsState(StateFlow, context). */
    @Composable
    @JvmStatic
    @JvmName("b")
    fun <T> b(flow: StateFlow<T>, context: CoroutineContext = EmptyCoroutineContext): State<T> = flow.collectAsState(context)

    @JvmStatic
    @JvmName("g")
    fun <T> g(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = mutableStateOf(value, policy)

    /** SnapshotStateKt.mutableStateOf with the default structural-equality policy when bit 1 of mask is set. */
    @JvmStatic
    @JvmName("h")
    fun <T> h(value: T, policy: SnapshotMutationPolicy<T>?, mask: Int, marker: Any?): MutableState<T> =
        mutableStateOf(value, if (mask and 2 != 0) structuralEqualityPolicy() else policy!!)

    @JvmStatic
    @JvmName("i")
    fun <T> i(): SnapshotMutationPolicy<T> = neverEqualPolicy()

    @JvmStatic
    @JvmName("o")
    fun <T> o(block: () -> T): Flow<T> = snapshotFlow(block)
}

// Java-callable forwards: the code calls this fragment-ktx member under its compiled
// short name; the real one is a synthetic accessor Java cannot name.

package androidx.fragment.app

import androidx.lifecycle.ViewModelStoreOwner

object t0_2 {
    /** FragmentViewModelLazyKt's owner accessor: the owner the lazy holds. */
    @JvmStatic
    @JvmName("a")
    fun a(ownerLazy: Lazy<ViewModelStoreOwner>): ViewModelStoreOwner = ownerLazy.value
}

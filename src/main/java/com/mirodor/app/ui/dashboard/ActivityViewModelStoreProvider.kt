/*
 * Returns the host activity's ViewModelStore, making view models activity-scoped; requireActivity
 * throws if the fragment is detached.
 */
package com.mirodor.app.ui.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

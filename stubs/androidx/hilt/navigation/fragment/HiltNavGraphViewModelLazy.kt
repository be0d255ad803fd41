// Stand-in for androidx.hilt:hilt-navigation-fragment (hiltNavGraphViewModels), which the registry
// does not serve: a view model scoped to a navigation graph on the back stack, made by Hilt.
@file:JvmName("HiltNavGraphViewModelLazyKt")

package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController

/**
 * The view model of type [VM] held by the back-stack entry of the graph [navGraphId]; every
 * destination of that graph gets the same instance while the graph is on the back stack.
 */
@MainThread
inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val backStackEntry by lazy { findNavController().getBackStackEntry(navGraphId) }
    return createViewModelLazy(
        VM::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        { HiltViewModelFactory(requireActivity(), backStackEntry) }
    )
}

// Stand-in for androidx.hilt:hilt-navigation (HiltViewModelFactory), which the registry does not
// serve: builds the Hilt view-model factory of a navigation back-stack entry, as the library does.
@file:JvmName("HiltViewModelFactory")

package androidx.hilt.navigation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

/**
 * A factory that creates the Hilt view models of [navBackStackEntry]'s scope (a destination or a
 * navigation graph), with the entry's arguments as their saved state.
 */
@JvmName("create")
fun HiltViewModelFactory(
    context: Context,
    navBackStackEntry: NavBackStackEntry
): ViewModelProvider.Factory {
    var ctx = context
    while (ctx is ContextWrapper) {
        if (ctx is Activity) {
            return dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.createInternal(
                ctx,
                navBackStackEntry.defaultViewModelProviderFactory
            )
        }
        ctx = ctx.baseContext
    }
    throw IllegalStateException(
        "Expected an activity context for creating a HiltViewModelFactory for a " +
            "NavBackStackEntry but instead found: $context"
    )
}

/*
 * viewBinding, create and bind differ only in name: each returns a new FragmentViewBindingDelegate
 * for the given fragment and binding factory. @JvmStatic lets Java callers use them directly on
 * the object.
 */
package com.mirodor.app.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** Makes a fragment's view-binding delegate (the forms Java and Kotlin callers use). */
object FragmentViewBindingDelegates {

    @JvmStatic
    fun <T : ViewBinding> viewBinding(fragment: Fragment, viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> =
        FragmentViewBindingDelegate(fragment, viewBindingFactory)

    @JvmStatic
    fun <T : ViewBinding> create(fragment: Fragment, viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> =
        FragmentViewBindingDelegate(fragment, viewBindingFactory)

    @JvmStatic
    fun <T : ViewBinding> bind(fragment: Fragment, viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> =
        FragmentViewBindingDelegate(fragment, viewBindingFactory)
}

/*
 * Wraps a fragment in a zero-argument function that returns that same fragment on every call.
 */
package com.mirodor.app.ui.emergency_mode

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentSelfProvider(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}

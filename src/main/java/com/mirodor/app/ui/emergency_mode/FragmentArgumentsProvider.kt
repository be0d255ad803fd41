/*
 * Supplies a fragment's arguments Bundle on demand as a zero-argument function, and throws
 * IllegalStateException when the fragment has no arguments.
 */
package com.mirodor.app.ui.emergency_mode

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class FragmentArgumentsProvider(private val fragment: Fragment) : Lambda<Bundle>(0), Function0<Bundle> {
    override fun invoke(): Bundle {
        val arguments = fragment.arguments
        if (arguments != null) {
            return arguments
        }
        throw IllegalStateException("Fragment $fragment has null arguments")
    }
}

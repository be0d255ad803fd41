/*
 * A FragmentActivity that also acts as Hilt's component manager for the fragments it hosts. When a
 * hosted Hilt fragment asks for a component builder, generatedComponent returns a builder that
 * ignores the fragment and returns whatever FragmentComponent the test stored in component. start
 * first gives the application, cast to ComponentApp, a component, then builds the activity, so
 * fragments added later find both.
 */
package com.mirodor.app

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.mirodor.app.backservices.location.triggers.ComponentApp
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** A host that hands its fragments their members the way the app's component does: through [component]. */
class FragmentHost : FragmentActivity(), GeneratedComponentManager<Any> {
    /**
     * Shared by every fragment of this host, since each build returns this one instance. Reading
     * it before a test assigns it throws.
     */
    lateinit var component: FragmentComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so that Material widgets inflated later find a
        // MaterialComponents theme; they throw without one.
        setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        super.onCreate(savedInstanceState)
    }

    override fun generatedComponent(): Any = object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
            // Every fragment gets the same builder, so none gets a component of its own.
            override fun fragment(fragment: Fragment): FragmentComponentBuilder = this
            override fun build(): FragmentComponent = component
        }
    }

    companion object {
        /** A started host, in an application (ComponentApp) set up for the app's fragments. */
        fun start(): FragmentHost {
            (RuntimeEnvironment.getApplication() as ComponentApp).component =
                object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
                    // The only entry point this component answers, with an empty set.
                    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
                }
            // setup drives the activity through create, start and resume before returning it.
            return Robolectric.buildActivity(FragmentHost::class.java).setup().get()
        }
    }
}

package com.mirodor.app.backservices.location.triggers

import android.app.Application
import dagger.hilt.internal.GeneratedComponentManager

/** An application whose component injects the receivers the way the app's Hilt component does. */
class ComponentApp : Application(), GeneratedComponentManager<Any> {
    var component: Any = Any()
    override fun generatedComponent(): Any = component
}

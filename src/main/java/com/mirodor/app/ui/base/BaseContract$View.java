/*
 * Makes a view a LifecycleOwner, restating getLifecycle from that interface.
 */
package com.mirodor.app.ui.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public interface BaseContract$View extends LifecycleOwner {
    @Override
    Lifecycle getLifecycle();
}

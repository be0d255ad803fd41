/*
 * Provides the fixed view model class name from DummyViewModelNames as an injectable String,
 * checking that it is not null.
 */
package com.mirodor.app.ui.location_timeline;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelClassNameResolver implements Provider<String> {
    public static String getViewModelClassName() {
        return Preconditions.checkNotNullFromProvides(DummyViewModelNames.getDummyViewModelName());
    }

    @Override
    public String get() {
        return getViewModelClassName();
    }
}

/*
 * Produces the CreationExtras used when the view model is created. A non-null result from the
 * explicit producer wins. Otherwise the extras come from the lazily resolved store owner, or are
 * empty when that owner offers no defaults. Reading the Lazy here resolves the owner shared with
 * the store and factory providers.
 */
package com.mirodor.app.ui.account;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 extrasProducer;
    final Lazy lazy;

    public CreationExtrasProvider(Function0 extrasProducer, Lazy lazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.lazy = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras = null;

        // The edit screen passes null as the producer, so there the owner path is always the one
        // taken.
        if (extrasProducer != null) {
            creationExtras = (CreationExtras) extrasProducer.invoke();

            if (creationExtras != null) {
                return creationExtras;
            }
        }

        ViewModelStoreOwner owner = ((ViewModelStoreOwner) lazy.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory =
                owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;

        if (hasDefaultViewModelProviderFactory != null) {
            creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        } else {
            creationExtras = CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }
}

/*
 * Builds the CreationExtras for the charge alert view model. A given producer wins if it returns
 * non-null extras; otherwise the owner's default extras are used, or empty extras if the owner has
 * none. The owner comes from the shared lazy, so it is resolved only when extras are first needed.
 */
package com.mirodor.app.ui.notifications_settings.charge_alert;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    /**
     * May be null, as it is when ChargeAlertFragment builds this provider.
     */
    final Function0 extrasProducer;
    final Lazy ownerLazy;

    public CreationExtrasProvider(Function0<? extends CreationExtras> extrasProducer, Lazy ownerLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerLazy = ownerLazy;
    }

    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 producer = this.extrasProducer;
        if (producer != null) {
            CreationExtras it = (CreationExtras) producer.invoke();
            // A null result is not returned; it falls through to the owner's defaults.
            if (it != null) {
                extras = it;
                return extras;
            }
        }

        // Fall back to the owner's default extras, or empty extras if it has none.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        // With ChargeAlertFragment as owner this test passes, because Fragment implements
        // HasDefaultViewModelProviderFactory.
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            extras = CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }
}

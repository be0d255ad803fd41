/*
 * Supplies the CreationExtras used when a view model is created. Explicit extras win if the
 * provider returns non-null. Otherwise it uses the lazily resolved ViewModelStoreOwner's default
 * extras, and falls back to CreationExtras.Empty. HelpCenterWebViewFragment gives this class the
 * same ownerLazy it gives the store and factory providers, so all three see one owner.
 */
package com.mirodor.app.ui.dashboard;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
   public CreationExtrasProvider(Function0 extrasProvider, Lazy ownerLazy) {
      super(0);
      this.extrasProvider = extrasProvider;
      this.ownerLazy = ownerLazy;
   }

   @Override
   public final CreationExtras invoke() {
      Function0 provider = this.extrasProvider;
      CreationExtras extras;
      // HelpCenterWebViewFragment passes null as the provider, so there the owner path always
      // decides.
      if (provider != null) {
         extras = (CreationExtras) provider.invoke();
         if (extras != null) {
            return extras;
         }
      }

      ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
      HasDefaultViewModelProviderFactory factoryOwner;
      // An owner without default-factory support yields empty extras instead of failing.
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory) owner;
      } else {
         factoryOwner = null;
      }

      if (factoryOwner != null) {
         extras = factoryOwner.getDefaultViewModelCreationExtras();
      } else {
         extras = CreationExtras.Empty.INSTANCE;
      }

      return extras;
   }

   final Function0 extrasProvider;
   final Lazy ownerLazy;
}

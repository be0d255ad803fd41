package com.mirodor.app.ui.dashboard;

import androidx.fragment.app.t0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Chooses the creation extras: the given provider's result if it is non-null, else the owner's
 * defaults, else the fallback d4.a_2.a_3.b.
 */
public final class CreationExtrasProvider extends wy.q_2<d4.a_2> implements vy.a_2<d4.a_2> {
   public CreationExtrasProvider(vy.a_2 extrasProvider, jy.h_2 ownerLazy) {
      super(0);
      this.extrasProvider = extrasProvider;
      this.ownerLazy = ownerLazy;
   }

   @Override
   public final d4.a_2 invoke() {
      vy.a_2 provider = this.extrasProvider;
      d4.a_2 extras;
      // HelpCenterWebViewFragment passes null here, so that caller always takes the owner branch.
      if (provider != null) {
         extras = (d4.a_2) provider.invoke();
         if (extras != null) {
            return extras;
         }
      }

      ViewModelStoreOwner owner = t0_2.a(this.ownerLazy);
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory) owner;
      } else {
         factoryOwner = null;
      }

      if (factoryOwner != null) {
         extras = factoryOwner.getDefaultViewModelCreationExtras();
      } else {
         extras = d4.a_2.a_3.b;
      }

      return extras;
   }

   final vy.a_2 extrasProvider;
   final jy.h_2 ownerLazy;
}

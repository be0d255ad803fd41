package com.mirodor.app.ui.dashboard;

import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Casts whatever the wrapped provider returns; a value that is not a ViewModelStoreOwner fails
 * here with ClassCastException.
 */
public final class ViewModelStoreOwnerProvider extends wy.q_2<ViewModelStoreOwner> implements vy.a_2<ViewModelStoreOwner> {
   public ViewModelStoreOwnerProvider(vy.a_2 ownerProvider) {
      super(0);
      this.ownerProvider = ownerProvider;
   }

   @Override
   public final ViewModelStoreOwner invoke() {
      return (ViewModelStoreOwner) this.ownerProvider.invoke();
   }

   final vy.a_2 ownerProvider;
}

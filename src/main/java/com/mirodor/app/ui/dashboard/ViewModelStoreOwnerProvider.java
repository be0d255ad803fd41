/*
 * Calls the wrapped function and casts its result to ViewModelStoreOwner; a result that is not an
 * owner throws ClassCastException. HelpCenterWebViewFragment wraps a FragmentProvider and places
 * this behind a lazy, so it runs once.
 */
package com.mirodor.app.ui.dashboard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
   public ViewModelStoreOwnerProvider(Function0 ownerProvider) {
      super(0);
      this.ownerProvider = ownerProvider;
   }

   @Override
   public final ViewModelStoreOwner invoke() {
      return (ViewModelStoreOwner) this.ownerProvider.invoke();
   }

   final Function0 ownerProvider;
}

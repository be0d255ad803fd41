/*
 * Adapts a producer function into a ViewModelStoreOwner supplier by invoking it and casting the
 * result; the cast throws ClassCastException if the producer yields anything else.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WifiSelectionFragment$ViewModelOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
   final Function0 producer;

   public WifiSelectionFragment$ViewModelOwnerProvider(Function0 producer) {
      super(0);
      this.producer = producer;
   }

   @Override
   public final ViewModelStoreOwner invoke() {
      return (ViewModelStoreOwner)this.producer.invoke();
   }
}

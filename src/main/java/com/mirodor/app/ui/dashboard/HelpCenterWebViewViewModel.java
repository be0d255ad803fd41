/*
 * Backs the help web page screen. It exposes a loading flag and a stream of back events as
 * read-only LiveData, reads the help URL from the feature flag handler under
 * RemoteConfigKey.GetHelpUrl, and opens customer care tagged HelpCenter. The fragment writes
 * loading through setLoading and back events through emitBackEvent, and observes both.
 */
package com.mirodor.app.ui.dashboard;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import featureflags.FeatureFlagHandler;

import livedata.SingleLiveEvent;

import messaging.HelpLauncher;

import remoteconfig.RemoteConfigKey;

public final class HelpCenterWebViewViewModel extends ViewModel {
   private final HelpLauncher customerCareLauncher;
   private final MutableLiveData<Boolean> loadingState;
   private final LiveData<Boolean> loading;
   private final SingleLiveEvent<Boolean> backEventSource;
   private final LiveData<Boolean> backEvents;
   private final FeatureFlagHandler featureFlagHandler;

   public HelpCenterWebViewViewModel(FeatureFlagHandler featureFlagHandler, HelpLauncher customerCareLauncher) {
      super();
      this.featureFlagHandler = featureFlagHandler;
      this.customerCareLauncher = customerCareLauncher;
      // Starts as TRUE so the progress bar shows before the first page callback arrives.
      MutableLiveData<Boolean> loadingState = new MutableLiveData<>(Boolean.TRUE);
      this.loadingState = loadingState;
      this.loading = loadingState;
      SingleLiveEvent<Boolean> backEventSource = new SingleLiveEvent<>();
      this.backEventSource = backEventSource;
      this.backEvents = backEventSource;
   }

   public final void emitBackEvent() {
      // The value true carries no meaning for the fragment's observer, which reacts only to the
      // event arriving.
      this.backEventSource.setValue(true);
   }

   public final LiveData<Boolean> getBackEvents() {
      return this.backEvents;
   }

   public final LiveData<Boolean> getLoading() {
      return this.loading;
   }

   public final String getHelpUrl() {
      // Read on every call rather than cached, so it reflects the handler's current value.
      return this.featureFlagHandler.getString(RemoteConfigKey.GetHelpUrl);
   }

   public final void openCustomerCare() {
      this.customerCareLauncher.open(HelpLauncher.HelpTag.HelpCenter);
   }

   public final void setLoading(boolean isLoading) {
      this.loadingState.setValue(isLoading);
   }
}

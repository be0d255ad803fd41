/*
 * Holds the state of one Wi-Fi setup flow that the screens of the setup navigation graph share:
 * the chosen device id, network and pw, the selected place, a completion flag and a start value.
 * The non-null string and network fields start unset, and their getters throw
 * UninitializedPropertyAccessException until the matching setter has run, so one screen must set
 * them before another reads them. pendingEvents and successEvents are SingleLiveEvent streams for
 * one-off notifications.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.lifecycle.ViewModel;

import app.config.model.WifiCredentialEntity;
import kotlin.jvm.internal.Intrinsics;
import livedata.SingleLiveEvent;
import galrivik.model.TrustedPlaceWithDevicesModel;

public final class WifiSharedViewModel extends ViewModel {
   public String deviceIdUsingForSetup;
   public String pw;
   private TrustedPlaceWithDevicesModel selectedPlace;
   public WifiAPModel selectedWifi;
   private boolean setupComplete;
   /**
    * -1 means no value has been recorded; WifiSelectionFragment sets it in onCreateView.
    */
   private long setupStartTime = -1L;
   /**
    * These event objects are never reassigned, so observers subscribed once keep receiving later
    * events.
    */
   private SingleLiveEvent<WifiCredentialEntity> pendingEvents = new SingleLiveEvent();
   private SingleLiveEvent<Boolean> successEvents = new SingleLiveEvent();

   public final String getDeviceIdUsingForSetup() {
      String deviceId = this.deviceIdUsingForSetup;
      if (deviceId != null) {
         return deviceId;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("deviceIdUsingForSetup");
         return null;
      }
   }

   public final String getPw() {
      String password = this.pw;
      if (password != null) {
         return password;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("pw");
         return null;
      }
   }

   public final WifiAPModel getSelectedWifi() {
      WifiAPModel wifi = this.selectedWifi;
      if (wifi != null) {
         return wifi;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("selectedWifi");
         return null;
      }
   }

   /**
    * Read by WifiSelectionFragment to choose between posting success and popping back to the start
    * screen.
    */
   public final boolean isSetupComplete() {
      return this.setupComplete;
   }

   public final SingleLiveEvent<Boolean> getSuccessEvents() {
      return this.successEvents;
   }

   public final long getSetupStartTime() {
      return this.setupStartTime;
   }

   public final TrustedPlaceWithDevicesModel getSelectedPlace() {
      return this.selectedPlace;
   }

   public final SingleLiveEvent<WifiCredentialEntity> getPendingEvents() {
      return this.pendingEvents;
   }

   /**
    * Each setter rejects null with checkNotNullParameter, so a field set through a setter cannot
    * go back to the unset state that way.
    */
   public final void setDeviceIdUsingForSetup(String deviceIdUsingForSetup) {
      Intrinsics.checkNotNullParameter(deviceIdUsingForSetup, "<set-?>");
      this.deviceIdUsingForSetup = deviceIdUsingForSetup;
   }

   public final void setPw(String pw) {
      Intrinsics.checkNotNullParameter(pw, "<set-?>");
      this.pw = pw;
   }

   public final void setSelectedWifi(WifiAPModel selectedWifi) {
      Intrinsics.checkNotNullParameter(selectedWifi, "<set-?>");
      this.selectedWifi = selectedWifi;
   }

   public final void setSetupComplete(boolean setupComplete) {
      this.setupComplete = setupComplete;
   }

   public final void setSetupStartTime(long setupStartTime) {
      this.setupStartTime = setupStartTime;
   }
}

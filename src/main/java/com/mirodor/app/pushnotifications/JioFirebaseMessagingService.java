/*
 * Receives Firebase Cloud Messaging callbacks. Each incoming message is logged and handed to a
 * MessageHandler obtained through a Hilt entry point, and each new registration token triggers a
 * one-time FCMTokenRefreshJobService job.
 */
package com.mirodor.app.pushnotifications;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;

import app.messaging.MessageHandler;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mirodor.app.backservices.FCMTokenRefreshJobService;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class JioFirebaseMessagingService extends FirebaseMessagingService {

   /**
    * A Hilt entry point that lets this service, which the system creates, reach the MessageHandler
    * binding without field injection.
    */
   @EntryPoint
   public interface FCMInterface {
      MessageHandler getMessageHandler();
   }


   @Override
   public void onMessageReceived(RemoteMessage remoteMessage) {
      Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
      Logger.appLogger.log("===== FCM Push Message received =====");
      Object entryPoint = EntryPoints.get(this.getApplicationContext(), FCMInterface.class);
      Intrinsics.checkNotNullExpressionValue(entryPoint, "get(applicationContext, FCMInterface::class.java)");
      ((FCMInterface)entryPoint).getMessageHandler().handleMessage(remoteMessage);
   }

   @Override
   public void onNewToken(String s) {
      Intrinsics.checkNotNullParameter(s, "s");
      super.onNewToken(s);
      // The token string is not passed to the job; only the application context is.
      FCMTokenRefreshJobService.Companion.scheduleOneTime(this.getApplicationContext());
   }
}

/*
 * Sets up app-wide services when the process starts: WorkManager gets a Hilt worker factory, and
 * onCreate runs a fixed startup sequence over the injected collaborators. Hilt fills the lateinit
 * fields during super.onCreate(), so every step after that call may use them. onCreate first
 * starts the Maps renderer with this instance as its callback and applies the saved night mode. It
 * then plants the log trees, starts push routing and in-app message display, and schedules the
 * background workers. Last, it creates the notification channels, starts deep-link routing and
 * enqueues an immediate Bluetooth job.
 */
package com.mirodor.app

import android.app.ActivityManager
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import androidx.work.Configuration
import app.auth.NotificationHelper
import app.auth.ShortcutHandler
import app.nav.directions.ForegroundTracker
import app.nav.directions.HiltApplication
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mirodor.app.backservices.FCMTokenRefreshJobService
import com.mirodor.app.backservices.ble.scanner.BluetoothWorker
import com.mirodor.app.ui.InAppMessageDisplayImpl
import com.mirodor.app.workers.GalriVikWorker
import com.mirodor.app.workers.InitialWearReminderWorker
import com.mirodor.app.workers.UpdateUserPropertiesWorker
import com.mirodor.logviewer.LogManager
import dagger.hilt.android.HiltAndroidApp
import app.deeplink.DeeplinkRouter
import featureflags.FeatureFlagHandler
import javax.inject.Inject
import messaging.PushRouter
import logging.Logger
import logging.ConsoleTree
import logging.CrashlyticsTree

@HiltAndroidApp
class MirodorApp : HiltApplication(), Configuration.Provider, OnMapsSdkInitializedCallback {
    /**
     * The type is ForegroundTracker even though the field is called appComponent; Hilt sets it,
     * and onCreate never reads it.
     */
    @Inject
    lateinit var appComponent: ForegroundTracker

    @Inject
    lateinit var crashlytics: FirebaseCrashlytics

    @Inject
    lateinit var deeplinkRouter: DeeplinkRouter

    @Inject
    lateinit var featureFlagHandler: FeatureFlagHandler

    @Inject
    lateinit var fiam: InAppMessageDisplayImpl

    @Inject
    lateinit var messenger: PushRouter

    @Inject
    lateinit var shortcutHandler: ShortcutHandler

    @Inject
    lateinit var userNotifHandler: NotificationHelper

    @Inject
    lateinit var workerFactory: androidx.hilt.work.HiltWorkerFactory

    /**
     * WorkManager reads this when it initializes from this provider. It uses workerFactory, so
     * reading it before Hilt injection would throw UninitializedPropertyAccessException. A
     * throwable other than IllegalStateException reaches the handler and is dropped without any
     * action.
     */
    override val workManagerConfiguration: Configuration get() {
        return Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .setInitializationExceptionHandler { throwable ->
                // WorkManager failed to initialize with an IllegalStateException: wipe the app's data
                if (throwable is IllegalStateException) {
                    (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
                }
            }.build()
    }

    override fun onCreate() {
        super.onCreate()

        MapsInitializer.initialize(
            applicationContext,
            MapsInitializer.Renderer.LATEST,
            this,
        )
        featureFlagHandler.initialize()
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        val defaultMode = AppCompatDelegate.MODE_NIGHT_NO.toString()
        // The stored theme is a string that holds a night-mode integer. When the key is absent,
        // the default is MODE_NIGHT_NO written as text, for example "1", and parseInt turns it
        // back into 1. A stored string that is not a number would make parseInt throw during
        // startup.
        val nightMode = preferences.getString(getString(R.string.pref_theme_key), defaultMode)
        AppCompatDelegate.setDefaultNightMode(Integer.parseInt(nightMode!!))

        Logger.plant(CrashlyticsTree(crashlytics))
        LogManager.getInstance().enable()
        Logger.plant(ConsoleTree())

        messenger.initialize()
        // fiam is registered for activity lifecycle callbacks, while the next line suppresses the
        // Firebase library's own in-app message display.
        registerActivityLifecycleCallbacks(fiam)
        com.google.firebase.inappmessaging.FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true)

        shortcutHandler.init()
        UpdateUserPropertiesWorker.scheduleWorker(applicationContext)
        GalriVikWorker.schedule(applicationContext)
        InitialWearReminderWorker.schedule(applicationContext)
        userNotifHandler.createAllChannels()
        FCMTokenRefreshJobService.schedulePeriodic(applicationContext)

        deeplinkRouter.initialize()

        BluetoothWorker.enqueueImmediate(applicationContext)
    }

    /**
     * Called because this instance is passed to MapsInitializer.initialize. LATEST is requested,
     * but the renderer reported here may be LEGACY, and each case only logs.
     */
    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        when (renderer) {
            MapsInitializer.Renderer.LATEST -> Logger.d("The latest version of the renderer is used.")
            MapsInitializer.Renderer.LEGACY -> Logger.d("The legacy version of the renderer is used.")
        }
    }
}

/*
 * Builds the Firebase objects and the analytics dispatcher that are handed out for injection.
 * Firebase initialization, analytics and crash reporting each come from the library's own entry
 * point for the given context.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import app.analytics.AnalyticsDispatcher;
import app.analytics2.AnalyticsTracker;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.Lazy;

import featureflags.FeatureFlagHandler;

import java.util.Arrays;
import java.util.Collections;

import analytics.AnalyticsHandler;
import messaging.BrazeMessenger;

/**
 * Provides Firebase and the analytics fan-out. Every event goes to the three trackers, in the
 * order given.
 */
public final class FirebaseModule {
    /**
     * Only the three trackers and the context are passed on to the dispatcher. The trackers are
     * placed in a list in the order given, next to an empty tracker list and the flag true.
     */
    public final AnalyticsHandler provideAnalyticsHandler(AnalyticsTracker eventTrackerA, AnalyticsTracker eventTrackerB,
            AnalyticsTracker analyticsHelper, Lazy<BrazeMessenger> brazeMessenger, FeatureFlagHandler featureFlagHandler,
            Application application, Context context) {
        return new AnalyticsDispatcher(Arrays.asList(eventTrackerA, eventTrackerB, analyticsHelper),
                Collections.<AnalyticsTracker>emptyList(), true, context);
    }

    public final FirebaseApp provideFirebaseInitializer(Context context, Application application) {
        // Initializes the default FirebaseApp from the context; the application parameter is not
        // passed on.
        return FirebaseApp.initializeApp(context);
    }

    public final FirebaseAnalytics provideFirebaseAnalytics(Context context) {
        // FirebaseAnalytics.getInstance returns the one instance for the process, so every caller
        // shares it.
        return FirebaseAnalytics.getInstance(context);
    }

    public final FirebaseCrashlytics provideFirebaseCrashlytics() {
        // Also a process-wide singleton, and it needs no context.
        return FirebaseCrashlytics.getInstance();
    }
}

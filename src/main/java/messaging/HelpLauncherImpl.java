/*
 * Opens help pages in an external viewer by firing a VIEW intent from the application context. Tag
 * requests first log an analytics event, then use either a fixed help-desk form address or the
 * ContactUs remote-config URL; article requests look up a per-article remote-config URL. Both
 * paths set FLAG_ACTIVITY_NEW_TASK because the intent starts from the Application rather than an
 * Activity.
 */
package messaging;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

import remoteconfig.RemoteConfigKey;

import app.analytics2.AnalyticsTracker;

import featureflags.FeatureFlagHandler;

import analytics.AnalyticsHandler;
import kotlin.jvm.internal.Intrinsics;

public final class HelpLauncherImpl implements HelpLauncher {

    private final FeatureFlagHandler featureFlags;
    private final Application application;
    private final AnalyticsHandler analytics;

    public HelpLauncherImpl(FeatureFlagHandler featureFlagHandler, Application application, AnalyticsHandler analyticsHandler) {
        Intrinsics.checkNotNullParameter(featureFlagHandler, "featureFlagHandler");
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(analyticsHandler, "analyticsHandler");
        featureFlags = featureFlagHandler;
        this.application = application;
        this.analytics = analyticsHandler;
    }

    @Override
    public void open(HelpTag tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // Logged before the URL is chosen, so the event fires for every tag, e.g. Wifi sends
        // screen=cant_connect_wifi.
        analytics.logEventWithParams(AnalyticsTracker.AnalyticsEvent.app_chat_online, MapsKt.mapOf(TuplesKt.to("screen", tag.getValue())));
        // Only Settings, HelpCenter and AccountDeletionDialog go to the fixed form; every other
        // tag uses the ContactUs value.
        String url = tag.equals(HelpLauncher.HelpTag.Settings) || tag.equals(HelpLauncher.HelpTag.HelpCenter) || tag.equals(HelpLauncher.HelpTag.AccountDeletionDialog) ? "https://helpdesk.example/hc/en-us/requests/new?ticket_form_id=360003865373" : featureFlags.getString(RemoteConfigKey.ContactUs);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // Needed because an Application context has no task of its own to launch an activity into.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    @Override
    public void open(HelpArticle article) {
        Intrinsics.checkNotNullParameter(article, "article");
        RemoteConfigKey key;
        switch ((article)) {
            case WifiHelp:
                key = RemoteConfigKey.WifiHelpArticle;
                break;
            case FacebookLoginHelp:
                key = RemoteConfigKey.FacebookIssueLink;
                break;
            case OutdatedDeviceHelp:
                key = RemoteConfigKey.OutdatedDeviceHelpLink;
                break;
            default:
                // Unreachable with the three current constants; a new HelpArticle value with no
                // case here throws at runtime.
                throw new NoWhenBranchMatchedException();
        }
        String url = featureFlags.getString(key);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }
}

/*
 * Hosts the screen in a ComposeView and carries out its two actions. onCreateView sets the content
 * to ScreenRoot, which wraps RedirectScreenContent in AppTheme; that calls TileRedirectScreen,
 * whose content lambdas build the constraint layout. Clicks return through OpenTileAppAction and
 * OpenHelpAction into the static onDownloadClicked and onQuestionsClicked, then into openTileApp
 * and openHelpLink. These start a VIEW activity and then log an analytics event. Both read URLs
 * through featureFlagHandler and log through analyticsHandler, so both fields must be set before a
 * click.
 */
package com.mirodor.app.ui.onboarding.retailer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import analytics.AnalyticsHandler;

import featureflags.FeatureFlagHandler;

import kotlin.Unit;

import androidx.compose.runtime.ScopeUpdateScope;

import remoteconfig.RemoteConfigKey;

import app.analytics2.AnalyticsTracker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Fragment telling the user that the retailer provided a Tile. Offers to open or download the
 * Tile app or to open Tile's help page.
 */
public final class TileRedirectFragment extends TileRedirectHiltFragment {

    /**
     * Public; read only through getFeatureFlagHandler, which throws while it is null.
     */
    public FeatureFlagHandler featureFlagHandler;
    /**
     * Public; read only through getAnalyticsHandler, which throws while it is null.
     */
    public AnalyticsHandler analyticsHandler;

    /**
     * Static entry point used by OpenHelpAction; fragment must not be null.
     */
    public static final void onQuestionsClicked(TileRedirectFragment fragment) {
        fragment.openHelpLink();
    }

    /**
     * Static entry point used by OpenTileAppAction; fragment must not be null.
     */
    public static final void onDownloadClicked(TileRedirectFragment fragment) {
        fragment.openTileApp();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireContext throws IllegalStateException when the fragment is not attached to a
        // context.
        ComposeView composeView = new ComposeView(requireContext(), null, 0);
        // Root composable for the ComposeView; it reaches the enclosing fragment through
        // TileRedirectFragment.this.
        final class ScreenRoot extends Lambda implements Function2 {
            ScreenRoot() {
                super(2);
            }

            public final void content(androidx.compose.runtime.Composer composer, int changed) {
                // With changed = 2 the test holds (2 & 0xb == 2). The body is then bypassed
                // through J() only if composer.getSkipping() is also true. Any other mix of bits 0, 1 and 3
                // runs the full body.
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1384096166, changed, -1,
                                "com.mirodor.app.ui.onboarding.retailer.TileRedirectFragment.onCreateView.<anonymous>.<anonymous> (TileRedirectFragment.kt:63)");
                    }
                    // AppTheme's content is RedirectScreenContent under key 2065505873, the key
                    // that lambda traces with.
                    com.mirodor.app.ui.AppThemeKt.AppTheme((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 2065505873, true,
                            new RedirectScreenContent(TileRedirectFragment.this)), composer, 6);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                content((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }
        // composableLambdaInstance is used because this lambda is created outside any composition;
        // its key 1384096166 matches ScreenRoot's trace key.
        composeView.setContent((Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1384096166, true, new ScreenRoot()));
        return composeView;
    }

    /**
     * Compose content of tile redirect screen.
     */
    public final void TileRedirectScreen(androidx.navigation.NavController navController,
            final Function0<Unit> onDownloadButtonClick, final Function0<Unit> onQuestionsButtonClick,
                                         androidx.compose.runtime.Composer composer, final int changed) {
        // Null arguments fail here, before the restart group opens, so no group is left
        // unbalanced.
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(onDownloadButtonClick, "onDownloadButtonClick");
        Intrinsics.checkNotNullParameter(onQuestionsButtonClick, "onQuestionsButtonClick");
        // Opens the restart group that endRestartGroup closes; all composition below goes through
        // screenComposer.
        androidx.compose.runtime.Composer screenComposer = composer.startRestartGroup(537916845);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(537916845, changed, -1,
                    "com.mirodor.app.ui.onboarding.retailer.TileRedirectFragment.TileRedirectScreen (TileRedirectFragment.kt:110)");
        }
        float height = p2.Dp.f(4);
        // height is subtracted from p2.Dp.f(72) for the value given to g_2.w, so changing height
        // changes the top bar row modifier.
        androidx.compose.ui.Modifier topBarModifier = androidx.compose.foundation.layout.g_2.w(androidx.compose.foundation.layout.g_2.d(
                androidx.compose.ui.Modifier.Companion, 0.0F, 1, null), p2.Dp.f(p2.Dp.f(72) - height));
        // The content slot is ScreenContent under key 238960684, the key ScreenContent traces
        // with; it receives this method's arguments and change bits.
        n8.e_2.a(null, null, null, null, null, null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L, null,
                (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(screenComposer, 238960684, true, new ScreenContent(topBarModifier, navController,
                        onDownloadButtonClick, changed, onQuestionsButtonClick)), screenComposer, 0,
                100663296, 262143);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope restartScope = screenComposer.endRestartGroup();
        // endRestartGroup returns null when no restart scope is needed; then nothing is registered
        // for recomposition.
        if (restartScope != null) {
            final class InitViewAction extends Lambda implements Function2 {

                InitViewAction() {
                    super(2);
                }

                public final void recompose(androidx.compose.runtime.Composer restartComposer, int updateChanged) {
                    // Recomposition reruns this method with the same captured arguments; bit 0 is
                    // set on changed before updateChangedFlags adjusts it.
                    TileRedirectFragment.this.TileRedirectScreen(navController, onDownloadButtonClick,
                            onQuestionsButtonClick, restartComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object restartComposer, Object updateChanged) {
                    recompose((androidx.compose.runtime.Composer) restartComposer, ((Number) updateChanged).intValue());
                    return Unit.INSTANCE;
                }
            }

            restartScope.updateScope(new InitViewAction());
        }
    }

    /**
     * Opens Tile's "I have questions" page.
     */
    private void openHelpLink() {
        // The URL comes from the TileHaveQuestionsUrl remote config key. If no activity handles
        // the VIEW intent, startActivity throws ActivityNotFoundException before the analytics
        // event is tracked.
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(getFeatureFlagHandler().getStringValue(RemoteConfigKey.TileHaveQuestionsUrl)));
        startActivity(intent);
        getAnalyticsHandler().trackEvent(AnalyticsTracker.AnalyticsEvent.app_retail_checkout_tile_redirect_help);
    }

    /**
     * Opens the Tile app's add-device deep link, or the Tile app's store page when the app is not
     * installed.
     */
    private void openTileApp() {
        String packageName = "com.thetileapp.tile";
        // getLaunchIntentForPackage returns null when the package manager finds no launch intent
        // for packageName, which selects the store branch.
        if (requireContext().getPackageManager().getLaunchIntentForPackage(packageName) != null) {
            // Installed case: opens the TileAddDeviceDeepLink remote config value as a VIEW
            // intent.
            Uri uri = Uri.parse(getFeatureFlagHandler().getStringValue(RemoteConfigKey.TileAddDeviceDeepLink));
            startActivity(new Intent("android.intent.action.VIEW", uri));
        } else {
            // Fallback: builds a market details URI for packageName and starts it in a new task.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            StringBuilder builder = new StringBuilder();
            builder.append("market://details?id=");
            builder.append(packageName);
            intent.setData(Uri.parse(builder.toString()));
            startActivity(intent);
        }
        // Tracked after either branch, once startActivity has returned.
        getAnalyticsHandler().trackEvent(AnalyticsTracker.AnalyticsEvent.app_retail_checkout_tile_redirect_cta);
    }

    /**
     * Returns the field when set. Otherwise the field name is passed to Intrinsics.throwUninitializedPropertyAccessException, and the
     * trailing null is returned only if B returns.
     */
    public final FeatureFlagHandler getFeatureFlagHandler() {
        FeatureFlagHandler featureFlagHandler = this.featureFlagHandler;
        if (featureFlagHandler != null) {
            return featureFlagHandler;
        }
        Intrinsics.throwUninitializedPropertyAccessException("featureFlagHandler");
        return null;
    }

    /**
     * Same rule as getFeatureFlagHandler: the field when set, otherwise the name goes to
     * Intrinsics.throwUninitializedPropertyAccessException.
     */
    public final AnalyticsHandler getAnalyticsHandler() {
        AnalyticsHandler analyticsHandler = this.analyticsHandler;
        if (analyticsHandler != null) {
            return analyticsHandler;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsHandler");
        return null;
    }
}

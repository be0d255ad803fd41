/*
 * Renders the Compose screen shown when Wi-Fi setup fails and wires its two buttons to navigation.
 * WifiErrorView chooses a title and body depending on whether a network was chosen and hands both
 * to BaseCommonView.render. It also registers a restart lambda so Compose can re-run it with the
 * same arguments. errorContent draws the body, the two click handlers drive the back stack, and
 * onArticleClick opens the help article. The shared view model supplies the chosen network and
 * place and receives the success event.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.navigation.NavController;

import com.mirodor.app.R;

import app.ui.base.BaseCommonView;

import androidx.compose.material.MaterialTheme;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import l0.j3_2;
import l0.s_2;

import messaging.HelpLauncher;

import galrivik.model.TrustedPlaceWithDevicesModel;

import app.wifi.BitWifiManager;

public final class WifiErrorFragmentKt {
    public static final void WifiErrorView(NavController navController, WifiSharedViewModel sharedViewModel, boolean hasSelectedWifi, BitWifiManager bitWifiManager, HelpLauncher customerCareLauncher, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(sharedViewModel, "sharedViewModel");
        Intrinsics.checkNotNullParameter(bitWifiManager, "bitWifiManager");
        Intrinsics.checkNotNullParameter(customerCareLauncher, "customerCareLauncher");
        // Opens a restart group so this function can be recomposed on its own. It is closed by
        // endRestartGroup below, and the two calls must stay paired.
        Composer restartComposer = composer.startRestartGroup(-396419948);
        // Tracing calls run only while a composition trace is active and bracket the same work as
        // the restart group.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-396419948, changed, -1, "com.mirodor.app.ui.wifi_setup.WifiErrorView (WifiErrorFragment.kt:94)");
        }
        Function2<Composer, Integer, Unit> icon = WifiErrorComposableSingletons.INSTANCE.getErrorHeaderContent();
        String titleString;
        // Each branch opens a group with its own key, so Compose keeps the two title variants
        // apart when hasSelectedWifi changes. Both branches share the endReplaceableGroup after
        // the if. getSelectedWifi is dereferenced only here, so it must be non-null whenever
        // hasSelectedWifi is true.
        if (hasSelectedWifi) {
            restartComposer.startReplaceableGroup(752060377);
            titleString = StringResources_androidKt.stringResource(R.string.wifi_error_subtitle_wifi_error, new Object[]{sharedViewModel.getSelectedWifi().getSsid()}, restartComposer, 64);
        } else {
            restartComposer.startReplaceableGroup(752060486);
            titleString = StringResources_androidKt.stringResource(R.string.wifi_error_subtitle, restartComposer, 0);
        }
        restartComposer.endReplaceableGroup();
        // The body becomes a composable lambda keyed to this group, so it can be recomposed apart
        // from the rest of the screen.
        Function2 content = (Function2) ComposableLambdaKt.composableLambda(restartComposer, 1783749380, true, (Function2<Composer, Integer, Unit>) (innerComposer, innerChanged) -> errorContent(hasSelectedWifi, customerCareLauncher, innerComposer, innerChanged));
        // Continue is bound to onClickLeft and Change Wi-Fi to onClickRight, in the same order as
        // their labels in the render call.
        Function0<Unit> onClickLeft = () -> onContinueClick(sharedViewModel, bitWifiManager, navController);
        Function0<Unit> onClickRight = () -> onChangeWifiClick(navController);
        String continueText = StringResources_androidKt.stringResource(R.string.wifi_continue_cta, restartComposer, 0);
        String changeWifiText = StringResources_androidKt.stringResource(R.string.wifi_error_change_wifi, restartComposer, 0);
        BaseCommonView.render(icon, titleString, content, true, true, continueText, changeWifiText, onClickLeft, onClickRight, false, false, false, null, null, false, null, null, restartComposer, 805334406, 54, 126976);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // When a scope is returned, the lambda registered on it re-invokes WifiErrorView with the
        // same captured arguments on recomposition.
        ScopeUpdateScope endRestartGroup = restartComposer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((scopeComposer, force) -> recompose(navController, sharedViewModel, hasSelectedWifi, bitWifiManager, customerCareLauncher, changed, scopeComposer, force));
        }
    }

    private static Unit errorContent(boolean hasSelectedWifi, HelpLauncher launcher, Composer composer, int changed) {
        // The body re-runs unless the change flags show the inputs unchanged and the composer
        // allows skipping. In that case skipToGroupEnd keeps the previous output.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1783749380, changed, -1, "com.mirodor.app.ui.wifi_setup.WifiErrorView.<anonymous> (WifiErrorFragment.kt:112)");
            }
            if (hasSelectedWifi) {
                composer.startReplaceableGroup(555447259);
                // The length of the no-alert note fixes the span offsets, and the same resource is
                // appended below. For a 50-character note, the plain style covers 0 to 38 and the
                // underlined link covers 39 to 49, with end offsets exclusive.
                int nonAlertableStringEndIdx = StringResources_androidKt.stringResource(R.string.wifi_error_wifi_error_no_alert_note, composer, 0).length();
                composer.startReplaceableGroup(555447401);
                // Plain text up to the trailing link, then a styled range annotated as a help article
                AnnotatedString.Builder builder = new AnnotatedString.Builder();
                // This style is added before the note is appended, but its range is still measured
                // against the characters of that note.
                builder.addStyle(text.SpanStyleFactory.create(s_2.i(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 16382, null), 0, nonAlertableStringEndIdx - 12);
                builder.append(StringResources_androidKt.stringResource(R.string.wifi_error_wifi_error_no_alert_note, composer, 0));
                TextDecoration linkDecoration = TextDecoration.Companion.getUnderline();
                long linkColor = s_2.j(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable));
                // The tail of the note gets an underline and its own theme-derived color, marking
                // it as the tappable part.
                builder.addStyle(text.SpanStyleFactory.create(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, linkDecoration, null, 12286, null), nonAlertableStringEndIdx - 11, nonAlertableStringEndIdx - 1);
                builder.addStringAnnotation("ARTICLE", "TODO://URL", nonAlertableStringEndIdx - 11, nonAlertableStringEndIdx - 1);
                AnnotatedString annotatedString = builder.toAnnotatedString();
                composer.endReplaceableGroup();
                int textAlign = o2.j_2.a.a();
                long lineHeight = TextUnitKt.getSp(24);
                long fontSize = TextUnitKt.getSp(16);
                // The click callback receives the tapped character offset, but onArticleClick
                // ignores it, so a tap anywhere in this text opens the help article.
                i0.f_2.a(annotatedString, null, text.TextStyleFactory.create(0L, fontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, o2.j_2.g(textAlign), null, lineHeight, null, null, null, null, null, 4112381, null), false, 0, 0, null, (Function1<Integer, Unit>) offset -> onArticleClick(launcher, offset), composer, 0, 122);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(555448746);
                // Without a selected network, only a general-error message is shown, with the same
                // 16 sp size and 24 sp line height as the other branch.
                String generalError = StringResources_androidKt.stringResource(R.string.wifi_error_subtitle_general_error, composer, 0);
                int textAlign = o2.j_2.a.a();
                long lineHeight = TextUnitKt.getSp(24);
                j3_2.b(generalError, null, 0L, TextUnitKt.getSp(16), null, null, null, 0L, null, o2.j_2.g(textAlign), lineHeight, 0, false, 0, 0, null, null, composer, 3072, 6, 129526);
                composer.endReplaceableGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static Unit onArticleClick(HelpLauncher launcher, int offset) {
        launcher.open(HelpLauncher.HelpArticle.WifiHelp);
        return Unit.INSTANCE;
    }

    private static Unit onContinueClick(WifiSharedViewModel sharedViewModel, BitWifiManager bitWifiManager, NavController navController) {
        // When a place is selected, its reminder timestamp is set to the current time. With no
        // place, the timestamp is left alone.
        TrustedPlaceWithDevicesModel selectedPlace = sharedViewModel.getSelectedPlace();
        if (selectedPlace != null) {
            bitWifiManager.updateReminderTimestamp(selectedPlace.trustedPlace.getTrustedPlaceId(), System.currentTimeMillis());
        }
        // The success event is posted on every continue tap. The back stack is popped through
        // wifiStartFragment, inclusive, only while setup is incomplete; otherwise the current
        // destination stays.
        sharedViewModel.getSuccessEvents().setValue(true);
        if (!sharedViewModel.isSetupComplete()) {
            navController.popBackStack(R.id.wifiStartFragment, true);
        }
        return Unit.INSTANCE;
    }

    private static Unit onChangeWifiClick(NavController navController) {
        // Pops back to wifiSelectionFragment but keeps it on the stack, so it becomes the visible
        // destination.
        navController.popBackStack(R.id.wifiSelectionFragment, false);
        return Unit.INSTANCE;
    }

    private static Unit recompose(NavController navController, WifiSharedViewModel sharedViewModel, boolean hasSelectedWifi, BitWifiManager bitWifiManager, HelpLauncher customerCareLauncher, int changed, Composer composer, int force) {
        // Compose calls this for recomposition; it runs WifiErrorView again with the captured
        // arguments and flags adjusted through updateChangedFlags.
        WifiErrorView(navController, sharedViewModel, hasSelectedWifi, bitWifiManager, customerCareLauncher, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

package com.mirodor.app.ui.emergency_mode;

import androidx.compose.animation.CrossfadeKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.BoxScope;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;

import androidx.compose.material.IconButtonKt;
import androidx.compose.material.TextKt;
import androidx.compose.material.MaterialTheme;

import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.runtime.Updater;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;

/**
 * Holds only the static BottomSheetLayout function; the class keeps no state of its own.
 */
public final class BottomSheetLayoutKt {

    /**
     * A bottom sheet layout with a title, a close button, custom content, a confirm button and a
     * bottom description.
     *
     * @param title The title text displayed at the top of the bottom sheet.
     * @param buttonText The text for the confirm button.
     * @param bottomDescription The description displayed below the confirm button.
     * @param goBack Action triggered when the close icon is clicked.
     * @param confirmButtonClicked Action triggered when the confirm button is clicked.
     * @param isVisible Whether the confirm button is enabled; changes are cross-faded.
     * @param isLoading Whether a loading indicator is shown instead of the button text.
     * @param content The content shown between the header and the confirm button, empty by default.
     */
    public static final void BottomSheetLayout(String title, String buttonText, String bottomDescription,
            Function0<Unit> goBack, Function0<Unit> confirmButtonClicked, boolean isVisible, boolean isLoading,
            Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed, int defaults) {
        // Compose change flags, three bits per parameter
        int dirty = changed;
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        Intrinsics.checkNotNullParameter(bottomDescription, "bottomDescription");
        Intrinsics.checkNotNullParameter(goBack, "goBack");
        Intrinsics.checkNotNullParameter(confirmButtonClicked, "confirmButtonClicked");
        Composer restarted = composer.i(1929377341);
        // Title uses bits 1-3 of dirty and each later parameter sits three bits higher, so
        // isLoading uses bits 19-21 and content bits 22-24. A set default bit writes 3 into the
        // slot (6 for title, 3 << 1). Otherwise a true result writes 2 into the slot and a false
        // result writes 1.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restarted.R(title) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restarted.R(buttonText) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restarted.R(bottomDescription) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= restarted.B(goBack) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= restarted.B(confirmButtonClicked) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((0x70000 & changed) == 0) {
            dirty |= restarted.a(isVisible) ? 131072 : 65536;
        }
        int loadingBits;
        if ((defaults & 0x40) != 0) {
            // 1572864 is 3 << 19, the defaulted value in the isLoading slot.
            loadingBits = 1572864;
            dirty |= loadingBits;
        } else if ((0x380000 & changed) == 0) {
            loadingBits = restarted.a(isLoading) ? 1048576 : 524288;
            dirty |= loadingBits;
        }
        int contentDefault = defaults & 0x80;
        Function2 contentLambda;
        if (contentDefault != 0) {
            dirty |= 0xc00000;
            contentLambda = content;
        } else if ((0x1c00000 & changed) == 0) {
            contentLambda = content;
            dirty |= restarted.B(content) ? 8388608 : 4194304;
        } else {
            contentLambda = content;
        }
        // Skips only when bit 0 is clear and every slot reads 1: 2 + 16 + 128 + 1024 + 8192 +
        // 65536 + 524288 + 4194304 = 4793490. The mask keeps bit 0 and the low and top bits of
        // each slot. A defaulted slot (3) therefore also matches, while a slot holding 2 does not.
        if ((dirty & 0x16db6db) == 4793490 && restarted.j()) {
            restarted.J();
        } else {
            // The empty default content is swapped in only on this path. On the skip path
            // contentLambda stays as passed, and the restart block hands it back with the same
            // defaults, so the swap repeats there.
            contentLambda = contentDefault != 0 ? ComposableSingletonsBottomSheetLayout.INSTANCE.getLambda1() : contentLambda;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1929377341, dirty, -1,
                        "com.mirodor.app.ui.emergency_mode.BottomSheetLayout (BottomSheetLayout.kt:25)");
            }
            Modifier.Companion modifierCompanion = Modifier.c0_3;
            Modifier widthLimited = SizeKt.b(modifierCompanion, Dp.f(400), 0.0F, 2, null);
            float zero = 0;
            float cornerRadius;
            // Only the first two corner sizes are 20; the last two are 0.
            Modifier clipped = ClipKt.clip(widthLimited,
                    new RoundedCornerShape(CornerSizeKt.CornerSize(Dp.f(cornerRadius = 20)), CornerSizeKt.CornerSize(Dp.f(cornerRadius)),
                            CornerSizeKt.CornerSize(Dp.f(zero)), CornerSizeKt.CornerSize(Dp.f(zero))));
            MaterialTheme theme = MaterialTheme.a;
            int themeKey = MaterialTheme.b;
            Modifier columnModifier = BackgroundKt.b(clipped, theme.a(restarted, themeKey).c(), null, 2, null);
            restarted.y(-483455358);
            Arrangement.Vertical verticalArrangement = Arrangement.a.g();
            Alignment.Companion alignment = Alignment.a;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.k(), restarted, 0);
            restarted.y(-1323940314);
            CompositionLocalMap columnLocals = restarted.p();
            ComposeUiNode.Companion nodeFactory = ComposeUiNode.p0;
            Function0<ComposeUiNode> columnConstructor = nodeFactory.a();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> columnSkippable = LayoutKt.materializerOf(columnModifier);
            if (!(restarted.k() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restarted.E();
            if (restarted.g()) {
                restarted.H(columnConstructor);
            } else {
                restarted.r();
            }
            Composer columnUpdater = Updater.a(restarted);
            Updater.c(columnUpdater, columnPolicy, nodeFactory.d());
            Updater.c(columnUpdater, columnLocals, nodeFactory.f());
            columnSkippable.C0(SkippableUpdater.a(SkippableUpdater.b(restarted)), restarted, 0);
            restarted.y(2058660585);
            ColumnScope columnScope = ColumnScopeInstance.a;
            float startPadding = Dp.f(zero);
            // This 24 is reused for the header, close icon, button and description offsets, so
            // changing it moves all four.
            float horizontalPadding = 24;
            // Header with the title and close button
            Modifier headerModifier = SizeKt.h(PaddingKt.l(
                    modifierCompanion, startPadding, Dp.f(horizontalPadding), Dp.f(zero), Dp.f(16)), 0.0F, 1,
                    null);
            restarted.y(733328855);
            MeasurePolicy headerPolicy = BoxKt.rememberBoxMeasurePolicy(alignment.o(), false, restarted, 0);
            restarted.y(-1323940314);
            CompositionLocalMap headerLocals = restarted.p();
            Function0<ComposeUiNode> headerConstructor = nodeFactory.a();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> headerSkippable = LayoutKt.materializerOf(headerModifier);
            if (!(restarted.k() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restarted.E();
            if (restarted.g()) {
                restarted.H(headerConstructor);
            } else {
                restarted.r();
            }
            Composer headerUpdater = Updater.a(restarted);
            Updater.c(headerUpdater, headerPolicy, nodeFactory.d());
            Updater.c(headerUpdater, headerLocals, nodeFactory.f());
            headerSkippable.C0(SkippableUpdater.a(SkippableUpdater.b(restarted)), restarted, 0);
            restarted.y(2058660585);
            BoxScope boxScope = BoxScopeInstance.a;
            long titleSize = TextUnitKt.getSp(20);
            FontWeight titleWeight = FontWeight.c.c();
            TextAlign.Companion textAligns = TextAlign.b;
            int titleAlign = textAligns.a();
            long titleColor = theme.a(restarted, themeKey).i();
            // dirty & 0xe passes the title slot through as this call's first slot. 130512 leaves
            // bits 0-3, 5 and 9 clear, matching the six arguments given: text, modifier, color,
            // size, weight and alignment. Every other argument takes its default.
            TextKt.b(title, boxScope.b(SizeKt.h(modifierCompanion, 0.0F, 1, null),
                    alignment.e()), titleColor, titleSize, null, titleWeight, null, 0L, null, TextAlign.g(titleAlign), 0L, 0,
                    false, 0, 0, null, null, restarted, dirty & 0xe | 0x30c00, 0, 130512);
            Modifier closeModifier = PaddingKt.m(boxScope.b(modifierCompanion, alignment.f()),
                    0.0F, 0.0F, Dp.f(horizontalPadding), 0.0F, 11, null);
            Function2<Composer, Integer, Unit> closeIcon = ComposableSingletonsBottomSheetLayout.INSTANCE.getLambda2();
            int dirtyFlags = dirty;
            // dirtyFlags >> 9 & 0xe moves goBack's slot (bits 10-12) into bits 1-3, the first
            // slot, where goBack is passed. 12 marks the third and fourth arguments as defaulted.
            IconButtonKt.IconButton(goBack, closeModifier, false, null, closeIcon, restarted, dirtyFlags >> 9 & 0xe | 0x6000, 12);
            // These four calls close the header box. The content box repeats the same open and
            // close sequence, and the column's closing set comes last.
            restarted.P();
            restarted.t();
            restarted.P();
            restarted.P();
            // Main content (customized by passing the content parameter)
            restarted.y(733328855);
            MeasurePolicy contentPolicy = BoxKt.rememberBoxMeasurePolicy(alignment.o(), false, restarted, 0);
            restarted.y(-1323940314);
            CompositionLocalMap contentLocals = restarted.p();
            Function0<ComposeUiNode> contentConstructor = nodeFactory.a();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> contentSkippable = LayoutKt.materializerOf(modifierCompanion);
            if (!(restarted.k() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restarted.E();
            if (restarted.g()) {
                restarted.H(contentConstructor);
            } else {
                restarted.r();
            }
            Composer contentUpdater = Updater.a(restarted);
            Updater.c(contentUpdater, contentPolicy, nodeFactory.d());
            Updater.c(contentUpdater, contentLocals, nodeFactory.f());
            contentSkippable.C0(SkippableUpdater.a(SkippableUpdater.b(restarted)), restarted, 0);
            restarted.y(2058660585);
            // Shifting by 21 moves content's slot (bits 22-24) into bits 1-3; the lambda receives
            // no other flags.
            contentLambda.invoke(restarted, dirtyFlags >> 21 & 0xe);
            restarted.P();
            restarted.t();
            restarted.P();
            restarted.P();
            // Action button with loading state, cross-faded when its enabled state changes
            TweenSpec<Float> fadeSpec = new TweenSpec<>(500, 0, null, 6, null);
            Modifier buttonModifier = PaddingKt.m(columnScope.c(modifierCompanion,
                    alignment.g()), 0.0F, Dp.f(horizontalPadding), 0.0F, 0.0F, 13, null);
            // Called with the Boolean supplied by the crossfade call below, not with isVisible
            // read directly.
            final class ConfirmButtonCrossfade extends Lambda implements Function3 {
                ConfirmButtonCrossfade() {
                    super(3);
                }

                @Override
                public Object C0(Object o, Object o1, Object o3) {
                    content((Boolean) o, (Composer) o1, ((Number) o3).intValue());
                    return Unit.INSTANCE;
                }

                public final void content(boolean enabled, Composer buttonComposer, int buttonChanged) {
                    if ((buttonChanged & 0xe) == 0) {
                        buttonChanged |= buttonComposer.a(enabled) ? 4 : 2;
                    }
                    // 0x5b keeps bit 0 and the low and top bits of the first two slots. 18 is 2
                    // (first slot reads 1) plus 16 (second slot reads 1).
                    if ((buttonChanged & 0x5b) == 18 && buttonComposer.j()) {
                        buttonComposer.J();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1480431384, buttonChanged, -1,
                                    "com.mirodor.app.ui.emergency_mode.BottomSheetLayout.<anonymous>.<anonymous> (BottomSheetLayout.kt:86)");
                        }
                        Modifier shapedModifier = SizeKt.b(ClipKt.clip(
                                SizeKt.h(Modifier.c0_3, 0.0F, 1, null),
                                RoundedCornerShapeKt.c(Dp.f(20))), 0.0F, Dp.f(64), 1, null);
                        float buttonPadding = 24;
                        Modifier paddedModifier = PaddingKt.l(shapedModifier,
                                Dp.f(buttonPadding), Dp.f(0), Dp.f(buttonPadding), Dp.f(12));
                        Function0<Unit> onConfirm = confirmButtonClicked;
                        // A new ConfirmClickAction is built only when R returns true for the
                        // callback or the stored value equals r0.k_2.a.a(). Otherwise the stored
                        // instance is reused.
                        buttonComposer.y(1157296644);
                        boolean callbackChanged = buttonComposer.R(onConfirm);
                        Object remembered = buttonComposer.z();
                        if (callbackChanged || remembered == Composer.a.a()) {
                            remembered = new ConfirmClickAction(onConfirm);
                            buttonComposer.s(remembered);
                        }
                        buttonComposer.P();
                        // << 6 & 0x380 moves the enabled slot from bits 1-3 to bits 7-9, the third
                        // argument's slot, where enabled is passed. 504 marks arguments 3-8, the
                        // six nulls, as defaulted.
                        ButtonKt.Button((Function0) remembered, paddedModifier, enabled, null, null, null, null, null, null,
                                (Function3) ComposableLambdaKt.composableLambda(buttonComposer, -848654600, true,
                                        new ButtonLabelContent(isLoading, buttonText, dirtyFlags)),
                                buttonComposer, buttonChanged << 6 & 0x380 | 0x30000000, 504);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
            }
            // isVisible's slot (bits 16-18) is shifted by 15 into the first slot. 8 marks only the
            // fourth argument, the null, as defaulted.
            CrossfadeKt.Crossfade(isVisible, buttonModifier, fadeSpec, null,
                    ComposableLambdaKt.composableLambda(restarted, -1480431384, true, new ConfirmButtonCrossfade()), restarted,
                    dirtyFlags >> 15 & 0xe | 0x6180, 8);
            // Bottom description
            Modifier descriptionModifier = columnScope.c(PaddingKt.l(modifierCompanion,
                    Dp.f(horizontalPadding), Dp.f(zero), Dp.f(horizontalPadding), Dp.f(22)),
                    alignment.g());
            long descriptionSize = TextUnitKt.getSp(14);
            int descriptionAlign = textAligns.a();
            long descriptionLineHeight = TextUnitKt.getSp(20);
            // bottomDescription's slot (bits 7-9) is shifted by 6 into the first slot. 129520
            // leaves bits 0-3, 9 and 10 clear: text, modifier, color, size, alignment and line
            // height. The rest take their defaults.
            TextKt.b(bottomDescription, descriptionModifier, theme.a(restarted, themeKey).i(), descriptionSize, null,
                    null, null, 0L, null, TextAlign.g(descriptionAlign), descriptionLineHeight, 0, false, 0, 0, null, null,
                    restarted, dirtyFlags >> 6 & 0xe | 0xc00, 6, 129520);
            // These four calls close the column opened at the top. The button and description are
            // emitted before them and so belong to it.
            restarted.P();
            restarted.t();
            restarted.P();
            restarted.P();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Reached on both the skip and the normal path, so a later re-run always gets the original
        // arguments.
        ScopeUpdateScope recomposeScope = restarted.l();
        if (recomposeScope != null) {
            Function2 finalContent = contentLambda;
            // Re-runs this composable when the scope is invalidated
            final class RestartBlock extends Lambda implements Function2 {
                RestartBlock() {
                    super(2);
                }

                public final void recompose(Composer nextComposer, int ignored) {
                    // Uses the caller's changed, not dirty, so every slot is derived again on the
                    // re-run. Bit 0 is ORed in before the value goes through r0.l1_2.a.
                    BottomSheetLayoutKt.BottomSheetLayout(title, buttonText, bottomDescription, goBack,
                            confirmButtonClicked, isVisible, isLoading, finalContent, nextComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            recomposeScope.a(new RestartBlock());
        }
    }
}

package customviews.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import r0.o2_2;
import androidx.compose.runtime.ScopeUpdateScope;
import r0.t1_2;

/**
 * Map card for an unregistered device: one image and one action button inside a card. Bit 0 of
 * defaults means modifier was omitted, bit 1 that onClick was omitted.
 */
public final class CardOnMapUnregisteredCardKt {
    public static final void CardOnMapUnregisteredCard(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0<kotlin.Unit> onClick, androidx.compose.runtime.Composer composer,
            int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(1100040834);
        int onClickDefault = defaults & 2;
        kotlin.jvm.functions.Function0 onClickValue;
        if (onClickDefault != 0) {
            dirty = changed | 0x30;
            onClickValue = onClick;
        } else if ((changed & 0x70) == 0) {
            onClickValue = onClick;
            // 32 when B(onClick) is true, otherwise 16.
            dirty = (restartComposer.changedInstance(onClick) ? 32 : 16) | changed;
        } else {
            onClickValue = onClick;
        }
        androidx.compose.ui.Modifier modifierValue;
        // Mask 0x51 keeps bits 0, 4 and 6. The result is 16 only when bit 0 is clear and the
        // onClick slot holds 16, or 0x30 for a defaulted onClick. Modifier has no slot, so only
        // onClick and bit 0 decide.
        if ((dirty & 0x51) == 16 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            modifierValue = modifier;
        } else {
            // An omitted modifier becomes androidx.compose.ui.Modifier.c0_3 and an omitted onClick becomes the shared
            // CardNoOpAction.
            modifierValue = (defaults & 1) != 0 ? androidx.compose.ui.Modifier.Companion : modifier;
            onClickValue = onClickDefault != 0 ? CardNoOpAction.INSTANCE : onClickValue;
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1100040834, dirty, -1,
                        "com.example.customviews.compose.CardOnMapUnregisteredCard (CardOnMapUnregisteredCard.kt:23)");
            }
            // Both the shape and the top padding come from the NORMAL state.
            CardState state = CardState.NORMAL;
            androidx.compose.foundation.shape.RoundedCornerShape shape = h0.g_2.c(state.getShape$customViews_release());
            androidx.compose.material3.CardDefaults cardDefaults = androidx.compose.material3.CardDefaults.INSTANCE;
            float elevationDp = p2.g_2.f(3);
            int cardDefaultsChanged = androidx.compose.material3.CardDefaults.$stable;
            androidx.compose.material3.CardElevation elevation = cardDefaults.b(elevationDp, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    restartComposer, cardDefaultsChanged << 18 | 6, 62);
            // The second size argument is topPadding + 8 dp, so a top padding of 10 gives 18 dp.
            androidx.compose.ui.Modifier sizedModifier = androidx.compose.foundation.layout.g_2.i(
                    androidx.compose.foundation.layout.g_2.h(androidx.compose.ui.Modifier.Companion, 0.0F, 1, null),
                    p2.g_2.f(state.getTopPadding() + p2.g_2.f(8)));
            float sidePadding = 4;
            float start = p2.g_2.f(sidePadding);
            float bottom = p2.g_2.f(6);
            float end = p2.g_2.f(sidePadding);
            // Outer padding is 4 dp at start and end, 2 dp at top and 6 dp at bottom.
            androidx.compose.ui.Modifier cardModifier = androidx.compose.foundation.layout.d_2.l(sizedModifier, start, p2.g_2.f(2), end,
                    bottom);
            androidx.compose.material3.CardColors colors = cardDefaults.a(theme.AppColors.INSTANCE.getCardBackground(), 0L,
                    0L, 0L, restartComposer, 6 | cardDefaultsChanged << 12, 14);
            // Copied into locals so that CardContent can capture them.
            kotlin.jvm.functions.Function0 clickAction = onClickValue;
            int dirtyFlags = dirty;
            // Card body: full-size box with the device image and the action button
            final class CardContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
                CardContent() {
                    super(3);
                }

                @Override
                public Object invoke(Object scope, Object composerArg, Object changedArg) {
                    drawContent((androidx.compose.foundation.layout.ColumnScope) scope, (androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                public final void drawContent(androidx.compose.foundation.layout.ColumnScope cardScope, androidx.compose.runtime.Composer contentComposer, int contentChanged) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                    // Same skip rule as the outer function, applied to this lambda's own changed
                    // value.
                    if ((contentChanged & 0x51) == 16 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                    } else {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(-942101168, contentChanged, -1,
                                    "com.example.customviews.compose.CardOnMapUnregisteredCard.<anonymous> (CardOnMapUnregisteredCard.kt:38)");
                        }
                        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                        androidx.compose.ui.Modifier boxModifier = androidx.compose.foundation.layout.g_2.f(companion, 0.0F, 1, null);
                        kotlin.jvm.functions.Function0<kotlin.Unit> buttonClick = clickAction;
                        int flags = dirtyFlags;
                        contentComposer.startReplaceableGroup(733328855);
                        androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
                        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false, contentComposer, 0);
                        contentComposer.startReplaceableGroup(-1323940314);
                        androidx.compose.runtime.CompositionLocalMap localMap = contentComposer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
                        kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> factory = nodeCompanion.getConstructor();
                        kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, kotlin.Unit> skippableUpdate = androidx.compose.ui.layout.LayoutKt.materializerOf(boxModifier);
                        if (!(contentComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                        }
                        contentComposer.startReusableNode();
                        if (contentComposer.getInserting()) {
                            contentComposer.createNode(factory);
                        } else {
                            contentComposer.useNode();
                        }
                        androidx.compose.runtime.Composer updater = o2_2.a(contentComposer);
                        o2_2.c(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
                        o2_2.c(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
                        skippableUpdate.invoke(t1_2.a(t1_2.b(contentComposer)), contentComposer, 0);
                        contentComposer.startReplaceableGroup(2058660585);
                        androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                        androidx.compose.ui.Modifier imageModifier = boxScope.align(
                                androidx.compose.foundation.layout.g_2.r(companion, p2.g_2.f(140)), alignment.getTopCenter());
                        androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(resources.BatteryIcons.UNREGISTERED_CARD_IMAGE, contentComposer, 0), null,
                                imageModifier, null, null, 0.0F, null, contentComposer, 56, 120);
                        // flags >> 3 & 0xe moves the onClick slot from bits 4-6 to bits 1-3, so 16
                        // becomes 2 and 32 becomes 4. That matches buttonClick as the first
                        // argument. The button has 8 dp of bottom padding.
                        androidx.compose.material3.ButtonKt.a(buttonClick,
                                boxScope.align(androidx.compose.foundation.layout.d_2.m(companion, 0.0F, 0.0F, 0.0F,
                                        p2.g_2.f(8), 7, null), alignment.getBottomCenter()),
                                false, null, null, null, null, null, null,
                                ComposableSingletonsCardOnMapUnregisteredCardKt.INSTANCE.getButtonContent(),
                                contentComposer, flags >> 3 & 0xe | 0x30000000, 508);
                        // These four calls mirror y(2058660585), E(), y(-1323940314) and
                        // y(733328855) above, in reverse order. Keep both sides in step.
                        contentComposer.endReplaceableGroup();
                        contentComposer.endNode();
                        contentComposer.endReplaceableGroup();
                        contentComposer.endReplaceableGroup();
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd();
                        }
                    }
                }
            }
            androidx.compose.material3.CardKt.Card(cardModifier, shape, colors, elevation, null,
                    (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(restartComposer, -942101168, true, new CardContent()), restartComposer, 196608,
                    16);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        // The restart lambda is registered only when l() returns a scope.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            androidx.compose.ui.Modifier restartModifier = modifierValue;
            kotlin.jvm.functions.Function0 restartOnClick = onClickValue;
            final class RestartCard extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                RestartCard() {
                    super(2);
                }

                public final void drawContent(androidx.compose.runtime.Composer restartedComposer, int force) {
                    // Passes the resolved modifier and onClick but the original defaults, so the
                    // defaults are applied again. changed | 1 is passed through RecomposeScopeImplKt.a.
                    CardOnMapUnregisteredCardKt.CardOnMapUnregisteredCard(restartModifier, restartOnClick,
                            restartedComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    drawContent((androidx.compose.runtime.Composer) composerArg, ((Number) forceArg).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartCard());
        }
    }
}

/*
 * Composable chip: a Box shaped by the caller's modifier holds an l0.p2_2.a container with the
 * theme's small shape, a color from l0.s_2.e and 2 dp elevation. Inside it, ChipSurfaceContent
 * draws the label aligned center-start and a 24 dp icon button aligned center-end, whose click
 * calls clicked with the label. Chip first folds the caller's change bits and defaults into a
 * dirty value with one 3-bit slot per parameter. It then either skips to the group end or emits
 * the layout, and finally registers RestartChip so the same call can be repeated on recomposition.
 */
package customviews.compose;

import androidx.compose.material.IconButtonKt;
import l0.j3_2;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.SurfaceKt;

import r0.o2_2;
import androidx.compose.runtime.ScopeUpdateScope;
import r0.t1_2;

public final class ChipKt {
    /**
     * In defaults, bit 1 marks label as omitted, bit 2 marks clicked and bit 4 marks modifier;
     * slots in dirty are 0xe for label, 0x70 for clicked and 0x380 for modifier.
     */
    public static final void Chip(String label, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> clicked, androidx.compose.ui.Modifier modifier,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        int dirty = changed;
        // A null label or clicked fails this Kotlin null-parameter check before any composer work
        // starts, whatever defaults says.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clicked, "clicked");
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(1887685554);
        // Each slot gets its low value (2, 16, 128) when the comparison reports no change and the
        // doubled value (4, 32, 256) when it reports a change, unless the parameter is defaulted
        // or the caller already filled the slot.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.changed(label) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changedInstance(clicked) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        androidx.compose.ui.Modifier modifierValue;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifierValue = modifier;
        } else if ((changed & 0x380) == 0) {
            modifierValue = modifier;
            dirty |= restartComposer.changed(modifier) ? 256 : 128;
        } else {
            modifierValue = modifier;
        }
        // 0x2db keeps bit 0 plus the lowest and highest bit of each slot, and 146 is 2 + 16 + 128,
        // the unchanged value of all three. With label and clicked unchanged but modifier changed
        // (256), the result is 18, so the body runs. A defaulted slot such as 0x180 still
        // contributes 128.
        if ((dirty & 0x2db) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // The modifier default is resolved only on this path; on the skip path modifierValue
            // keeps the raw argument, and RestartChip passes it back with the same defaults so it
            // is resolved again.
            if (modifierDefault != 0) {
                modifierValue = androidx.compose.ui.Modifier.Companion;
            }
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1887685554, dirty, -1, "com.example.customviews.compose.Chip (Chip.kt:14)");
            }
            // dirty >> 6 & 0xe moves the modifier's bits from 0x380 into the first slot for the
            // Box calls; for example 256 becomes 4.
            int boxChanged = dirty >> 6 & 0xe;
            // The two replaceable groups opened from here, the reusable node and the group opened
            // after the updater are closed after the container in reverse order:
            // endReplaceableGroup, endNode, then two endReplaceableGroup calls; adding or dropping
            // one unbalances the groups.
            restartComposer.startReplaceableGroup(733328855);
            androidx.compose.ui.Alignment contentAlignment = androidx.compose.ui.Alignment.Companion.getTopStart();
            int shifted = boxChanged >> 3;
            // boxChanged is at most 14, so shifted is 0 or 1, and both masks clear it; the flags
            // passed here are always 0.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(contentAlignment, false, restartComposer, shifted & 0x70 | shifted & 0xe);
            restartComposer.startReplaceableGroup(-1323940314);
            androidx.compose.runtime.CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> factory = nodeCompanion.getConstructor();
            kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, kotlin.Unit> skippableUpdate = androidx.compose.ui.layout.LayoutKt.materializerOf(modifierValue);
            // The bits of boxChanged << 3 & 0x70 land at 0x2000 or above after << 9, so & 0x1c00
            // leaves only 6, and 6 >> 3 & 0x70 passes 0 to skippableUpdate below.
            int layoutChanged = (boxChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(restartComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // A node is created from the constructor factory only while the composer is inserting;
            // otherwise the existing node is reused.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(factory);
            } else {
                restartComposer.useNode();
            }
            // The measure policy and the current composition locals are written into the node
            // before the modifier's materialized update runs.
            androidx.compose.runtime.Composer updater = o2_2.a(restartComposer);
            o2_2.c(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            o2_2.c(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            skippableUpdate.invoke(t1_2.a(t1_2.b(restartComposer)), restartComposer, layoutChanged >> 3 & 0x70);
            restartComposer.startReplaceableGroup(2058660585);
            androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            float elevation = p2.g_2.f(2);
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int themeChanged = MaterialTheme.$stable;
            // dirty is reassigned above, so this effectively final copy is what ChipSurfaceContent
            // and ChipIconContent can capture.
            int dirtyFlags = dirty;
            // Surface content: the label text and the trailing icon button
            final class ChipSurfaceContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                ChipSurfaceContent() {
                    super(2);
                }

                public final void drawContent(androidx.compose.runtime.Composer contentComposer, int contentChanged) {
                    // The content is bypassed when the masked flags equal 2 and the composer is
                    // skipping; otherwise the text and the icon button are emitted.
                    if ((contentChanged & 0xb) == 2 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                    } else {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(1617934452, contentChanged, -1,
                                    "com.example.customviews.compose.Chip.<anonymous>.<anonymous> (Chip.kt:20)");
                        }
                        String text = label;
                        androidx.compose.foundation.layout.BoxScope textScope = boxScope;
                        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                        float spacing = 8;
                        float top = p2.g_2.f(spacing);
                        float bottom = p2.g_2.f(spacing);
                        // The 35 dp end padding on the text is 3 dp more than the space the icon
                        // button takes at the end: 24 dp size plus an 8 dp end inset, 32 dp in
                        // all.
                        float end = p2.g_2.f(35);
                        androidx.compose.ui.Modifier textPadding = androidx.compose.foundation.layout.d_2.l(companion, p2.g_2.f(spacing),
                                top, end, bottom);
                        androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
                        // dirtyFlags & 0xe passes the label's change bits unshifted because the
                        // text is also the first argument of j3_2.b.
                        j3_2.b(text, textScope.align(textPadding, alignment.getCenterStart()),
                                l0.s_2.c(MaterialTheme.INSTANCE.getColors(contentComposer, MaterialTheme.$stable)), 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, contentComposer, dirtyFlags & 0xe, 0, 131064);
                        kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onClicked = clicked;
                        String clickLabel = label;
                        // The click callback is remembered under key 511388516 and rebuilt only
                        // when clicked or label changes or nothing is stored yet; otherwise the
                        // icon button keeps receiving the same ChipClickAction.
                        contentComposer.startReplaceableGroup(511388516);
                        // The non-short-circuit | makes both changed calls run on every pass, so
                        // both keys are compared and recorded each time.
                        boolean keysChanged = contentComposer.changed(onClicked) | contentComposer.changed(clickLabel);
                        Object clickState = contentComposer.rememberedValue();
                        if (keysChanged || clickState == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            clickState = new ChipClickAction(onClicked, clickLabel);
                            contentComposer.updateRememberedValue(clickState);
                        }
                        contentComposer.endReplaceableGroup();
                        kotlin.jvm.functions.Function0 onIconClick = (kotlin.jvm.functions.Function0) clickState;
                        androidx.compose.foundation.layout.BoxScope iconScope = boxScope;
                        float iconEnd = p2.g_2.f(spacing);
                        float zero = 0;
                        float iconBottom = p2.g_2.f(zero);
                        // The icon gets zero padding except 8 dp at the end, then a 24 x 24 dp
                        // size through g_2.t, before alignment to center-end.
                        androidx.compose.ui.Modifier iconPadding = androidx.compose.foundation.layout.d_2.l(companion, p2.g_2.f(zero),
                                p2.g_2.f(zero), iconEnd, iconBottom);
                        float iconSize = 24;
                        IconButtonKt.IconButton(onIconClick,
                                iconScope.align(androidx.compose.foundation.layout.g_2.t(iconPadding, p2.g_2.f(iconSize),
                                        p2.g_2.f(iconSize)), alignment.getCenterEnd()),
                                false, null,
                                (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(contentComposer, -304435368, true,
                                        new ChipIconContent(label, dirtyFlags)),
                                contentComposer, 24576, 12);
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    drawContent((androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            // The container gets null as its first argument, the theme's small shape, a color from
            // l0.s_2.e, 2 dp elevation and ChipSurfaceContent wrapped under key 1617934452, the
            // same key its trace reports.
            l0.p2_2.a(null, materialTheme.getShapes(restartComposer, themeChanged).getSmall(),
                    l0.s_2.e(materialTheme.getColors(restartComposer, themeChanged)), 0L, null, elevation,
                    (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(restartComposer, 1617934452, true, new ChipSurfaceContent()), restartComposer,
                    1769472, 25);
            restartComposer.endReplaceableGroup();
            restartComposer.endNode();
            restartComposer.endReplaceableGroup();
            restartComposer.endReplaceableGroup();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        // When a scope is returned, it gets a RestartChip so this function can be re-run on its
        // own during a later recomposition.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            androidx.compose.ui.Modifier restartModifier = modifierValue;
            final class RestartChip extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                RestartChip() {
                    super(2);
                }

                /**
                 * Re-enters Chip with the original label, clicked and defaults, the modifier as
                 * resolved in this pass, and changed | 1 passed through updateChangedFlags.
                 */
                public final void drawChip(androidx.compose.runtime.Composer restartedComposer, int force) {
                    ChipKt.Chip(label, clicked, restartModifier, restartedComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    drawChip((androidx.compose.runtime.Composer) composerArg, ((Number) forceArg).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartChip());
        }
    }
}

/*
 * Draws a circular outlined icon button inside a Column, with an optional small label under it.
 * CircularIconButton first replaces each parameter whose defaults bit is set. It then builds the
 * column node directly and puts in an OutlinedButton whose content, the local ButtonContent, draws
 * the painter with the icon tint. After that it adds the label when there is text. The function
 * never compares its arguments to skip work, so its body runs on every call. Once its groups are
 * closed, it registers a Restarter that calls it again with the resolved arguments and the same
 * defaults bits.
 */
package customviews.compose;

import androidx.compose.material3.u1_2;

import androidx.compose.foundation.layout.RowScope;

import i1.h1_2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import r0.o2_2;
import androidx.compose.runtime.ScopeUpdateScope;
import r0.t1_2;

import theme.CustomColors;

public final class CircularIconButtonKt {
    /**
     * Bits 0 and 1 of defaults are never read, so painter and contentDescription must always be
     * passed. Both fail the null check if they are null.
     */
    public static final void CircularIconButton(androidx.compose.ui.graphics.painter.Painter painter, String contentDescription, androidx.compose.ui.Modifier modifier, boolean enabled, long iconColor,
            long buttonColor, long hoveredCircleColor, long contentColor, kotlin.jvm.functions.Function0<kotlin.Unit> onClick, String text, androidx.compose.runtime.Composer composer,
            int changed, int defaults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(painter, "painter");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentDescription, "contentDescription");
        // This restart group has to be closed by endRestartGroup further down. Every nested group
        // and the node opened in between must close first.
        androidx.compose.runtime.Composer composer2 = composer.startRestartGroup(1768656339);
        // each bit of "defaults" marks a parameter that takes its default value
        androidx.compose.ui.Modifier modifier2;
        if ((defaults & 4) != 0) {
            modifier2 = androidx.compose.ui.Modifier.Companion;
        } else {
            modifier2 = modifier;
        }
        if ((defaults & 8) != 0) {
            enabled = true;
        }
        // For example, defaults = 0x10 replaces the passed iconColor with h1_2.b.j(). The value
        // later serves as the icon tint.
        long iconColor2 = (defaults & 0x10) != 0 ? h1_2.b.j() : iconColor;
        if ((defaults & 0x20) != 0) {
            buttonColor = CustomColors.INSTANCE.getButtonColor();
        }
        if ((defaults & 0x40) != 0) {
            hoveredCircleColor = CustomColors.INSTANCE.getHoveredCircleColor();
        }
        if ((defaults & 0x80) != 0) {
            contentColor = h1_2.b.d();
        }
        // With bit 0x100 set, the shared no-op handler stands in for onClick, so the button always
        // has a click target.
        kotlin.jvm.functions.Function0 onClick2 = (defaults & 0x100) != 0 ? CircularIconButtonEmptyClick.instance : onClick;
        String text2;
        if ((defaults & 0x200) != 0) {
            text2 = null;
        } else {
            text2 = text;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1768656339, changed, -1, "com.mirodor.customviews.compose.CircularIconButton (CircularIconbutton.kt:27)");
        }
        // Moves the modifier's change bits (bits 7–9 of changed, the third argument's slot) down
        // to bits 1–3.
        int columnFlags = changed >> 6 & 0xe;
        // This group, the next one, the node and the two inner groups close in strict reverse
        // order at the end. Reordering the end calls would corrupt the composer's slot table.
        composer2.startReplaceableGroup(-483455358);
        androidx.compose.foundation.layout.Arrangement.Vertical arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
        androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
        androidx.compose.ui.Alignment.Horizontal horizontalAlignment = alignment.getStart();
        int measureFlags = columnFlags >> 3;
        // The column stacks its children from the top and aligns them to the start edge. The
        // children themselves are re-centred horizontally later.
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, horizontalAlignment, composer2, measureFlags & 0xe | measureFlags & 0x70);
        composer2.startReplaceableGroup(-1323940314);
        androidx.compose.runtime.CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
        androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 onClickFinal = onClick2;
        kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> constructor = nodeCompanion.getConstructor();
        long tint = iconColor2;
        kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, kotlin.Unit> materializerOf = androidx.compose.ui.layout.LayoutKt.materializerOf(modifier2);
        int materializerFlags = (columnFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
        // Stops composition when the current applier is not a Compose Applier, before any node is
        // created.
        if (!(composer2.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        composer2.startReusableNode();
        // On first composition a new layout node is built from the companion's constructor. On
        // later passes the existing node is reused.
        if (composer2.getInserting()) {
            composer2.createNode(constructor);
        } else {
            composer2.useNode();
        }
        // Passes the measure policy and the current composition locals to o2_2.c with the node
        // companion's setters. The materializer then applies modifier2 to the node.
        androidx.compose.runtime.Composer updater = o2_2.a(composer2);
        o2_2.c(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
        o2_2.c(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
        materializerOf.invoke(t1_2.a(t1_2.b(composer2)), composer2, materializerFlags >> 3 & 0x70);
        composer2.startReplaceableGroup(2058660585);
        androidx.compose.foundation.layout.ColumnScope columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
        // a disabled button is drawn faded
        float alpha = enabled ? 1.0F : 0.3F;
        androidx.compose.foundation.shape.RoundedCornerShape shape = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
        // The circular outline is a stroke of width p2.g_2.f(2) in hoveredCircleColor.
        androidx.compose.foundation.BorderStroke border = x.k_2.a(p2.g_2.f(2), hoveredCircleColor);
        androidx.compose.foundation.layout.PaddingValues contentPadding = androidx.compose.foundation.layout.d_2.a(p2.g_2.f(0));
        androidx.compose.material3.ButtonDefaults buttonDefaults = androidx.compose.material3.ButtonDefaults.INSTANCE;
        // Shifting by 15 brings buttonColor's change bits (slot 5, bits 16–18) to bits 1–3 for the
        // colours call. The same shift puts contentColor's bits (22–24) at 7–9, which the label
        // uses through & 0x380.
        int shiftedChanged = changed >> 15;
        androidx.compose.material3.ButtonColors colors = androidx.compose.material3.j_2.k(buttonColor, 0L, 0L, 0L, composer2,
                shiftedChanged & 0xe | androidx.compose.material3.ButtonDefaults.$stable << 12, 14);
        long hoveredCircleColorFinal = hoveredCircleColor;
        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
        // The button is centred in the column, faded by the alpha above, and given p2.g_2.f(40)
        // through g_2.r.
        androidx.compose.ui.Modifier buttonModifier = androidx.compose.foundation.layout.g_2.r(
                androidx.compose.ui.draw.AlphaKt.alpha(columnScope.align(modifierCompanion, alignment.getCenterHorizontally()), alpha), p2.g_2.f(40));
        // A local class so that it can capture painter, contentDescription, the resolved tint and
        // the outer change flags.
        final class ButtonContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
            ButtonContent() {
                super(3);
            }

            @Override
            public Object invoke(Object o, Object o1, Object o2) {
                content((RowScope) o, (androidx.compose.runtime.Composer) o1, ((Number) o2).intValue());
                return kotlin.Unit.INSTANCE;
            }

            public final void content(RowScope $this$OutlinedButton, androidx.compose.runtime.Composer innerComposer, int innerChanged) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$OutlinedButton, "$this$OutlinedButton");
                // 0x51 is 81, the same skip test used by the other row lambdas. Either the body is
                // skipped or the icon is drawn and traced.
                if ((innerChanged & 0x51) == 16 && innerComposer.getSkipping()) {
                    innerComposer.skipToGroupEnd();
                } else {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1267402475, innerChanged, -1,
                                "com.mirodor.customviews.compose.CircularIconButton.<anonymous>.<anonymous> (CircularIconbutton.kt:53)");
                    }
                    androidx.compose.ui.graphics.painter.Painter iconPainter = painter;
                    String iconDescription = contentDescription;
                    long iconTint = tint;
                    int outerChanged = changed;
                    // The contentDescription bits (0x70) stay in place. The iconColor bits move
                    // from 13–15 to 10–12, matching iconTint's position as the fourth argument.
                    // Default mask 4 marks the null third argument as defaulted.
                    androidx.compose.material3.k0_2.a(iconPainter, iconDescription, null, iconTint, innerComposer,
                            outerChanged & 0x70 | 8 | outerChanged >> 3 & 0x1c00, 4);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                }
            }
        }
        ButtonContent content = new ButtonContent();
        long buttonColorFinal = buttonColor;
        // The content key 1267402475 equals the inner trace key. changed >> 24 & 0xe moves
        // onClick's bits (25–27) to 1–3. Default mask 292 sets bits 2, 5 and 8, so the false, null
        // and null in those positions are left to OutlinedButton's own defaults.
        androidx.compose.material3.ButtonKt.OutlinedButton(onClickFinal, buttonModifier, false, shape, colors, null, border, contentPadding, null,
                (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer2, 1267402475, true, content), composer2, changed >> 24 & 0xe | 0x30c00000, 292);
        // The optional label sits in its own replaceable group. This keeps the slot layout
        // consistent whether or not the text is emitted.
        composer2.startReplaceableGroup(922391695);
        // the label is shown only when it is not empty
        if ((text2 != null && text2.length() != 0 ? 0 : 1) == 0) {
            long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(10);
            // The label is drawn at 10 sp in contentColor. changed >> 27 & 0xe brings text's
            // change bits (28–30) to 1–3.
            u1_2.b(text2,
                    androidx.compose.foundation.layout.d_2.m(columnScope.align(modifierCompanion, alignment.getCenterHorizontally()), 0.0F, p2.g_2.f(1), 0.0F,
                    0.0F, 13, null), contentColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer2, changed >> 27 & 0xe | 0xc00 | shiftedChanged & 0x380, 0, 131056);
        }
        composer2.endReplaceableGroup();
        composer2.endReplaceableGroup();
        composer2.endNode();
        composer2.endReplaceableGroup();
        composer2.endReplaceableGroup();
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        // A null scope means no restart is registered. Otherwise the Restarter becomes the block
        // Compose runs to recompose this call.
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            // The resolved values are copied into locals so that the local Restarter class can
            // capture them.
            androidx.compose.ui.Modifier modifierFinal = modifier2;
            boolean enabledFinal = enabled;
            long contentColorFinal = contentColor;
            String textFinal = text2;
            final class Restarter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Restarter() {
                    super(2);
                }

                public final void recompose(androidx.compose.runtime.Composer nextComposer, int ignored) {
                    // Passes defaults unchanged, so defaulted parameters are filled in again on
                    // every restart. changed | 1 goes through updateChangedFlags to set bit 0,
                    // marking the call as forced.
                    CircularIconButtonKt.CircularIconButton(painter, contentDescription, modifierFinal, enabledFinal, tint,
                            buttonColorFinal, hoveredCircleColorFinal, contentColorFinal, onClickFinal, textFinal, nextComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((androidx.compose.runtime.Composer) o, ((Number) o1).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            scope.updateScope(new Restarter());
        }
    }
}

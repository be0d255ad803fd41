/*
 * Emits a row holding an optional tinted icon followed by text, building the row's layout node
 * directly through the Composer API. IconText resolves omitted arguments, opens nested groups,
 * creates or reuses the node, and sets its measure policy, composition locals and modifier before
 * emitting the children. The text goes to u1_2.b with a remembered wrapper around the caller's
 * callback. There is no skip test here: every run composes the whole body and then registers a
 * restart lambda.
 */
package customviews.compose;

import androidx.compose.material3.u1_2;

import i1.h1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.RecomposeScopeImplKt;
import r0.o2_2;
import androidx.compose.runtime.ScopeUpdateScope;
import r0.t1_2;

public final class IconTextKt {

    /**
     * Lays out an optional icon and the text in one row. Bits of defaults mark omitted arguments:
     * 0x10 fontStyle, 0x20 tint, 0x40 fontWeight, 0x80 modifier, 0x100 onTextLayout. Omitted
     * fontStyle and fontWeight become null, modifier becomes androidx.compose.ui.Modifier.c0_3 and onTextLayout becomes
     * OnTextLayoutDefault.
     */
    public static final void IconText(String text, long fontSize, long color, androidx.compose.ui.graphics.painter.Painter icon, androidx.compose.ui.text.font.FontStyle fontStyle, long tint,
            androidx.compose.ui.text.font.FontWeight fontWeight, androidx.compose.ui.Modifier modifier, Function1<? super androidx.compose.ui.text.TextLayoutResult, Unit> onTextLayout, androidx.compose.runtime.Composer composer,
            final int changed, final int defaults) {
        Intrinsics.checkNotNullParameter(text, "text");
        androidx.compose.runtime.Composer $composer = composer.startRestartGroup(1808078679);
        androidx.compose.ui.text.font.FontStyle resolvedFontStyle;
        if ((defaults & 0x10) != 0) {
            resolvedFontStyle = null;
        } else {
            resolvedFontStyle = fontStyle;
        }
        long resolvedTint;
        int dirty;
        if ((defaults & 0x20) != 0) {
            // Default tint: the current content color with the current content alpha
            resolvedTint = h1_2.o(h1_2.y($composer.consume(androidx.compose.material.ContentColorKt.getLocalContentColor())), ((Number) $composer.consume(androidx.compose.material.ContentAlphaKt.getLocalContentAlpha())).floatValue(), 0.0F, 0.0F, 0.0F, 14, null);
            // The tint slot, bits 16 to 18 of changed, is cleared when tint is computed here,
            // since the caller's flag describes a value that is not used.
            dirty = changed & ~0x70000;
        } else {
            resolvedTint = tint;
            dirty = changed;
        }
        androidx.compose.ui.text.font.FontWeight resolvedFontWeight;
        if ((defaults & 0x40) != 0) {
            resolvedFontWeight = null;
        } else {
            resolvedFontWeight = fontWeight;
        }
        androidx.compose.ui.Modifier resolvedModifier;
        if ((defaults & 0x80) != 0) {
            resolvedModifier = androidx.compose.ui.Modifier.Companion;
        } else {
            resolvedModifier = modifier;
        }
        Function1 resolvedOnTextLayout;
        if ((defaults & 0x100) != 0) {
            resolvedOnTextLayout = OnTextLayoutDefault.INSTANCE;
        } else {
            resolvedOnTextLayout = onTextLayout;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(1808078679, dirty, -1, "com.mirodor.customviews.compose.IconText (IconText.kt:24)");
        }
        androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
        androidx.compose.ui.Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
        androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = b0.f_2.o(p2.g_2.f(2), alignment.getCenterHorizontally());
        // The modifier's slot, bits 22 to 24, moves to slot 0, and 0x1b0 sets slots 1 and 2 to 6
        // for the fixed arrangement and alignment. The shift below then gives 0x36 for
        // rowMeasurePolicy.
        int rowChanged = dirty >> 21 & 0xe | 0x1b0;
        $composer.startReplaceableGroup(693286680);
        int shiftedChanged = rowChanged >> 3;
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, verticalAlignment, $composer, shiftedChanged & 0x70 | shiftedChanged & 0xe);
        $composer.startReplaceableGroup(-1323940314);
        androidx.compose.runtime.CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
        androidx.compose.ui.node.ComposeUiNode.Companion node = androidx.compose.ui.node.ComposeUiNode.Companion;
        Function0<androidx.compose.ui.node.ComposeUiNode> factory = node.getConstructor();
        Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, Unit> materializer = androidx.compose.ui.layout.LayoutKt.materializerOf(resolvedModifier);
        // For any dirty this evaluates to 6: the modifier bits land in 0xe000 after the shifts and
        // are masked off by 0x1c00, so the materializer receives 0.
        int contentChanged = (rowChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!($composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
        }
        $composer.startReusableNode();
        // A node is created while inserting and the existing one is reused otherwise; the two
        // o2_2.c calls then pair the measure policy and the locals with the node's setters.
        if ($composer.getInserting()) {
            $composer.createNode(factory);
        } else {
            $composer.useNode();
        }
        androidx.compose.runtime.Composer updater = o2_2.a($composer);
        o2_2.c(updater, measurePolicy, node.getSetMeasurePolicy());
        o2_2.c(updater, localMap, node.getSetResolvedCompositionLocals());
        materializer.invoke(t1_2.a(t1_2.b($composer)), $composer, contentChanged >> 3 & 0x70);
        $composer.startReplaceableGroup(2058660585);
        androidx.compose.foundation.layout.RowScopeInstance rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
        $composer.startReplaceableGroup(1278551182);
        // The icon sits inside its own group whether or not it is emitted. dirty >> 6 & 0x1c00
        // moves the tint slot from bits 16-18 to the fourth slot of k0_2.a, and the trailing 4
        // marks its third argument, the null, as omitted.
        if (icon != null) {
            androidx.compose.material3.k0_2.a(icon, null, null, resolvedTint, $composer, dirty >> 6 & 0x1c00 | 0x38, 4);
        }
        $composer.endReplaceableGroup();
        int textAlign = o2.j_2.a.f();
        int overflow = o2.t_2.a.b();
        // Boxed because u1_2.b takes the alignment as a TextAlign object.
        androidx.compose.ui.text.style.TextAlign boxedTextAlign = o2.j_2.g(textAlign);
        $composer.startReplaceableGroup(1157296644);
        boolean callbackChanged = $composer.changed(resolvedOnTextLayout);
        Object remembered = $composer.rememberedValue();
        // A new wrapper is stored only when callbackChanged is true or the slot holds
        // androidx.compose.runtime.Composer.a.a(). Otherwise recompositions reuse the stored instance.
        if (callbackChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // The wrapper only forwards to resolvedOnTextLayout, so u1_2.b keeps getting the same
            // function object while the callback is unchanged.
            final class OnTextLayoutLambda extends Lambda implements Function1 {
                OnTextLayoutLambda() {
                    super(1);
                }

                public final void onTextLayout(androidx.compose.ui.text.TextLayoutResult it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    resolvedOnTextLayout.invoke(it);
                }

                @Override
                public Object invoke(Object obj) {
                    onTextLayout((androidx.compose.ui.text.TextLayoutResult) obj);
                    return Unit.INSTANCE;
                }
            }
            remembered = new OnTextLayoutLambda();
            $composer.updateRememberedValue(remembered);
        }
        $composer.endReplaceableGroup();
        Function1 function1 = (Function1) remembered;
        // Slots are remapped to u1_2.b's order: fontSize moves from bits 4-6 to 10-12 and
        // fontWeight from bits 19-21 to 16-18, and 48 marks overflow as 6. 95682 sets bits 1, 6,
        // 7, 8, 10, 12, 13, 14 and 16, flagging the null, 0L, false and 0 placeholders as omitted;
        // the text itself gets no modifier.
        u1_2.b(text, null, color, fontSize, resolvedFontStyle, resolvedFontWeight, null, 0L, null, boxedTextAlign, 0L, overflow, false, 0, 0, function1, null, $composer,
                dirty & 0xe | dirty & 0x380 | dirty << 6 & 0x1c00 | 0xe000 & dirty | 0x70000 & dirty >> 3, 48, 95682);
        // These close, innermost first, the groups opened with keys 2058660585, the node,
        // -1323940314 and 693286680, so a change to the opening sequence needs a matching change
        // here.
        $composer.endReplaceableGroup();
        $composer.endNode();
        $composer.endReplaceableGroup();
        $composer.endReplaceableGroup();
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // The restart call passes the original defaults, so an omitted tint or callback is
            // resolved again on the next run instead of staying at the value computed this time.
            final class RestartLambda extends Lambda implements Function2 {
                RestartLambda() {
                    super(2);
                }

                public final void update(androidx.compose.runtime.Composer nextComposer, int force) {
                    IconTextKt.IconText(text, fontSize, color, icon, resolvedFontStyle, resolvedTint, resolvedFontWeight, resolvedModifier,
                            resolvedOnTextLayout, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object obj, Object p1) {
                    update((androidx.compose.runtime.Composer) obj, ((Number) p1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartLambda());
        }
    }
}

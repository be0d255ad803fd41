/*
 * Renders the caller's main content as one lazy-list item. The content sits inside a Box with
 * top-start alignment, and the Box's modifier is weighted through a column scope captured at
 * construction. renderContentBlock opens the groups and the node, calls the content lambda with
 * its own change flags, and closes everything in reverse order. LazyColumnContent creates it with
 * argsMask from render.
 */
package app.ui.base;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import r0.o2_2;
import r0.t1_2;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class ContentBlockItem extends Lambda implements kotlin.jvm.functions.Function3 {
    /**
     * This is the column scope from the body's column; its weight is applied even though the item
     * itself sits inside the lazy list.
     */
    final ColumnScope columnScope;

    final Function2<Composer, Integer, Unit> content;

    /**
     * This holds argsMask from render, where the content lambda's state sits in bits 7-9.
     */
    final int changedBits;

    ContentBlockItem(ColumnScope columnScope, Function2<? super Composer, ? super Integer, Unit> content, int changedBits) {
        super(3);
        this.columnScope = columnScope;
        this.content = (Function2<Composer, Integer, Unit>) content;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        renderContentBlock((LazyItemScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The item's body; the groups it opens here must all be closed before it returns.
     */
    public final void renderContentBlock(LazyItemScope $this$item, Composer $composer, int $dirty) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // The item is skipped when bit 0 is clear, bits 4 and 6 read 1 and 0 (mask 81, value 16),
        // and the composer allows skipping.
        if (($dirty & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-551680027, $dirty, -1, "com.mirodor.app.ui.base.BaseCommonView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BaseCommonView.kt:94)");
            }
            ColumnScope scope = this.columnScope;
            // The weight is 1.0 with fill set to true, applied to the modifier built from the
            // values 24, 24 and 16.
            Modifier modifier = scope.weight(
                    androidx.compose.foundation.layout.d_2.m(Modifier.Companion, p2.g_2.f(24), 0.0F,
                            p2.g_2.f(24), p2.g_2.f(16), 2, null), 1.0F, true);
            Function2<Composer, Integer, Unit> content = this.content;
            int changedBits = this.changedBits;
            $composer.startReplaceableGroup(733328855);
            // The box measure policy is remembered and uses top-start alignment without passing
            // minimum constraints on.
            MeasurePolicy maybeCached = BoxKt.rememberBoxMeasurePolicy(Alignment.Companion.getTopStart(), false, $composer, 0);
            $composer.startReplaceableGroup(-1323940314);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
            Function0<androidx.compose.ui.node.ComposeUiNode> materializedContentView = nodeCompanion.getConstructor();
            kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, Composer, Integer, Unit> changedToInvalidateData
                    = LayoutKt.materializerOf(modifier);
            if (!($composer.getApplier() instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // A new node is created during insertion; otherwise the node at this position is
            // reused.
            if ($composer.getInserting()) {
                $composer.createNode(materializedContentView);
            } else {
                $composer.useNode();
            }
            Composer composer2 = o2_2.a($composer);
            o2_2.c(composer2, maybeCached, nodeCompanion.getSetMeasurePolicy());
            o2_2.c(composer2, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            changedToInvalidateData.invoke(t1_2.a(t1_2.b($composer)), $composer, 0);
            $composer.startReplaceableGroup(2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Shifts take precedence over &, so this is 14 & (changedBits >> 6), which moves bits
            // 7-9 to bits 1-3. Example: 256 >> 6 = 4, so the content is told it differs.
            content.invoke($composer, 14 & changedBits >> 6);
            // These calls close the content group, the node and the two opening groups in reverse
            // order.
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}

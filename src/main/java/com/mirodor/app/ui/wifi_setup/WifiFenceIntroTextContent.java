/*
 * Lays out the fence intro text as a Column whose children start at the top and are centered
 * horizontally: a bold title from mirodor_recommends_title over a detail line from
 * select_mirodor_home_fence_detail. The body opens three replaceable groups and one node, then
 * closes them in reverse order; when the composer can skip, it jumps past the whole group instead.
 */
package com.mirodor.app.ui.wifi_setup;

import b0.PaddingKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import com.mirodor.app.R;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.font.FontWeight;

import o2.j_2;

import p2.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import r0.SkippableUpdater;
import r0.Updater;

import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import l0.TextKt;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class WifiFenceIntroTextContent extends Lambda implements Function2 {
    public static final WifiFenceIntroTextContent INSTANCE = new WifiFenceIntroTextContent();

    WifiFenceIntroTextContent() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderText((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void renderText(Composer $composer, int $changed) {
        // Same skip rule as the other content lambdas: $changed 2 with a skipping composer emits
        // nothing, while any other masked value, such as 0, reruns the layout.
        if (($changed & 11) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1947396196, $changed, -1, "com.mirodor.app.ui.wifi_setup.ComposableSingletons$WifiFenceIntroFragmentKt.lambda-2.<anonymous> (WifiFenceIntroFragment.kt:156)");
            }
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            $composer.startReplaceableGroup(-483455358);
            Modifier.Companion modifier = Modifier.Companion;
            // Top arrangement with center horizontal alignment gives the measure policy that
            // stacks children vertically and centers each across the column width.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, $composer, 48);
            $composer.startReplaceableGroup(-1323940314);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> factory = companion.getConstructor();
            Function3<androidx.compose.runtime.SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf = LayoutKt.materializerOf(modifier);
            // The applier check runs before startNode, so a composer without an Applier reaches
            // invalidApplier before any node is opened.
            if (!($composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer.startNode();
            // On first composition the column node is built from ComposeUiNode's constructor
            // factory; on recomposition the existing node is reused through useNode.
            if ($composer.getInserting()) {
                $composer.createNode(factory);
            } else {
                $composer.useNode();
            }
            // Applies the measure policy and the composition locals to the column node.
            Composer updater = Updater.a($composer);
            Updater.c(updater, columnMeasurePolicy, companion.getSetMeasurePolicy());
            Updater.c(updater, localMap, companion.getSetResolvedCompositionLocals());
            // The modifier's materializer runs after the measure policy and locals are set and
            // before the children's group opens.
            materializerOf.invoke(SkippableUpdater.a(SkippableUpdater.b($composer)), $composer, 0);
            // This inner group holds both text children, and its end call comes first in the
            // closing sequence below.
            $composer.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            String title = StringResources_androidKt.stringResource(R.string.mirodor_recommends_title, $composer, 0);
            j_2.a_2 textAlignCompanion = j_2.a;
            int titleAlign = textAlignCompanion.a();
            long titleLineHeight = TextUnitKt.getSp(20);
            // The title gets sp(20) in two argument slots plus FontWeight bold, while the detail
            // below gets sp(20) once and a modifier built from the plain Modifier with Dp 16.
            TextKt.b(title, null, 0L, TextUnitKt.getSp(20), null, FontWeight.Companion.getBold(), null, 0L, null, j_2.g(titleAlign), titleLineHeight, 0, false, 0, 0, null, null, $composer, 199680, 6, 129494);
            String detail = StringResources_androidKt.stringResource(R.string.select_mirodor_home_fence_detail, $composer, 0);
            int detailAlign = textAlignCompanion.a();
            long detailLineHeight = TextUnitKt.getSp(20);
            TextKt.b(detail, PaddingKt.m(modifier, 0.0f, Dp.f(16), 0.0f, 0.0f, 13, null), 0L, 0L, null, null, null, 0L, null, j_2.g(detailAlign), detailLineHeight, 0, false, 0, 0, null, null, $composer, 48, 6, 129532);
            // Closing order mirrors the opening: children group, node, group -1323940314, then
            // group -483455358; reordering leaves the composer's group stack unbalanced.
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }
}

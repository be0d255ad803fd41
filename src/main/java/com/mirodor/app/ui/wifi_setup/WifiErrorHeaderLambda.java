/*
 * Renders the header of the Wi-Fi error screen as a stateless composable held once in
 * WifiErrorComposableSingletons. The body builds a row by hand: it computes the row's measure
 * policy, creates or reuses a layout node, sets that policy and the current composition locals on
 * it, applies the modifier, then emits two images before closing every group in reverse order.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import com.mirodor.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

// Row with the pairing device icon and the Wi-Fi error icon.
final class WifiErrorHeaderLambda extends Lambda implements Function2 {
    public static final WifiErrorHeaderLambda INSTANCE = new WifiErrorHeaderLambda();

    WifiErrorHeaderLambda() {
        super(2);
    }

    public final void invoke(Composer $composer, int $changed) {
        // Skips the whole header when nothing relevant changed and the composer allows skipping.
        if (($changed & 11) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(26122242, $changed, -1, "com.mirodor.app.ui.wifi_setup.ComposableSingletons$WifiErrorFragmentKt.lambda-1.<anonymous> (WifiErrorFragment.kt:98)");
            }
            // Icons are pushed to the end of the row and centred vertically.
            androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getEnd();
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // This one value, converted by p2.g_2.f, feeds both the second and fourth value slots
            // of the row modifier, so editing it moves both at once.
            float verticalPadding = 48;
            float bottomPadding = p2.g_2.f(verticalPadding);
            Modifier modifier = b0.PaddingKt.m(modifierCompanion, 0.0F, p2.g_2.f(verticalPadding), 0.0F, bottomPadding, 5, null);
            // Opens the row's replaceable group; each start here is matched by an end below, in
            // reverse order.
            $composer.startReplaceableGroup(693286680);
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, $composer, 54);
            $composer.startReplaceableGroup(-1323940314);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
            Function0<androidx.compose.ui.node.ComposeUiNode> constructor = nodeCompanion.getConstructor();
            Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, Composer, Integer, Unit> materializer = androidx.compose.ui.layout.LayoutKt.materializerOf(modifier);
            // Guards that the composer has an applier able to build layout nodes; if not,
            // invalidApplier is called before any node work.
            if (!($composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // A new node is created only on first insertion; on recomposition the existing node is
            // reused and only updated.
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Composer updater = r0.o2_2.a($composer);
            // Sets the measure policy and then the composition locals on the node through the
            // updater, before the modifier is applied by the materializer.
            r0.o2_2.c(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            r0.o2_2.c(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            materializer.invoke(r0.t1_2.a(r0.t1_2.b($composer)), $composer, 0);
            // Opens the group that holds the row's children; rowScope is the scope these children
            // run in.
            $composer.startReplaceableGroup(2058660585);
            androidx.compose.foundation.layout.RowScopeInstance rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
            // Pairing device icon, placed first; it gets its own modifier built from the value 70
            // in the third value slot, separating it from the error icon.
            androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_pairing_device, $composer, 0), null,
                    b0.PaddingKt.m(modifierCompanion, 0.0F, 0.0F, p2.g_2.f(70), 0.0F, 11, null), null,
                    null, 0.0F, null, $composer, 440, 120);
            // Wi-Fi error icon, placed last with no modifier of its own.
            androidx.compose.foundation.ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_wifi_error_icon, $composer, 0), null, null, null, null, 0.0F, null, $composer,
                    56, 124);
            // Closes the children group, then the node, then the two outer groups; this order must
            // mirror the starts or the composer's group bookkeeping breaks.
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

    @Override
    public Object invoke(Object composer, Object changed) {
        // Untyped entry point for the Compose runtime; always returns Unit.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}

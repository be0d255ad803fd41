/*
 * Content lambda passed to n8.e_2.a by TileRedirectScreen; it assembles the screen's constraint
 * layout. In a fixed order it remembers a Measurer, a ConstraintLayoutScope, a toggle state, a
 * ConstraintSetForInlineDsl over that scope and a never-equal size state. It then builds
 * ConstraintMeasurePolicy and ToggleStateAction from them on each composition. MultiMeasureLayout
 * composes ConstraintLayoutContent as children and measures with ConstraintMeasurePolicy. Because
 * both share the remembered scope, states and Measurer, a composition write or a toggle flip
 * reaches the measure step.
 */
package com.mirodor.app.ui.onboarding.retailer;

import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.foundation.layout.PaddingValues;

import kotlin.Unit;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Composer;

import androidx.constraintlayout.compose.ConstraintLayoutScope;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ScreenContent extends Lambda implements kotlin.jvm.functions.Function3 {
    /**
     * Row modifier for the top bar, passed to ConstraintLayoutContent and from there to
     * TopAppBarContent.
     */
    final androidx.compose.ui.Modifier modifier;
    final androidx.navigation.NavController navController;
    final Function0<Unit> onDownloadButtonClick;
    /**
     * TileRedirectScreen's change bits, forwarded to ConstraintLayoutContent as screenChanged.
     */
    final int changed;
    final Function0<Unit> onQuestionsButtonClick;

    ScreenContent(androidx.compose.ui.Modifier modifier, androidx.navigation.NavController navController, Function0<Unit> onDownloadButtonClick, int changed,
            Function0<Unit> onQuestionsButtonClick) {
        super(3);
        this.modifier = modifier;
        this.navController = navController;
        this.onDownloadButtonClick = onDownloadButtonClick;
        this.changed = changed;
        this.onQuestionsButtonClick = onQuestionsButtonClick;
    }

    @Override
    public Object invoke(Object paddingValues, Object composer, Object flags) {
        // Arguments arrive untyped; the third must be a Number, whose int value becomes flags.
        content((PaddingValues) paddingValues, (Composer) composer, ((Number) flags).intValue());
        return Unit.INSTANCE;
    }

    public final void content(PaddingValues it, Composer composer, int flags) {
        Intrinsics.checkNotNullParameter(it, "it");
        // 0x51 covers bits 0, 4 and 6. The body is bypassed only when exactly bit 4 is set and
        // composer.getSkipping() is true.
        if ((flags & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(238960684, flags, -1,
                        "com.mirodor.app.ui.onboarding.retailer.TileRedirectFragment.TileRedirectScreen.<anonymous> (TileRedirectFragment.kt:119)");
            }
            // Root modifier built by g_2.f, later wrapped with the SemanticsBlock semantics.
            androidx.compose.ui.Modifier fillMaxWidth = androidx.compose.foundation.layout.g_2.f(androidx.compose.ui.Modifier.Companion, 0.0F, 1, null);
            androidx.compose.ui.Modifier topBarModifier = this.modifier;
            androidx.navigation.NavController controller = this.navController;
            Function0<Unit> onDownload = this.onDownloadButtonClick;
            int screenChanged = this.changed;
            Function0<Unit> onQuestions = this.onQuestionsButtonClick;
            // Every remembered slot below lives inside this group. The five -492369756 groups are
            // told apart only by position, so adding, removing, reordering or making one
            // conditional shifts the values the others read back.
            composer.startReplaceableGroup(475845883);
            androidx.compose.ui.unit.Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
            composer.startReplaceableGroup(-492369756);
            Object rememberedMeasurer = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (rememberedMeasurer == composerCompanion.getEmpty()) {
                // Built once with the density read during the first composition; later
                // compositions reuse it even if LocalDensity changes.
                rememberedMeasurer = new androidx.constraintlayout.compose.Measurer(density);
                composer.updateRememberedValue(rememberedMeasurer);
            }
            composer.endReplaceableGroup();
            androidx.constraintlayout.compose.Measurer measureState = (androidx.constraintlayout.compose.Measurer) rememberedMeasurer;
            composer.startReplaceableGroup(-492369756);
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == composerCompanion.getEmpty()) {
                rememberedScope = new ConstraintLayoutScope();
                composer.updateRememberedValue(rememberedScope);
            }
            composer.endReplaceableGroup();
            ConstraintLayoutScope constraintLayoutScope = (ConstraintLayoutScope) rememberedScope;
            composer.startReplaceableGroup(-492369756);
            Object rememberedToggle = composer.rememberedValue();
            if (rememberedToggle == composerCompanion.getEmpty()) {
                // Starts as Boolean.FALSE; ToggleStateAction casts the value to Boolean, so it
                // must stay a Boolean.
                rememberedToggle = r0.b2_2.h(Boolean.FALSE, null, 2, null);
                composer.updateRememberedValue(rememberedToggle);
            }
            composer.endReplaceableGroup();
            androidx.compose.runtime.MutableState toggleState = (androidx.compose.runtime.MutableState) rememberedToggle;
            composer.startReplaceableGroup(-492369756);
            Object rememberedConstraints = composer.rememberedValue();
            if (rememberedConstraints == composerCompanion.getEmpty()) {
                // Wraps the same remembered scope object that ConstraintLayoutContent fills, so
                // constraints added there are the ones measured.
                rememberedConstraints = new androidx.constraintlayout.compose.ConstraintSetForInlineDsl(constraintLayoutScope);
                composer.updateRememberedValue(rememberedConstraints);
            }
            composer.endReplaceableGroup();
            androidx.constraintlayout.compose.ConstraintSetForInlineDsl measurePolicy = (androidx.constraintlayout.compose.ConstraintSetForInlineDsl) rememberedConstraints;
            composer.startReplaceableGroup(-492369756);
            Object rememberedSize = composer.rememberedValue();
            if (rememberedSize == composerCompanion.getEmpty()) {
                // Holds Unit.INSTANCE. ConstraintLayoutContent writes Unit.INSTANCE again on every composition.
                rememberedSize = SnapshotStateKt.mutableStateOf(Unit.INSTANCE, SnapshotStateKt.neverEqualPolicy());
                composer.updateRememberedValue(rememberedSize);
            }
            composer.endReplaceableGroup();
            androidx.compose.runtime.MutableState sizeState = (androidx.compose.runtime.MutableState) rememberedSize;
            // Built anew each composition but from remembered objects, so measurement state
            // carries over; 257 is passed as its flags.
            ConstraintMeasurePolicy constraintMeasurePolicy = new ConstraintMeasurePolicy(sizeState, measureState,
                    measurePolicy, 257, toggleState);
            // Captures the same toggleState the measure policy reads and the same constraint set,
            // so running it both invalidates and dirties what gets measured.
            ToggleStateAction toggleAction = new ToggleStateAction(toggleState, measurePolicy);
            // The children lambda key -1488813576 matches the key ConstraintLayoutContent traces
            // with; ConstraintLayoutContent receives 6 as its flags.
            androidx.compose.ui.layout.LayoutKt.MultiMeasureLayout(androidx.compose.ui.semantics.SemanticsModifierKt.semantics(fillMaxWidth, false, new SemanticsBlock(measureState)),
                    (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1488813576, true,
                    new ConstraintLayoutContent(sizeState, constraintLayoutScope, 6, toggleAction, topBarModifier,
                            controller, onDownload, screenChanged, onQuestions)), constraintMeasurePolicy, composer,
                    48, 0);
            // Closes the 475845883 group opened before the remembered slots.
            composer.endReplaceableGroup();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
    }
}

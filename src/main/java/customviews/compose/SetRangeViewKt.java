/*
 * Composes a range picker: a constraint layout whose children RangeContent composes, inside the
 * content block passed to material3's p1_2.a, with a slider seeded from the absolute value of
 * range. SetRange builds its dirty flags from changed, defaults and the composer, and skips when
 * every parameter reads unchanged. Otherwise it applies defaults, remembers the slider state and
 * hands over SurfaceContent. SurfaceContent remembers a Measurer, a layout scope, an inline
 * constraint set and two states, and wires them into RangeMeasurePolicy, ToggleAction,
 * RangeSemantics and RangeContent. The accessors at the end let other classes here read and write
 * the Float state.
 */
package customviews.compose;

import androidx.compose.material3.SurfaceKt;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

import i1.h1_2;

import r0.b2_2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

public final class SetRangeViewKt {
    /**
     * changed carries the caller's per-parameter change bits. defaults has one bit per omitted
     * argument: 1 for range, 2 for onRangeSet, 4 for onDismiss, 8 for deviceId and 16 for
     * modifier.
     */
    public static final void SetRange(int range, kotlin.jvm.functions.Function2<? super String, ? super Integer, kotlin.Unit> onRangeSet,
            kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss, String deviceId, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        int dirty = changed;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onRangeSet, "onRangeSet");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        androidx.compose.runtime.Composer group = composer.startRestartGroup(-1715443515);
        // Each parameter owns a three-bit group in dirty, at bits 1-3, 4-6, 7-9, 10-12 and 13-15.
        // A defaulted parameter gets 6 shifted into its group (6, 0x30, 0x180, 0xc00, 0x6000). A
        // group the caller left at zero is filled from the composer, with 4 shifted in if changed
        // and 2 shifted in if not. A non-zero group from the caller is kept as it is.
        int rangeDefault = defaults & 1;
        if (rangeDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (group.changed(range) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= group.changedInstance(onRangeSet) ? 32 : 16;
        }
        int dismissDefault = defaults & 4;
        kotlin.jvm.functions.Function0 dismissAction;
        // dismissAction and rangeModifier are assigned on every branch so they are definitely
        // assigned before the local classes below capture copies of them.
        if (dismissDefault != 0) {
            dirty |= 0x180;
            dismissAction = onDismiss;
        } else if ((changed & 0x380) == 0) {
            dismissAction = onDismiss;
            dirty |= group.changedInstance(onDismiss) ? 256 : 128;
        } else {
            dismissAction = onDismiss;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= group.changed(deviceId) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 0x10;
        androidx.compose.ui.Modifier rangeModifier;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            rangeModifier = modifier;
        } else if ((0xe000 & changed) == 0) {
            rangeModifier = modifier;
            dirty |= group.changed(modifier) ? 16384 : 8192;
        } else {
            rangeModifier = modifier;
        }
        // Skip when no parameter changed and the composer allows skipping
        if ((0xb6db & dirty) == 9362 && group.getSkipping()) {
            group.skipToGroupEnd();
        } else {
            // Defaults are applied only here, after the skip test: range becomes -95, onDismiss
            // becomes the shared no-op, and modifier becomes the empty Modifier.
            if (rangeDefault != 0) {
                range = -95;
            }
            if (dismissDefault != 0) {
                dismissAction = DefaultActionLambda.INSTANCE;
            }
            if (modifierDefault != 0) {
                rangeModifier = androidx.compose.ui.Modifier.Companion;
            }
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1715443515, dirty, -1, "com.mirodor.customviews.compose.SetRange (SetRangeView.kt:31)");
            }
            group.startReplaceableGroup(-492369756);
            Object rememberedRange = group.rememberedValue();
            // The slider state is created only when this slot is empty, from the absolute value of
            // range, so the default -95 gives 95. Later calls with a different range leave the
            // stored state as it is.
            if (rememberedRange == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedRange = b2_2.h(Math.abs((float) range), null, 2, null);
                group.updateRememberedValue(rememberedRange);
            }
            group.endReplaceableGroup();
            androidx.compose.runtime.MutableState rangeValue = (androidx.compose.runtime.MutableState) rememberedRange;
            long surfaceColor = h1_2.o(androidx.compose.material3.ColorScheme_2.c(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(group, androidx.compose.material3.MaterialTheme.$stable)),
                    0.85F, 0.0F, 0.0F, 0.0F, 14, null);
            androidx.compose.ui.Modifier surfaceModifier = androidx.compose.foundation.layout.g_2.f(rangeModifier, 0.0F, 1, null);
            // These are copied into effectively final locals because dirty and dismissAction are
            // reassigned above, and a local class can capture only effectively final variables.
            int contentDirty = dirty;
            kotlin.jvm.functions.Function0 contentDismiss = dismissAction;
            final class SurfaceContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                SurfaceContent() {
                    super(2);
                }

                public final void render(androidx.compose.runtime.Composer contentComposer, int contentChanged) {
                    // Skips only when bit 1 is set, bits 0 and 3 are clear, and the composer
                    // allows skipping. For example, 2 can skip but 3 cannot.
                    if ((contentChanged & 0xb) == 2 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                    } else {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(493179104, contentChanged, -1,
                                    "com.mirodor.customviews.compose.SetRange.<anonymous> (SetRangeView.kt:45)");
                        }
                        androidx.compose.ui.Modifier layoutModifier = WindowInsetsPadding_androidKt.systemBarsPadding(androidx.compose.foundation.layout.g_2.f(androidx.compose.ui.Modifier.Companion, 0.0F, 1, null));
                        androidx.compose.runtime.MutableState<Float> rangeState = rangeValue;
                        kotlin.jvm.functions.Function2<? super String, ? super Integer, kotlin.Unit> rangeSetCallback = onRangeSet;
                        String id = deviceId;
                        int dismissDirty = contentDirty;
                        kotlin.jvm.functions.Function0<kotlin.Unit> dismiss = contentDismiss;
                        contentComposer.startReplaceableGroup(475845883);
                        // The density is read on every render, but the Measurer is built from it
                        // only when its slot is empty. The remembered instance keeps the density
                        // it was first given.
                        androidx.compose.ui.unit.Density density = contentComposer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
                        // The five remember blocks that follow are matched by position within this
                        // group, so their order must stay the same on every pass.
                        contentComposer.startReplaceableGroup(-492369756);
                        Object rememberedMeasurer = contentComposer.rememberedValue();
                        androidx.compose.runtime.Composer.Companion composerCompanion = androidx.compose.runtime.Composer.Companion;
                        if (rememberedMeasurer == composerCompanion.getEmpty()) {
                            rememberedMeasurer = new androidx.constraintlayout.compose.Measurer(density);
                            contentComposer.updateRememberedValue(rememberedMeasurer);
                        }
                        contentComposer.endReplaceableGroup();
                        androidx.constraintlayout.compose.Measurer measurer = (androidx.constraintlayout.compose.Measurer) rememberedMeasurer;
                        contentComposer.startReplaceableGroup(-492369756);
                        Object rememberedScope = contentComposer.rememberedValue();
                        if (rememberedScope == composerCompanion.getEmpty()) {
                            rememberedScope = new androidx.constraintlayout.compose.ConstraintLayoutScope();
                            contentComposer.updateRememberedValue(rememberedScope);
                        }
                        contentComposer.endReplaceableGroup();
                        androidx.constraintlayout.compose.ConstraintLayoutScope layoutScope = (androidx.constraintlayout.compose.ConstraintLayoutScope) rememberedScope;
                        contentComposer.startReplaceableGroup(-492369756);
                        Object rememberedToggle = contentComposer.rememberedValue();
                        if (rememberedToggle == composerCompanion.getEmpty()) {
                            // The layout-request toggle starts as false. ToggleAction flips it and
                            // RangeMeasurePolicy reads it.
                            rememberedToggle = b2_2.h(Boolean.FALSE, null, 2, null);
                            contentComposer.updateRememberedValue(rememberedToggle);
                        }
                        contentComposer.endReplaceableGroup();
                        androidx.compose.runtime.MutableState toggleState = (androidx.compose.runtime.MutableState) rememberedToggle;
                        contentComposer.startReplaceableGroup(-492369756);
                        Object rememberedMeasure = contentComposer.rememberedValue();
                        if (rememberedMeasure == composerCompanion.getEmpty()) {
                            // Wraps the same remembered scope that RangeContent resets and fills,
                            // so the constraints recorded during content are the ones that
                            // measurement uses.
                            rememberedMeasure = new androidx.constraintlayout.compose.ConstraintSetForInlineDsl(layoutScope);
                            contentComposer.updateRememberedValue(rememberedMeasure);
                        }
                        contentComposer.endReplaceableGroup();
                        androidx.constraintlayout.compose.ConstraintSetForInlineDsl measure = (androidx.constraintlayout.compose.ConstraintSetForInlineDsl) rememberedMeasure;
                        contentComposer.startReplaceableGroup(-492369756);
                        Object rememberedRemeasure = contentComposer.rememberedValue();
                        if (rememberedRemeasure == composerCompanion.getEmpty()) {
                            // neverEqualPolicy makes every write count as a change even though the
                            // value is always Unit. As a result, RangeContent's write on each pass
                            // invalidates RangeMeasurePolicy's read.
                            rememberedRemeasure = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(kotlin.Unit.INSTANCE, androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
                            contentComposer.updateRememberedValue(rememberedRemeasure);
                        }
                        contentComposer.endReplaceableGroup();
                        androidx.compose.runtime.MutableState remeasureState = (androidx.compose.runtime.MutableState) rememberedRemeasure;
                        // The policy is rebuilt on every render, but every object it captures
                        // comes from a remembered slot, so measurement state survives
                        // recompositions.
                        RangeMeasurePolicy measurePolicy = new RangeMeasurePolicy(remeasureState, measurer, measure, 257,
                                toggleState);
                        ToggleAction toggleAction = new ToggleAction(toggleState, measure);
                        // The content lambda's key, -1488813576, matches the trace key in
                        // RangeContent.content. RangeContent receives toggleAction as
                        // onLayoutChanged, which links the content pass, ToggleAction and the
                        // measure policy.
                        androidx.compose.ui.layout.LayoutKt.MultiMeasureLayout(androidx.compose.ui.semantics.SemanticsModifierKt.semantics(layoutModifier, false, new RangeSemantics(measurer)),
                                (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(contentComposer, -1488813576, true,
                                new RangeContent(remeasureState, layoutScope, 0, toggleAction, rangeState, rangeSetCallback,
                                        id, dismissDirty, dismiss)), measurePolicy, contentComposer, 48, 0);
                        contentComposer.endReplaceableGroup();
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    render((androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            // SurfaceContent is passed as a composable lambda keyed 493179104, the same key its
            // render method uses when tracing.
            androidx.compose.material3.p1_2.a(surfaceModifier, null, surfaceColor, 0L, 0.0F, 0.0F, null,
                    (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(group, 493179104, true, new SurfaceContent()), group, 12582912, 122);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns a scope only when this call can be recomposed on its own.
        // RestartContent is then registered to run SetRange again.
        ScopeUpdateScope restartScope = group.endRestartGroup();
        if (restartScope != null) {
            int restartRange = range;
            kotlin.jvm.functions.Function0 restartDismiss = dismissAction;
            androidx.compose.ui.Modifier restartModifier = rangeModifier;
            final class RestartContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                RestartContent() {
                    super(2);
                }

                public final void restart(androidx.compose.runtime.Composer nextComposer, int nextChanged) {
                    // defaults is passed through unchanged so omitted arguments get their defaults
                    // again. changed | 1 sets bit 0 before updateChangedFlags adjusts the flags.
                    SetRangeViewKt.SetRange(restartRange, onRangeSet, restartDismiss, deviceId, restartModifier,
                            nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    restart((androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            restartScope.updateScope(new RestartContent());
        }
    }

    /**
     * Unboxes through Number, so a state holding a non-numeric value fails here with
     * ClassCastException.
     */
    private static final float getRangeValue(androidx.compose.runtime.MutableState<Float> rangeState) {
        return ((Number) rangeState.getValue()).floatValue();
    }

    private static final void setRangeValue(androidx.compose.runtime.MutableState<Float> rangeState, float value) {
        rangeState.setValue(value);
    }

    /**
     * readRangeValue and writeRangeValue are the accessors that RangeContent, RangeSetAction and
     * SliderValueSetter use to reach the shared slider state.
     */
    public static final float readRangeValue(androidx.compose.runtime.MutableState rangeState) {
        return getRangeValue(rangeState);
    }

    public static final void writeRangeValue(androidx.compose.runtime.MutableState rangeState, float value) {
        setRangeValue(rangeState, value);
    }
}

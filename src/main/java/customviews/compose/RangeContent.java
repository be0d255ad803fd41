/*
 * Composes the children of the constraint layout built in SetRange: a title, a description, start
 * and end labels, a slider over 50 to 95, and an element that is given onDismiss and the
 * close-icon content. Each pass writes the shared remeasure state, resets the layout scope, and
 * creates six references in a fixed order. It then places every child through a constraint lambda,
 * and each lambda that captures references is remembered and keyed on those references. The slider
 * reads and writes the shared range state through SetRangeViewKt, and RangeSetAction reports the
 * chosen value. If the scope's helpers hash changed during the pass, onLayoutChanged runs as a
 * side effect.
 */
package customviews.compose;

import androidx.compose.material3.SliderKt;
import androidx.compose.material3.u1_2;

import com.mirodor.app.R;

public final class RangeContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    final int $flags;
    /**
     * Run through SideEffect at the end of any pass whose helpers hash changed. SetRange passes a
     * ToggleAction here.
     */
    final kotlin.jvm.functions.Function0 $onLayoutChanged;
    final androidx.constraintlayout.compose.ConstraintLayoutScope $scope;
    /**
     * This is the never-equal remeasure state from SetRange. Writing it at the start of every pass
     * makes RangeMeasurePolicy measure again, because that policy reads it.
     */
    final androidx.compose.runtime.MutableState $recomposeTrigger;
    final androidx.compose.runtime.MutableState $rangeValueState;
    final kotlin.jvm.functions.Function2 $onRangeSet;
    final String $deviceId;
    /**
     * Holds SetRange's dirty flags. Only the onDismiss group is used, and it is forwarded to the
     * element that receives onDismiss.
     */
    final int $dirty;
    final kotlin.jvm.functions.Function0 $onDismiss;

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        this.content((androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void content(androidx.compose.runtime.Composer composer, int changed) {
        // The pass skips only when (changed & 0xb) equals 2 (bit 1 set, bits 0 and 3 clear) and
        // the composer allows skipping. For example, changed = 2 can skip, but 3 or 10 cannot.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-1488813576, changed, -1,
                        "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:155)");
            }
            this.$recomposeTrigger.setValue(kotlin.Unit.INSTANCE);
            // The hash is taken before reset. That way, the comparison made after all children are
            // constrained shows whether this pass changed the helpers.
            int helpersHashCode = this.$scope.getHelpersHashCode();
            this.$scope.reset();
            androidx.constraintlayout.compose.ConstraintLayoutScope scope = this.$scope;
            // The six references come in a fixed order: title, description, start label, end
            // label, slider, button. The constraint lambdas below capture them by these roles.
            androidx.constraintlayout.compose.ConstraintLayoutScope.ConstrainedLayoutReferences refs = scope.createRefs();
            androidx.constraintlayout.compose.ConstrainedLayoutReference titleRef = refs.component1();
            androidx.constraintlayout.compose.ConstrainedLayoutReference descriptionRef = refs.component2();
            androidx.constraintlayout.compose.ConstrainedLayoutReference startLabelRef = refs.component3();
            androidx.constraintlayout.compose.ConstrainedLayoutReference endLabelRef = refs.component4();
            androidx.constraintlayout.compose.ConstrainedLayoutReference sliderRef = refs.component5();
            androidx.constraintlayout.compose.ConstrainedLayoutReference buttonRef = refs.component6();
            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.set_range_title, composer, 0);
            androidx.compose.material3.MaterialTheme theme = androidx.compose.material3.MaterialTheme.INSTANCE;
            int themeKey = androidx.compose.material3.MaterialTheme.$stable;
            androidx.compose.ui.text.TextStyle titleStyle = theme.getTypography(composer, themeKey).getTitleMedium();
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // TopLabelConstraints captures no reference, so its shared INSTANCE is passed directly
            // without a remember group.
            u1_2.b(title, scope.constrainAs(modifierCompanion, titleRef, TopLabelConstraints.INSTANCE), 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65532);
            String description = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.set_range_description, composer, 0);
            androidx.compose.ui.text.TextStyle descriptionStyle = theme.getTypography(composer, themeKey).getBodyLarge();
            // Every capturing lambda follows the same remember pattern. The stored instance is
            // reused unless a captured reference changed or the slot is still empty, so
            // constrainAs gets the same lambda across passes when nothing changed.
            composer.startReplaceableGroup(1157296644);
            boolean titleChanged = composer.changed(titleRef);
            Object descriptionConstraints = composer.rememberedValue();
            if (titleChanged || descriptionConstraints == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                descriptionConstraints = new ValueLabelConstraints(titleRef);
                composer.updateRememberedValue(descriptionConstraints);
            }
            composer.endReplaceableGroup();
            androidx.compose.ui.Modifier descriptionModifier = scope.constrainAs(modifierCompanion, descriptionRef, (kotlin.jvm.functions.Function1) descriptionConstraints);
            u1_2.b(description, androidx.compose.foundation.layout.d_2.m(descriptionModifier, p2.g_2.f(24), 0.0F,
                    p2.g_2.f(24), 0.0F, 10, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    descriptionStyle, composer, 0, 0, 65532);
            String startLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.set_range_start_label, composer, 0);
            composer.startReplaceableGroup(511388516);
            // Uses | rather than || so both changed calls run on every pass. Each call uses its
            // own slot in the composer, and short-circuiting after a hit would leave the second
            // slot out of step.
            boolean startRefsChanged = composer.changed(descriptionRef) | composer.changed(sliderRef);
            Object startLabelConstraints = composer.rememberedValue();
            if (startRefsChanged || startLabelConstraints == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                startLabelConstraints = new MinLabelConstraints(descriptionRef, sliderRef);
                composer.updateRememberedValue(startLabelConstraints);
            }
            composer.endReplaceableGroup();
            u1_2.b(startLabel, scope.constrainAs(modifierCompanion, startLabelRef, (kotlin.jvm.functions.Function1) startLabelConstraints), 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
            String endLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.set_range_end_label, composer, 0);
            composer.startReplaceableGroup(511388516);
            boolean endRefsChanged = composer.changed(descriptionRef) | composer.changed(sliderRef);
            Object endLabelConstraints = composer.rememberedValue();
            if (endRefsChanged || endLabelConstraints == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                endLabelConstraints = new MaxLabelConstraints(descriptionRef, sliderRef);
                composer.updateRememberedValue(endLabelConstraints);
            }
            composer.endReplaceableGroup();
            u1_2.b(endLabel, scope.constrainAs(modifierCompanion, endLabelRef, (kotlin.jvm.functions.Function1) endLabelConstraints), 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
            // Reads the shared Float state created in SetRange. With the default range this is 95,
            // the top of the 50 to 95 slider range.
            float rangeValue = SetRangeViewKt.readRangeValue(this.$rangeValueState);
            kotlin.ranges.ClosedFloatingPointRange valueRange = kotlin.ranges.RangesKt.rangeTo(50.0F, 95.0F);
            composer.startReplaceableGroup(1157296644);
            boolean startLabelChanged = composer.changed(startLabelRef);
            Object sliderConstraints = composer.rememberedValue();
            if (startLabelChanged || sliderConstraints == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                sliderConstraints = new SideLabelConstraints(startLabelRef);
                composer.updateRememberedValue(sliderConstraints);
            }
            composer.endReplaceableGroup();
            androidx.compose.ui.Modifier sliderModifier = scope.constrainAs(modifierCompanion, sliderRef, (kotlin.jvm.functions.Function1) sliderConstraints);
            androidx.compose.ui.Modifier paddedSliderModifier = androidx.compose.foundation.layout.d_2.m(sliderModifier, p2.g_2.f(40), 0.0F,
                    p2.g_2.f(40), 0.0F, 10, null);
            composer.startReplaceableGroup(1157296644);
            // Keyed on the state object itself, so the setter is rebuilt only when SetRange
            // supplies a different state, not when its value changes.
            boolean rangeStateChanged = composer.changed(this.$rangeValueState);
            Object valueSetter = composer.rememberedValue();
            if (rangeStateChanged || valueSetter == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                valueSetter = new SliderValueSetter(this.$rangeValueState);
                composer.updateRememberedValue(valueSetter);
            }
            composer.endReplaceableGroup();
            kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) valueSetter;
            composer.startReplaceableGroup(1618982084);
            // RangeSetAction captures all three values, so all three are keys. A new callback,
            // device id or state object yields a fresh action, and | keeps all three changed calls
            // running.
            boolean setActionChanged = composer.changed(this.$onRangeSet) | composer.changed(this.$deviceId)
                    | composer.changed(this.$rangeValueState);
            Object setAction = composer.rememberedValue();
            if (setActionChanged || setAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                setAction = new RangeSetAction(this.$onRangeSet, this.$deviceId, this.$rangeValueState);
                composer.updateRememberedValue(setAction);
            }
            composer.endReplaceableGroup();
            // setAction sits in Material3 Slider's onValueChangeFinished position, so onRangeSet
            // fires once a value change finishes rather than on every value. steps is 0, so the
            // slider is continuous over 50 to 95.
            SliderKt.Slider(rangeValue, onValueChange, paddedSliderModifier, false, valueRange, 0, (kotlin.jvm.functions.Function0) setAction, null, null,
                    composer, 0, 424);
            androidx.compose.foundation.shape.RoundedCornerShape buttonShape = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
            composer.startReplaceableGroup(1157296644);
            boolean sliderChanged = composer.changed(sliderRef);
            Object buttonConstraints = composer.rememberedValue();
            if (sliderChanged || buttonConstraints == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                buttonConstraints = new SliderConstraints(sliderRef);
                composer.updateRememberedValue(buttonConstraints);
            }
            composer.endReplaceableGroup();
            androidx.compose.ui.Modifier buttonModifier = scope.constrainAs(modifierCompanion, buttonRef, (kotlin.jvm.functions.Function1) buttonConstraints);
            // $dirty >> 6 & 0xe moves bits 7 to 9 of SetRange's flags (the onDismiss group) down
            // to bits 1 to 3, matching onDismiss being passed first. For example, an unchanged
            // onDismiss (128) becomes 2.
            androidx.compose.material3.g0_2.a(this.$onDismiss, buttonModifier, buttonShape, 0L, 0L, null, null,
                    SetRangeViewSingletons.INSTANCE.getCloseIconContent(), composer,
                    0xc00000 | this.$dirty >> 6 & 0xe, 120);
            // Run the layout hook again when the helpers changed during this pass
            if (this.$scope.getHelpersHashCode() != helpersHashCode) {
                // SideEffect runs after this composition is applied. The ToggleAction flips the
                // state that RangeMeasurePolicy reads, so the changed helpers get measured.
                androidx.compose.runtime.EffectsKt.SideEffect(this.$onLayoutChanged, composer, 0);
            }
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
    }

    public RangeContent(androidx.compose.runtime.MutableState recomposeTrigger, androidx.constraintlayout.compose.ConstraintLayoutScope scope, int flags, kotlin.jvm.functions.Function0 onLayoutChanged,
            androidx.compose.runtime.MutableState rangeValueState, kotlin.jvm.functions.Function2 onRangeSet, String deviceId, int dirty, kotlin.jvm.functions.Function0 onDismiss) {
        super(2);
        this.$recomposeTrigger = recomposeTrigger;
        this.$scope = scope;
        this.$onLayoutChanged = onLayoutChanged;
        this.$rangeValueState = rangeValueState;
        this.$onRangeSet = onRangeSet;
        this.$deviceId = deviceId;
        this.$dirty = dirty;
        this.$onDismiss = onDismiss;
        this.$flags = flags;
    }
}

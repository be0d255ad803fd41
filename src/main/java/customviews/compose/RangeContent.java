package customviews.compose;

import androidx.compose.material3.f1_2;
import androidx.compose.material3.u1_2;

import customviews.R;

/**
 * Panel content: title, description, start and end labels, slider and close button, each placed
 * through a constraints object from the layout scope.
 */
public final class RangeContent extends wy.q_2 implements vy.p_2 {
    /**
     * Stored by the constructor; content never reads it.
     */
    final int $flags;
    final vy.a_2 $onLayoutChanged;
    final r2.l_2 $scope;
    final r0.w0_2 $recomposeTrigger;
    final r0.w0_2 $rangeValueState;
    final vy.p_2 $onRangeSet;
    final String $deviceId;
    final int $dirty;
    final vy.a_2 $onDismiss;

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        this.content((r0.k_2) composerArg, ((Number) changedArg).intValue());
        return jy.c0_2.a;
    }

    public final void content(r0.k_2 composer, int changed) {
        // Skips only when the caller marks this lambda unchanged and skipping is allowed.
        if ((changed & 0xb) == 2 && composer.j()) {
            composer.J();
        } else {
            if (r0.m_2.K()) {
                r0.m_2.V(-1488813576, changed, -1,
                        "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:155)");
            }
            // Writes the state RangeMeasurePolicy reads first, so measurement follows every
            // content pass.
            this.$recomposeTrigger.setValue(jy.c0_2.a);
            // Taken before any child is declared, so the check at the end sees changes made during
            // this pass.
            int helpersHashCode = this.$scope.e();
            this.$scope.f();
            r2.l_2 scope = this.$scope;
            // The refs come out in a fixed order: title, description, start, end, slider, button.
            // Swapping the calls swaps which child each ref names.
            r2.l_2.b_2 refs = scope.j();
            r2.f_2 titleRef = refs.a();
            r2.f_2 descriptionRef = refs.b();
            r2.f_2 startLabelRef = refs.c();
            r2.f_2 endLabelRef = refs.d();
            r2.f_2 sliderRef = refs.e();
            r2.f_2 buttonRef = refs.f();
            String title = a2.g_2.b(R.string.set_range_title, composer, 0);
            androidx.compose.material3.o0_2 theme = androidx.compose.material3.o0_2.a;
            int themeKey = androidx.compose.material3.o0_2.b;
            d2.h0_2 titleStyle = theme.c(composer, themeKey).n();
            d1.g_2.a_2 modifierCompanion = d1.g_2.c0_3;
            u1_2.b(title, scope.h(modifierCompanion, titleRef, TopLabelConstraints.INSTANCE), 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65532);
            String description = a2.g_2.b(R.string.set_range_description, composer, 0);
            d2.h0_2 descriptionStyle = theme.c(composer, themeKey).a();
            // Each constraints object captures refs, so it is remembered keyed on those refs and
            // rebuilt when one changes.
            composer.y(1157296644);
            boolean titleChanged = composer.R(titleRef);
            Object descriptionConstraints = composer.z();
            if (titleChanged || descriptionConstraints == r0.k_2.a.a()) {
                descriptionConstraints = new ValueLabelConstraints(titleRef);
                composer.s(descriptionConstraints);
            }
            composer.P();
            d1.g_2 descriptionModifier = scope.h(modifierCompanion, descriptionRef, (vy.l_2) descriptionConstraints);
            u1_2.b(description, androidx.compose.foundation.layout.d_2.m(descriptionModifier, p2.g_2.f(24), 0.0F,
                    p2.g_2.f(24), 0.0F, 10, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    descriptionStyle, composer, 0, 0, 65532);
            String startLabel = a2.g_2.b(R.string.set_range_start_label, composer, 0);
            composer.y(511388516);
            boolean startRefsChanged = composer.R(descriptionRef) | composer.R(sliderRef);
            Object startLabelConstraints = composer.z();
            if (startRefsChanged || startLabelConstraints == r0.k_2.a.a()) {
                startLabelConstraints = new MinLabelConstraints(descriptionRef, sliderRef);
                composer.s(startLabelConstraints);
            }
            composer.P();
            u1_2.b(startLabel, scope.h(modifierCompanion, startLabelRef, (vy.l_2) startLabelConstraints), 0L, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
            String endLabel = a2.g_2.b(R.string.set_range_end_label, composer, 0);
            composer.y(511388516);
            boolean endRefsChanged = composer.R(descriptionRef) | composer.R(sliderRef);
            Object endLabelConstraints = composer.z();
            if (endRefsChanged || endLabelConstraints == r0.k_2.a.a()) {
                endLabelConstraints = new MaxLabelConstraints(descriptionRef, sliderRef);
                composer.s(endLabelConstraints);
            }
            composer.P();
            u1_2.b(endLabel, scope.h(modifierCompanion, endLabelRef, (vy.l_2) endLabelConstraints), 0L, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
            float rangeValue = SetRangeViewKt.readRangeValue(this.$rangeValueState);
            // The slider spans 50 to 95. Its initial value is abs(range), which is 95 with the
            // default.
            cz.b_2 valueRange = cz.j_2.b(50.0F, 95.0F);
            composer.y(1157296644);
            boolean startLabelChanged = composer.R(startLabelRef);
            Object sliderConstraints = composer.z();
            if (startLabelChanged || sliderConstraints == r0.k_2.a.a()) {
                sliderConstraints = new SideLabelConstraints(startLabelRef);
                composer.s(sliderConstraints);
            }
            composer.P();
            d1.g_2 sliderModifier = scope.h(modifierCompanion, sliderRef, (vy.l_2) sliderConstraints);
            d1.g_2 paddedSliderModifier = androidx.compose.foundation.layout.d_2.m(sliderModifier, p2.g_2.f(40), 0.0F,
                    p2.g_2.f(40), 0.0F, 10, null);
            composer.y(1157296644);
            // Keyed on the state object, so the setter always writes the state this slider reads.
            boolean rangeStateChanged = composer.R(this.$rangeValueState);
            Object valueSetter = composer.z();
            if (rangeStateChanged || valueSetter == r0.k_2.a.a()) {
                valueSetter = new SliderValueSetter(this.$rangeValueState);
                composer.s(valueSetter);
            }
            composer.P();
            vy.l_2 onValueChange = (vy.l_2) valueSetter;
            composer.y(1618982084);
            // Keyed on callback, deviceId and state, so the reported value goes to the current
            // callback with the current deviceId.
            boolean setActionChanged = composer.R(this.$onRangeSet) | composer.R(this.$deviceId)
                    | composer.R(this.$rangeValueState);
            Object setAction = composer.z();
            if (setActionChanged || setAction == r0.k_2.a.a()) {
                setAction = new RangeSetAction(this.$onRangeSet, this.$deviceId, this.$rangeValueState);
                composer.s(setAction);
            }
            composer.P();
            f1_2.a(rangeValue, onValueChange, paddedSliderModifier, false, valueRange, 0, (vy.a_2) setAction, null, null,
                    composer, 0, 424);
            h0.f_2 buttonShape = h0.g_2.e();
            composer.y(1157296644);
            boolean sliderChanged = composer.R(sliderRef);
            Object buttonConstraints = composer.z();
            if (sliderChanged || buttonConstraints == r0.k_2.a.a()) {
                buttonConstraints = new SliderConstraints(sliderRef);
                composer.s(buttonConstraints);
            }
            composer.P();
            d1.g_2 buttonModifier = scope.h(modifierCompanion, buttonRef, (vy.l_2) buttonConstraints);
            // ">> 6 & 0xe" moves onDismiss's slot from bits 7-9 down to bits 1-3. For example,
            // 0x180 >> 6 = 6 and 0x100 >> 6 = 4.
            androidx.compose.material3.g0_2.a(this.$onDismiss, buttonModifier, buttonShape, 0L, 0L, null, null,
                    SetRangeViewSingletons.INSTANCE.getCloseIconContent(), composer,
                    0xc00000 | this.$dirty >> 6 & 0xe, 120);
            // Run the layout hook again when the helpers changed during this pass
            if (this.$scope.e() != helpersHashCode) {
                // Here onLayoutChanged is the ToggleAction passed in by SetRange.
                r0.f0_2.h(this.$onLayoutChanged, composer, 0);
            }
            if (r0.m_2.K()) {
                r0.m_2.U();
            }
        }
    }

    public RangeContent(r0.w0_2 recomposeTrigger, r2.l_2 scope, int flags, vy.a_2 onLayoutChanged,
            r0.w0_2 rangeValueState, vy.p_2 onRangeSet, String deviceId, int dirty, vy.a_2 onDismiss) {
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

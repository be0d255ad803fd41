package customviews.compose;

import androidx.compose.material3.p1_2;

import b0.d1_2;

import i1.h1_2;

import r0.b2_2;
import r0.l1_2;
import r0.r1_2;

/**
 * Composable panel for picking a range for one device. The slider works on the magnitude, and
 * onRangeSet receives it negated.
 */
public final class SetRangeViewKt {
    /**
     * range defaults to -95 and onDismiss defaults to a no-op. deviceId is handed unchanged to
     * onRangeSet.
     */
    public static final void SetRange(int range, vy.p_2<? super String, ? super Integer, jy.c0_2> onRangeSet,
            vy.a_2<jy.c0_2> onDismiss, String deviceId, d1.g_2 modifier, r0.k_2 composer, int changed, int defaults) {
        // Each parameter has a three-bit slot in dirty: range 0xe, onRangeSet 0x70, onDismiss
        // 0x380, deviceId 0x1c00, modifier 0xe000. A comparison writes 4 or 2 into the slot; a
        // defaulted parameter writes all three bits (6, 0x30, 0x180, ...).
        int dirty = changed;
        wy.p_2.j(onRangeSet, "onRangeSet");
        wy.p_2.j(deviceId, "deviceId");
        r0.k_2 group = composer.i(-1715443515);
        int rangeDefault = defaults & 1;
        if (rangeDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (group.d(range) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= group.B(onRangeSet) ? 32 : 16;
        }
        int dismissDefault = defaults & 4;
        vy.a_2 dismissAction;
        if (dismissDefault != 0) {
            dirty |= 0x180;
            dismissAction = onDismiss;
        } else if ((changed & 0x380) == 0) {
            dismissAction = onDismiss;
            dirty |= group.B(onDismiss) ? 256 : 128;
        } else {
            dismissAction = onDismiss;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= group.R(deviceId) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 0x10;
        d1.g_2 rangeModifier;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            rangeModifier = modifier;
        } else if ((0xe000 & changed) == 0) {
            rangeModifier = modifier;
            dirty |= group.R(modifier) ? 16384 : 8192;
        } else {
            rangeModifier = modifier;
        }
        // Skip when no parameter changed and the composer allows skipping
        if ((0xb6db & dirty) == 9362 && group.j()) {
            group.J();
        } else {
            // Defaults are filled in only on this path. With range defaulted the slider starts at
            // abs(-95) = 95.
            if (rangeDefault != 0) {
                range = -95;
            }
            if (dismissDefault != 0) {
                dismissAction = DefaultActionLambda.INSTANCE;
            }
            if (modifierDefault != 0) {
                rangeModifier = d1.g_2.c0_3;
            }
            if (r0.m_2.K()) {
                r0.m_2.V(-1715443515, dirty, -1, "com.mirodor.customviews.compose.SetRange (SetRangeView.kt:31)");
            }
            group.y(-492369756);
            Object rememberedRange = group.z();
            // Remembered without a key, so it is built once from abs(range). A later, different
            // range argument does not reset the slider.
            if (rememberedRange == r0.k_2.a.a()) {
                rememberedRange = b2_2.h(Math.abs((float) range), null, 2, null);
                group.s(rememberedRange);
            }
            group.P();
            r0.w0_2 rangeValue = (r0.w0_2) rememberedRange;
            long surfaceColor = h1_2.o(androidx.compose.material3.o0_2.a.a(group, androidx.compose.material3.o0_2.b).c(),
                    0.85F, 0.0F, 0.0F, 0.0F, 14, null);
            d1.g_2 surfaceModifier = androidx.compose.foundation.layout.g_2.f(rangeModifier, 0.0F, 1, null);
            // Copies for the local class, which can only capture effectively final locals; dirty
            // and dismissAction are reassigned above.
            int contentDirty = dirty;
            vy.a_2 contentDismiss = dismissAction;
            // Surface body: a layout holding the panel's children, with its own measure policy and
            // semantics.
            final class SurfaceContent extends wy.q_2 implements vy.p_2 {
                SurfaceContent() {
                    super(2);
                }

                public final void render(r0.k_2 contentComposer, int contentChanged) {
                    // Skips only when the caller marks this lambda unchanged and skipping is
                    // allowed.
                    if ((contentChanged & 0xb) == 2 && contentComposer.j()) {
                        contentComposer.J();
                    } else {
                        if (r0.m_2.K()) {
                            r0.m_2.V(493179104, contentChanged, -1,
                                    "com.mirodor.customviews.compose.SetRange.<anonymous> (SetRangeView.kt:45)");
                        }
                        d1.g_2 layoutModifier = d1_2.d(androidx.compose.foundation.layout.g_2.f(d1.g_2.c0_3, 0.0F, 1, null));
                        r0.w0_2<Float> rangeState = rangeValue;
                        vy.p_2<? super String, ? super Integer, jy.c0_2> rangeSetCallback = onRangeSet;
                        String id = deviceId;
                        int dismissDirty = contentDirty;
                        vy.a_2<jy.c0_2> dismiss = contentDismiss;
                        // The remembered slots are matched by position: measurer, scope, toggle,
                        // measure, remeasure. Reordering them or making one conditional makes each
                        // read another slot's object.
                        contentComposer.y(475845883);
                        p2.d_2 density = contentComposer.Q(androidx.compose.ui.platform.w0_2.e());
                        contentComposer.y(-492369756);
                        Object rememberedMeasurer = contentComposer.z();
                        r0.k_2.a_2 composerCompanion = r0.k_2.a;
                        if (rememberedMeasurer == composerCompanion.a()) {
                            rememberedMeasurer = new r2.a0_2(density);
                            contentComposer.s(rememberedMeasurer);
                        }
                        contentComposer.P();
                        r2.a0_2 measurer = (r2.a0_2) rememberedMeasurer;
                        contentComposer.y(-492369756);
                        Object rememberedScope = contentComposer.z();
                        if (rememberedScope == composerCompanion.a()) {
                            rememberedScope = new r2.l_2();
                            contentComposer.s(rememberedScope);
                        }
                        contentComposer.P();
                        r2.l_2 layoutScope = (r2.l_2) rememberedScope;
                        contentComposer.y(-492369756);
                        Object rememberedToggle = contentComposer.z();
                        if (rememberedToggle == composerCompanion.a()) {
                            rememberedToggle = b2_2.h(Boolean.FALSE, null, 2, null);
                            contentComposer.s(rememberedToggle);
                        }
                        contentComposer.P();
                        r0.w0_2 toggleState = (r0.w0_2) rememberedToggle;
                        contentComposer.y(-492369756);
                        Object rememberedMeasure = contentComposer.z();
                        if (rememberedMeasure == composerCompanion.a()) {
                            rememberedMeasure = new r2.p_2(layoutScope);
                            contentComposer.s(rememberedMeasure);
                        }
                        contentComposer.P();
                        r2.p_2 measure = (r2.p_2) rememberedMeasure;
                        contentComposer.y(-492369756);
                        Object rememberedRemeasure = contentComposer.z();
                        if (rememberedRemeasure == composerCompanion.a()) {
                            rememberedRemeasure = b2_2.g(jy.c0_2.a, b2_2.i());
                            contentComposer.s(rememberedRemeasure);
                        }
                        contentComposer.P();
                        r0.w0_2 remeasureState = (r0.w0_2) rememberedRemeasure;
                        // remeasureState and toggleState are both read during measurement, so
                        // writing either one affects the next measure.
                        RangeMeasurePolicy measurePolicy = new RangeMeasurePolicy(remeasureState, measurer, measure, 257,
                                toggleState);
                        // Handed to RangeContent and run when the layout helpers change during
                        // composition.
                        ToggleAction toggleAction = new ToggleAction(toggleState, measure);
                        v1.v_2.a(b2.n_2.d(layoutModifier, false, new RangeSemantics(measurer), 1, null),
                                (vy.p_2) y0.c_2.b(contentComposer, -1488813576, true,
                                new RangeContent(remeasureState, layoutScope, 0, toggleAction, rangeState, rangeSetCallback,
                                        id, dismissDirty, dismiss)), measurePolicy, contentComposer, 48, 0);
                        contentComposer.P();
                        if (r0.m_2.K()) {
                            r0.m_2.U();
                        }
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    render((r0.k_2) composerArg, ((Number) changedArg).intValue());
                    return jy.c0_2.a;
                }
            }
            p1_2.a(surfaceModifier, null, surfaceColor, 0L, 0.0F, 0.0F, null,
                    (vy.p_2) y0.c_2.b(group, 493179104, true, new SurfaceContent()), group, 12582912, 122);
            if (r0.m_2.K()) {
                r0.m_2.U();
            }
        }
        // The restart reuses the resolved arguments and the original defaults mask, so defaulted
        // parameters are filled in again the same way.
        r1_2 restartScope = group.l();
        if (restartScope != null) {
            // Effectively final copies for RestartContent.
            int restartRange = range;
            vy.a_2 restartDismiss = dismissAction;
            d1.g_2 restartModifier = rangeModifier;
            final class RestartContent extends wy.q_2 implements vy.p_2 {
                RestartContent() {
                    super(2);
                }

                public final void restart(r0.k_2 nextComposer, int nextChanged) {
                    SetRangeViewKt.SetRange(restartRange, onRangeSet, restartDismiss, deviceId, restartModifier,
                            nextComposer, l1_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    restart((r0.k_2) composerArg, ((Number) changedArg).intValue());
                    return jy.c0_2.a;
                }
            }
            restartScope.a(new RestartContent());
        }
    }

    private static final float getRangeValue(r0.w0_2<Float> rangeState) {
        return ((Number) rangeState.getValue()).floatValue();
    }

    private static final void setRangeValue(r0.w0_2<Float> rangeState, float value) {
        rangeState.setValue(value);
    }

    /**
     * Public bridges for SliderValueSetter, RangeSetAction and RangeContent, which live in other
     * classes.
     */
    public static final float readRangeValue(r0.w0_2 rangeState) {
        return getRangeValue(rangeState);
    }

    public static final void writeRangeValue(r0.w0_2 rangeState, float value) {
        setRangeValue(rangeState, value);
    }
}

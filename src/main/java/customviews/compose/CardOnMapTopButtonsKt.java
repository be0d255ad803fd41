/*
 * Builds a small Compose constraint layout holding a LIVE badge at the end edge and, when
 * isClickable is true, an SOS badge at the start edge. The entry method resolves each defaulted
 * argument from defaultMask, records per-argument change bits in dirty, and then either skips or
 * builds a measure policy plus a Content lambda. Content and the measure policy share remembered
 * state: Content writes contentTracker, the policy reads it and remeasureState, and
 * RequestRemeasure flips remeasureState when the scope's helper hash moves during composition.
 * When placeSosButtonOnRight is true, an animated circle is drawn on the SOS reference. Restart
 * re-invokes the whole method with the resolved arguments.
 */
package customviews.compose;

import i1.h1_2;

import java.util.List;

import r0.b2_2;
import r0.j2_2;
import r0.l1_2;
import r0.r1_2;

import t.f1_2;

public final class CardOnMapTopButtonsKt {
    /**
     * Bits of defaultMask follow the parameter order, from bit 0 for containerSize up to 0x100 for
     * alpha, and a set bit means the argument is replaced by its default. defaultProperties
     * carries the caller's change bits in the same per-argument layout as dirty.
     */
    public static final void CardOnMapTopButtons(float containerSize, long redContainerBgColor, long cardContainerPrimaryColor, boolean placeSosButtonOnRight, d1.g_2 modifier, vy.a_2 handleLiveButtonClick, vy.a_2 handleSosButtonClick, boolean isClickable, float alpha, r0.k_2 topLevelProperties, int defaultProperties, int defaultMask) {
        float containerSizeNotNull;
        long redContainerBgColorNotNull;
        long cardContainerPrimaryColorNotNull;
        boolean placeSosButtonOnRightNotNull;
        boolean isClickableNotNull;
        d1.g_2 modifierNotNull;
        vy.a_2 handleLiveButtonClickNotNull;
        vy.a_2 handleSosButtonClickNotNull;
        float alphaNotNull;
        // Each argument owns a three-bit slot in dirty: containerSize at 0xe, redContainerBgColor
        // at 0x70, and so on, moving three bits left each time up to alpha at 0xe000000. A slot is
        // filled here only when the caller left it zero.
        int dirty = defaultProperties;
        r0.k_2 composer = topLevelProperties.i(-732276652);
        // For a defaulted argument the slot is fixed rather than computed. For example,
        // defaultMask 0x2 puts 0x30 into the redContainerBgColor slot without consulting the
        // composer.
        if ((defaultMask & 1) != 0) {
            dirty = defaultProperties | 6;
        } else if ((defaultProperties & 0xe) == 0) {
            dirty = (composer.b(containerSize) ? 4 : 2) | defaultProperties;
        }
        if ((defaultMask & 2) != 0) {
            dirty |= 0x30;
        } else if ((defaultProperties & 0x70) == 0) {
            dirty |= composer.e(redContainerBgColor) ? 32 : 16;
        }
        if ((defaultMask & 4) != 0) {
            dirty |= 0x180;
        } else if ((defaultProperties & 0x380) == 0) {
            dirty |= composer.e(cardContainerPrimaryColor) ? 256 : 128;
        }
        if ((defaultMask & 8) != 0) {
            dirty |= 0xc00;
        } else if ((defaultProperties & 0x1c00) == 0) {
            dirty |= composer.a(placeSosButtonOnRight) ? 2048 : 1024;
        }
        if ((defaultMask & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((defaultProperties & 0xe000) == 0) {
            dirty |= composer.R(modifier) ? 16384 : 8192;
        }
        if ((defaultMask & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((defaultProperties & 0x70000) == 0) {
            dirty |= composer.B(handleLiveButtonClick) ? 131072 : 65536;
        }
        if ((defaultMask & 0x40) != 0) {
            dirty |= 0x180000;
        } else if ((defaultProperties & 0x380000) == 0) {
            dirty |= composer.B(handleSosButtonClick) ? 1048576 : 524288;
        }
        if ((defaultMask & 0x80) != 0) {
            dirty |= 0xc00000;
        } else if ((0x1c00000 & defaultProperties) == 0) {
            dirty |= composer.a(isClickable) ? 8388608 : 4194304;
        }
        if ((defaultMask & 0x100) != 0) {
            dirty |= 0x6000000;
        } else if ((defaultProperties & 0xe000000) == 0) {
            dirty |= composer.b(alpha) ? 67108864 : 33554432;
        }
        // Recompose unless nothing changed and the composer allows skipping
        if ((dirty & 0xb6db6db) != 38347922 || !composer.j()) {
            // The defaults are resolved here, inside the non-skipping branch. For example,
            // defaultMask 0x101 gives containerSize p2.g_2.f(40) and alpha 1.0F and keeps the
            // other seven arguments as passed.
            containerSizeNotNull = (defaultMask & 1) != 0 ? p2.g_2.f(40) : containerSize;
            redContainerBgColorNotNull = (defaultMask & 2) != 0 ? h1_2.b.b() : redContainerBgColor;
            cardContainerPrimaryColorNotNull = (defaultMask & 4) != 0 ? h1_2.b.d() : cardContainerPrimaryColor;
            placeSosButtonOnRightNotNull = (defaultMask & 8) != 0 ? false : placeSosButtonOnRight;
            isClickableNotNull = (defaultMask & 0x80) != 0 ? true : isClickable;
            modifierNotNull = (defaultMask & 0x10) != 0 ? d1.g_2.c0_3 : modifier;
            handleLiveButtonClickNotNull = (defaultMask & 0x20) != 0 ? NoopAction.INSTANCE : handleLiveButtonClick;
            handleSosButtonClickNotNull = (defaultMask & 0x40) != 0 ? NoopDismissAction.INSTANCE : handleSosButtonClick;
            alphaNotNull = (defaultMask & 0x100) != 0 ? 1.0F : alpha;
            if (r0.m_2.K()) {
                r0.m_2.V(-732276652, dirty, -1, "com.example.customviews.compose.CardOnMapTopButtons (CardOnMapTopButtons.kt:33)");
            }
            // alphaNotNull wraps the outermost modifier, and the resulting chain is what the
            // semantics modifier, and then the layout call, receive.
            d1.g_2 alphaModifier = f1.a_2.a(androidx.compose.foundation.layout.g_2.k(androidx.compose.foundation.layout.g_2.h(modifierNotNull,
                    0.0F, 1, null), p2.g_2.f(66), 0.0F, 2, null), alphaNotNull);
            composer.y(475845883);
            p2.d_2 localDensity = composer.Q(androidx.compose.ui.platform.w0_2.e());
            composer.y(-492369756);
            // Each remembered object follows the same pattern. The cached slot value is compared
            // with the sentinel from r0.k_2.a.a(), and a new object is built and stored only when
            // they match, so later passes read back the first instance.
            Object rememberedMeasurer = composer.z();
            r0.k_2.a_2 companion = r0.k_2.a;
            if (rememberedMeasurer == companion.a()) {
                rememberedMeasurer = new r2.a0_2(localDensity);
                composer.s(rememberedMeasurer);
            }
            composer.P();
            r2.a0_2 densityState = (r2.a0_2) rememberedMeasurer;
            composer.y(-492369756);
            Object rememberedScope = composer.z();
            if (rememberedScope == companion.a()) {
                rememberedScope = new r2.l_2();
                composer.s(rememberedScope);
            }
            composer.P();
            r2.l_2 scope = (r2.l_2) rememberedScope;
            composer.y(-492369756);
            Object rememberedRemeasureState = composer.z();
            if (rememberedRemeasureState == companion.a()) {
                // Starts at false and is only ever toggled by RequestRemeasure. Its value has no
                // meaning; only the change is used.
                rememberedRemeasureState = b2_2.h(Boolean.FALSE, null, 2, null);
                composer.s(rememberedRemeasureState);
            }
            composer.P();
            r0.w0_2 remeasureState = (r0.w0_2) rememberedRemeasureState;
            composer.y(-492369756);
            Object rememberedMeasure = composer.z();
            if (rememberedMeasure == companion.a()) {
                rememberedMeasure = new r2.p_2(scope);
                composer.s(rememberedMeasure);
            }
            composer.P();
            r2.p_2 constraintLayoutMeasure = (r2.p_2) rememberedMeasure;
            composer.y(-492369756);
            Object rememberedContentTracker = composer.z();
            if (rememberedContentTracker == companion.a()) {
                // The stored value is always Unit. Content writes it on every full composition so
                // that the measure policy, which reads it, depends on content composition.
                rememberedContentTracker = b2_2.g(jy.c0_2.a, b2_2.i());
                composer.s(rememberedContentTracker);
            }
            composer.P();
            r0.w0_2 contentTracker = (r0.w0_2) rememberedContentTracker;
            // Reads both states so that changing either of them triggers a new measure pass
            v1.e0_2 measurePolicy = new v1.e0_2() {
                @Override
                public final v1.f0_2 b(v1.g0_2 $this$MeasurePolicy, List<? extends v1.d0_2> measurables, long constraints) {
                    contentTracker.getValue();
                    // The measurer gets the incoming constraints, layout direction, the remembered
                    // constraint measure and the children. It returns the layout size packed into
                    // one long, which is split into two parts for the layout result.
                    long layoutSize = densityState.i(constraints, $this$MeasurePolicy.getLayoutDirection(), constraintLayoutMeasure, measurables, 257);
                    remeasureState.getValue();
                    // Placement is deferred to MeasureLayoutAction, which captures the same
                    // measurer and measurables as this measure call.
                    return v1.g0_2.r0($this$MeasurePolicy, p2.o_2.g(layoutSize), p2.o_2.f(layoutSize), null,
                            new MeasureLayoutAction(densityState, measurables), 4, null);
                }
            };
            // Forces a new measure pass by flipping the observed state
            final class RequestRemeasure extends wy.q_2 implements vy.a_2 {
                public RequestRemeasure() {
                    super(0);
                }

                public final void request() {
                    r0.w0_2 state = remeasureState;
                    // The value is toggled rather than set to true so that every request differs
                    // from the stored value, for example false, then true, then false again.
                    state.setValue(!(Boolean) state.getValue());
                    constraintLayoutMeasure.j(true);
                }

                @Override
                public Object invoke() {
                    request();
                    return jy.c0_2.a;
                }
            }
            vy.a_2 remeasure = new RequestRemeasure();
            final class MeasurerSemantics extends wy.q_2 implements vy.l_2 {
                public MeasurerSemantics() {
                    super(1);
                }

                public final void apply(b2.w_2 $this$semantics) {
                    r2.d0_2.a($this$semantics, densityState);
                }

                @Override
                public Object invoke(Object o1) {
                    apply((b2.w_2) o1);
                    return jy.c0_2.a;
                }
            }
            MeasurerSemantics semanticsBlock = new MeasurerSemantics();
            // The semantics block hands the shared measurer to r2.d0_2.a, so the semantics and the
            // layout use one measurer instance.
            d1.g_2 semanticsModifier = b2.n_2.d(alphaModifier, false, semanticsBlock, 1, null);
            // dirty is reassigned above, so the local classes cannot capture it; this
            // single-assignment copy is what Content reads.
            int changedFlags = dirty;
            final class Content extends wy.q_2 implements vy.p_2 {
                public Content() {
                    super(2);
                }

                public final void compose(r0.k_2 contentComposer, int changed) {
                    // The body is skipped only when the change bits show nothing new and
                    // contentComposer.j() allows it.
                    if ((changed & 0xb) == 2 && contentComposer.j()) {
                        contentComposer.J();
                    } else {
                        if (r0.m_2.K()) {
                            r0.m_2.V(-1488813576, changed, -1,
                                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:155)");
                        }
                        contentTracker.setValue(jy.c0_2.a);
                        // The helper hash is sampled before the references are created and
                        // compared again after all children are composed.
                        int helpersHashCode = scope.e();
                        scope.f();
                        r2.l_2.b_2 refs = scope.j();
                        r2.f_2 sosRef = refs.a();
                        r2.f_2 pulseRef = refs.b();
                        r2.f_2 liveRef = refs.c();
                        androidx.compose.material3.j_2 buttonDefaults = androidx.compose.material3.j_2.a;
                        h1_2.a_2 colorCompanion = h1_2.b;
                        int buttonDefaultsStable = androidx.compose.material3.j_2.o;
                        // changedFlags >> 6 & 0xe moves the cardContainerPrimaryColor slot, 0x380,
                        // down to the first slot, 0xe, for the colors call.
                        MapTopButtonColors liveColors = new MapTopButtonColors(redContainerBgColorNotNull,
                                buttonDefaults.k(cardContainerPrimaryColorNotNull, colorCompanion.j(), 0L, 0L, contentComposer,
                                changedFlags >> 6 & 0xe | 0x30 | buttonDefaultsStable << 12, 12), null);
                        d1.g_2.a_2 modifierCompanion = d1.g_2.c0_3;
                        d1.g_2 liveModifier = androidx.compose.foundation.layout.d_2.m(scope.h(modifierCompanion, liveRef, ConstrainLiveBadge.INSTANCE), 0.0F, 0.0F,
                                p2.g_2.f(3), 0.0F, 11, null);
                        // The change bits are remapped to MapTopButton's argument order. The
                        // constant 6 fills the slot of the "LIVE" literal, << 3 & 0x70 moves the
                        // containerSize slot from 0xe to 0x70, and >> 3 & 0xe000 moves the
                        // handleLiveButtonClick slot from 0x70000 to 0xe000.
                        MapTopButtonKt.MapTopButton("LIVE", containerSizeNotNull, liveColors, liveModifier, handleLiveButtonClickNotNull, contentComposer,
                                changedFlags << 3 & 0x70 | 6 | changedFlags >> 3 & 0xe000, 0);
                        t.k0_2 transition = t.l0_2.e(null, contentComposer, 0, 1);
                        // The pulse size and the pulse alpha use identical 1500-length tweens with
                        // restart mode on one transition, so they stay in step. The size goes from
                        // 46 to 66, the same value given to the outer modifier, while the alpha
                        // goes from 0.5 to 0.
                        f1_2 tween = t.j_2.m(1500, 0, t.c0_2.c(), 2, null);
                        t.s0_2 restart = t.s0_2.Restart;
                        t.j0_2 repeatable = t.j_2.d(tween, restart, 0L, 4, null);
                        int transitionStable = t.k0_2.f;
                        int repeatableStable = t.j0_2.d;
                        j2_2<Float> pulseSize = t.l0_2.a(transition, 46.0F, 66.0F, repeatable, null, contentComposer,
                                transitionStable | 0x1b0 | repeatableStable << 9, 8);
                        j2_2<Float> pulseAlpha = t.l0_2.a(transition, 0.5F, 0.0F,
                                t.j_2.d(t.j_2.m(1500, 0, t.c0_2.c(), 2, null), restart, 0L, 4, null), null,
                                contentComposer, transitionStable | 0x1b0 | repeatableStable << 9, 8);
                        contentComposer.y(-1066251653);
                        // The pulse is constrained to sosRef whether or not the SOS badge is
                        // composed below.
                        if (placeSosButtonOnRightNotNull) {
                            // Pulsing circle centered on the SOS button's reference
                            h0.f_2 circleShape = h0.g_2.e();
                            d1.g_2 pulseModifier = f1.a_2.a(androidx.compose.foundation.layout.g_2.r(modifierCompanion, p2.g_2.f(CardOnMapTopButtonsKt.accessGetPulseSize(pulseSize))),
                                    CardOnMapTopButtonsKt.accessGetPulseAlpha(pulseAlpha));
                            contentComposer.y(1157296644);
                            boolean sosRefChanged = contentComposer.R(sosRef);
                            Object constrainToSos = contentComposer.z();
                            // The constraint lambda is rebuilt only when sosRef differs from the
                            // remembered one or on the first pass, so recompositions reuse the
                            // same instance.
                            if (sosRefChanged || constrainToSos == r0.k_2.a.a()) {
                                constrainToSos = new ConstrainToReference(sosRef);
                                contentComposer.s(constrainToSos);
                            }
                            contentComposer.P();
                            d1.g_2 pulseConstrained = scope.h(pulseModifier, pulseRef, (vy.l_2) constrainToSos);
                            androidx.compose.material3.n_2 cardDefaults = androidx.compose.material3.n_2.a;
                            float zeroElevation = p2.g_2.f(0);
                            int cardDefaultsStable = androidx.compose.material3.n_2.b;
                            androidx.compose.material3.o_2 elevation = cardDefaults.b(zeroElevation, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, contentComposer,
                                    cardDefaultsStable << 18 | 6, 62);
                            // The pulse is a circle-shaped material card with zero elevation,
                            // filled with the sos_accent color resource, and pulseContent as its
                            // body.
                            androidx.compose.material3.p_2.a(pulseConstrained, circleShape,
                                    cardDefaults.a(a2.b_2.a(theme.ColorRes.sos_accent, contentComposer, 0), 0L, 0L, 0L, contentComposer, cardDefaultsStable << 12, 14), elevation, null,
                                    MapTopButtonKt.Singletons.pulseContent(), contentComposer, 196608, 16);
                        }
                        contentComposer.P();
                        composer.y(-488034454);
                        if (isClickableNotNull) {
                            MapTopButtonColors sosColors = new MapTopButtonColors(a2.b_2.a(theme.ColorRes.sos_background, contentComposer, 0),
                                    buttonDefaults.k(a2.b_2.a(theme.ColorRes.sos_accent, contentComposer, 0), colorCompanion.j(), 0L, 0L, contentComposer, buttonDefaultsStable << 12 | 0x30, 12), null);
                            d1.g_2 sosModifier = androidx.compose.foundation.layout.d_2.m(scope.h(modifierCompanion, sosRef, ConstrainSosBadge.INSTANCE), p2.g_2.f(2),
                                    0.0F, 0.0F, 0.0F, 14, null);
                            // This call is the same as the LIVE one, except that >> 6 & 0xe000
                            // moves the handleSosButtonClick slot from 0x380000 to 0xe000.
                            MapTopButtonKt.MapTopButton("SOS", containerSizeNotNull, sosColors, sosModifier, handleSosButtonClickNotNull, contentComposer,
                                    changedFlags << 3 & 0x70 | 6 | changedFlags >> 6 & 0xe000, 0);
                        }
                        composer.P();
                        // A changed hash means the helpers changed during this composition, so
                        // remeasure is passed to r0.f0_2.h to force a fresh measure.
                        if (scope.e() != helpersHashCode) {
                            r0.f0_2.h(remeasure, contentComposer, 0);
                        }
                        if (r0.m_2.K()) {
                            r0.m_2.U();
                        }
                    }
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    compose((r0.k_2) o1, ((Number) o2).intValue());
                    return jy.c0_2.a;
                }
            }
            Content content = new Content();
            // The content lambda is wrapped under key -1488813576, the same key Content uses for
            // its trace call.
            v1.v_2.a(semanticsModifier, (vy.p_2) y0.c_2.b(composer, -1488813576, true, content), measurePolicy, composer, 48, 0);
            composer.P();
            if (r0.m_2.K()) {
                r0.m_2.U();
            }
        } else {
            composer.J();
            // In the skip branch the arguments are copied unchanged, so Restart sees exactly what
            // the caller passed, including values that defaultMask would otherwise replace.
            handleLiveButtonClickNotNull = handleLiveButtonClick;
            containerSizeNotNull = containerSize;
            handleSosButtonClickNotNull = handleSosButtonClick;
            redContainerBgColorNotNull = redContainerBgColor;
            cardContainerPrimaryColorNotNull = cardContainerPrimaryColor;
            placeSosButtonOnRightNotNull = placeSosButtonOnRight;
            isClickableNotNull = isClickable;
            modifierNotNull = modifier;
            alphaNotNull = alpha;
        }
        r1_2 endScope = composer.l();
        // No restart lambda is registered when the composer returns no scope.
        if (endScope != null) {
            final class Restart extends wy.q_2 implements vy.p_2 {
                Restart() {
                    super(2);
                }

                public final void recompose(r0.k_2 restartComposer, int force) {
                    // The original defaultMask is passed again, so defaulted arguments are
                    // re-resolved the same way on the restarted call.
                    CardOnMapTopButtonsKt.CardOnMapTopButtons(containerSizeNotNull, redContainerBgColorNotNull, cardContainerPrimaryColorNotNull,
                            placeSosButtonOnRightNotNull, modifierNotNull, handleLiveButtonClickNotNull, handleSosButtonClickNotNull, isClickableNotNull,
                            alphaNotNull, restartComposer, l1_2.a(defaultProperties | 1), defaultMask);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    recompose((r0.k_2) o1, ((Number) o2).intValue());
                    return jy.c0_2.a;
                }
            }
            endScope.a(new Restart());
        }
    }

    /**
     * The animated state is unboxed from its Float value. The public access wrappers below let the
     * nested Content class reach these private helpers.
     */
    private static final float getPulseSize(j2_2<Float> state) {
        return ((Number) state.getValue()).floatValue();
    }

    private static final float getPulseAlpha(j2_2<Float> state) {
        return ((Number) state.getValue()).floatValue();
    }

    public static final float accessGetPulseSize(j2_2 state) {
        return getPulseSize(state);
    }

    public static final float accessGetPulseAlpha(j2_2 state) {
        return getPulseAlpha(state);
    }
}

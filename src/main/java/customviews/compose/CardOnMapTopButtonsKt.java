package customviews.compose;

import androidx.compose.ui.graphics.Color;
import i1.h1_2;

import java.util.List;

import r0.b2_2;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.animation.core.TweenSpec;

/**
 * Top row of map buttons for a card: a LIVE button, an optional SOS button and an optional pulsing
 * circle, placed by a constraint layout.
 */
public final class CardOnMapTopButtonsKt {
    /**
     * Bit i of defaultMask set means parameter i was omitted. In defaultProperties each parameter
     * i owns the 3-bit field at bits 3i+1 to 3i+3, and this code writes 2 for unchanged, 4 for
     * changed and 6 for defaulted.
     */
    public static final void CardOnMapTopButtons(float containerSize, long redContainerBgColor, long cardContainerPrimaryColor, boolean placeSosButtonOnRight, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 handleLiveButtonClick, kotlin.jvm.functions.Function0 handleSosButtonClick, boolean isClickable, float alpha, androidx.compose.runtime.Composer topLevelProperties, int defaultProperties, int defaultMask) {
        float containerSizeNotNull;
        long redContainerBgColorNotNull;
        long cardContainerPrimaryColorNotNull;
        boolean placeSosButtonOnRightNotNull;
        androidx.compose.ui.Modifier modifierNotNull;
        kotlin.jvm.functions.Function0 handleLiveButtonClickNotNull;
        kotlin.jvm.functions.Function0 handleSosButtonClickNotNull;
        float alphaNotNull;
        int dirty = defaultProperties;
        androidx.compose.runtime.Composer composer = topLevelProperties.startRestartGroup(-732276652);
        // A defaulted parameter gets 6 and is never compared. A field the caller already filled is
        // trusted and not compared again either.
        if ((defaultMask & 1) != 0) {
            dirty = defaultProperties | 6;
        } else if ((defaultProperties & 0xe) == 0) {
            dirty = (composer.changed(containerSize) ? 4 : 2) | defaultProperties;
        }
        if ((defaultMask & 2) != 0) {
            dirty |= 0x30;
        } else if ((defaultProperties & 0x70) == 0) {
            dirty |= composer.changed(redContainerBgColor) ? 32 : 16;
        }
        if ((defaultMask & 4) != 0) {
            dirty |= 0x180;
        } else if ((defaultProperties & 0x380) == 0) {
            dirty |= composer.changed(cardContainerPrimaryColor) ? 256 : 128;
        }
        if ((defaultMask & 8) != 0) {
            dirty |= 0xc00;
        } else if ((defaultProperties & 0x1c00) == 0) {
            dirty |= composer.changed(placeSosButtonOnRight) ? 2048 : 1024;
        }
        if ((defaultMask & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((defaultProperties & 0xe000) == 0) {
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        }
        if ((defaultMask & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((defaultProperties & 0x70000) == 0) {
            dirty |= composer.changedInstance(handleLiveButtonClick) ? 131072 : 65536;
        }
        if ((defaultMask & 0x40) != 0) {
            dirty |= 0x180000;
        } else if ((defaultProperties & 0x380000) == 0) {
            dirty |= composer.changedInstance(handleSosButtonClick) ? 1048576 : 524288;
        }
        if ((defaultMask & 0x80) != 0) {
            dirty |= 0xc00000;
        } else if ((0x1c00000 & defaultProperties) == 0) {
            dirty |= composer.changed(isClickable) ? 8388608 : 4194304;
        }
        if ((defaultMask & 0x100) != 0) {
            dirty |= 0x6000000;
        } else if ((defaultProperties & 0xe000000) == 0) {
            dirty |= composer.changed(alpha) ? 67108864 : 33554432;
        }
        // Recompose unless nothing changed and the composer allows skipping
        if ((dirty & 0xb6db6db) != 38347922 || !composer.getSkipping()) {
            // Defaults are resolved only when composing, and the skip branch reuses the arguments,
            // so the restart lambda always gets concrete values. Omitted size is 40 dp and omitted
            // alpha is 1.0.
            containerSizeNotNull = (defaultMask & 1) != 0 ? p2.g_2.f(40) : containerSize;
            redContainerBgColorNotNull = (defaultMask & 2) != 0 ? h1_2.b.b() : redContainerBgColor;
            cardContainerPrimaryColorNotNull = (defaultMask & 4) != 0 ? h1_2.b.d() : cardContainerPrimaryColor;
            placeSosButtonOnRightNotNull = (defaultMask & 8) != 0 ? false : placeSosButtonOnRight;
            modifierNotNull = (defaultMask & 0x10) != 0 ? androidx.compose.ui.Modifier.Companion : modifier;
            handleLiveButtonClickNotNull = (defaultMask & 0x20) != 0 ? NoopAction.INSTANCE : handleLiveButtonClick;
            handleSosButtonClickNotNull = (defaultMask & 0x40) != 0 ? NoopDismissAction.INSTANCE : handleSosButtonClick;
            alphaNotNull = (defaultMask & 0x100) != 0 ? 1.0F : alpha;
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-732276652, dirty, -1, "com.example.customviews.compose.CardOnMapTopButtons (CardOnMapTopButtons.kt:33)");
            }
            // The 66 dp matches the largest pulse size, so the growing circle fits the row.
            androidx.compose.ui.Modifier alphaModifier = androidx.compose.ui.draw.AlphaKt.alpha(androidx.compose.foundation.layout.g_2.k(androidx.compose.foundation.layout.g_2.h(modifierNotNull,
                    0.0F, 1, null), p2.g_2.f(66), 0.0F, 2, null), alphaNotNull);
            // Every remember block below builds its object only when the slot is still empty, so
            // it survives recomposition. Slots are positional, so these calls must keep their
            // order.
            composer.startReplaceableGroup(475845883);
            androidx.compose.ui.unit.Density localDensity = composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
            composer.startReplaceableGroup(-492369756);
            Object rememberedMeasurer = composer.rememberedValue();
            androidx.compose.runtime.Composer.Companion companion = androidx.compose.runtime.Composer.Companion;
            if (rememberedMeasurer == companion.getEmpty()) {
                // Built with the density of the first composition only, because the block has no
                // key.
                rememberedMeasurer = new androidx.constraintlayout.compose.Measurer(localDensity);
                composer.updateRememberedValue(rememberedMeasurer);
            }
            composer.endReplaceableGroup();
            androidx.constraintlayout.compose.Measurer densityState = (androidx.constraintlayout.compose.Measurer) rememberedMeasurer;
            composer.startReplaceableGroup(-492369756);
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == companion.getEmpty()) {
                rememberedScope = new androidx.constraintlayout.compose.ConstraintLayoutScope();
                composer.updateRememberedValue(rememberedScope);
            }
            composer.endReplaceableGroup();
            androidx.constraintlayout.compose.ConstraintLayoutScope scope = (androidx.constraintlayout.compose.ConstraintLayoutScope) rememberedScope;
            composer.startReplaceableGroup(-492369756);
            Object rememberedRemeasureState = composer.rememberedValue();
            if (rememberedRemeasureState == companion.getEmpty()) {
                // Starts false. Only flips of this value matter, not the value itself.
                rememberedRemeasureState = b2_2.h(Boolean.FALSE, null, 2, null);
                composer.updateRememberedValue(rememberedRemeasureState);
            }
            composer.endReplaceableGroup();
            androidx.compose.runtime.MutableState remeasureState = (androidx.compose.runtime.MutableState) rememberedRemeasureState;
            composer.startReplaceableGroup(-492369756);
            Object rememberedMeasure = composer.rememberedValue();
            if (rememberedMeasure == companion.getEmpty()) {
                rememberedMeasure = new androidx.constraintlayout.compose.ConstraintSetForInlineDsl(scope);
                composer.updateRememberedValue(rememberedMeasure);
            }
            composer.endReplaceableGroup();
            androidx.constraintlayout.compose.ConstraintSetForInlineDsl constraintLayoutMeasure = (androidx.constraintlayout.compose.ConstraintSetForInlineDsl) rememberedMeasure;
            composer.startReplaceableGroup(-492369756);
            Object rememberedContentTracker = composer.rememberedValue();
            if (rememberedContentTracker == companion.getEmpty()) {
                // Written by the content at each composition and read by the measure policy, which
                // ties content changes to a new measure pass.
                rememberedContentTracker = b2_2.g(kotlin.Unit.INSTANCE, b2_2.i());
                composer.updateRememberedValue(rememberedContentTracker);
            }
            composer.endReplaceableGroup();
            androidx.compose.runtime.MutableState contentTracker = (androidx.compose.runtime.MutableState) rememberedContentTracker;
            // Reads both states so that changing either of them triggers a new measure pass
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = new androidx.compose.ui.layout.MeasurePolicy() {
                @Override
                public final androidx.compose.ui.layout.MeasureResult b(androidx.compose.ui.layout.MeasureScope $this$MeasurePolicy, List<? extends androidx.compose.ui.layout.Measurable> measurables, long constraints) {
                    contentTracker.getValue();
                    long layoutSize = densityState.i(constraints, $this$MeasurePolicy.getLayoutDirection(), constraintLayoutMeasure, measurables, 257);
                    remeasureState.getValue();
                    // Width and height are unpacked from the single packed size.
                    return androidx.compose.ui.layout.MeasureScope.r0($this$MeasurePolicy, androidx.compose.ui.unit.IntSize.g(layoutSize), androidx.compose.ui.unit.IntSize.f(layoutSize), null,
                            new MeasureLayoutAction(densityState, measurables), 4, null);
                }
            };
            // Forces a new measure pass by flipping the observed state
            final class RequestRemeasure extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                public RequestRemeasure() {
                    super(0);
                }

                /**
                 * Toggling instead of setting true makes every call a real state change, even two
                 * in a row.
                 */
                public final void request() {
                    androidx.compose.runtime.MutableState state = remeasureState;
                    state.setValue(!(Boolean) state.getValue());
                    constraintLayoutMeasure.setKnownDirty(true);
                }

                @Override
                public Object invoke() {
                    request();
                    return kotlin.Unit.INSTANCE;
                }
            }
            kotlin.jvm.functions.Function0 remeasure = new RequestRemeasure();
            final class MeasurerSemantics extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                public MeasurerSemantics() {
                    super(1);
                }

                public final void apply(androidx.compose.ui.semantics.SemanticsPropertyReceiver $this$semantics) {
                    androidx.constraintlayout.compose.ToolingUtilsKt.setDesignInfoProvider($this$semantics, densityState);
                }

                @Override
                public Object invoke(Object o1) {
                    apply((androidx.compose.ui.semantics.SemanticsPropertyReceiver) o1);
                    return kotlin.Unit.INSTANCE;
                }
            }
            MeasurerSemantics semanticsBlock = new MeasurerSemantics();
            // Semantics go after the alpha and sizing so they attach to the whole row.
            androidx.compose.ui.Modifier semanticsModifier = androidx.compose.ui.semantics.SemanticsModifierKt.d(alphaModifier, false, semanticsBlock, 1, null);
            // Kept so child calls can forward this call's per-parameter change fields.
            int changedFlags = dirty;
            final class Content extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                public Content() {
                    super(2);
                }

                public final void compose(androidx.compose.runtime.Composer contentComposer, int changed) {
                    // The content skips on its own flags, apart from the outer skip test.
                    if ((changed & 0xb) == 2 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                    } else {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(-1488813576, changed, -1,
                                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:155)");
                        }
                        contentTracker.setValue(kotlin.Unit.INSTANCE);
                        // Taken before the children add their constraints and compared after them,
                        // so a changed helper set asks for one more measure pass.
                        int helpersHashCode = scope.getHelpersHashCode();
                        scope.reset();
                        androidx.constraintlayout.compose.ConstraintLayoutScope.ConstrainedLayoutReferences refs = scope.createRefs();
                        androidx.constraintlayout.compose.ConstrainedLayoutReference sosRef = refs.component1();
                        androidx.constraintlayout.compose.ConstrainedLayoutReference pulseRef = refs.component2();
                        androidx.constraintlayout.compose.ConstrainedLayoutReference liveRef = refs.component3();
                        androidx.compose.material3.ButtonDefaults buttonDefaults = androidx.compose.material3.ButtonDefaults.INSTANCE;
                        Color.Companion colorCompanion = Color.Companion;
                        int buttonDefaultsStable = androidx.compose.material3.ButtonDefaults.$stable;
                        MapTopButtonColors liveColors = new MapTopButtonColors(redContainerBgColorNotNull,
                                buttonDefaults.k(cardContainerPrimaryColorNotNull, colorCompanion.j(), 0L, 0L, contentComposer,
                                changedFlags >> 6 & 0xe | 0x30 | buttonDefaultsStable << 12, 12), null);
                        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                        androidx.compose.ui.Modifier liveModifier = androidx.compose.foundation.layout.d_2.m(scope.constrainAs(modifierCompanion, liveRef, ConstrainLiveBadge.INSTANCE), 0.0F, 0.0F,
                                p2.g_2.f(3), 0.0F, 11, null);
                        MapTopButtonKt.MapTopButton("LIVE", containerSizeNotNull, liveColors, liveModifier, handleLiveButtonClickNotNull, contentComposer,
                                changedFlags << 3 & 0x70 | 6 | changedFlags >> 3 & 0xe000, 0);
                        androidx.compose.animation.core.InfiniteTransition transition = androidx.compose.animation.core.InfiniteTransitionKt.rememberInfiniteTransition(null, contentComposer, 0, 1);
                        // One 1500 ms cycle that restarts at its start, so the circle grows from
                        // 46 to 66 and jumps back.
                        TweenSpec tween = androidx.compose.animation.core.AnimationSpecKt.m(1500, 0, androidx.compose.animation.core.EasingKt.getLinearEasing(), 2, null);
                        androidx.compose.animation.core.RepeatMode restart = androidx.compose.animation.core.RepeatMode.Restart;
                        androidx.compose.animation.core.InfiniteRepeatableSpec repeatable = androidx.compose.animation.core.AnimationSpecKt.d(tween, restart, 0L, 4, null);
                        int transitionStable = androidx.compose.animation.core.InfiniteTransition.f;
                        int repeatableStable = androidx.compose.animation.core.InfiniteRepeatableSpec.d;
                        State<Float> pulseSize = androidx.compose.animation.core.InfiniteTransitionKt.animateFloat(transition, 46.0F, 66.0F, repeatable, null, contentComposer,
                                transitionStable | 0x1b0 | repeatableStable << 9, 8);
                        // Same timing as the size, so the fade from 0.5 to 0 ends as the circle
                        // reaches 66.
                        State<Float> pulseAlpha = androidx.compose.animation.core.InfiniteTransitionKt.a(transition, 0.5F, 0.0F,
                                androidx.compose.animation.core.AnimationSpecKt.d(androidx.compose.animation.core.AnimationSpecKt.m(1500, 0, androidx.compose.animation.core.EasingKt.getLinearEasing(), 2, null), restart, 0L, 4, null), null,
                                contentComposer, transitionStable | 0x1b0 | repeatableStable << 9, 8);
                        contentComposer.startReplaceableGroup(-1066251653);
                        if (placeSosButtonOnRightNotNull) {
                            // Pulsing circle centered on the SOS button's reference
                            androidx.compose.foundation.shape.RoundedCornerShape circleShape = h0.g_2.e();
                            // Reading both animated values here makes the content recompose on
                            // every animation frame.
                            androidx.compose.ui.Modifier pulseModifier = androidx.compose.ui.draw.AlphaKt.alpha(androidx.compose.foundation.layout.g_2.r(modifierCompanion, p2.g_2.f(CardOnMapTopButtonsKt.accessGetPulseSize(pulseSize))),
                                    CardOnMapTopButtonsKt.accessGetPulseAlpha(pulseAlpha));
                            // The constraint lambda is cached and rebuilt only when sosRef
                            // changes.
                            contentComposer.startReplaceableGroup(1157296644);
                            boolean sosRefChanged = contentComposer.changed(sosRef);
                            Object constrainToSos = contentComposer.rememberedValue();
                            if (sosRefChanged || constrainToSos == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                                constrainToSos = new ConstrainToReference(sosRef);
                                contentComposer.updateRememberedValue(constrainToSos);
                            }
                            contentComposer.endReplaceableGroup();
                            androidx.compose.ui.Modifier pulseConstrained = scope.constrainAs(pulseModifier, pulseRef, (kotlin.jvm.functions.Function1) constrainToSos);
                            androidx.compose.material3.CardDefaults cardDefaults = androidx.compose.material3.CardDefaults.INSTANCE;
                            float zeroElevation = p2.g_2.f(0);
                            int cardDefaultsStable = androidx.compose.material3.CardDefaults.$stable;
                            androidx.compose.material3.CardElevation elevation = cardDefaults.b(zeroElevation, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, contentComposer,
                                    cardDefaultsStable << 18 | 6, 62);
                            androidx.compose.material3.CardKt.a(pulseConstrained, circleShape,
                                    cardDefaults.a(androidx.compose.ui.res.ColorResources_androidKt.a(theme.ColorRes.sos_accent, contentComposer, 0), 0L, 0L, 0L, contentComposer, cardDefaultsStable << 12, 14), elevation, null,
                                    MapTopButtonKt.Singletons.pulseContent(), contentComposer, 196608, 16);
                        }
                        contentComposer.endReplaceableGroup();
                        composer.startReplaceableGroup(-488034454);
                        if (isClickable) {
                            MapTopButtonColors sosColors = new MapTopButtonColors(androidx.compose.ui.res.ColorResources_androidKt.a(theme.ColorRes.sos_background, contentComposer, 0),
                                    buttonDefaults.k(androidx.compose.ui.res.ColorResources_androidKt.a(theme.ColorRes.sos_accent, contentComposer, 0), colorCompanion.j(), 0L, 0L, contentComposer, buttonDefaultsStable << 12 | 0x30, 12), null);
                            // 2 dp on the first edge, in addition to the badge's own 2 dp margins.
                            androidx.compose.ui.Modifier sosModifier = androidx.compose.foundation.layout.d_2.m(scope.constrainAs(modifierCompanion, sosRef, ConstrainSosBadge.INSTANCE), p2.g_2.f(2),
                                    0.0F, 0.0F, 0.0F, 14, null);
                            MapTopButtonKt.MapTopButton("SOS", containerSizeNotNull, sosColors, sosModifier, handleSosButtonClickNotNull, contentComposer,
                                    changedFlags << 3 & 0x70 | 6 | changedFlags >> 6 & 0xe000, 0);
                        }
                        composer.endReplaceableGroup();
                        if (scope.getHelpersHashCode() != helpersHashCode) {
                            androidx.compose.runtime.EffectsKt.SideEffect(remeasure, contentComposer, 0);
                        }
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    compose((androidx.compose.runtime.Composer) o1, ((Number) o2).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            Content content = new Content();
            androidx.compose.ui.layout.LayoutKt.MultiMeasureLayout(semanticsModifier, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1488813576, true, content), measurePolicy, composer, 48, 0);
            composer.endReplaceableGroup();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so the arguments are reused as they came.
            composer.skipToGroupEnd();
            handleLiveButtonClickNotNull = handleLiveButtonClick;
            containerSizeNotNull = containerSize;
            handleSosButtonClickNotNull = handleSosButtonClick;
            redContainerBgColorNotNull = redContainerBgColor;
            cardContainerPrimaryColorNotNull = cardContainerPrimaryColor;
            placeSosButtonOnRightNotNull = placeSosButtonOnRight;
            modifierNotNull = modifier;
            alphaNotNull = alpha;
        }
        // When only this call is invalidated, the restart lambda runs it again with the captured
        // values.
        ScopeUpdateScope endScope = composer.endRestartGroup();
        if (endScope != null) {
            final class Restart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Restart() {
                    super(2);
                }

                public final void recompose(androidx.compose.runtime.Composer restartComposer, int force) {
                    CardOnMapTopButtonsKt.CardOnMapTopButtons(containerSizeNotNull, redContainerBgColorNotNull, cardContainerPrimaryColorNotNull,
                            placeSosButtonOnRightNotNull, modifierNotNull, handleLiveButtonClickNotNull, handleSosButtonClickNotNull, isClickable,
                            alphaNotNull, restartComposer, RecomposeScopeImplKt.updateChangedFlags(defaultProperties | 1), defaultMask);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    recompose((androidx.compose.runtime.Composer) o1, ((Number) o2).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            endScope.updateScope(new Restart());
        }
    }

    /**
     * The caller's read of this state is what subscribes it to the animation.
     */
    private static final float getPulseSize(State<Float> state) {
        return ((Number) state.getValue()).floatValue();
    }

    private static final float getPulseAlpha(State<Float> state) {
        return ((Number) state.getValue()).floatValue();
    }

    public static final float accessGetPulseSize(State state) {
        return getPulseSize(state);
    }

    public static final float accessGetPulseAlpha(State state) {
        return getPulseAlpha(state);
    }
}

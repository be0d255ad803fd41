/*
 * Composable entry point for the care team invite card: a Material3 card holding a constraint
 * layout with a device image, a round avatar, a formatted invite description, and a row of two
 * buttons wired to onDismiss and onConfirm. The outer function works out per-parameter change
 * flags and skips when nothing changed. Otherwise it sets up the card's shape, colors, elevation
 * and size before composing CardContent inside it. CardContent remembers a Measurer, a layout
 * scope, a constraint set and two states, then hands them to CardMeasurePolicy,
 * ToggleExpandedAction and ConstraintLayoutContent. A restart block re-invokes the function with
 * the same arguments when its scope is recomposed.
 */
package customviews.compose;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;
import androidx.constraintlayout.compose.Measurer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import theme.ThemeColors;

public final class CareTeamInviteCardKt {
    /**
     * $changed carries caller-supplied change bits, three per parameter in declaration order
     * (masks 0xe, 0x70, 0x380, 0x1c00, 0xe000), and bit i of $default marks parameter i as
     * omitted. avatarUrl, ctmInviterName and deviceName must be non-null.
     */
    public static final void CareTeamInviteCard(String avatarUrl, String ctmInviterName, String deviceName,
            Function0<Unit> onDismiss, Function0<Unit> onConfirm, Composer $composer, int $changed, int $default) {
        int dirty = $changed;
        Intrinsics.checkNotNullParameter(avatarUrl, "avatarUrl");
        Intrinsics.checkNotNullParameter(ctmInviterName, "ctmInviterName");
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        // Opens the restart group that endRestartGroup closes below, on both the skip path and the
        // compose path.
        Composer composer = $composer.startRestartGroup(-1602847184);
        // Collect change flags for every parameter not passed as a default
        if (($default & 1) != 0) {
            dirty = $changed | 6;
        } else if (($changed & 0xe) == 0) {
            // When the caller gave no information for avatarUrl, the composer compares it with the
            // value stored last time: 4 marks it changed, 2 unchanged. Each later parameter
            // follows the same pattern in its own field, e.g. 32 or 16 for ctmInviterName.
            dirty = (composer.changed(avatarUrl) ? 4 : 2) | $changed;
        }
        if (($default & 2) != 0) {
            dirty |= 0x30;
        } else if (($changed & 0x70) == 0) {
            dirty |= composer.changed(ctmInviterName) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            dirty |= 0x180;
        } else if (($changed & 0x380) == 0) {
            dirty |= composer.changed(deviceName) ? 256 : 128;
        }
        // An omitted callback keeps the passed value at this point; the empty action is swapped in
        // only on the compose path, so the skip path leaves the argument untouched.
        int dismissDefault = $default & 8;
        Function0 dismissAction;
        if (dismissDefault != 0) {
            dirty |= 0xc00;
            dismissAction = onDismiss;
        } else if (($changed & 0x1c00) == 0) {
            dismissAction = onDismiss;
            // Lambdas are compared with changedInstance, by instance rather than by equals.
            dirty |= composer.changedInstance(onDismiss) ? 2048 : 1024;
        } else {
            dismissAction = onDismiss;
        }
        int confirmDefault = $default & 0x10;
        Function0 confirmAction;
        if (confirmDefault != 0) {
            dirty |= 0x6000;
            confirmAction = onConfirm;
        } else if ((0xe000 & $changed) == 0) {
            confirmAction = onConfirm;
            dirty |= composer.changedInstance(onConfirm) ? 16384 : 8192;
        } else {
            confirmAction = onConfirm;
        }
        // Skips only when every field shows its unchanged value and the composer allows skipping.
        // With all five parameters unchanged the fields hold 2, 16, 128, 1024 and 8192, which sum
        // to 9362. If onConfirm changed, its field holds 16384 instead; the mask drops that bit,
        // 8192 is missing, and the test fails. An omitted parameter's value (6, 0x30 and so on)
        // still passes, because the mask drops the extra bit.
        if ((0xb6db & dirty) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Omitted callbacks are replaced here: dismissAction with EmptyClickAction and
            // confirmAction with EmptyDismissAction, both of which do nothing when invoked.
            if (dismissDefault != 0) {
                dismissAction = EmptyClickAction.INSTANCE;
            }
            if (confirmDefault != 0) {
                confirmAction = EmptyDismissAction.INSTANCE;
            }
            // traceEventStart here is paired with traceEventEnd after the card; both run only
            // while a trace is in progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1602847184, dirty, -1,
                        "com.example.customviews.compose.CardOnMapCareTeamInviteCard (CardOnMapCareTeamInviteCard.kt:30)");
            }
            // The corner radius and the card height value both come from CardState.NORMAL; no
            // other state is used.
            CardState state = CardState.NORMAL;
            RoundedCornerShape cardShape = RoundedCornerShapeKt.c(state.cornerRadius());
            TextStyle bodyStyle = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable).b();
            CardDefaults cardDefaults = CardDefaults.INSTANCE;
            float elevation = Dp.f(3);
            int cardDefaultsStable = CardDefaults.$stable;
            // Dp.f(3) is passed as the first elevation argument; the remaining floats are zero.
            CardElevation cardElevation = cardDefaults.b(elevation, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, composer,
                    cardDefaultsStable << 18 | 6, 62);
            // The value passed to SizeKt.i is CardState.NORMAL's paddingTop plus Dp.f(8), applied
            // after SizeKt.h.
            Modifier cardSize = SizeKt.i(SizeKt.h(Modifier.Companion, 0.0F, 1, null),
                    Dp.f(state.paddingTop() + Dp.f(8)));
            float horizontalPadding = 4;
            float start = Dp.f(horizontalPadding);
            float bottom = Dp.f(6);
            float end = Dp.f(horizontalPadding);
            // PaddingKt.l receives start and end of Dp.f(4), Dp.f(2) in the slot between them, and
            // bottom Dp.f(6).
            Modifier cardModifier = PaddingKt.l(cardSize, start, Dp.f(2), end, bottom);
            // The container color is ThemeColors' surface; the other colors are passed as 0L.
            CardColors cardColors = cardDefaults.a(ThemeColors.INSTANCE.surface(), 0L, 0L, 0L, composer,
                    cardDefaultsStable << 12 | 6, 14);
            // dismissAction and confirmAction may be reassigned above, so these effectively final
            // copies are what the local class is allowed to capture, including any empty-action
            // replacement.
            int dirtyFlags = dirty;
            Function0 dismiss = dismissAction;
            Function0 confirm = confirmAction;
            // The Card's content lambda, run with a ColumnScope receiver. It remembers the layout
            // objects and composes the constraint layout.
            final class CardContent extends Lambda implements Function3 {
                CardContent() {
                    super(3);
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    invoke((ColumnScope) o, (Composer) o1, ((Number) o2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(ColumnScope $this$Card, Composer $composer, int $changed) {
                    Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
                    // Skips when the composer allows it and the change bits show nothing relevant
                    // changed.
                    if (($changed & 0x51) == 16 && $composer.getSkipping()) {
                        $composer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1940052862, $changed, -1,
                                    "com.example.customviews.compose.CardOnMapCareTeamInviteCard.<anonymous> (CardOnMapCareTeamInviteCard.kt:51)");
                        }
                        Modifier fillModifier = SizeKt.f(Modifier.Companion, 0.0F, 1, null);
                        // Opens the replaceable group that the endReplaceableGroup after
                        // MultiMeasureLayout closes.
                        $composer.startReplaceableGroup(475845883);
                        Density density = $composer.consume(CompositionLocalsKt.getLocalDensity());
                        // Each of the five remember blocks from here stores one object on first
                        // composition and returns that same object afterwards, since none has a
                        // key. In order they hold the Measurer, the layout scope, a Boolean state
                        // starting false, the constraint set built on that scope, and a Unit
                        // state.
                        $composer.startReplaceableGroup(-492369756);
                        Object measurerValue = $composer.rememberedValue();
                        Composer.Companion companion = Composer.Companion;
                        if (measurerValue == companion.getEmpty()) {
                            // Built with the density read on first composition; a later density
                            // change does not rebuild it.
                            measurerValue = new Measurer(density);
                            $composer.updateRememberedValue(measurerValue);
                        }
                        $composer.endReplaceableGroup();
                        Measurer measurer = (Measurer) measurerValue;
                        $composer.startReplaceableGroup(-492369756);
                        Object scopeValue = $composer.rememberedValue();
                        if (scopeValue == companion.getEmpty()) {
                            scopeValue = new ConstraintLayoutScope();
                            $composer.updateRememberedValue(scopeValue);
                        }
                        $composer.endReplaceableGroup();
                        ConstraintLayoutScope scope = (ConstraintLayoutScope) scopeValue;
                        $composer.startReplaceableGroup(-492369756);
                        Object toggleValue = $composer.rememberedValue();
                        if (toggleValue == companion.getEmpty()) {
                            // The toggle state: ToggleExpandedAction flips it and
                            // CardMeasurePolicy reads it while measuring.
                            toggleValue = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                            $composer.updateRememberedValue(toggleValue);
                        }
                        $composer.endReplaceableGroup();
                        MutableState toggleState = (MutableState) toggleValue;
                        $composer.startReplaceableGroup(-492369756);
                        Object constraintSetValue = $composer.rememberedValue();
                        if (constraintSetValue == companion.getEmpty()) {
                            // Wraps the same scope instance that ConstraintLayoutContent fills
                            // through constrainAs, so composition and measurement work on one set
                            // of constraints.
                            constraintSetValue = new ConstraintSetForInlineDsl(scope);
                            $composer.updateRememberedValue(constraintSetValue);
                        }
                        $composer.endReplaceableGroup();
                        ConstraintSetForInlineDsl constraintSet = (ConstraintSetForInlineDsl) constraintSetValue;
                        $composer.startReplaceableGroup(-492369756);
                        Object remeasureValue = $composer.rememberedValue();
                        if (remeasureValue == companion.getEmpty()) {
                            // neverEqualPolicy makes every write count as a change, so
                            // ConstraintLayoutContent setting Unit on each run still invalidates
                            // the measure pass that reads this state.
                            remeasureValue = SnapshotStateKt.mutableStateOf(Unit.INSTANCE,
                                    SnapshotStateKt.neverEqualPolicy());
                            $composer.updateRememberedValue(remeasureValue);
                        }
                        $composer.endReplaceableGroup();
                        MutableState remeasureState = (MutableState) remeasureValue;
                        CardMeasurePolicy measurePolicy = new CardMeasurePolicy(remeasureState, measurer,
                                constraintSet, 257, toggleState);
                        ToggleExpandedAction toggle = new ToggleExpandedAction(toggleState, constraintSet);
                        // The semantics modifier registers the Measurer for tooling, the
                        // composable lambda composes the children and records their constraints,
                        // and measurePolicy measures and places them. All three share the objects
                        // remembered above.
                        LayoutKt.MultiMeasureLayout(
                                SemanticsModifierKt.semantics$default(fillModifier, false, new CardSemantics(measurer),
                                        1, null),
                                (Function2) ComposableLambdaKt.composableLambda($composer, -1488813576, true,
                                        new ConstraintLayoutContent(remeasureState, scope, 6, toggle, deviceName,
                                                avatarUrl, dirtyFlags, ctmInviterName, bodyStyle, dismiss, confirm)),
                                measurePolicy, $composer, 48, 0);
                        $composer.endReplaceableGroup();
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
            }
            // Wrapped as a composable lambda so the Card can invoke CardContent with its own
            // Composer and change bits.
            ComposableLambda content = ComposableLambdaKt.composableLambda(composer, 1940052862, true,
                    new CardContent());
            CardKt.Card(cardModifier, cardShape, cardColors, cardElevation, null, (Function3) content, composer,
                    196608, 16);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A non-null result means this call can be restarted on its own, so the restart block is
        // registered on it.
        ScopeUpdateScope endScope = composer.endRestartGroup();
        if (endScope != null) {
            Function0 dismissArg = dismissAction;
            Function0 confirmArg = confirmAction;
            final class RestartBlock extends Lambda implements Function2 {
                RestartBlock() {
                    super(2);
                }

                /**
                 * Reruns the function with the captured arguments. Bit 0 is ORed into $changed
                 * before updateChangedFlags, and the 0xb6db mask at the skip test keeps bit 0.
                 * $default is passed unchanged, so omitted callbacks are swapped again.
                 */
                public final void invoke(Composer restartComposer, int changed) {
                    CareTeamInviteCard(avatarUrl, ctmInviterName, deviceName, dismissArg, confirmArg,
                            restartComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            endScope.updateScope(new RestartBlock());
        }
    }
}

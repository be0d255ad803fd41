/*
 * Draws a circular outlined button labelled with text, with its size taken from width and its
 * colours and border from a SimpleRoundButtonData. SimpleRoundButton first builds a dirty mask by
 * asking the composer which arguments changed. It skips the whole body when every argument is
 * reported unchanged. Otherwise it fills in defaults and emits an OutlinedButton whose content
 * lambda passes text to u1_2.b. It then registers a Restarter that calls it again with the
 * resolved arguments.
 */
package customviews.compose;

import androidx.compose.material3.u1_2;

import androidx.compose.foundation.layout.RowScope;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

public final class SimpleRoundLetteredButtonKt {
    public static final void SimpleRoundButton(String text, float width, SimpleRoundButtonData buttonData, androidx.compose.ui.Modifier modifier,
            kotlin.jvm.functions.Function0<kotlin.Unit> onClick, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // dirty starts from the caller's flags. Each argument has three bits: text 0xe, width
        // 0x70, buttonData 0x380, modifier 0x1c00 and onClick 0xe000.
        int dirty = changed;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonData, "buttonData");
        androidx.compose.runtime.Composer composer2 = composer.startRestartGroup(948517898);
        // collect which arguments changed since the last composition
        if ((defaults & 1) != 0) {
            // A defaulted argument gets its "same" and "changed" bits both set (6 for text), so it
            // counts as unchanged. A slot is only compared through the composer when the caller
            // left it at zero.
            dirty = changed | 6;
        }
        else if ((changed & 0xe) == 0) {
            dirty = (composer2.changed(text) ? 4 : 2) | changed;
        }
        int widthDefaulted = defaults & 2;
        if (widthDefaulted != 0) {
            dirty |= 0x30;
        }
        else if ((changed & 0x70) == 0) {
            // For example, a new width sets 32. An unchanged width sets 16, the unchanged value of
            // the second slot.
            dirty |= composer2.changed(width) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        }
        else if ((changed & 0x380) == 0) {
            dirty |= composer2.changed(buttonData) ? 256 : 128;
        }
        int modifierDefaulted = defaults & 8;
        androidx.compose.ui.Modifier buttonModifier;
        if (modifierDefaulted != 0) {
            dirty |= 0xc00;
            // The given modifier is kept here even when it is defaulted. It is replaced only after
            // the skip check.
            buttonModifier = modifier;
        }
        else if ((changed & 0x1c00) == 0) {
            buttonModifier = modifier;
            dirty |= composer2.changed(modifier) ? 2048 : 1024;
        }
        else {
            buttonModifier = modifier;
        }
        int onClickDefaulted = defaults & 0x10;
        kotlin.jvm.functions.Function0 onClick2;
        if (onClickDefaulted != 0) {
            dirty |= 0x6000;
            onClick2 = onClick;
        }
        else if ((0xe000 & changed) == 0) {
            onClick2 = onClick;
            // Compares onClick by instance, not by equals, so a new lambda object counts as
            // changed.
            dirty |= composer2.changedInstance(onClick) ? 16384 : 8192;
        }
        else {
            onClick2 = onClick;
        }
        // If all five arguments are unchanged, dirty holds 2|16|128|1024|8192 = 9362, and masking
        // with 0xb6db leaves 9362. Skipping is then possible. A changed text puts 4 in place of 2,
        // which clears bit 1, so the test fails. Bit 0 (forced) also defeats it.
        if ((0xb6db & dirty) == 9362 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        }
        else {
            // Defaults are filled in only when the body actually runs. For example, a defaulted
            // width becomes p2.g_2.f(40).
            if (widthDefaulted != 0) {
                width = p2.g_2.f(40);
            }
            if (modifierDefaulted != 0) {
                buttonModifier = androidx.compose.ui.Modifier.Companion;
            }
            if (onClickDefaulted != 0) {
                onClick2 = SimpleRoundButtonEmptyClick.instance;
            }
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(948517898, dirty, -1, "com.mirodor.customviews.compose.SimpleRoundButton (SimpleRoundLetteredButton.kt:19)");
            }
            float oneDp = 1;
            // d_2.m receives p2.g_2.f(oneDp) for its third and fourth floats, and mask 3 defaults
            // its first two. g_2.r then applies width to the padded modifier.
            androidx.compose.ui.Modifier sizedModifier = androidx.compose.foundation.layout.g_2.r(androidx.compose.foundation.layout.d_2.m(buttonModifier, 0.0F,
                    0.0F, p2.g_2.f(oneDp), p2.g_2.f(oneDp), 3, null), width);
            androidx.compose.foundation.shape.RoundedCornerShape shape = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
            // The border is a p2.g_2.f(1) stroke in buttonData's border colour.
            androidx.compose.foundation.BorderStroke border = x.k_2.a(p2.g_2.f(oneDp), buttonData.getBorderColor());
            // Captured so the content lambda can forward text's change bits (contentFlags & 0xe)
            // to u1_2.b.
            int contentFlags = dirty;
            final class ButtonContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
                ButtonContent() {
                    super(3);
                }

                @Override
                public Object invoke(Object o, Object o1, Object o2) {
                    content((RowScope) o, (androidx.compose.runtime.Composer) o1, ((Number) o2).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                public final void content(RowScope $this$OutlinedButton, androidx.compose.runtime.Composer innerComposer, int innerChanged) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$OutlinedButton, "$this$OutlinedButton");
                    // Skips the text when bits 0 and 6 are clear, bit 4 is set, and the composer
                    // is skipping.
                    if ((innerChanged & 0x51) == 16 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(989450456, innerChanged, -1,
                                    "com.mirodor.customviews.compose.SimpleRoundButton.<anonymous> (SimpleRoundLetteredButton.kt:39)");
                        }
                        u1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, innerComposer,
                                contentFlags & 0xe, 3072, 122878);
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd();
                        }
                    }
                }
            }
            // dirty >> 12 & 0xe moves onClick's bits from 13–15 to 1–3. Default mask 260 sets bits
            // 2 and 8, so the false enabled argument and the null are left to OutlinedButton.
            // Elevation comes from j_2.b. The content key 989450456 equals the inner trace key.
            androidx.compose.material3.ButtonKt.OutlinedButton(onClick2, sizedModifier, false, shape, buttonData.getButtonColors(),
                    androidx.compose.material3.j_2.b(p2.g_2.f(oneDp), 0.0F, 0.0F, 0.0F, 0.0F, composer2,
                    androidx.compose.material3.ButtonDefaults.$stable << 15 | 6, 30), border,
                    androidx.compose.foundation.layout.d_2.a(p2.g_2.f(0)), null,
                    (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer2, 989450456, true, new ButtonContent()), composer2, dirty >> 12 & 0xe | 0x30c00000, 260);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        // This runs whether or not the body was skipped. A returned scope gets a Restarter that
        // calls this function again.
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            float widthFinal = width;
            androidx.compose.ui.Modifier modifierFinal = buttonModifier;
            kotlin.jvm.functions.Function0 onClickFinal = onClick2;
            final class Restarter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Restarter() {
                    super(2);
                }

                public final void recompose(androidx.compose.runtime.Composer nextComposer, int ignored) {
                    // Passes the resolved width, modifier and click with the original defaults
                    // bits, so defaulted values are reassigned on restart. changed | 1 forces the
                    // rerun past the skip test.
                    SimpleRoundLetteredButtonKt.SimpleRoundButton(text, widthFinal, buttonData, modifierFinal, onClickFinal, nextComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((androidx.compose.runtime.Composer) o, ((Number) o1).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            scope.updateScope(new Restarter());
        }
    }
}

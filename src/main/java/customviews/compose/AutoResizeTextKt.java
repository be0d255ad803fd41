/*
 * Shows text through u1_2.b while choosing its font size from a FontSizeRange. Two remembered
 * values are shared by the lambdas below: a float size that starts at the range maximum and a
 * ready flag that starts false. The layout callback lowers the size one step for each layout
 * result whose it.e() is true, stopping at the minimum, and then sets the flag; the draw lambda
 * draws content only once the flag is set. Each call packs per-argument bits into dirty and
 * dirty1, skips the body when the bit test and $composer.j() allow, fills omitted arguments, and
 * registers a lambda that repeats the call.
 */
package customviews.compose;

import androidx.compose.material3.u1_2;

import i1.h1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import l0.j3_2;

import r0.b2_2;
import r0.l1_2;
import r0.r1_2;

public final class AutoResizeTextKt {

    public static final void AutoResizeText(String text, FontSizeRange fontSizeRange, d1.g_2 modifier, long color, i2.w_2 fontStyle,
            i2.b0_2 fontWeight, i2.l_2 fontFamily, long letterSpacing, o2.k_2 textDecoration, o2.j_2 textAlign, long lineHeight,
            int overflow, boolean softWrap, int maxLines, boolean keepFontSize, d2.h0_2 style, r0.k_2 composer, int changed,
            int changed1, int defaults) {
        // dirty and dirty1 are working copies; changed and changed1 must stay untouched because
        // the restart lambda at the end passes them on, and a local class can only capture
        // effectively final locals.
        int dirty = changed;
        int dirty1 = changed1;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(fontSizeRange, "fontSizeRange");
        r0.k_2 $composer = composer.i(-2103900932);
        // Each argument owns a 3-bit slot, text in bits 1 to 3. If its defaults bit is set the
        // slot becomes 6; otherwise, if the caller left the slot 0, it becomes 4 when
        // $composer.R(text) is true and 2 when false. A slot the caller already filled is kept.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = ($composer.R(text) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= $composer.R(fontSizeRange) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= $composer.R(modifier) ? 256 : 128;
        }
        int colorDefault = defaults & 8;
        if (colorDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= $composer.e(color) ? 2048 : 1024;
        }
        int fontStyleDefault = defaults & 0x10;
        if (fontStyleDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            dirty |= $composer.R(fontStyle) ? 16384 : 8192;
        }
        int fontWeightDefault = defaults & 0x20;
        if (fontWeightDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= $composer.R(fontWeight) ? 131072 : 65536;
        }
        int fontFamilyDefault = defaults & 0x40;
        if (fontFamilyDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= $composer.R(fontFamily) ? 1048576 : 524288;
        }
        int letterSpacingDefault = defaults & 0x80;
        if (letterSpacingDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= $composer.e(letterSpacing) ? 8388608 : 4194304;
        }
        int textDecorationDefault = defaults & 0x100;
        if (textDecorationDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= $composer.R(textDecoration) ? 67108864 : 33554432;
        }
        int textAlignDefault = defaults & 0x200;
        if (textAlignDefault != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x70000000) == 0) {
            dirty |= $composer.R(textAlign) ? 536870912 : 268435456;
        }
        // dirty1 repeats the scheme for the last six arguments, lineHeight in bits 1 to 3 through
        // style in bits 16 to 18.
        int lineHeightDefault = defaults & 0x400;
        if (lineHeightDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 0xe) == 0) {
            dirty1 = changed1 | ($composer.e(lineHeight) ? 4 : 2);
        }
        int overflowDefault = defaults & 0x800;
        if (overflowDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x70) == 0) {
            dirty1 |= $composer.d(overflow) ? 32 : 16;
        }
        int softWrapDefault = defaults & 0x1000;
        if (softWrapDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x380) == 0) {
            dirty1 |= $composer.a(softWrap) ? 256 : 128;
        }
        int maxLinesDefault = defaults & 0x2000;
        if (maxLinesDefault != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0x1c00) == 0) {
            // The same 4-or-2 choice with the condition negated: d(maxLines) true gives 2048,
            // which is the 4 value in this slot.
            dirty1 |= !$composer.d(maxLines) ? 1024 : 2048;
        }
        int keepFontSizeDefault = defaults & 0x4000;
        if (keepFontSizeDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0xe000) == 0) {
            dirty1 |= !$composer.a(keepFontSize) ? 8192 : 16384;
        }
        // An omitted style is marked 65536, the 2 value, not 6; that slot is cleared again once a
        // default style is chosen.
        if ((changed1 & 0x70000) == 0) {
            dirty1 |= (defaults & 0x8000) == 0 && $composer.R(style) ? 131072 : 65536;
        }
        d1.g_2 resolvedModifier;
        i2.w_2 resolvedFontStyle;
        i2.b0_2 resolvedFontWeight;
        i2.l_2 resolvedFontFamily;
        o2.k_2 resolvedTextDecoration;
        o2.j_2 resolvedTextAlign;
        d2.h0_2 resolvedStyle;
        // Skip when no argument changed and the composer allows skipping
        if ((dirty & 0x5b6db6db) == 306783378 && (0x5b6db & dirty1) == 74898 && $composer.j()) {
            $composer.J();
            resolvedModifier = modifier;
            resolvedFontStyle = fontStyle;
            resolvedFontWeight = fontWeight;
            resolvedFontFamily = fontFamily;
            resolvedTextDecoration = textDecoration;
            resolvedTextAlign = textAlign;
            resolvedStyle = style;
        } else {
            $composer.C();
            // When bit 0 of changed is set and $composer.L() is false, arguments are used exactly
            // as passed and no defaults are applied; only the style slot is cleared if style was
            // omitted.
            if ((changed & 1) != 0 && !$composer.L()) {
                $composer.J();
                if ((defaults & 0x8000) != 0) {
                    dirty1 &= ~0x70000;
                }
                resolvedModifier = modifier;
                resolvedFontStyle = fontStyle;
                resolvedFontWeight = fontWeight;
                resolvedFontFamily = fontFamily;
                resolvedTextDecoration = textDecoration;
                resolvedTextAlign = textAlign;
                resolvedStyle = style;
            } else {
                // Otherwise each omitted argument takes its default here; color, letterSpacing,
                // lineHeight, overflow, softWrap, maxLines and keepFontSize are reassigned in
                // place.
                resolvedModifier = modifierDefault != 0 ? d1.g_2.c0_3 : modifier;
                color = colorDefault != 0 ? h1_2.b.i() : color;
                if (fontStyleDefault != 0) {
                    resolvedFontStyle = null;
                } else {
                    resolvedFontStyle = fontStyle;
                }
                if (fontWeightDefault != 0) {
                    resolvedFontWeight = null;
                } else {
                    resolvedFontWeight = fontWeight;
                }
                resolvedFontFamily = fontFamilyDefault != 0 ? null : fontFamily;
                letterSpacing = letterSpacingDefault != 0 ? p2.r_2.b.a() : letterSpacing;
                if (textDecorationDefault != 0) {
                    resolvedTextDecoration = null;
                } else {
                    resolvedTextDecoration = textDecoration;
                }
                if (textAlignDefault != 0) {
                    resolvedTextAlign = null;
                } else {
                    resolvedTextAlign = textAlign;
                }
                if (lineHeightDefault != 0) {
                    lineHeight = p2.r_2.b.a();
                }
                if (overflowDefault != 0) {
                    overflow = o2.t_2.a.a();
                }
                if (softWrapDefault != 0) {
                    softWrap = true;
                }
                maxLines = maxLinesDefault != 0 ? Integer.MAX_VALUE : maxLines;
                keepFontSize = keepFontSizeDefault != 0 ? false : keepFontSize;
                if ((defaults & 0x8000) != 0) {
                    // Clearing the slot after taking the style from $composer.Q(j3_2.d()) means
                    // u1_2.b receives 0 for style.
                    resolvedStyle = $composer.Q(j3_2.d());
                    dirty1 &= ~0x70000;
                } else {
                    resolvedStyle = style;
                }
            }
            $composer.u();
            if (r0.m_2.K()) {
                r0.m_2.V(-2103900932, dirty, dirty1, "com.mirodor.customviews.compose.AutoResizeText (AutoResizeText.kt:25)");
            }
            // The four remembered values follow one pattern: $composer.z() yields the stored
            // value, and a new one is built and stored with $composer.s only when z() returns
            // composerCompanion.a() or, for the lambdas, a key check is true.
            $composer.y(-492369756);
            Object rememberedSize = $composer.z();
            r0.k_2.a_2 composerCompanion = r0.k_2.a;
            if (rememberedSize == composerCompanion.a()) {
                // Start at the largest font size of the range
                rememberedSize = b2_2.h(p2.r_2.h(fontSizeRange.getMax()), null, 2, null);
                $composer.s(rememberedSize);
            }
            $composer.P();
            r0.w0_2 fontSizeState = (r0.w0_2) rememberedSize;
            $composer.y(-492369756);
            Object rememberedReady = $composer.z();
            if (rememberedReady == composerCompanion.a()) {
                // Because the flag starts false, nothing is drawn until a layout result has been
                // checked.
                rememberedReady = b2_2.h(Boolean.FALSE, null, 2, null);
                $composer.s(rememberedReady);
            }
            $composer.P();
            r0.w0_2 readyToDraw = (r0.w0_2) rememberedReady;
            // The size is read from the state on every pass, so a value written by the layout
            // callback is what u1_2.b gets the next time this function runs.
            long textSize = p2.s_2.e(readFloat(fontSizeState));
            $composer.y(1157296644);
            boolean readyChanged = $composer.R(readyToDraw);
            Object rememberedDraw = $composer.z();
            // The draw lambda captures readyToDraw and is rebuilt only when
            // $composer.R(readyToDraw) is true or the slot is unfilled.
            if (readyChanged || rememberedDraw == composerCompanion.a()) {
                final class DrawLambda extends Lambda implements Function1 {
                    DrawLambda() {
                        super(1);
                    }

                    public final void draw(k1.c_2 $this$drawWithContent) {
                        Intrinsics.checkNotNullParameter($this$drawWithContent, "$this$drawWithContent");
                        // Content is drawn only once the final font size is found
                        if (AutoResizeTextKt.isReadyToDraw(readyToDraw)) {
                            $this$drawWithContent.f1();
                        }
                    }

                    @Override
                    public Object invoke(Object p1) {
                        draw((k1.c_2) p1);
                        return Unit.INSTANCE;
                    }
                }
                rememberedDraw = new DrawLambda();
                $composer.s(rememberedDraw);
            }
            $composer.P();
            // The caller's modifier reaches u1_2.b only through this wrapper carrying the draw
            // lambda.
            d1.g_2 drawModifier = androidx.compose.ui.draw.c_2.c(resolvedModifier, (Function1) rememberedDraw);
            // The layout lambda captures all four values, so any of them reported by $composer.R
            // rebuilds it and a new range or keepFontSize takes effect in the next callback.
            Object[] keys = {readyToDraw, keepFontSize, fontSizeState, fontSizeRange};
            $composer.y(-568225417);
            boolean keysChanged = false;
            for (int index = 0; index < 4; index++) {
                keysChanged |= $composer.R(keys[index]);
            }
            Object rememberedLayout = $composer.z();
            if (keysChanged || rememberedLayout == r0.k_2.a.a()) {
                // Copied because keepFontSize is reassigned above and the local class below may
                // only capture effectively final variables.
                boolean keepSize = keepFontSize;
                final class OnTextLayoutLambda extends Lambda implements Function1 {
                    OnTextLayoutLambda() {
                        super(1);
                    }

                    public final void onTextLayout(d2.d0_2 it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // Shrink by one step while the text overflows, never below the minimum
                        if (it.e() && !AutoResizeTextKt.isReadyToDraw(readyToDraw) && !keepSize) {
                            // Example with min 12, step 2, max 20: layouts at 20, 18, 16 and 14
                            // each store the next size and return with ready still false; from 14
                            // next is 12, which is not above the minimum, so the size is set to 12
                            // and the flow falls through.
                            float next = AutoResizeTextKt.getFontSize(fontSizeState) - p2.r_2.h(fontSizeRange.getStep());
                            if (!(next <= p2.r_2.h(fontSizeRange.getMin()))) {
                                AutoResizeTextKt.setFontSize(fontSizeState, next);
                                return;
                            }
                            AutoResizeTextKt.setFontSize(fontSizeState, p2.r_2.h(fontSizeRange.getMin()));
                        }
                        // Also reached when it.e() is false, when the flag is already true, or
                        // when keepSize is true, which leaves the text at the maximum; this
                        // callback only ever sets the flag to true, so afterwards it no longer
                        // changes the size.
                        AutoResizeTextKt.setReadyToDraw(readyToDraw, true);
                    }

                    @Override
                    public Object invoke(Object p1) {
                        onTextLayout((d2.d0_2) p1);
                        return Unit.INSTANCE;
                    }
                }
                rememberedLayout = new OnTextLayoutLambda();
                $composer.s(rememberedLayout);
            }
            $composer.P();
            // Slots are remapped to u1_2.b's parameter order: dirty >> 3 & 0x380 moves color from
            // bits 10-12 to the third slot, the modifier and size slots stay 0 because both values
            // are built here, and style moves from bits 16-18 to 19-21 of the second word. 16384
            // marks only the fifteenth argument, the literal 0, as omitted.
            u1_2.b(text, drawModifier, color, textSize, resolvedFontStyle, resolvedFontWeight, resolvedFontFamily, letterSpacing,
                    resolvedTextDecoration, resolvedTextAlign, lineHeight, overflow, softWrap, maxLines, 0, (Function1) rememberedLayout,
                    resolvedStyle, $composer,
                    dirty & 0xe | dirty >> 3 & 0x380 | dirty & 0xe000 | dirty & 0x70000 | dirty & 0x380000 | 0x1c00000 & dirty
                    | 0xe000000 & dirty | dirty & 0x70000000,
                    dirty1 & 0xe | dirty1 & 0x70 | dirty1 & 0x380 | dirty1 & 0x1c00 | dirty1 << 3 & 0x380000, 16384);
            if (r0.m_2.K()) {
                r0.m_2.U();
            }
        }
        // When $composer.l() returns a scope, the lambda given to scope.a calls AutoResizeText
        // again with the resolved arguments, changed passed through l1_2.a with bit 0 added, and
        // the original defaults mask.
        r1_2 scope = $composer.l();
        if (scope != null) {
            // Effectively final copies of the reassigned parameters, so the restart lambda can
            // capture them.
            long colorArg = color;
            long letterSpacingArg = letterSpacing;
            long lineHeightArg = lineHeight;
            int overflowArg = overflow;
            boolean softWrapArg = softWrap;
            int maxLinesArg = maxLines;
            boolean keepFontSizeArg = keepFontSize;
            final class RestartLambda extends Lambda implements Function2 {
                RestartLambda() {
                    super(2);
                }

                public final void update(r0.k_2 nextComposer, int force) {
                    AutoResizeTextKt.AutoResizeText(text, fontSizeRange, resolvedModifier, colorArg, resolvedFontStyle, resolvedFontWeight,
                            resolvedFontFamily, letterSpacingArg, resolvedTextDecoration, resolvedTextAlign, lineHeightArg, overflowArg,
                            softWrapArg, maxLinesArg, keepFontSizeArg, resolvedStyle, nextComposer, l1_2.a(changed | 1), l1_2.a(changed1),
                            defaults);
                }

                @Override
                public Object invoke(Object obj, Object p1) {
                    update((r0.k_2) obj, ((Number) p1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.a(new RestartLambda());
        }
    }

    /**
     * These four helpers unbox and box the values held in the states; the public accessors below
     * delegate to them and are what the lambda classes call.
     */
    private static final float readFloat(r0.w0_2<Float> state) {
        return ((Number) state.getValue()).floatValue();
    }

    private static final void writeFloat(r0.w0_2<Float> state, float value) {
        state.setValue(value);
    }

    private static final boolean readBoolean(r0.w0_2<Boolean> state) {
        return state.getValue().booleanValue();
    }

    private static final void writeBoolean(r0.w0_2<Boolean> state, boolean value) {
        state.setValue(value);
    }

    public static final float getFontSize(r0.w0_2 state) {
        return readFloat(state);
    }

    public static final void setFontSize(r0.w0_2 state, float value) {
        writeFloat(state, value);
    }

    public static final boolean isReadyToDraw(r0.w0_2 state) {
        return readBoolean(state);
    }

    public static final void setReadyToDraw(r0.w0_2 state, boolean value) {
        writeBoolean(state, value);
    }

    public static final FontSizeRange fontSizeRangeOf(long min, long max) {
        return new FontSizeRange(min, max, 0L, 4, null);
    }
}

package customviews.compose;

import androidx.compose.material3.u1_2;

import i1.h1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import r0.l1_2;
import r0.o2_2;
import r0.r1_2;
import r0.t1_2;

public final class IconTextKt {

    /**
     * Lays out an optional icon and the text in one row. Bits of defaults mark omitted arguments:
     * 0x10 fontStyle, 0x20 tint, 0x40 fontWeight, 0x80 modifier, 0x100 onTextLayout. Omitted
     * fontStyle and fontWeight become null, modifier becomes d1.g_2.c0_3 and onTextLayout becomes
     * OnTextLayoutDefault.
     */
    public static final void IconText(String text, long fontSize, long color, l1.d_2 icon, i2.w_2 fontStyle, long tint,
            i2.b0_2 fontWeight, d1.g_2 modifier, Function1<? super d2.d0_2, Unit> onTextLayout, r0.k_2 composer,
            final int changed, final int defaults) {
        Intrinsics.checkNotNullParameter(text, "text");
        r0.k_2 $composer = composer.i(1808078679);
        i2.w_2 resolvedFontStyle;
        if ((defaults & 0x10) != 0) {
            resolvedFontStyle = null;
        } else {
            resolvedFontStyle = fontStyle;
        }
        long resolvedTint;
        int dirty;
        if ((defaults & 0x20) != 0) {
            // Default tint: the current content color with the current content alpha
            resolvedTint = h1_2.o($composer.Q(l0.z_2.a()).y(), ((Number) $composer.Q(l0.y_2.a())).floatValue(), 0.0F, 0.0F, 0.0F, 14, null);
            // A defaulted tint is read through the composer, so its slot in changed (bits 16-18,
            // 0x70000) is cleared instead of forwarded as the caller gave it.
            dirty = changed & ~0x70000;
        } else {
            resolvedTint = tint;
            dirty = changed;
        }
        i2.b0_2 resolvedFontWeight;
        if ((defaults & 0x40) != 0) {
            resolvedFontWeight = null;
        } else {
            resolvedFontWeight = fontWeight;
        }
        d1.g_2 resolvedModifier;
        if ((defaults & 0x80) != 0) {
            resolvedModifier = d1.g_2.c0_3;
        } else {
            resolvedModifier = modifier;
        }
        Function1 resolvedOnTextLayout;
        if ((defaults & 0x100) != 0) {
            resolvedOnTextLayout = OnTextLayoutDefault.INSTANCE;
        } else {
            resolvedOnTextLayout = onTextLayout;
        }
        if (r0.m_2.K()) {
            r0.m_2.V(1808078679, dirty, -1, "com.mirodor.customviews.compose.IconText (IconText.kt:24)");
        }
        d1.b_2.a_2 alignment = d1.b_2.a;
        d1.b_2.c_2 verticalAlignment = alignment.i();
        b0.f_2.d_2 arrangement = b0.f_2.a.o(p2.g_2.f(2), alignment.g());
        // Moves the modifier slot (bits 22-24) down to bits 1-3, e.g. 0x1c00000 >> 21 = 0xe. The
        // 0x1b0 fills the arrangement and alignment slots.
        int rowChanged = dirty >> 21 & 0xe | 0x1b0;
        $composer.y(693286680);
        int shiftedChanged = rowChanged >> 3;
        v1.e0_2 measurePolicy = b0.q0_2.a(arrangement, verticalAlignment, $composer, shiftedChanged & 0x70 | shiftedChanged & 0xe);
        $composer.y(-1323940314);
        r0.u_2 localMap = $composer.p();
        x1.g_2.a_2 node = x1.g_2.p0;
        Function0<x1.g_2> factory = node.a();
        Function3<t1_2<x1.g_2>, r0.k_2, Integer, Unit> materializer = v1.v_2.b(resolvedModifier);
        int contentChanged = (rowChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
        if (!($composer.k() instanceof r0.e_2)) {
            r0.h_2.c();
        }
        $composer.E();
        if ($composer.g()) {
            $composer.H(factory);
        } else {
            $composer.r();
        }
        r0.k_2 updater = o2_2.a($composer);
        o2_2.c(updater, measurePolicy, node.d());
        o2_2.c(updater, localMap, node.f());
        materializer.invoke(t1_2.a(t1_2.b($composer)), $composer, contentChanged >> 3 & 0x70);
        $composer.y(2058660585);
        b0.s0_2 rowScope = b0.s0_2.a;
        $composer.y(1278551182);
        if (icon != null) {
            // Shifting by 6 moves the tint slot 0x70000 to 0x1c00, the fourth argument here. A
            // null icon leaves the row holding only the text.
            androidx.compose.material3.k0_2.a(icon, null, null, resolvedTint, $composer, dirty >> 6 & 0x1c00 | 0x38, 4);
        }
        $composer.P();
        int textAlign = o2.j_2.b.f();
        int overflow = o2.t_2.a.b();
        o2.j_2 boxedTextAlign = o2.j_2.g(textAlign);
        $composer.y(1157296644);
        boolean callbackChanged = $composer.R(resolvedOnTextLayout);
        Object remembered = $composer.z();
        // A new wrapper is stored only when callbackChanged is true or the slot holds
        // r0.k_2.a.a(). Otherwise recompositions reuse the stored instance.
        if (callbackChanged || remembered == r0.k_2.a.a()) {
            // Captures resolvedOnTextLayout. It is assigned exactly once on each branch, so it is
            // effectively final, as a Java local class requires.
            final class OnTextLayoutLambda extends Lambda implements Function1 {
                OnTextLayoutLambda() {
                    super(1);
                }

                public final void onTextLayout(d2.d0_2 it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    resolvedOnTextLayout.invoke(it);
                }

                @Override
                public Object invoke(Object obj) {
                    onTextLayout((d2.d0_2) obj);
                    return Unit.INSTANCE;
                }
            }
            remembered = new OnTextLayoutLambda();
            $composer.s(remembered);
        }
        $composer.P();
        Function1 function1 = (Function1) remembered;
        // Each caller slot is moved to the matching argument of this call: fontSize 0x70 << 6 =
        // 0x1c00 and fontWeight 0x380000 >> 3 = 0x70000. Text, color and fontStyle keep their
        // positions.
        u1_2.b(text, null, color, fontSize, resolvedFontStyle, resolvedFontWeight, null, 0L, null, boxedTextAlign, 0L, overflow, false, 0, 0, function1, null, $composer,
                dirty & 0xe | dirty & 0x380 | dirty << 6 & 0x1c00 | 0xe000 & dirty | 0x70000 & dirty >> 3, 48, 95682);
        $composer.P();
        $composer.t();
        $composer.P();
        $composer.P();
        if (r0.m_2.K()) {
            r0.m_2.U();
        }
        r1_2 scope = $composer.l();
        if (scope != null) {
            final class RestartLambda extends Lambda implements Function2 {
                RestartLambda() {
                    super(2);
                }

                public final void update(r0.k_2 nextComposer, int force) {
                    // Passes the resolved values with the same defaults mask, so defaulted
                    // arguments are resolved again. changed | 1 sets bit 0.
                    IconTextKt.IconText(text, fontSize, color, icon, resolvedFontStyle, resolvedTint, resolvedFontWeight, resolvedModifier,
                            resolvedOnTextLayout, nextComposer, l1_2.a(changed | 1), defaults);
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
}

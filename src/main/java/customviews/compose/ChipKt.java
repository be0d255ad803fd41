package customviews.compose;

import l0.f1_2;
import l0.j3_2;
import l0.l1_2;
import l0.p2_2;

import r0.o2_2;
import r0.r1_2;
import r0.t1_2;

public final class ChipKt {
    /**
     * Chip with a label and a trailing 24 dp icon button. Clicking the icon calls clicked with
     * label. Only modifier has a default.
     */
    public static final void Chip(String label, vy.l_2<? super String, jy.c0_2> clicked, d1.g_2 modifier,
            r0.k_2 composer, int changed, int defaults) {
        int dirty = changed;
        wy.p_2.j(label, "label");
        wy.p_2.j(clicked, "clicked");
        r0.k_2 restartComposer = composer.i(1887685554);
        // Slots in dirty: label bits 1-3 (2 or 4), clicked bits 4-6 (16 or 32), modifier bits 7-9
        // (128 or 256).
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.R(label) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.B(clicked) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        d1.g_2 modifierValue;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifierValue = modifier;
        } else if ((changed & 0x380) == 0) {
            modifierValue = modifier;
            dirty |= restartComposer.R(modifier) ? 256 : 128;
        } else {
            modifierValue = modifier;
        }
        // 146 = 2 + 16 + 128, the lower value in all three slots with bit 0 clear. A defaulted
        // modifier's 0x180 masks to 128, so it still allows skipping.
        if ((dirty & 0x2db) == 146 && restartComposer.j()) {
            restartComposer.J();
        } else {
            if (modifierDefault != 0) {
                modifierValue = d1.g_2.c0_3;
            }
            if (r0.m_2.K()) {
                r0.m_2.V(1887685554, dirty, -1, "com.example.customviews.compose.Chip (Chip.kt:14)");
            }
            // Moves the modifier slot down to bits 1-3, so 128 becomes 2 and 256 becomes 4.
            int boxChanged = dirty >> 6 & 0xe;
            restartComposer.y(733328855);
            d1.b_2 contentAlignment = d1.b_2.a.o();
            int shifted = boxChanged >> 3;
            v1.e0_2 measurePolicy = b0.h_2.h(contentAlignment, false, restartComposer, shifted & 0x70 | shifted & 0xe);
            restartComposer.y(-1323940314);
            r0.u_2 localMap = restartComposer.p();
            x1.g_2.a_2 nodeCompanion = x1.g_2.p0;
            vy.a_2<x1.g_2> factory = nodeCompanion.a();
            vy.q_2<t1_2<x1.g_2>, r0.k_2, Integer, jy.c0_2> skippableUpdate = v1.v_2.b(modifierValue);
            int layoutChanged = (boxChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!(restartComposer.k() instanceof r0.e_2)) {
                r0.h_2.c();
            }
            restartComposer.E();
            if (restartComposer.g()) {
                restartComposer.H(factory);
            } else {
                restartComposer.r();
            }
            r0.k_2 updater = o2_2.a(restartComposer);
            o2_2.c(updater, measurePolicy, nodeCompanion.d());
            o2_2.c(updater, localMap, nodeCompanion.f());
            skippableUpdate.C0(t1_2.a(t1_2.b(restartComposer)), restartComposer, layoutChanged >> 3 & 0x70);
            restartComposer.y(2058660585);
            b0.i_2 boxScope = b0.j_2.a;
            float elevation = p2.g_2.f(2);
            l1_2 materialTheme = l1_2.a;
            int themeChanged = l1_2.b;
            int dirtyFlags = dirty;
            // Surface content: the label text and the trailing icon button
            final class ChipSurfaceContent extends wy.q_2 implements vy.p_2 {
                ChipSurfaceContent() {
                    super(2);
                }

                public final void drawContent(r0.k_2 contentComposer, int contentChanged) {
                    // Mask 0xb keeps bits 0, 1 and 3. Equal to 2 means bit 1 is set and bits 0 and
                    // 3 are clear.
                    if ((contentChanged & 0xb) == 2 && contentComposer.j()) {
                        contentComposer.J();
                    } else {
                        if (r0.m_2.K()) {
                            r0.m_2.V(1617934452, contentChanged, -1,
                                    "com.example.customviews.compose.Chip.<anonymous>.<anonymous> (Chip.kt:20)");
                        }
                        String text = label;
                        b0.i_2 textScope = boxScope;
                        d1.g_2.a_2 companion = d1.g_2.c0_3;
                        float spacing = 8;
                        float top = p2.g_2.f(spacing);
                        float bottom = p2.g_2.f(spacing);
                        float end = p2.g_2.f(35);
                        // The label has 8 dp of padding at start, top and bottom, and 35 dp at the
                        // end.
                        d1.g_2 textPadding = androidx.compose.foundation.layout.d_2.l(companion, p2.g_2.f(spacing),
                                top, end, bottom);
                        d1.b_2.a_2 alignment = d1.b_2.a;
                        // dirtyFlags & 0xe passes the label slot on as the text's first-argument
                        // slot.
                        j3_2.b(text, textScope.b(textPadding, alignment.h()),
                                l1_2.a.a(contentComposer, l1_2.b).c(), 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, contentComposer, dirtyFlags & 0xe, 0, 131064);
                        vy.l_2<? super String, jy.c0_2> onClicked = clicked;
                        String clickLabel = label;
                        contentComposer.y(511388516);
                        // Keyed on both clicked and label, so a new label gives a new
                        // ChipClickAction instead of one holding the old text.
                        boolean keysChanged = contentComposer.R(onClicked) | contentComposer.R(clickLabel);
                        Object clickState = contentComposer.z();
                        if (keysChanged || clickState == r0.k_2.a.a()) {
                            clickState = new ChipClickAction(onClicked, clickLabel);
                            contentComposer.s(clickState);
                        }
                        contentComposer.P();
                        vy.a_2 onIconClick = (vy.a_2) clickState;
                        b0.i_2 iconScope = boxScope;
                        float iconEnd = p2.g_2.f(spacing);
                        float zero = 0;
                        float iconBottom = p2.g_2.f(zero);
                        d1.g_2 iconPadding = androidx.compose.foundation.layout.d_2.l(companion, p2.g_2.f(zero),
                                p2.g_2.f(zero), iconEnd, iconBottom);
                        // 24 dp plus 8 dp of end padding is 32 dp, less than the label's 35 dp end
                        // padding.
                        float iconSize = 24;
                        f1_2.a(onIconClick,
                                iconScope.b(androidx.compose.foundation.layout.g_2.t(iconPadding, p2.g_2.f(iconSize),
                                        p2.g_2.f(iconSize)), alignment.f()),
                                false, null,
                                (vy.p_2) y0.c_2.b(contentComposer, -304435368, true,
                                        new ChipIconContent(label, dirtyFlags)),
                                contentComposer, 24576, 12);
                        if (r0.m_2.K()) {
                            r0.m_2.U();
                        }
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    drawContent((r0.k_2) composerArg, ((Number) changedArg).intValue());
                    return jy.c0_2.a;
                }
            }
            p2_2.a(null, materialTheme.b(restartComposer, themeChanged).c(),
                    materialTheme.a(restartComposer, themeChanged).e(), 0L, null, elevation,
                    (vy.p_2) y0.c_2.b(restartComposer, 1617934452, true, new ChipSurfaceContent()), restartComposer,
                    1769472, 25);
            // These four calls mirror the y, y, E, y openings above, in reverse order. Keep both
            // sides in step.
            restartComposer.P();
            restartComposer.t();
            restartComposer.P();
            restartComposer.P();
            if (r0.m_2.K()) {
                r0.m_2.U();
            }
        }
        r1_2 scope = restartComposer.l();
        if (scope != null) {
            d1.g_2 restartModifier = modifierValue;
            final class RestartChip extends wy.q_2 implements vy.p_2 {
                RestartChip() {
                    super(2);
                }

                public final void drawChip(r0.k_2 restartedComposer, int force) {
                    // Restarts with the same label, clicked and defaults, and the resolved
                    // modifier.
                    ChipKt.Chip(label, clicked, restartModifier, restartedComposer, r0.l1_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    drawChip((r0.k_2) composerArg, ((Number) forceArg).intValue());
                    return jy.c0_2.a;
                }
            }
            scope.a(new RestartChip());
        }
    }
}

/*
 * Composable that draws a card holding an unregistered-card image and a button that runs onClick.
 * The card uses the NORMAL state's shape, 3 dp elevation and the app's card background color. The
 * outer function resolves defaults and compares onClick to build dirty flags, then either bypasses
 * the body or emits the card. The nested CardContent lambda draws the body from the captured click
 * action and flags. A RestartCard lambda is then registered so the function can run again with the
 * same arguments.
 */
package customviews.compose;

import r0.l1_2;
import r0.o2_2;
import r0.r1_2;
import r0.t1_2;

public final class CardOnMapUnregisteredCardKt {
    /**
     * In defaults, bit 1 marks modifier as omitted and bit 2 marks onClick; onClick's change bits
     * live in the 0x70 slot of changed and dirty.
     */
    public static final void CardOnMapUnregisteredCard(d1.g_2 modifier, vy.a_2<jy.c0_2> onClick, r0.k_2 composer,
            int changed, int defaults) {
        int dirty = changed;
        r0.k_2 restartComposer = composer.i(1100040834);
        // A defaulted onClick writes 0x30 into its slot; otherwise, unless the caller already put
        // bits there, B(onClick) chooses 32 when true and 16 when false.
        int onClickDefault = defaults & 2;
        vy.a_2 onClickValue;
        if (onClickDefault != 0) {
            dirty = changed | 0x30;
            onClickValue = onClick;
        } else if ((changed & 0x70) == 0) {
            onClickValue = onClick;
            dirty = (restartComposer.B(onClick) ? 32 : 16) | changed;
        } else {
            onClickValue = onClick;
        }
        d1.g_2 modifierValue;
        // Worked case: changed 0 with onClick defaulted gives dirty 0x30, and 0x30 & 0x51 is 16,
        // so J() is called and nothing is drawn whenever j() is also true; B returning true gives
        // dirty 32, 32 & 0x51 is 0, and the card is drawn.
        if ((dirty & 0x51) == 16 && restartComposer.j()) {
            restartComposer.J();
            modifierValue = modifier;
        } else {
            // Defaults are applied only on this path; on the bypass path the raw arguments are
            // kept and handed to RestartCard with the same defaults, which resolves them again on
            // the next run.
            modifierValue = (defaults & 1) != 0 ? d1.g_2.c0_3 : modifier;
            onClickValue = onClickDefault != 0 ? CardNoOpAction.INSTANCE : onClickValue;
            if (r0.m_2.K()) {
                r0.m_2.V(1100040834, dirty, -1,
                        "com.example.customviews.compose.CardOnMapUnregisteredCard (CardOnMapUnregisteredCard.kt:23)");
            }
            // State is fixed to NORMAL, so the shape and the top padding (added to 8 dp for the
            // height below) never vary between calls.
            CardState state = CardState.NORMAL;
            h0.f_2 shape = h0.g_2.c(state.getShape$customViews_release());
            androidx.compose.material3.n_2 cardDefaults = androidx.compose.material3.n_2.a;
            float elevationDp = p2.g_2.f(3);
            int cardDefaultsChanged = androidx.compose.material3.n_2.b;
            androidx.compose.material3.o_2 elevation = cardDefaults.b(elevationDp, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    restartComposer, cardDefaultsChanged << 18 | 6, 62);
            d1.g_2 sizedModifier = androidx.compose.foundation.layout.g_2.i(
                    androidx.compose.foundation.layout.g_2.h(d1.g_2.c0_3, 0.0F, 1, null),
                    p2.g_2.f(state.getTopPadding() + p2.g_2.f(8)));
            // Outer spacing passed to d_2.l: 4 dp at start and end, 6 dp at the bottom, and 2 dp
            // in the position between start and end.
            float sidePadding = 4;
            float start = p2.g_2.f(sidePadding);
            float bottom = p2.g_2.f(6);
            float end = p2.g_2.f(sidePadding);
            d1.g_2 cardModifier = androidx.compose.foundation.layout.d_2.l(sizedModifier, start, p2.g_2.f(2), end,
                    bottom);
            androidx.compose.material3.m_2 colors = cardDefaults.a(theme.AppColors.INSTANCE.getCardBackground(), 0L,
                    0L, 0L, restartComposer, 6 | cardDefaultsChanged << 12, 14);
            // Copied into final locals because dirty and onClickValue are reassigned above, and
            // Java lets the local class CardContent capture only effectively final variables.
            vy.a_2 clickAction = onClickValue;
            int dirtyFlags = dirty;
            // Card body: full-size box with the device image and the action button
            final class CardContent extends wy.q_2 implements vy.q_2 {
                CardContent() {
                    super(3);
                }

                @Override
                public Object C0(Object scope, Object composerArg, Object changedArg) {
                    drawContent((b0.o_2) scope, (r0.k_2) composerArg, ((Number) changedArg).intValue());
                    return jy.c0_2.a;
                }

                public final void drawContent(b0.o_2 cardScope, r0.k_2 contentComposer, int contentChanged) {
                    wy.p_2.j(cardScope, "$this$Card");
                    // Same bypass rule as the outer function, applied to this lambda's own flags:
                    // a masked value of 16 together with j() being true leads to J() and no
                    // drawing.
                    if ((contentChanged & 0x51) == 16 && contentComposer.j()) {
                        contentComposer.J();
                    } else {
                        if (r0.m_2.K()) {
                            r0.m_2.V(-942101168, contentChanged, -1,
                                    "com.example.customviews.compose.CardOnMapUnregisteredCard.<anonymous> (CardOnMapUnregisteredCard.kt:38)");
                        }
                        d1.g_2.a_2 companion = d1.g_2.c0_3;
                        d1.g_2 boxModifier = androidx.compose.foundation.layout.g_2.f(companion, 0.0F, 1, null);
                        vy.a_2<jy.c0_2> buttonClick = clickAction;
                        int flags = dirtyFlags;
                        // The y, E and later P, t, P, P calls use the same keys and order as
                        // ChipKt's startReplaceableGroup, startReusableNode, endNode and
                        // endReplaceableGroup sequence, so they must stay paired and in this
                        // order.
                        contentComposer.y(733328855);
                        d1.b_2.a_2 alignment = d1.b_2.a;
                        v1.e0_2 measurePolicy = b0.h_2.h(alignment.o(), false, contentComposer, 0);
                        contentComposer.y(-1323940314);
                        r0.u_2 localMap = contentComposer.p();
                        x1.g_2.a_2 nodeCompanion = x1.g_2.p0;
                        vy.a_2<x1.g_2> factory = nodeCompanion.a();
                        vy.q_2<t1_2<x1.g_2>, r0.k_2, Integer, jy.c0_2> skippableUpdate = v1.v_2.b(boxModifier);
                        if (!(contentComposer.k() instanceof r0.e_2)) {
                            r0.h_2.c();
                        }
                        contentComposer.E();
                        // H(factory) runs only when g() is true; otherwise r() is called and the
                        // factory is not used.
                        if (contentComposer.g()) {
                            contentComposer.H(factory);
                        } else {
                            contentComposer.r();
                        }
                        r0.k_2 updater = o2_2.a(contentComposer);
                        o2_2.c(updater, measurePolicy, nodeCompanion.d());
                        o2_2.c(updater, localMap, nodeCompanion.f());
                        skippableUpdate.C0(t1_2.a(t1_2.b(contentComposer)), contentComposer, 0);
                        contentComposer.y(2058660585);
                        b0.i_2 boxScope = b0.j_2.a;
                        // The image is 140 dp and placed with alignment.m(); the button below is
                        // placed with alignment.b() and 8 dp in the last padding position.
                        d1.g_2 imageModifier = boxScope.b(
                                androidx.compose.foundation.layout.g_2.r(companion, p2.g_2.f(140)), alignment.m());
                        x.z_2.a(a2.e_2.d(resources.BatteryIcons.UNREGISTERED_CARD_IMAGE, contentComposer, 0), null,
                                imageModifier, null, null, 0.0F, null, contentComposer, 56, 120);
                        // flags >> 3 & 0xe moves onClick's bits from the 0x70 slot into the first
                        // slot, matching buttonClick as the first argument; for example dirty 32
                        // becomes 4.
                        androidx.compose.material3.l_2.a(buttonClick,
                                boxScope.b(androidx.compose.foundation.layout.d_2.m(companion, 0.0F, 0.0F, 0.0F,
                                        p2.g_2.f(8), 7, null), alignment.b()),
                                false, null, null, null, null, null, null,
                                ComposableSingletonsCardOnMapUnregisteredCardKt.INSTANCE.getButtonContent(),
                                contentComposer, flags >> 3 & 0xe | 0x30000000, 508);
                        contentComposer.P();
                        contentComposer.t();
                        contentComposer.P();
                        contentComposer.P();
                        if (r0.m_2.K()) {
                            r0.m_2.U();
                        }
                    }
                }
            }
            // CardContent is wrapped under key -942101168, the same key its trace call reports.
            androidx.compose.material3.p_2.a(cardModifier, shape, colors, elevation, null,
                    (vy.q_2) y0.c_2.b(restartComposer, -942101168, true, new CardContent()), restartComposer, 196608,
                    16);
            if (r0.m_2.K()) {
                r0.m_2.U();
            }
        }
        // When l() yields a scope, it receives a RestartCard that re-enters this function with the
        // resolved modifier and onClick, changed | 1 passed through l1_2.a, and the original
        // defaults.
        r1_2 scope = restartComposer.l();
        if (scope != null) {
            d1.g_2 restartModifier = modifierValue;
            vy.a_2 restartOnClick = onClickValue;
            final class RestartCard extends wy.q_2 implements vy.p_2 {
                RestartCard() {
                    super(2);
                }

                public final void drawContent(r0.k_2 restartedComposer, int force) {
                    CardOnMapUnregisteredCardKt.CardOnMapUnregisteredCard(restartModifier, restartOnClick,
                            restartedComposer, l1_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    drawContent((r0.k_2) composerArg, ((Number) forceArg).intValue());
                    return jy.c0_2.a;
                }
            }
            scope.a(new RestartCard());
        }
    }
}

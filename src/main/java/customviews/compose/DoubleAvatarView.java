/*
 * Draws two avatars in a constraint layout: a main avatar with a surface and an edit icon stacked
 * on the same anchors, a second avatar at the parent's start, and an edit badge when there is no
 * banner image, with onClickEdit wired into the outer modifier. DoubleAvatarView first folds each
 * parameter into a changed bitmask and skips the body when that mask and the composer allow it.
 * Otherwise it sets up a Measurer, a layout scope, a constraint set and two state holders,
 * creating each only on the composer's empty sentinel, and these are shared by LayoutContent, the
 * measure policy and EditToggle. LayoutContent picks painters from the image strings and attaches
 * one constraint block to each child; the measure policy sizes the children through the Measurer
 * and places them via AvatarLayoutBlock. A restart block re-calls the function with the same
 * arguments.
 */
package customviews.compose;

import android.webkit.URLUtil;

import i1.h1_2;

import java.util.List;

import l0.g1_2;
import l0.p2_2;

import r0.b2_2;
import r0.l1_2;
import r0.o2_2;
import r0.r1_2;
import r0.t1_2;

import resources.BatteryColors;
import resources.BatteryIcons;

public final class DoubleAvatarView {
    /**
     * In defaultFlags, bits 1, 2, 4, 8, 16 and 32 mark the arguments as omitted, in parameter
     * order with onClickEdit last; only modifier is then replaced, and the image strings keep
     * whatever was passed. changedFlags carries a three-bit slot per parameter, starting at bit 1,
     * which the checks below fill in.
     */
    public static final void DoubleAvatarView(String secondaryImage, String primaryImage, d1.g_2 modifier, String tertiaryImage, String bannerImage, vy.a_2<jy.c0_2> onClickEdit, r0.k_2 parentComposer, int changedFlags, int defaultFlags) {
        int changed = changedFlags;
        wy.p_2.j(onClickEdit, "onClickEdit");
        r0.k_2 $composer = parentComposer.i(190632408);
        // Slot k covers bits 1+3k to 3+3k. An omitted argument sets its slot to 3 (6 for the first
        // slot, 48 for the second). Otherwise, if the caller left the slot at 0, R's answer writes
        // 2 for true or 1 for false, giving 4 or 2 for secondaryImage.
        if ((defaultFlags & 1) != 0) {
            changed = changedFlags | 6;
        } else if ((changedFlags & 14) == 0) {
            changed = ($composer.R(secondaryImage) ? 4 : 2) | changedFlags;
        }
        if ((defaultFlags & 2) != 0) {
            changed |= 48;
        } else if ((changedFlags & 112) == 0) {
            changed |= $composer.R(primaryImage) ? 32 : 16;
        }
        int useDefaultModifier = defaultFlags & 4;
        if (useDefaultModifier != 0) {
            changed |= 384;
        } else if ((changedFlags & 896) == 0) {
            changed |= $composer.R(modifier) ? 256 : 128;
        }
        if ((defaultFlags & 8) != 0) {
            changed |= 3072;
        } else if ((changedFlags & 7168) == 0) {
            changed |= $composer.R(tertiaryImage) ? 2048 : 1024;
        }
        if ((defaultFlags & 16) != 0) {
            changed |= 24576;
        } else if ((changedFlags & 57344) == 0) {
            changed |= $composer.R(bannerImage) ? 16384 : 8192;
        }
        if ((defaultFlags & 32) != 0) {
            changed |= 196608;
        } else if ((changedFlags & 458752) == 0) {
            // onClickEdit is the only parameter tested with B instead of R.
            changed |= $composer.B(onClickEdit) ? 131072 : 65536;
        }
        // 374491 keeps bit 0 plus the low and high bit of each slot; 74898 is the low bit of each
        // slot alone. The skip is taken only when bit 0 is clear, every slot reads 1 or 3, and j()
        // is true. For example, all R answers false with no defaults gives
        // 2+16+128+1024+8192+65536 = 74898, while any slot at 2 runs the full body.
        if ((374491 & changed) == 74898 && $composer.j()) {
            $composer.J();
        } else {
            // The substitution happens after the skip test, so a skipped pass never touches
            // modifier.
            if (useDefaultModifier != 0) {
                modifier = d1.g_2.c0_3;
            }
            // This K()-guarded V(...) call is matched by the K()-guarded U() at the end of this
            // branch; keep the two together.
            if (r0.m_2.K()) {
                r0.m_2.V(190632408, changed, -1, "com.example.customviews.compose.DoubleAvatarView (DoubleAvatarView.kt:33)");
            }
            d1.g_2 boxMod = androidx.compose.foundation.layout.g_2.C(modifier, null, false, 3, null);
            $composer.y(-492369756);
            Object it = $composer.z();
            r0.k_2.a_2 composerCompanion = r0.k_2.a;
            // a0.l_2.a() is called only when z() returns the sentinel composerCompanion.a(), and
            // the new object goes to s(it); in every other pass the value z() returned is used.
            // The same y/z/s/P shape repeats below for the Measurer, scope, state holders and
            // constraint set.
            if (it == composerCompanion.a()) {
                it = a0.l_2.a();
                $composer.s(it);
            }
            $composer.P();
            a0.m_2 interactionSource = (a0.m_2) it;
            x.a0_2 ripple = p0.n_2.e(false, 0.0F, 0L, $composer, 6, 6);
            $composer.y(1157296644);
            boolean it2 = $composer.R(onClickEdit);
            Object it3 = $composer.z();
            // The click wrapper is rebuilt when R(onClickEdit) is true as well as on the sentinel,
            // because EditClick captures the onClickEdit of the pass that built it and reusing it
            // would keep calling that one.
            if (it2 || it3 == composerCompanion.a()) {
                final class EditClick extends wy.q_2 implements vy.a_2 {
                    EditClick() {
                        super(0);
                    }

                    public final void click() {
                        onClickEdit.invoke();
                    }

                    @Override
                    public Object invoke() {
                        click();
                        return jy.c0_2.a;
                    }
                }
                it3 = new EditClick();
                $composer.s(it3);
            }
            $composer.P();
            // modifier2 carries the cached interaction source, the ripple and EditClick, so the
            // edit callback sits on the layout's own modifier rather than on any single child.
            d1.g_2 modifier2 = androidx.compose.foundation.a_2.c(boxMod, interactionSource, ripple, false, null, null, (vy.a_2) it3, 28, null);
            $composer.y(475845883);
            p2.d_2 density = $composer.Q(androidx.compose.ui.platform.w0_2.e());
            $composer.y(-492369756);
            Object it5 = $composer.z();
            if (it5 == composerCompanion.a()) {
                // density is read every pass but used only when the Measurer is first built, so a
                // later density change does not reach the cached r2.a0_2.
                it5 = new r2.a0_2(density);
                $composer.s(it5);
            }
            $composer.P();
            r2.a0_2 densityMeasureState = (r2.a0_2) it5;
            $composer.y(-492369756);
            Object it6 = $composer.z();
            if (it6 == composerCompanion.a()) {
                it6 = new r2.l_2();
                $composer.s(it6);
            }
            $composer.P();
            r2.l_2 constraintLayoutScope = (r2.l_2) it6;
            $composer.y(-492369756);
            Object it7 = $composer.z();
            if (it7 == composerCompanion.a()) {
                // editState starts at Boolean.FALSE, and within this code only EditToggle changes
                // it.
                it7 = b2_2.h(Boolean.FALSE, null, 2, null);
                $composer.s(it7);
            }
            $composer.P();
            r0.w0_2 editState = (r0.w0_2) it7;
            $composer.y(-492369756);
            Object it8 = $composer.z();
            if (it8 == composerCompanion.a()) {
                // The constraint set wraps the same cached constraintLayoutScope that
                // LayoutContent fills with references.
                it8 = new r2.p_2(constraintLayoutScope);
                $composer.s(it8);
            }
            $composer.P();
            r2.p_2 constraintSet = (r2.p_2) it8;
            $composer.y(-492369756);
            Object it9 = $composer.z();
            if (it9 == composerCompanion.a()) {
                // recompose holds jy.c0_2.a and is built with b2_2.i() as its second argument;
                // LayoutContent writes that same value back at the start of every content pass.
                it9 = b2_2.g(jy.c0_2.a, b2_2.i());
                $composer.s(it9);
            }
            $composer.P();
            r0.w0_2 recompose = (r0.w0_2) it9;
            v1.e0_2 measurePolicy = new v1.e0_2() {
                @Override
                public final v1.f0_2 b(v1.g0_2 $this$MeasurePolicy, List<? extends v1.d0_2> measurables, long constraints) {
                    wy.p_2.j($this$MeasurePolicy, "$this$MeasurePolicy");
                    wy.p_2.j(measurables, "measurables");
                    // This result and the editState read below are discarded: the two reads around
                    // the i(...) call are the only uses of these holders during measurement and
                    // play no part in the size.
                    recompose.getValue();
                    // Children are measured through the shared Measurer with the incoming
                    // constraints, the layout direction and the cached constraint set; 257 is
                    // passed through unchanged.
                    long layoutSize = densityMeasureState.i(constraints, $this$MeasurePolicy.getLayoutDirection(), constraintSet, measurables, 257);
                    editState.getValue();
                    // p2.o_2.g and p2.o_2.f split layoutSize into the two size arguments, and a
                    // fresh AvatarLayoutBlock carries this pass's measurables so placement uses
                    // the list that was measured.
                    return v1.g0_2.r0($this$MeasurePolicy, p2.o_2.g(layoutSize), p2.o_2.f(layoutSize), null,
                            new AvatarLayoutBlock(densityMeasureState, measurables), 4, null);
                }
            };
            // Flips editState instead of setting it, so each call leaves a value different from
            // the one the measure policy last read, then calls constraintSet.j(true); it runs only
            // through r0.f0_2.h at the end of LayoutContent.
            final class EditToggle extends wy.q_2 implements vy.a_2 {
                public EditToggle() {
                    super(0);
                }

                public final void toggle() {
                    r0.w0_2 state = editState;
                    state.setValue(!(Boolean) state.getValue());
                    constraintSet.j(true);
                }

                @Override
                public Object invoke() {
                    toggle();
                    return jy.c0_2.a;
                }
            }
            vy.a_2 onHelpersChanged = new EditToggle();
            // Hands the semantics receiver and the shared Measurer to r2.d0_2.a; it is applied on
            // top of modifier2 when the layout is emitted at the end.
            final class SemanticsBlock extends wy.q_2 implements vy.l_2 {
                public SemanticsBlock() {
                    super(1);
                }

                public final void apply(b2.w_2 $this$semantics) {
                    wy.p_2.j($this$semantics, "$this$semantics");
                    r2.d0_2.a($this$semantics, densityMeasureState);
                }

                @Override
                public Object invoke(Object receiver) {
                    apply((b2.w_2) receiver);
                    return jy.c0_2.a;
                }
            }
            final class LayoutContent extends wy.q_2 implements vy.p_2 {
                public LayoutContent() {
                    super(2);
                }

                public final void compose(r0.k_2 composer, int contentChanged) {
                    // (contentChanged & 11) == 2 needs bit 1 set and bits 0 and 3 clear. So 2 is
                    // skipped when j() is true, while 3 or 10 always run the body.
                    if ((contentChanged & 11) == 2 && composer.j()) {
                        composer.J();
                    } else {
                        if (r0.m_2.K()) {
                            r0.m_2.V(-1488813576, contentChanged, -1,
                                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:155)");
                        }
                        // recompose is written first, before any child is declared.
                        recompose.setValue(jy.c0_2.a);
                        // latestHelperId is read before f() and compared again once every child is
                        // declared; a different value at the end triggers onHelpersChanged.
                        int latestHelperId = constraintLayoutScope.e();
                        constraintLayoutScope.f();
                        r2.l_2 scope = constraintLayoutScope;
                        // Six references are drawn: component1 goes to the second avatar,
                        // component2 to the main avatar, component3 to the surface, component4 to
                        // the shield icon, component5 to the badge icon and component6 to the
                        // badge box.
                        r2.l_2.b_2 refs = scope.j();
                        r2.f_2 component1 = refs.a();
                        r2.f_2 component2 = refs.b();
                        r2.f_2 component3 = refs.c();
                        r2.f_2 component4 = refs.d();
                        r2.f_2 component5 = refs.e();
                        r2.f_2 component6 = refs.f();
                        // scope.c takes f(60) and returns the vertical anchor that
                        // ImageConstraint, TitleConstraint and SubtitleConstraint pair each item's
                        // start with.
                        r2.i_2.c_2 topGuideline = scope.c(p2.g_2.f(60));
                        // Main avatar: banner image if present, else the primary image, else the default drawable.
                        a6.g_2 imageRequest;
                        l1.d_2 avatarPainter;
                        // For example, an empty bannerImage with a null primaryImage falls through
                        // to the default drawable.
                        if (bannerImage != null && bannerImage.length() != 0) {
                            composer.y(-2110468730);
                            imageRequest = new a6.g_2.a_2(composer.Q(androidx.compose.ui.platform.f0_2.g())).c(bannerImage).t(new d6.a_2()).b();
                            avatarPainter = q5.f_2.a(imageRequest, null, null, null, 0, composer, 8, 30);
                        } else if (primaryImage == null || primaryImage.length() == 0) {
                            composer.y(-2110468293);
                            avatarPainter = a2.e_2.d(BatteryIcons.defaultAvatar, composer, 0);
                        } else {
                            composer.y(-2110468491);
                            imageRequest = new a6.g_2.a_2(composer.Q(androidx.compose.ui.platform.f0_2.g())).c(primaryImage).t(new d6.a_2())
                                    .b();
                            avatarPainter = q5.f_2.a(imageRequest, null, null, null, 0, composer, 8, 30);
                        }
                        composer.P();
                        d1.g_2.a_2 companion = d1.g_2.c0_3;
                        // The same 80 sizes the main avatar, the surface and the second avatar, so
                        // changing it resizes all three.
                        float avatarSize = 80;
                        d1.g_2 avatarModifier = androidx.compose.foundation.layout.g_2.r(companion, p2.g_2.f(avatarSize));
                        composer.y(1157296644);
                        boolean guidelineChanged = composer.R(topGuideline);
                        Object bannerPinRef = composer.z();
                        // The block is rebuilt when R(topGuideline) is true, since ImageConstraint
                        // holds the anchor it was built with.
                        if (guidelineChanged || bannerPinRef == r0.k_2.a.a()) {
                            bannerPinRef = new ImageConstraint(topGuideline);
                            composer.s(bannerPinRef);
                        }
                        composer.P();
                        // The main avatar takes component2, whose end FirstLabelConstraint and
                        // SecondLabelConstraint later use as the badge's end anchor.
                        x.z_2.a(avatarPainter, null, f1.f_2.a(scope.h(avatarModifier, component2, (vy.l_2) bannerPinRef), h0.g_2.e()), null, null, 0.0F, null,
                                composer, 56, 120);
                        long backgroundColor = a2.b_2.a(BatteryColors.avatarBackground, composer, 0);
                        composer.y(1157296644);
                        boolean surfaceGuidelineChanged = composer.R(topGuideline);
                        Object receivedStatusIconRef = composer.z();
                        if (surfaceGuidelineChanged || receivedStatusIconRef == r0.k_2.a.a()) {
                            receivedStatusIconRef = new TitleConstraint(topGuideline);
                            composer.s(receivedStatusIconRef);
                        }
                        composer.P();
                        // The surface uses component3 with the same anchor pairs and the same 80
                        // as the main avatar, and draws getSurfaceContent() from
                        // ComposableSingletons$DoubleAvatarViewKt.
                        p2_2.a(androidx.compose.foundation.layout.g_2.h(f1.f_2.a(androidx.compose.foundation.layout.g_2.r(scope.h(companion,
                                component3, (vy.l_2) receivedStatusIconRef), p2.g_2.f(avatarSize)), h0.g_2.e()), 0.0F, 1, null), null, backgroundColor, 0L, null, 0.0F,
                                ComposableSingletons$DoubleAvatarViewKt.INSTANCE.getSurfaceContent(), composer, 1572864, 58);
                        m1.e_2 shieldIcon = n0.a_2.a(m0.a_2.a_3.a);
                        composer.y(1157296644);
                        boolean iconGuidelineChanged = composer.R(topGuideline);
                        Object focusedStateIconRef = composer.z();
                        if (iconGuidelineChanged || focusedStateIconRef == r0.k_2.a.a()) {
                            focusedStateIconRef = new SubtitleConstraint(topGuideline);
                            composer.s(focusedStateIconRef);
                        }
                        composer.P();
                        d1.g_2 editIconModifier = scope.h(companion, component4, (vy.l_2) focusedStateIconRef);
                        h1_2.a_2 colors = h1_2.b;
                        // The shield icon is labelled "Edit Headshot" and tinted with colors.j(),
                        // the same color the badge box below is filled with.
                        g1_2.b(shieldIcon, "Edit Headshot", editIconModifier, colors.j(), composer, 3120, 0);
                        // This y(...) and the P() after the if sit outside the condition, so both
                        // run whether or not the badge is drawn.
                        composer.y(-2110467009);
                        // Edit badge is only shown when there is no banner image.
                        if (bannerImage == null || bannerImage.length() == 0) {
                            // Both badge blocks key on component2, because each takes its end as
                            // their own end anchor.
                            composer.y(1157296644);
                            boolean avatarRefChanged = composer.R(component2);
                            Object focusedDeviceStateIconRef = composer.z();
                            if (avatarRefChanged || focusedDeviceStateIconRef == r0.k_2.a.a()) {
                                focusedDeviceStateIconRef = new FirstLabelConstraint(component2);
                                composer.s(focusedDeviceStateIconRef);
                            }
                            composer.P();
                            d1.g_2 badgeModifier = scope.h(companion, component6, (vy.l_2) focusedDeviceStateIconRef);
                            composer.y(733328855);
                            v1.e0_2 boxPolicy = b0.h_2.h(d1.b_2.a.o(), false, composer, 0);
                            composer.y(-1323940314);
                            r0.u_2 localMap = composer.p();
                            x1.g_2.a_2 nodeFactory = x1.g_2.p0;
                            vy.a_2<x1.g_2> nodeConstructor = nodeFactory.a();
                            vy.q_2<t1_2<x1.g_2>, r0.k_2, Integer, jy.c0_2> skippableUpdate = v1.v_2.b(badgeModifier);
                            if (!(composer.k() instanceof r0.e_2)) {
                                r0.h_2.c();
                            }
                            composer.E();
                            if (composer.g()) {
                                composer.H(nodeConstructor);
                            } else {
                                composer.r();
                            }
                            r0.k_2 updater = o2_2.a(composer);
                            o2_2.c(updater, boxPolicy, nodeFactory.d());
                            o2_2.c(updater, localMap, nodeFactory.f());
                            skippableUpdate.C0(t1_2.a(t1_2.b(composer)), composer, 0);
                            composer.y(2058660585);
                            b0.j_2 boxScope = b0.j_2.a;
                            // The inner box is 18 in size and filled with colors.j() in the
                            // h0.g_2.e() shape.
                            b0.h_2.a(androidx.compose.foundation.layout.g_2.r(x.g_2.a(companion, colors.j(), h0.g_2.e()),
                                    p2.g_2.f(18)), composer, 0);
                            // The closing run P(), t(), P(), P() mirrors, in reverse, the
                            // y(2058660585), E(), y(-1323940314) and y(733328855) opened above;
                            // change them together.
                            composer.P();
                            composer.t();
                            composer.P();
                            composer.P();
                            l1.d_2 badgePainter = a2.e_2.d(BatteryIcons.editBadge, composer, 0);
                            composer.y(1157296644);
                            boolean badgeRefChanged = composer.R(component2);
                            Object secondLabelRef = composer.z();
                            if (badgeRefChanged || secondLabelRef == r0.k_2.a.a()) {
                                secondLabelRef = new SecondLabelConstraint(component2);
                                composer.s(secondLabelRef);
                            }
                            composer.P();
                            // The badge icon sits on component5 with the same top and end pairing
                            // as the badge box, tinted with BatteryColors.editBadgeTint.
                            g1_2.a(badgePainter, null, scope.h(companion, component5, (vy.l_2) secondLabelRef), a2.b_2.a(BatteryColors.editBadgeTint, composer, 0), composer, 56, 0);
                        }
                        composer.P();
                        // Second avatar: tertiary image when the secondary URL is valid, else the secondary URL, else the placeholder.
                        a6.g_2.a_2 requestBuilder;
                        l1.d_2 headshotPainter;
                        // tertiaryImage is used only when secondaryImage is a valid URL; a
                        // non-empty tertiaryImage with a null or invalid secondaryImage still gets
                        // the placeholder, since isValidUrl returns false for null.
                        if (tertiaryImage != null && tertiaryImage.length() != 0 && URLUtil.isValidUrl(secondaryImage)) {
                            composer.y(-2110465902);
                            requestBuilder = new a6.g_2.a_2(composer.Q(androidx.compose.ui.platform.f0_2.g())).c(tertiaryImage).t(new d6.a_2());
                            headshotPainter = q5.f_2.a(requestBuilder.b(), null, null, null, 0, composer, 8, 30);
                        } else if (secondaryImage == null || secondaryImage.length() == 0 || !URLUtil.isValidUrl(secondaryImage)) {
                            composer.y(-2110465320);
                            headshotPainter = a2.e_2.d(BatteryIcons.avatarPlaceholder, composer, 0);
                        } else {
                            composer.y(-2110465627);
                            a6.g_2.a_2 secondaryBuilder = new a6.g_2.a_2(composer.Q(androidx.compose.ui.platform.f0_2.g())).c(secondaryImage);
                            int placeholder = BatteryIcons.avatarPlaceholder;
                            // Only this branch passes the placeholder id to both g and e of the
                            // request builder.
                            requestBuilder = secondaryBuilder.g(placeholder).e(placeholder).t(new d6.a_2());
                            headshotPainter = q5.f_2.a(requestBuilder.b(), null, null, null, 0, composer, 8, 30);
                        }
                        composer.P();
                        // The second avatar uses component1 with the shared
                        // CenterConstraint.INSTANCE, which needs no cache because it captures
                        // nothing.
                        x.z_2.a(headshotPainter, null,
                                f1.f_2.a(scope.h(androidx.compose.foundation.layout.g_2.r(companion, p2.g_2.f(avatarSize)), component1, CenterConstraint.INSTANCE),
                                h0.g_2.e()), null, null, 0.0F, null, composer, 56, 120);
                        // A change in e() during this pass is the only case that hands
                        // onHelpersChanged to r0.f0_2.h.
                        if (constraintLayoutScope.e() != latestHelperId) {
                            r0.f0_2.h(onHelpersChanged, composer, 0);
                        }
                        if (r0.m_2.K()) {
                            r0.m_2.U();
                        }
                    }
                }

                @Override
                public Object invoke(Object composer, Object contentChanged) {
                    // Going through Number accepts any boxed integer type for contentChanged.
                    compose((r0.k_2) composer, ((Number) contentChanged).intValue());
                    return jy.c0_2.a;
                }
            }
            v1.v_2.a(b2.n_2.d(modifier2, false, new SemanticsBlock(), 1, null), (vy.p_2) y0.c_2.b($composer, -1488813576, true, new LayoutContent()), measurePolicy,
                    $composer, 48, 0);
            $composer.P();
            if (r0.m_2.K()) {
                r0.m_2.U();
            }
        }
        // l() runs on both the skipped and the full path; a null result means no restart block is
        // registered.
        r1_2 endRestartGroup = $composer.l();
        if (endRestartGroup != null) {
            // modifier is reassigned above, so the local class cannot capture it; this effectively
            // final copy holds the value after any default substitution.
            d1.g_2 restartModifier = modifier;
            final class RestartBlock extends wy.q_2 implements vy.p_2 {
                RestartBlock() {
                    super(2);
                }

                public final void restart(r0.k_2 composer, int restartChanged) {
                    // The restart passes the original changedFlags with bit 0 set, run through
                    // l1_2.a, rather than the computed changed; the same defaultFlags are passed
                    // too.
                    DoubleAvatarView.DoubleAvatarView(secondaryImage, primaryImage, restartModifier, tertiaryImage, bannerImage, onClickEdit, composer, l1_2.a(changedFlags | 1), defaultFlags);
                }

                @Override
                public Object invoke(Object composer, Object restartChanged) {
                    restart((r0.k_2) composer, ((Number) restartChanged).intValue());
                    return jy.c0_2.a;
                }
            }
            endRestartGroup.a(new RestartBlock());
        }
    }
}

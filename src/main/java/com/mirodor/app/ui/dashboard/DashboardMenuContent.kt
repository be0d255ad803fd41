/*
 * Composes the dashboard menu button: an outer box whose styling and icon tint depend on whether
 * the map type is NORMAL, holding a constraint layout with the menu icon and, only when the UI
 * state has a survey title, a badge tied to the icon. The constraint layout keeps a measurer, a
 * layout scope, a constraint set and two state holders across passes. Its measure policy reads
 * both state holders. The content lambda writes one of them, and may toggle the other through
 * requestRemeasure when the scope's hash changes while the children are declared.
 */
package com.mirodor.app.ui.dashboard

import androidx.compose.material3.k0_2
import androidx.compose.material3.o0_2
import androidx.compose.ui.platform.w0_2
import b0.j_2
import r0.b2_2
import r0.o2_2
import r0.t1_2
import v1.e0_2
import v1.f0_2
import v1.v_2

/**
 * Menu button content: a circular background filling the box, the menu icon and,
 * when the UI state has a survey title, a small badge next to the icon.
 */
internal class DashboardMenuContent(
    private val viewModel: OneMapDashboardViewModel,
) : (r0.k_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: r0.k_2, changed: Int) {
        // Masking with 11 keeps bits 0, 1 and 3 of changed, so composer.J() is reached only when
        // that gives exactly 2 and composer.j() is true; for example, changed 2 or 6 gives 2,
        // while 3 gives 3 and always takes the else branch.
        if ((changed and 11) == 2 && composer.j()) {
            composer.J()
        } else {
            if (r0.m_2.K()) {
                r0.m_2.V(292421443, changed, -1, "com.mirodor.app.ui.dashboard.OneMapDashboard.<anonymous>.<anonymous>.<anonymous> (OneMapDashboardFragment.kt:842)")
            }
            val uiState = b2_2.b(viewModel.uiState, null, composer, 8, 1).value
            composer.y(-32608085)
            // The two map-type branches swap their colors. NORMAL sets i1.h1_2.b.a() with 0.25f
            // behind an icon in the o0_2 theme color, while other types set that theme color with
            // 0.7f behind an icon in the i1.h1_2.b.a() color chosen below.
            val alignment = if (uiState.mapType == le.r0_2.NORMAL) {
                x.g_2.a(d1.g_2.c0_3, i1.h1_2.o(i1.h1_2.b.a(), 0.25f, 0.0f, 0.0f, 0.0f, 14, null), h0.g_2.e())
            } else {
                x.g_2.a(d1.g_2.c0_3, i1.h1_2.o(o0_2.a.a(composer, o0_2.b).A(), 0.7f, 0.0f, 0.0f, 0.0f, 14, null), h0.g_2.e())
            }
            composer.P()
            composer.y(-32607634)
            val iconColor = if (uiState.mapType == le.r0_2.NORMAL) o0_2.a.a(composer, o0_2.b).A() else i1.h1_2.b.a()
            composer.P()
            // modifier and layoutModifier come from the same call on alignment, so the outer box
            // and the inner constraint layout get equal modifiers.
            val modifier = androidx.compose.foundation.layout.g_2.f(alignment, 0.0f, 1, null)
            composer.y(733328855)
            val measurePolicy = b0.h_2.h(d1.b_2.a.o(), false, composer, 0)
            composer.y(-1323940314)
            val localMap = composer.p()
            val nodeFactory = x1.g_2.p0
            val nodeConstructor = nodeFactory.a()
            val skippableContent = v_2.b(modifier)
            if (composer.k() !is r0.e_2) {
                r0.h_2.c()
            }
            composer.E()
            if (composer.g()) {
                composer.H(nodeConstructor)
            } else {
                composer.r()
            }
            val updater = o2_2.a(composer)
            o2_2.c(updater, measurePolicy, nodeFactory.d())
            o2_2.c(updater, localMap, nodeFactory.f())
            skippableContent(t1_2.a(t1_2.b(composer)), composer, 0)
            composer.y(2058660585)
            val boxScope = j_2.a
            val layoutModifier = androidx.compose.foundation.layout.g_2.f(alignment, 0.0f, 1, null)
            composer.y(475845883)
            val density = composer.Q(w0_2.e())
            val composerCompanion = r0.k_2.a

            // Remembered state of the constraint layout
            composer.y(-492369756)
            // All five remembered values follow one pattern: a new object is built and stored only
            // when composer.z() returns composerCompanion.a(), and otherwise the stored one is
            // reused. This keeps one measurer, layoutScope, needsRemeasure, constraintSet and
            // contentTracker shared by the measure policy and the content lambda across passes.
            var rememberedMeasurer = composer.z()
            if (rememberedMeasurer == composerCompanion.a()) {
                rememberedMeasurer = r2.a0_2(density)
                composer.s(rememberedMeasurer)
            }
            composer.P()
            val measurer = rememberedMeasurer as r2.a0_2

            composer.y(-492369756)
            var rememberedScope = composer.z()
            if (rememberedScope == composerCompanion.a()) {
                rememberedScope = r2.l_2()
                composer.s(rememberedScope)
            }
            composer.P()
            val layoutScope = rememberedScope as r2.l_2

            composer.y(-492369756)
            var rememberedRemeasure = composer.z()
            if (rememberedRemeasure == composerCompanion.a()) {
                // needsRemeasure starts as false; what matters is that requestRemeasure changes
                // it, not which value it holds.
                rememberedRemeasure = b2_2.h(false, null, 2, null)
                composer.s(rememberedRemeasure)
            }
            composer.P()
            val needsRemeasure = rememberedRemeasure as r0.w0_2<Boolean>

            composer.y(-492369756)
            var rememberedConstraintSet = composer.z()
            if (rememberedConstraintSet == composerCompanion.a()) {
                rememberedConstraintSet = r2.p_2(layoutScope)
                composer.s(rememberedConstraintSet)
            }
            composer.P()
            val constraintSet = rememberedConstraintSet as r2.p_2

            composer.y(-492369756)
            var rememberedTracker = composer.z()
            if (rememberedTracker == composerCompanion.a()) {
                rememberedTracker = b2_2.g(Unit, b2_2.i())
                composer.s(rememberedTracker)
            }
            composer.P()
            val contentTracker = rememberedTracker as r0.w0_2<Unit>

            val layoutMeasurePolicy = object : e0_2 {
                override fun b(
                    measureScope: v1.g0_2,
                    measurables: List<v1.d0_2>,
                    constraints: Long,
                ): f0_2 {
                    // Reads register the layout as an observer of both states
                    contentTracker.value
                    // Measuring happens between the two state reads and hands all measurables plus
                    // constraintSet to the measurer; layoutSize is unpacked by p2.o_2.g and
                    // p2.o_2.f, and placement passes the same measurables back to measurer.h.
                    val layoutSize = measurer.i(constraints, measureScope.layoutDirection, constraintSet, measurables, 257)
                    needsRemeasure.value
                    return v1.g0_2.r0(
                        measureScope,
                        p2.o_2.g(layoutSize),
                        p2.o_2.f(layoutSize),
                        null,
                        { placementScope: v1.s0_2.a_2 ->
                            measurer.h(placementScope, measurables)
                        },
                        4,
                        null,
                    )
                }
            }
            // Toggling instead of setting true makes every call a change, for example false to
            // true and then true back to false, so the measure policy that read needsRemeasure
            // observes each request. constraintSet.j(true) runs alongside it.
            val requestRemeasure: () -> Unit = {
                needsRemeasure.value = !needsRemeasure.value
                constraintSet.j(true)
            }
            val content: (r0.k_2, Int) -> Unit = { contentComposer, contentChanged ->
                if ((contentChanged and 11) == 2 && contentComposer.j()) {
                    contentComposer.J()
                } else {
                    if (r0.m_2.K()) {
                        r0.m_2.V(-1488813576, contentChanged, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:155)")
                    }
                    // Writing contentTracker on each content pass pairs with its read in the
                    // measure policy, linking a new pass over the children to a new measurement.
                    contentTracker.value = Unit
                    // helpersHash is taken before layoutScope.f() and compared with
                    // layoutScope.e() after both children are declared; a mismatch passes
                    // requestRemeasure to r0.f0_2.h.
                    val helpersHash = layoutScope.e()
                    layoutScope.f()
                    val references = layoutScope.j()
                    val menuRef = references.a()
                    val badgeRef = references.b()
                    contentComposer.y(-508815697)
                    // With a null surveyTitle no badge is emitted, badgeRef stays unused and only
                    // the icon is laid out.
                    if (uiState.surveyTitle != null) {
                        val badge = x.g_2.a(
                            d1.n_2.a(d1.g_2.c0_3, 2.0f),
                            a2.b_2.a(com.mirodor.app.R.color.happy_blue, contentComposer, 0),
                            h0.g_2.e(),
                        )
                        contentComposer.y(1157296644)
                        // The badge's constraint lambda captures menuRef, so it is rebuilt and
                        // stored when refChanged is true or the slot still holds r0.k_2.a.a();
                        // otherwise the stored lambda is reused.
                        val refChanged = contentComposer.R(menuRef)
                        var badgeConstraints = contentComposer.z()
                        if (refChanged || badgeConstraints == r0.k_2.a.a()) {
                            // Places the badge at the top end of the menu icon
                            val linkToMenuIcon: (r2.e_2) -> Unit = { constrainAs ->
                                r2.e0_2.b(constrainAs.e(), menuRef.d(), 0.0f, 0.0f, 6, null)
                                r2.w_2.b(constrainAs.f(), menuRef.e(), 0.0f, 0.0f, 6, null)
                                r2.e0_2.b(constrainAs.c(), menuRef.c(), 0.0f, 0.0f, 6, null)
                                r2.w_2.b(constrainAs.a(), menuRef.b(), 0.0f, 0.0f, 6, null)
                                constrainAs.j(1.0f)
                                constrainAs.k(0.0f)
                            }
                            badgeConstraints = linkToMenuIcon
                            contentComposer.s(badgeConstraints)
                        }
                        contentComposer.P()
                        // The badge modifier is bound to badgeRef with its constraints and then
                        // combined with 10.0f through p2.g_2.f.
                        b0.h_2.a(
                            androidx.compose.foundation.layout.g_2.r(
                                layoutScope.h(badge, badgeRef, badgeConstraints as (r2.e_2) -> Unit),
                                p2.g_2.f(10.0f),
                            ),
                            contentComposer,
                            0,
                        )
                    }
                    contentComposer.P()
                    // The icon comes after the optional badge and has the text "Open Menu". It is
                    // tinted with iconColor and tied to menuRef through
                    // MenuButtonConstraintsLambda, which links it to every parent edge.
                    k0_2.b(
                        n0.k_2.a(m0.a_2.a.a()),
                        "Open Menu",
                        layoutScope.h(d1.g_2.c0_3, menuRef, MenuButtonConstraintsLambda),
                        iconColor,
                        contentComposer,
                        48,
                        0,
                    )
                    if (layoutScope.e() != helpersHash) {
                        r0.f0_2.h(requestRemeasure, contentComposer, 0)
                    }
                    if (r0.m_2.K()) {
                        r0.m_2.U()
                    }
                }
            }
            // The layout receives layoutModifier with a semantics lambda that hands the measurer
            // to r2.d0_2.a, the content under key -1488813576 (the same key traced inside content)
            // and layoutMeasurePolicy.
            v_2.a(
                b2.n_2.d(layoutModifier, false, { semantics: b2.w_2 ->
                    r2.d0_2.a(semantics, measurer)
                }, 1, null),
                y0.c_2.b(composer, -1488813576, true, content),
                layoutMeasurePolicy,
                composer,
                48,
                0,
            )
            // These five calls close the openings in reverse order: keys 475845883 and 2058660585,
            // the E call before the node, then keys -1323940314 and 733328855. Moving or dropping
            // one leaves them unbalanced.
            composer.P()
            composer.P()
            composer.t()
            composer.P()
            composer.P()
            if (r0.m_2.K()) {
                r0.m_2.U()
            }
        }
    }
}

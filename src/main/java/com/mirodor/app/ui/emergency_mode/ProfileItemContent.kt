/*
 * Draws one clickable avatar tile. An outer box holds an inner box that carries the rounded clip
 * and the click handler. Inside the inner box, the avatar image, a surface overlay and an edit
 * icon are emitted in that order. The image is a Coil request for model.avatarUrl when that value
 * is non-empty, and the bundled ic_avatar_00 drawable otherwise. Both boxes are emitted through
 * the same inline node-setup sequence, so every opening call here has a closing counterpart at the
 * end that must stay in step with it.
 */
package com.mirodor.app.ui.emergency_mode

import coil.request.ImageRequest

import e0.u1_2
import e0.v0_2
import e0.z0_2
import i0.e1_2
import i0.i_2
import i0.t1_2
import y.m0_2
import z.h_2

internal class ProfileItemContent(
    private val onClick: () -> Unit,
    private val index: Int,
    private val model: EmergencyProfileViewModel,
) : Function3<h_2, i_2, Int, Unit> {
    override fun invoke(
        itemScope: h_2,
        composer: i_2,
        changed: Int,
    ) {
        if ((changed and 0x51 xor 0x10) == 0 && composer.s()) {
            composer.z()
        } else {
            val companion = u0.f_2.m
            val modifier = m0_2.n(companion, 0.0f, 1, null)
            // Outer box filling the width
            composer.f(-1990474327)
            val alignment = u0.a_2.a
            val measurePolicy = y.e_2.i(alignment.l(), false, composer, 0)
            composer.f(1376089335)
            val density = composer.u(androidx.compose.ui.platform.d0_2.e())
            val layoutDirection = composer.u(androidx.compose.ui.platform.d0_2.i())
            val nodeCompanion = l1.a_2.k
            val factory = nodeCompanion.a()
            val materializer = k1.u_2.a(modifier)
            // This type check on composer.v() runs before any node work. If it fails, i0.h_2.c()
            // is called first.
            if (composer.v() !is i0.e_2<*>) {
                i0.h_2.c()
            }
            composer.r()
            // composer.m() picks the path: D(factory) receives the node factory, otherwise F() is
            // called. The inner box repeats this choice with innerFactory.
            if (composer.m()) {
                composer.D(factory)
            } else {
                composer.F()
            }
            composer.t()
            val updater = t1_2.a(composer)
            // The measure policy, density and layout direction are each written through updater,
            // using nodeCompanion.d(), b() and c() respectively. The inner box repeats the same
            // three writes with its own values.
            t1_2.c(updater, measurePolicy, nodeCompanion.d())
            t1_2.c(updater, density, nodeCompanion.b())
            t1_2.c(updater, layoutDirection, nodeCompanion.c())
            composer.i()
            materializer.invoke(e1_2.a(e1_2.b(composer)), composer, 0)
            composer.f(2058660585)
            composer.f(-1253629305)
            val boxScope = y.g_2.a
            // The clip is built on the centred modifier with a 5f corner shape, and the clickable
            // modifier is then layered on top of the clipped result, so the clip comes first in
            // the chain.
            val centeredModifier = boxScope.b(companion, alignment.c())
            val cornerRadius = 5f
            val clippedModifier = w0.d_2.b(w0.d_2.a(centeredModifier, b0.g_2.c(d2.g_2.g(cornerRadius))))
            // Click handler remembered per onClick
            composer.f(-3686930)
            val clickChanged = composer.N(onClick)
            // A new ItemClickAction is built only when composer.N(onClick) reports true or
            // composer.g() returns i_2.a.a(). Otherwise the previously stored object is reused as
            // it is.
            var clickAction = composer.g()
            if (clickChanged || clickAction == i_2.a.a()) {
                clickAction = ItemClickAction(onClick)
                composer.G(clickAction)
            }
            composer.K()
            // composer.g() returns an untyped value, hence the cast. It relies on this slot
            // holding the ItemClickAction stored above.
            @Suppress("UNCHECKED_CAST")
            val clickableModifier = v.h_2.e(clippedModifier, false, null, null, clickAction as () -> Unit, 7, null)
            // Inner clickable box holding the avatar
            composer.f(-1990474327)
            // The inner box repeats the outer box's setup sequence exactly, but it is driven by
            // clickableModifier instead of the full-width modifier.
            val innerMeasurePolicy = y.e_2.i(alignment.l(), false, composer, 0)
            composer.f(1376089335)
            val innerDensity = composer.u(androidx.compose.ui.platform.d0_2.e())
            val innerLayoutDirection = composer.u(androidx.compose.ui.platform.d0_2.i())
            val innerFactory = nodeCompanion.a()
            val innerMaterializer = k1.u_2.a(clickableModifier)
            if (composer.v() !is i0.e_2<*>) {
                i0.h_2.c()
            }
            composer.r()
            if (composer.m()) {
                composer.D(innerFactory)
            } else {
                composer.F()
            }
            composer.t()
            val innerUpdater = t1_2.a(composer)
            t1_2.c(innerUpdater, innerMeasurePolicy, nodeCompanion.d())
            t1_2.c(innerUpdater, innerDensity, nodeCompanion.b())
            t1_2.c(innerUpdater, innerLayoutDirection, nodeCompanion.c())
            composer.i()
            innerMaterializer.invoke(e1_2.a(e1_2.b(composer)), composer, 0)
            composer.f(2058660585)
            composer.f(-1253629305)
            // The branch below tests the value observed here. For example, both null and "" select
            // the drawable fallback.
            val avatar = q0.a_2.a(model.avatarUrl, composer, 8).value as CharSequence?
            val painter: c1.c_2
            // Remote image when set, else the default avatar
            if (!avatar.isNullOrEmpty()) {
                composer.f(-1991856785)
                // The request data is read directly from model.avatarUrl.value rather than from
                // the avatar value tested above.
                val data = model.avatarUrl.value
                composer.f(604400049)
                val executeCallback = w4.f_2.a_2.b
                val imageLoader = w4.e_2.c(w4.h_2.a(), composer, 6)
                composer.f(604401387)
                painter =
                    w4.g_2.c(
                        ImageRequest.Builder(composer.u(androidx.compose.ui.platform.q_2.g())).d(data).a(),
                        imageLoader,
                        executeCallback,
                        composer,
                        584,
                        0,
                    )
                // These three K calls correspond to the three f calls opened in this branch. The
                // fallback branch opens and closes one, so both paths leave the composer at the
                // same depth.
                composer.K()
                composer.K()
                composer.K()
            } else {
                composer.f(-1991856610)
                painter = o1.d_2.c(com.mirodor.app.R.drawable.ic_avatar_00, composer, 0)
                composer.K()
            }
            val contentScale = k1.d_2.a.a()
            val clippedCompanion = w0.d_2.b(companion)
            // The image and the overlay surface both use this 150 size and the same cornerRadius
            // shape, so they cover the same area.
            val avatarSize = 150f
            v.l_2.a(
                painter,
                null,
                boxScope.b(w0.d_2.a(m0_2.s(clippedCompanion, d2.g_2.g(avatarSize)), b0.g_2.c(d2.g_2.g(cornerRadius))), alignment.c()),
                null,
                contentScale,
                0.0f,
                null,
                composer,
                56,
                104,
            )
            // The overlay surface's colour comes from the devices_picker_background colour
            // resource. Its content is avatarOverlayContent(), and it is emitted after the image.
            val surfaceColor = o1.b_2.a(com.mirodor.app.R.color.devices_picker_background, composer, 0)
            u1_2.b(
                m0_2.n(
                    w0.d_2.a(m0_2.s(boxScope.b(companion, alignment.c()), d2.g_2.g(avatarSize)), b0.g_2.c(d2.g_2.g(cornerRadius))),
                    0.0f,
                    1,
                    null,
                ),
                null,
                surfaceColor,
                0L,
                null,
                d2.g_2.g(1f),
                EmergencyProfileComposables.avatarOverlayContent(),
                composer,
                196608,
                26,
            )
            val editIcon = o1.d_2.c(com.mirodor.app.R.drawable.ic_nav_edit, composer, 0)
            val tint = z0_2.a.a(composer, 8).c()
            // The edit icon is emitted last, centred with alignment.c(), and tinted with the c()
            // colour of z0_2.a.a(composer, 8).
            v0_2.a(editIcon, null, boxScope.b(companion, alignment.c()), tint, composer, 56, 0)
            // This run of ten calls is the pattern K, K, L, K, K, repeated twice: the first five
            // close the inner box and the last five close the outer box. Any f or r call added or
            // removed above must be mirrored here.
            composer.K()
            composer.K()
            composer.L()
            composer.K()
            composer.K()
            composer.K()
            composer.K()
            composer.L()
            composer.K()
            composer.K()
        }
    }
}

/*
 * Lays out one row holding two pickers from fragment.renderContent, one with feet options from
 * model.heightFtList and one with inches options read from model.getHeightInList. Current values
 * come from model.heightFt and model.heightIn with empty-string defaults. Selections go to
 * model.updateHeightFt and model.updateHeightIn. The row setup and trailing calls follow the same
 * sequence as in PairedTextFieldsContent.
 */
package com.mirodor.app.ui.emergency_mode

import androidx.compose.ui.platform.d0_2

import i0.e1_2
import i0.i_2
import i0.t1_2

import y.c0_2
import y.j0_2
import y.l0_2
import y.m0_2

import z.h_2

/**
 * Renders the height row: the feet picker on the left half and the
 * inches picker filling the rest.
 */
internal class HeightPickerContent(
  private val fragment: EmergencyProfileFragment,
  private val model: EmergencyProfileViewModel,
) : (h_2, i_2, Int) -> Unit {
  override fun invoke(scope: h_2, composer: i_2, changed: Int) {
    // Same early return as the other content classes: exits through composer.z() when (changed and
    // 0x51) xor 0x10 is 0 and composer.s() holds.
    if ((changed and 0x51 xor 0x10) == 0 && composer.s()) return composer.z()
    val modifierCompanion = u0.f_2.m
    val rowModifier = c0_2.l(modifierCompanion, 0.0f, d2.g_2.g(12f), 0.0f, 0.0f, 13, null)
    // Inlined row layout: measure policy, node creation and node updaters.
    composer.f(-1989997546)
    val measurePolicy = j0_2.b(y.c_2.a.e(), u0.a_2.a.j(), composer, 0)
    composer.f(1376089335)
    val density = composer.u(d0_2.e())
    val layoutDirection = composer.u(d0_2.i())
    val nodeCompanion = l1.a_2.k
    val factory = nodeCompanion.a()
    val content = k1.u_2.a(rowModifier)
    if (composer.v() !is i0.e_2) {
      i0.h_2.c()
    }
    composer.r()
    // composer.m() chooses between composer.D(factory) and composer.F(); the three t1_2.c calls
    // after it then apply the measure policy, density and layout direction.
    if (composer.m()) {
      composer.D(factory)
    } else {
      composer.F()
    }
    composer.t()
    val updater = t1_2.a(composer)
    t1_2.c(updater, measurePolicy, nodeCompanion.d())
    t1_2.c(updater, density, nodeCompanion.b())
    t1_2.c(updater, layoutDirection, nodeCompanion.c())
    composer.i()
    content.invoke(e1_2.a(e1_2.b(composer)), composer, 0)
    composer.f(2058660585)
    composer.f(-326682743)
    // Receiver of the inlined row content.
    val rowScope = l0_2.a

    val feetTitle = o1.e_2.b(2131952287, composer, 0)
    val feetOptions = model.heightFtList
    val heightFt = q0.a_2.b(model.heightFt, "", composer, 56).value as String
    fragment.renderContent(
      "ft",
      feetTitle,
      feetOptions,
      heightFt,
      model::updateHeightFt,
      m0_2.m(modifierCompanion, 0.5f),
      composer,
      2294278,
    )
    val inchesTitle = o1.e_2.b(2131952289, composer, 0)
    // The inches list is read as state with an empty ArrayList default, so the picker has no
    // options until the model supplies some.
    val inchesOptions = q0.a_2.b(model.getHeightInList, ArrayList<String>(), composer, 72).value as List<String>
    val heightIn = q0.a_2.b(model.heightIn, "", composer, 56).value as String
    fragment.renderContent(
      "in",
      inchesTitle,
      inchesOptions,
      heightIn,
      model::updateHeightIn,
      m0_2.n(c0_2.l(modifierCompanion, d2.g_2.g(4f), 0.0f, 0.0f, 0.0f, 14, null), 0.0f, 1, null),
      composer,
      2294278,
    )
    // These closing calls follow both pickers and must stay in step with the f and r calls opened
    // above.
    composer.K()
    composer.K()
    composer.L()
    composer.K()
    composer.K()
  }
}

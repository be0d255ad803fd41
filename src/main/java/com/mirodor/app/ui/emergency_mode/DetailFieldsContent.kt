/*
 * Lays out three inputs below one another: a weight text field and two option pickers for race and
 * ethnicity. Each reads its current value from model state through q0.a_2.b with an empty-string
 * default and writes edits back at once. Weight goes through model.updateWeight, with
 * WeightUnitFormatter altering only the shown text. The pickers pass through
 * fragment.renderContent and assign model.race or model.ethnicity directly. All three use the same
 * top-padded modifier chain built from topSpacing.
 */
package com.mirodor.app.ui.emergency_mode

import androidx.compose.ui.platform.z0_2

import e0.d1_2
import e0.z1_2

import i0.i_2

import w1.g0_2
import w1.h0_2

import y.c0_2
import y.m0_2

import z.h_2

import z0.a0_2

/**
 * Renders the weight field, shown with an "lb"/"lbs" suffix, followed
 * by the race and ethnicity pickers.
 */
internal class DetailFieldsContent(
  private val model: EmergencyProfileViewModel,
  private val fragment: EmergencyProfileFragment,
  private val keyboardController: z0_2?,
  private val focusManager: x0.f_2,
) : (h_2, i_2, Int) -> Unit {
  override fun invoke(scope: h_2, composer: i_2, changed: Int) {
    // Skips the body through composer.z() when the masked flags come to 0 and composer.s() is
    // true; for changed = 0x10, (0x10 and 0x51) xor 0x10 = 0.
    if ((changed and 0x51 xor 0x10) == 0 && composer.s()) return composer.z()
    val weightText = q0.a_2.b(model.weight, "", composer, 56).value as String
    val colors = z1_2.a.c(
      0L, 0L, 0L, 0L, 0L, 0L, a0_2.b.d(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
      composer, 0, 0, 64, 2097087,
    )
    val keyboardOptions = c0.q_2(0, false, w1.s_2.a.c(), w1.l_2.b.b(), 3, null)
    val keyboardActions = c0.p_2(
      {
        // The IME action calls keyboardController only when it is non-null, then runs
        // focusManager.b(true) in either case.
        keyboardController?.a()
        focusManager.b(true)
      },
      null, null, null, null, null, 62, null,
    )
    val modifierCompanion = u0.f_2.m
    // Each of the three modifier chains below is built from this value, so changing it shifts all
    // inputs alike.
    val topSpacing = 12f
    val weightModifier = m0_2.n(c0_2.l(modifierCompanion, 0.0f, d2.g_2.g(topSpacing), 0.0f, 0.0f, 13, null), 0.0f, 1, null)
    d1_2.b(
      weightText,
      { value: String -> model.updateWeight(value) },
      weightModifier,
      false,
      false,
      null,
      EmergencyProfileLabels.weightLabel,
      EmergencyProfileLabels.weightPlaceholder,
      null,
      null,
      false,
      WeightUnitFormatter,
      keyboardOptions,
      keyboardActions,
      true,
      0,
      null,
      null,
      colors,
      composer,
      384,
      (c0.p_2.h shl 9) or 0x6000,
      231224,
    )
    fragment.renderContent(
      "",
      o1.e_2.b(2131952294, composer, 0),
      model.raceList,
      q0.a_2.b(model.race, "", composer, 56).value as String,
      { value: String -> model.race.value = value },
      m0_2.n(c0_2.l(modifierCompanion, 0.0f, d2.g_2.g(topSpacing), 0.0f, 0.0f, 13, null), 0.0f, 1, null),
      composer,
      2294278,
    )
    fragment.renderContent(
      "",
      o1.e_2.b(2131952286, composer, 0),
      model.ethnicityList,
      q0.a_2.b(model.ethnicity, "", composer, 56).value as String,
      { value: String -> model.ethnicity.value = value },
      m0_2.n(c0_2.l(modifierCompanion, 0.0f, d2.g_2.g(topSpacing), 0.0f, 0.0f, 13, null), 0.0f, 1, null),
      composer,
      2294278,
    )
  }

  /** Appends "lb" for a weight of exactly "1" and "lbs" otherwise; empty input is left as is. */
  private object WeightUnitFormatter : h0_2 {
    override fun a(
      state: r1.a_2,
    ): g0_2 {
      // Null or empty text is returned as the same state object, so no unit appears in a blank
      // field.
      val unit = if (state.g().isNullOrEmpty()) {
        state
      } else {
        // For "1" the shown text becomes "1lb" and for "150" it becomes "150lbs"; "01" is not
        // equal to "1" and gets "lbs".
        r1.a_2(state.g() + if (state.g() == "1") "lb" else "lbs")
      }
      return g0_2(
        unit,
        w1.t_2.a.a(),
      )
    }
  }
}

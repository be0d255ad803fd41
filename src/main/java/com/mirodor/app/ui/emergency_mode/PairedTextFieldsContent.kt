/*
 * Lays out one row, padded 34 on top, with two text fields driven by model.startText and
 * model.endText. Each field reads its state with an empty-string default and assigns edits
 * straight to that state rather than through an update method. Each also builds its own, though
 * identical, colors, keyboard options and IME action. The start field takes half the width, and
 * the end field uses the modifier chain built below. The row setup and trailing calls match
 * HeightPickerContent.
 */
package com.mirodor.app.ui.emergency_mode

import androidx.compose.ui.platform.d0_2
import androidx.compose.ui.platform.z0_2

import e0.d1_2
import e0.z1_2

import i0.e1_2
import i0.i_2
import i0.t1_2

import w1.r_2

import y.c0_2
import y.j0_2
import y.l0_2
import y.m0_2

import z.h_2

import z0.a0_2

/**
 * Renders two text inputs side by side in a row. Each input hides the
 * keyboard and clears focus when its IME action fires.
 */
internal class PairedTextFieldsContent(
  private val model: EmergencyProfileViewModel,
  private val keyboardController: z0_2?,
  private val focusManager: x0.f_2,
) : (h_2, i_2, Int) -> Unit {
  override fun invoke(scope: h_2, composer: i_2, changed: Int) {
    // Early return through composer.z() when (changed and 0x51) xor 0x10 is 0 and composer.s()
    // holds; changed = 0x10 gives 0.
    if ((changed and 0x51 xor 0x10) == 0 && composer.s()) return composer.z()
    val modifierCompanion = u0.f_2.m
    val rowModifier = c0_2.l(modifierCompanion, 0.0f, d2.g_2.g(34f), 0.0f, 0.0f, 13, null)
    // Inlined row layout: measure policy, node creation and node updaters.
    composer.f(-1989997546)
    val measurePolicy = j0_2.b(y.c_2.a.e(), u0.a_2.a.j(), composer, 0)
    composer.f(1376089335)
    val density = composer.u(d0_2.e())
    val layoutDirection = composer.u(d0_2.i())
    val nodeCompanion = l1.a_2.k
    val factory = nodeCompanion.a()
    val content = k1.u_2.a(rowModifier)
    // Calls i0.h_2.c() when composer.v() is not an i0.e_2, before any node is created.
    if (composer.v() !is i0.e_2) {
      i0.h_2.c()
    }
    composer.r()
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

    val startValue = q0.a_2.b(model.startText, "", composer, 56).value as String
    val startColors = z1_2.a.c(
      0L, 0L, 0L, 0L, 0L, 0L, a0_2.b.d(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
      composer, 0, 0, 64, 2097087,
    )
    // Both fields build the same options from r_2.a.d(), w1.s_2.a.g() and w1.l_2.b.b(), so editing
    // one here does not change the other.
    val startKeyboardOptions = c0.q_2(r_2.a.d(), false, w1.s_2.a.g(), w1.l_2.b.b(), null)
    val startKeyboardActions = c0.p_2(
      {
        // keyboardController may be null, so only focusManager.b(true) is certain to run.
        keyboardController?.a()
        focusManager.b(true)
      },
      null, null, null, null, null, 62, null,
    )
    val startModifier = m0_2.m(modifierCompanion, 0.5f)
    d1_2.b(
      startValue,
      { value: String -> model.startText.value = value },
      startModifier,
      false,
      false,
      null,
      EmergencyProfileLabels.startFieldLabel,
      null,
      null,
      null,
      false,
      null,
      startKeyboardOptions,
      startKeyboardActions,
      true,
      0,
      null,
      null,
      startColors,
      composer,
      384,
      (c0.p_2.h shl 9) or 0x6000,
      233400,
    )

    val endValue = q0.a_2.b(model.endText, "", composer, 56).value as String
    val endColors = z1_2.a.c(
      0L, 0L, 0L, 0L, 0L, 0L, a0_2.b.d(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
      composer, 0, 0, 64, 2097087,
    )
    val endKeyboardOptions = c0.q_2(r_2.a.d(), false, w1.s_2.a.g(), w1.l_2.b.b(), null)
    val endKeyboardActions = c0.p_2(
      {
        keyboardController?.a()
        focusManager.b(true)
      },
      null, null, null, null, null, 62, null,
    )
    // Here c0_2.l wraps the m0_2.n result, the reverse of the inches picker in
    // HeightPickerContent, which calls m0_2.n on a c0_2.l result.
    val endModifier = c0_2.l(m0_2.n(modifierCompanion, 0.0f, 1, null), d2.g_2.g(4f), 0.0f, 0.0f, 0.0f, 14, null)
    d1_2.b(
      endValue,
      { value: String -> model.endText.value = value },
      endModifier,
      false,
      false,
      null,
      EmergencyProfileLabels.endFieldLabel,
      null,
      null,
      null,
      false,
      null,
      endKeyboardOptions,
      endKeyboardActions,
      true,
      0,
      null,
      null,
      endColors,
      composer,
      384,
      (c0.p_2.h shl 9) or 0x6000,
      233400,
    )
    // These five calls close the row after both fields and must stay in step with the f and r
    // calls opened above.
    composer.K()
    composer.K()
    composer.L()
    composer.K()
    composer.K()
  }
}

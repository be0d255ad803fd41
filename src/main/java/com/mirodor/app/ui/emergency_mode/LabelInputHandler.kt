/*
 * Passes each edited string to model.updateLabel unchanged, with no filtering here.
 */
package com.mirodor.app.ui.emergency_mode

/**
 * Forwards text edits to [EmergencyProfileViewModel.updateLabel].
 */
internal class LabelInputHandler(private val model: EmergencyProfileViewModel) : (String) -> Unit {
  override fun invoke(value: String) {
    model.updateLabel(value)
  }
}

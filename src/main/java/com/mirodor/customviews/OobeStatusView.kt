/*
 * Shows a three-step setup progress indicator in an inflated layout, ticking the checkboxes up to
 * the current step and exposing its continue button to callers.
 */
package com.mirodor.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.RelativeLayout
import databinding.OobeStatusBinding

class OobeStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    private val binding = OobeStatusBinding.inflate(LayoutInflater.from(context),this ,true)

    /**
     * Ticks every step up to the given one and shows the first step's details only on step 1. For
     * example, 2 ticks the first two steps and hides the details. Values other than 1 to 3 leave
     * the view unchanged.
     */
    fun setStep(step: Int) {
        if (step == 1) {
            binding.firstStepCheck.isChecked = true
            binding.secondStepCheck.isChecked = false
            binding.thirdStepCheck.isChecked = false
            binding.firstStepDetails.visibility = VISIBLE
        }
        if (step == 2) {
            binding.firstStepCheck.isChecked = true
            binding.secondStepCheck.isChecked = true
            binding.thirdStepCheck.isChecked = false
            binding.firstStepDetails.visibility = GONE
        }
        if (step == 3) {
            binding.firstStepCheck.isChecked = true
            binding.secondStepCheck.isChecked = true
            binding.thirdStepCheck.isChecked = true
            binding.firstStepDetails.visibility = GONE
        }
    }

fun getContinueSetupButton(): Button = binding.continueSetUpButton
}

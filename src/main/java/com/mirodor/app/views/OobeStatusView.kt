/*
 * Shows how far an activation sequence has got, using three checkboxes and a spinner driven by the
 * model's activation step. The checks are cumulative: each later step keeps the earlier boxes
 * ticked and adds its own. The view holds no state of its own, so each bindModel call fully
 * rewrites the boxes for the three known steps. The continue-setup button is exposed so the host
 * can handle it.
 */
package com.mirodor.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatCheckBox

import cl.ViewIds

import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.button.MaterialButton
import com.mirodor.app.R

import fm.CareTeamInvitationModel

import im.OobeStateHolder

class OobeStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_oobe_status, this)
    }

    /**
     * Found as a MaterialButton and returned as its superclass Button.
     */
    fun getContinueSetupButton(): Button {
        return findViewById<MaterialButton>(ViewIds.continue_set_up_button)
    }

    /**
     * Uses three separate checks rather than an else-chain. A step that matches none of them
     * leaves every box and the spinner as the previous call set them. For example, Activated ticks
     * the first two boxes, clears the third and hides the spinner.
     */
    fun bindModel(model: CareTeamInvitationModel) {
        val oobeState = model.activationStep

        // The spinner shows only during this step.
        if (oobeState == OobeStateHolder.OobeState.ActivationStep.Activating) {
            findViewById<AppCompatCheckBox>(ViewIds.activating_checkbox).isChecked = true
            findViewById<AppCompatCheckBox>(ViewIds.activated_checkbox).isChecked = false
            findViewById<AppCompatCheckBox>(ViewIds.home_mode_checkbox).isChecked = false
            findViewById<SpinKitView>(ViewIds.activation_spinner).visibility = View.VISIBLE
        }

        if (oobeState == OobeStateHolder.OobeState.ActivationStep.Activated) {
            findViewById<AppCompatCheckBox>(ViewIds.activating_checkbox).isChecked = true
            findViewById<AppCompatCheckBox>(ViewIds.activated_checkbox).isChecked = true
            findViewById<AppCompatCheckBox>(ViewIds.home_mode_checkbox).isChecked = false
            findViewById<SpinKitView>(ViewIds.activation_spinner).visibility = View.GONE
        }


        // The final step ticks all three boxes, and the spinner stays hidden.
        if (oobeState == OobeStateHolder.OobeState.ActivationStep.HomeMode) {
            findViewById<AppCompatCheckBox>(ViewIds.activating_checkbox).isChecked = true
            findViewById<AppCompatCheckBox>(ViewIds.activated_checkbox).isChecked = true
            findViewById<AppCompatCheckBox>(ViewIds.home_mode_checkbox).isChecked = true
            findViewById<SpinKitView>(ViewIds.activation_spinner).visibility = View.GONE
        }
    }

}

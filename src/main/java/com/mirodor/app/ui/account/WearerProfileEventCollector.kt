/*
 * Maps each view event from the profile view model to a navigation step on the n_2 navigator. Four
 * event kinds build a destination from one of the supplied functions and pass it to navigator.Z. A
 * finished registration shows a long toast and then calls f0, and a saved profile calls f0 alone.
 * Any other event reaches the empty branch and is ignored.
 */
package com.mirodor.app.ui.account

import android.content.Context
import android.widget.Toast
import com.mirodor.app.R
import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileViewModel
import f4.n_2
import f4.t_2
import kotlin.coroutines.Continuation
import kz.g_2

    internal class WearerProfileEventCollector(
        private val navigator: n_2,
        private val onRequestParentalConsent: () -> t_2,
        private val context: Context,
        private val onUpgradePlan: (String, String) -> t_2,
        private val onEditAvatar: () -> t_2,
        private val onEditPhoneNumber: () -> t_2,
    ) : g_2<UniversalWearerProfileViewModel.ViewEvent> {

        override fun c(value: UniversalWearerProfileViewModel.ViewEvent, continuation: Continuation<in Unit>): Any? {
            when (value) {
                is UniversalWearerProfileViewModel.ViewEvent.RequestParentalConsentEvent ->
                    navigator.Z(onRequestParentalConsent())
                is UniversalWearerProfileViewModel.ViewEvent.FinishRegistrationEvent -> {
                    // The toast is created and shown before navigator.f0() is called, using the
                    // parental_consent_request_sent text, so context must still be usable at this
                    // point.
                    Toast.makeText(
                        context,
                        context.getText(R.string.parental_consent_request_sent),
                        Toast.LENGTH_LONG
                    ).show()
                    navigator.f0()
                }
                is UniversalWearerProfileViewModel.ViewEvent.SaveProfileEvent ->
                    navigator.f0()
                is UniversalWearerProfileViewModel.ViewEvent.UpgradePlan2 ->
                    navigator.Z(onUpgradePlan(value.planId, value.currentPlan))
                is UniversalWearerProfileViewModel.ViewEvent.EditAvatarEvent ->
                    navigator.Z(onEditAvatar())
                is UniversalWearerProfileViewModel.ViewEvent.EditPhoneNumberEvent ->
                    navigator.Z(onEditPhoneNumber())
                else -> {}
            }
            // Unit, never the suspension marker, is returned, since no branch here suspends.
            return Unit
        }
    }

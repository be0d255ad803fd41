/*
 * Routes the profile view model's one-off events to side effects. A confirm event schedules the
 * user-properties work and submits the avatar URL, name and profile type to the OOBE view model. A
 * consent event asks that model for parental consent. Finishing registration shows a long toast
 * and pops the back stack, while saving the profile only pops it. Events of any other type have no
 * effect.
 */
package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile

import android.content.Context
import android.widget.Toast
import androidx.navigation.NavController
import com.mirodor.app.R
import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorOobeViewModel
import com.mirodor.app.workers.UpdateUserPropertiesWorker
import androidx.work.WorkManager
import kotlinx.coroutines.flow.FlowCollector

class ProfileEventCollector(
    private val context: Context,
    private val model: MirodorOobeViewModel?,
    private val navController: NavController?
) : FlowCollector<UniversalWearerProfileViewModel.ViewEvent> {

    /**
     * The OOBE model and the nav controller may both be null, and their calls are then skipped.
     * The work enqueue and the toast still run, since they need only the context.
     */
    override suspend fun emit(event: UniversalWearerProfileViewModel.ViewEvent) {
        if (event is UniversalWearerProfileViewModel.ViewEvent.NavigateToConfirmEvent) {
            // On every confirm event the user-properties work request is handed to WorkManager before the
            // profile is submitted. Repeated events hand it over again each time.
            val workManager = WorkManager.getInstance(context)
            val updateUserPropertiesWork = UpdateUserPropertiesWorker.buildWorkRequest()
            workManager.enqueue(updateUserPropertiesWork)
            model?.submitProfile(event.avatarUrl, event.name, event.profileType)
        } else if (event is UniversalWearerProfileViewModel.ViewEvent.RequestParentalConsentEvent) {
            model?.requestParentalConsent()
        } else if (event is UniversalWearerProfileViewModel.ViewEvent.FinishRegistrationEvent) {
            val registrationSuccess = context.getText(R.string.registration_success)
            Toast.makeText(context, registrationSuccess, Toast.LENGTH_LONG).show()
            navController?.popBackStack()
        } else if (event is UniversalWearerProfileViewModel.ViewEvent.SaveProfileEvent) {
            navController?.popBackStack()
        }
    }
}

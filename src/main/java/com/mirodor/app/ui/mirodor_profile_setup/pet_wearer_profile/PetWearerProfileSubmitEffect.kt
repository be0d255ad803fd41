/*
 * Handles the outcome of a profile save. On Success it queues an UpdateUserPropertiesWorker
 * request through WorkManager and passes name, age and isDog to the onboarding view model's
 * onProfileSaved. On Failure it shows the generic_error text in a long toast and then calls f0 on
 * the navigator. On Cancelled it only calls f0. A null model or navigator skips just that call.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

import android.content.Context
import android.widget.Toast
import androidx.work.WorkManager
import com.mirodor.app.R
import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorOobeViewModel
import com.mirodor.app.workers.UpdateUserPropertiesWorker
import f4.n_2

suspend fun PetWearerProfileSubmitEffect(
    context: Context,
    model: MirodorOobeViewModel?,
    navigator: n_2?,
    event: ProfileSaveEvent
) {
    when (event) {
        is ProfileSaveEvent.Success -> {
            // The work request is queued before onProfileSaved, so it is queued even when model is
            // null.
            WorkManager.getInstance(context)
                .enqueue(UpdateUserPropertiesWorker.buildRequest())
            model?.onProfileSaved(event.name, event.age, event.isDog)
        }
        ProfileSaveEvent.Failure -> {
            Toast.makeText(context, context.getText(R.string.generic_error), Toast.LENGTH_LONG).show()
            navigator?.f0()
        }
        ProfileSaveEvent.Cancelled -> {
            navigator?.f0()
        }
    }
}

package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

import android.content.Context
import androidx.navigation.NavController
import androidx.work.WorkManager
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorOobeViewModel
import com.mirodor.app.workers.UpdateUserPropertiesWorker

/**
 * One-off results of saving the pet wearer profile: nothing to send, an edit saved, or a new
 * wearer registered with its profile type, avatar and name.
 */
sealed class ProfileSaveEvent {
    object Saved : ProfileSaveEvent()
    object Edited : ProfileSaveEvent()
    class Registered(val profileType: ProfileType, val avatarUrl: String, val name: String) : ProfileSaveEvent()
}

/**
 * A new wearer queues the user-properties update and hands the profile to the setup flow; an edit,
 * saved or unchanged, closes the screen.
 */
fun ProfileSaveEvent.handle(context: Context, onboardingViewModel: MirodorOobeViewModel?, navController: NavController?) {
    when (this) {
        is ProfileSaveEvent.Registered -> {
            WorkManager.getInstance(context).enqueue(UpdateUserPropertiesWorker.buildWorkRequest())
            onboardingViewModel?.submitProfile(avatarUrl, name, profileType)
        }
        else -> navController?.popBackStack()
    }
}

package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile

import com.mirodor.app.backend.servermodels.ProfileType

/**
 * One-off results of saving the pet wearer profile: nothing to send, an edit saved, or a new
 * wearer registered with its profile type, avatar and name.
 */
sealed class ProfileSaveEvent {
    object Saved : ProfileSaveEvent()
    object Edited : ProfileSaveEvent()
    class Registered(val profileType: ProfileType, val avatarUrl: String, val name: String) : ProfileSaveEvent()
}

package com.mirodor.app.ui.mirodor_profile_setup.pet_profile

import com.mirodor.app.ui.settings.BaseFragment

/** Hilt base of the pet profile's add-picture step. */
abstract class BasePetProfileAddPicFragment : BaseFragment()

package com.mirodor.app.ui.mirodor_profile_setup.kid_profile

import com.mirodor.app.ui.settings.BaseFragment

/** Hilt base of the kid profile host and its add-picture step. */
abstract class KidProfileBaseFragment : BaseFragment()

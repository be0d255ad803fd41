/*
 * Element 0 goes to onBirthMonthChanged before element 1 goes to onBirthYearChanged; further
 * elements are ignored, and a shorter list throws.
 */
package com.mirodor.app.ui.account

import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileViewModel
import kotlin.jvm.internal.Lambda

    internal class TwoFieldUpdateHandler(
        private val viewModel: UniversalWearerProfileViewModel,
    ) : Lambda<Unit>(1), Function1<List<String>, Unit> {
        override fun invoke(monthAndYear: List<String>) {
            viewModel.onBirthMonthChanged(monthAndYear[0])
            viewModel.onBirthYearChanged(monthAndYear[1])
        }
    }

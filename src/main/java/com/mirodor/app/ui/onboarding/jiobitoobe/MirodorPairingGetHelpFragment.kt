/*
 * Fills the pairing get-help screen with its own title and message. It shares the error icon and
 * the contact-support button with the pairing-error screen. The secondary action opens customer
 * help with the PairingGetHelp tag.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe

import com.mirodor.app.R
import messaging.HelpLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MirodorPairingGetHelpFragment : MirodorPairingGetHelpFragmentHiltBase() {

    override fun getIconRes() = R.drawable.img_tips_something_went_wrong

    override fun getTitleRes() = R.string.pairing_get_help_title

    override fun getMessageRes() = R.string.pairing_get_help_message

    /**
     * No primary button text resource is given, so onPrimaryAction has no behavior.
     */
    override fun getPrimaryButtonTextRes() = 0

    override fun getSecondaryButtonTextRes() = R.string.pairing_contact_support

    override fun getSubtitleArg(): String? = null

    override fun onPrimaryAction() {
    }

    override fun onSecondaryAction() {
        customerCareLauncher.open(HelpLauncher.HelpTag.PairingGetHelp)
    }

    /**
     * Hilt injects this field at attach time, so it is ready whenever onSecondaryAction runs.
     */
    @Inject
    lateinit var customerCareLauncher: HelpLauncher

    companion object

}

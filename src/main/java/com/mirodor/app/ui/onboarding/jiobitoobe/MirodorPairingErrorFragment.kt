/*
 * Supplies the icon, text and button resources for the pairing-error screen to its base class.
 * Only the secondary action does anything: it opens customer help with the PairingGetHelp tag.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe

import com.mirodor.app.R
import messaging.HelpLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MirodorPairingErrorFragment : MirodorPairingErrorHiltFragment() {

    override fun getIconRes() = R.drawable.img_tips_something_went_wrong

    override fun getTitleRes() = R.string.pairing_error_title

    override fun getMessageRes() = R.string.pairing_error_message

    /**
     * Returns 0 instead of a string resource, and onPrimaryAction is left empty.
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
     * Filled by Hilt when the fragment is attached, before any button tap can call
     * onSecondaryAction.
     */
    @Inject
    lateinit var customerCareLauncher: HelpLauncher

    companion object
}

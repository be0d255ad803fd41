/*
 * Shows a set-up-later screen whose title and primary button text come from the firstTimeSetup and
 * hasHomeWifi navigation flags, both copied in onCreate. The secondary button navigates up. The
 * heading is 0 and the message is null in every case.
 */
package com.mirodor.app.ui.wifi_setup

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mirodor.app.R
import setup.SetupFragment

class SetupWifiLaterNotBleConnectedFragment : SetupFragment() {

    private val navArgs: SetupWifiLaterNotBleConnectedFragmentArgs by navArgs()

    private var firstTimeSetup = false
    private var hasHomeWifi = false

    override fun onPrimaryButtonClick() {

    }

    override fun onSecondaryButtonClick() {
        findNavController().navigateUp()
    }

    override fun getImageRes(): Int =  R.drawable.img_tips_set_up_wifi_later

    /**
     * The title covers all four flag combinations. For example, firstTimeSetup true with
     * hasHomeWifi false gives wifi_later_not_connected_first_title.
     */
    override fun getTitleRes(): Int =
        if (firstTimeSetup) {
            if (hasHomeWifi) {
                R.string.wifi_later_not_connected_first_home_title
            } else {
                R.string.wifi_later_not_connected_first_title
            }
        } else {
            if (hasHomeWifi) {
                R.string.wifi_later_not_connected_home_title
            } else {
                R.string.wifi_later_not_connected_title
            }
        }

    override fun getMessage(): String? = null

    override fun getHeadingRes(): Int = 0

    /**
     * Unlike the title, this text ignores firstTimeSetup and depends only on hasHomeWifi.
     */
    override fun getPrimaryButtonRes(): Int =
        if (hasHomeWifi) {
            R.string.wifi_continue_cta
        } else {
            R.string.wifi_later_set_up_later
        }

    override fun getSecondaryButtonRes(): Int = R.string.wifi_start_not_now

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hasHomeWifi = navArgs.hasHomeWifi
        firstTimeSetup = navArgs.firstTimeSetup
    }
}

/*
 * Ends the set-up-later path. The primary button records the place id with the Wi-Fi manager, and
 * both buttons then leave the flow by popping the back stack. firstTimeSetup and tpId are read
 * from the navigation arguments in onCreate, and firstTimeSetup selects the heading and primary
 * button texts.
 */
package com.mirodor.app.ui.wifi_setup

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mirodor.app.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.wifi.BitWifiManager

@AndroidEntryPoint
class SetupWifiLaterFragment : LocationProvider() {

    @Inject
    lateinit var bitWifiManager: BitWifiManager

    private val navArgs: SetupWifiLaterFragmentArgs by navArgs()

    private var firstTimeSetup = false
    /**
     * A value of 0 means no place id was passed, and onPrimaryButtonClick then skips
     * setTrustedPlaceId.
     */
    private var tpId: Long = 0L

    override fun onPrimaryButtonClick() {
        if (tpId != 0L) {
            bitWifiManager.setTrustedPlaceId(tpId)
        }

        // popBackStack returns false when wifiIntroFragment is not on the back stack. In that case
        // the second call pops up to and including setUpWifiLaterNotAtTrustedPlaceFragment
        // instead, so the screen closes whichever way it was reached.
        if (!findNavController().popBackStack(R.id.wifiIntroFragment, true)) {
            findNavController().popBackStack(R.id.setUpWifiLaterNotAtTrustedPlaceFragment, true)
        }
    }

    override fun onSecondaryButtonClick() {
        if (!findNavController().popBackStack(R.id.wifiIntroFragment, true)) {
            findNavController().popBackStack(R.id.setUpWifiLaterNotAtTrustedPlaceFragment, true)
        }
    }

    override fun getImageRes(): Int = R.drawable.img_tips_set_up_wifi_later

    override fun getTitleRes(): Int = R.string.wifi_later_title

    override fun getMessage(): String? = null

    override fun getHeadingRes(): Int =
        if (firstTimeSetup) {
            // Returns 0 instead of a string resource id during first-time setup.
            0
        } else {
            R.string.wifi_later_heading
        }

    override fun getPrimaryButtonRes(): Int =
        if (firstTimeSetup) {
            R.string.wifi_continue_cta
        } else {
            R.string.wifi_later_set_up_later
        }

    override fun getSecondaryButtonRes(): Int = R.string.wifi_start_not_now

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firstTimeSetup = navArgs.firstTimeSetup
        tpId = navArgs.tpId
    }
}

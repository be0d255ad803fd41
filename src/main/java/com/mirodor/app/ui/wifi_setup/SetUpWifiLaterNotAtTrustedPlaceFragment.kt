/*
 * Drives one step of the Wi-Fi setup flow. It picks heading, button and description texts from two
 * navigation flags and offers either moving on to Wi-Fi selection or going back. The flags are
 * copied from the navigation arguments in onCreate, so they are already set when onViewCreated
 * builds the description text. The place name and place id come from a view model shared by the
 * screens in wifi_setup_nav_graph, so this screen shows whatever data that shared instance holds.
 */
package com.mirodor.app.ui.wifi_setup

import android.os.Bundle
import android.view.View
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mirodor.app.R
import places.entity
import setup.SetupFragment

class SetUpWifiLaterNotAtTrustedPlaceFragment : SetupFragment() {

    /**
     * Scoped to the navigation graph instead of this fragment, so the instance and its trusted
     * place data live as long as the graph stays on the back stack.
     */
    private val sharedViewModel: NoWifiNetworkViewModel by hiltNavGraphViewModels(R.id.wifi_setup_nav_graph)

    private val navArgs: SetUpWifiLaterNotAtTrustedPlaceFragmentArgs by navArgs()

    private var firstTimeSetup = false
    private var hasHomeWifi = false

    override fun onPrimaryButtonClick() {
        navigateToWifiSelection()
    }

    override fun onSecondaryButtonClick() {
        findNavController().navigateUp()
    }

    override fun getImageRes(): Int = R.drawable.img_tips_set_up_wifi_later

    override fun getTitleRes(): Int = R.string.wifi_later_not_at_place_title

    override fun getMessage(): String? = null

    /**
     * The heading depends only on firstTimeSetup; hasHomeWifi is not read here.
     */
    override fun getHeadingRes(): Int =
        if (firstTimeSetup) {
            R.string.wifi_later_not_at_new_place_heading
        } else {
            R.string.wifi_later_not_at_place_heading
        }

    override fun getPrimaryButtonRes(): Int =
        if (firstTimeSetup) {
            R.string.wifi_continue_cta
        } else {
            R.string.wifi_later_set_up_later
        }

    override fun getSecondaryButtonRes(): Int =
        if (firstTimeSetup) {
            R.string.wifi_start_not_now
        } else {
            R.string.button_wifiintrocheck_backtopage
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fields are filled here, before the view exists, because the text getters and
        // onViewCreated read them.
        firstTimeSetup = navArgs.firstTimeSetup
        hasHomeWifi = navArgs.hasHomeWifi
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Four cases come from the two flags. The first-time cases use fixed strings, and the
        // later-setup cases insert the trusted place name twice. If trustedPlaceItem or its entity
        // is null, the name argument passed is null.
        getDescriptionView().text = when {
            hasHomeWifi && firstTimeSetup -> getString(R.string.wifi_later_not_at_place_title)
            hasHomeWifi && !firstTimeSetup -> getString(
                R.string.wifi_later_not_at_home_description,
                sharedViewModel.trustedPlaceItem?.entity?.name,
                sharedViewModel.trustedPlaceItem?.entity?.name
            )
            !hasHomeWifi && firstTimeSetup -> getString(R.string.wifi_later_not_at_new_place_description)
            else -> getString(
                R.string.wifi_later_not_at_place_description,
                sharedViewModel.trustedPlaceItem?.entity?.name,
                sharedViewModel.trustedPlaceItem?.entity?.name
            )
        }
    }

    /**
     * Passes the shared view model's tpId as the argument of the Wi-Fi selection destination.
     */
    private fun navigateToWifiSelection() {
        findNavController().navigate(
            SetUpWifiLaterNotAtTrustedPlaceFragmentDirections.actionSetUpWifiLaterNotAtTrustedPlaceFragmentToWifiSelectionFragment(sharedViewModel.tpId)
        )
    }
}

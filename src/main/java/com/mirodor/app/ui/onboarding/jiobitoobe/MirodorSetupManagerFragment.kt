package com.mirodor.app.ui.onboarding.jiobitoobe

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.AuthHandler
import app.binding.ProgressFragmentBinding
import app.nav.directions.PairingFragmentDirections
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorOobeViewModel.BluetoothAdapterState
import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorOobeViewModel.OobeState
import com.mirodor.app.ui.wifi_setup.WifiSharedViewModel
import javax.inject.Inject

/**
 * Where the tracker setup starts (action_global_mirodorSetupManagerFragment) and what runs it. It
 * shows a progress bar until the signed-in state is known (without a signed-in user it returns to
 * sign-in), then opens the pairing flow (oobe_navigation_graph) above itself, selects the device of
 * its arguments on the graph's view model, starts the scan and moves the user to the screen each
 * state of that view model stands for. It stays beneath the flow, where the consent and Wi-Fi
 * fence screens leave their results on its entry; the set-up's end takes both off the back stack.
 */
class MirodorSetupManagerFragment : MirodorSetupManagerFragmentHiltBase(R.layout.fragment_mirodor_setup_manager) {
    @Inject
    lateinit var authHandler: AuthHandler

    private val args: MirodorSetupManagerFragmentArgs by navArgs()

    /** The graph's view model, once the pairing flow is open. */
    private var setup: MirodorOobeViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shown again only when the user backs out of the pairing flow: the set-up is left.
        if (setup != null) {
            findNavController().popBackStack()
            return
        }
        ProgressFragmentBinding.bind(view).progressBar.visibility = View.VISIBLE
        authHandler.authState.observe(viewLifecycleOwner) { onAuthState(it) }
        // The state is normally known already, and handed out once to an earlier observer: a
        // known one is taken as it is (once this screen's own transaction is done), only an empty
        // one asks for a check.
        val known = authHandler.authState.value
        if (known == null) {
            authHandler.checkAuthentication()
        } else {
            view.post { onAuthState(known) }
        }
    }

    private fun onAuthState(state: AuthHandler.AuthState) {
        val navController = findNavController()
        // Navigates once: a later state change finds this screen no longer current.
        if (navController.currentDestination?.id != R.id.mirodorSetupManagerFragment) {
            return
        }
        when (state) {
            AuthHandler.AuthState.UNAUTHENTICATED,
            AuthHandler.AuthState.INVALID_AUTHENTICATION ->
                navController.navigate(PairingFragmentDirections.actionGlobalLogin())
            else -> startSetup(navController)
        }
    }

    private fun startSetup(navController: NavController) {
        navController.navigate(R.id.oobe_navigation_graph, bundleOf("deviceId" to args.deviceId))
        val graph = navController.getBackStackEntry(R.id.oobe_navigation_graph)
        val model = ViewModelProvider(graph, HiltViewModelFactory(requireActivity(), graph))[MirodorOobeViewModel::class.java]
        setup = model
        // The dashboard's add-tracker card passes an empty id for a new tracker.
        model.onDeviceSelected(args.deviceId?.ifEmpty { null })
        model.startScan()
        // The graph's entry is started while any of its screens shows and destroyed with the
        // set-up, so the states are followed for the graph's life (this screen's own lifecycle
        // stops while it waits beneath the flow).
        model.viewState.observe(graph) { route(navController, model, it) }
        model.bluetoothState.observe(graph) { state ->
            val onBluetoothOff = navController.currentDestination?.id == R.id.bluetoothOffFragment
            if (state == BluetoothAdapterState.Off && !onBluetoothOff) {
                navController.navigate(R.id.bluetoothOffFragment)
            } else if (state == BluetoothAdapterState.On && onBluetoothOff) {
                navController.popBackStack()
            }
        }
        navController.getBackStackEntry(R.id.mirodorSetupManagerFragment).savedStateHandle
            .getLiveData<Boolean>("coppa_compliancy_result_key").observe(graph) { given -> if (given) model.resume() }
        val bluetoothReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                    BluetoothAdapter.STATE_OFF -> model.onBluetoothStateChanged(true)
                    BluetoothAdapter.STATE_ON -> model.onBluetoothStateChanged(false)
                }
            }
        }
        val context = requireContext().applicationContext
        context.registerReceiver(bluetoothReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
        graph.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = context.unregisterReceiver(bluetoothReceiver)
        })
    }

    /**
     * Idle is the pairing screen, shown already. AssociateDevices (the account has no home place
     * yet) goes on with the home place's creation. ErrorState, ConnectionChanged and Dismissed have
     * no screen in the flow and leave the user where they are.
     */
    private fun route(navController: NavController, model: MirodorOobeViewModel, state: OobeState) {
        when (state) {
            is OobeState.WifiSetupState -> navController.navigate(R.id.mirodorPairedFragment,
                bundleOf("isPet" to (state.profileType == ProfileType.PET), "wifiSetupStatus" to state.wifiSetupStatus))
            OobeState.WifiSetupRequired -> {
                navController.navigate(MirodorPairedFragmentDirections.actionToWifiSetup(true))
                // In the set-up the Wi-Fi graph leaves its end on its shared view model: the network the
                // tracker joined, or none when the user leaves. The set-up goes on with it past that graph.
                val wifi = navController.getBackStackEntry(R.id.wifi_setup_nav_graph)
                val shared = ViewModelProvider(wifi)[WifiSharedViewModel::class.java]
                shared.pendingEvents.observe(wifi) { credentials ->
                    navController.popBackStack(R.id.wifi_setup_nav_graph, true)
                    model.onWifiEntityReceived(credentials)
                }
                // Its other ending (the user skips, or goes on from the error screen) goes on without Wi-Fi.
                shared.successEvents.observe(wifi) {
                    navController.popBackStack(R.id.wifi_setup_nav_graph, true)
                    model.skipWifiSetup()
                }
            }
            OobeState.MultipleProfiles -> navController.navigate(R.id.profileSelectionFragment)
            is OobeState.ProfileSelection -> when (state.profileType) {
                ProfileType.PET -> navController.navigate(R.id.petWearerProfileFragment, bundleOf("deviceId" to state.deviceId))
                ProfileType.OTHER -> navController.navigate(R.id.otherProfileHostFragment)
                // The for-myself choice is the one that confirms its profile type.
                else -> navController.navigate(R.id.universalWearerProfileFragment,
                    bundleOf("deviceId" to state.deviceId, "forMyself" to model.profileConfirmed))
            }
            is OobeState.AvatarSelected -> navController.navigate(R.id.activationFragment,
                bundleOf("avatarUrl" to state.avatarUrl, "name" to model.name))
            is OobeState.AssociateDevices -> if (state.associate) model.homeTpCreated()
            OobeState.OutOfRange -> navController.navigate(R.id.homeWifiNotMatchFragment)
            is OobeState.DevicesReady -> navController.navigate(R.id.careTeamIntroFragment,
                bundleOf("list" to state.list.toTypedArray()))
            OobeState.Paused -> navController.navigate(MirodorOobeNavigationActions.actionMirodorSetup(true))
            OobeState.SetupComplete -> navController.popBackStack(R.id.mirodorSetupManagerFragment, true)
            else -> Unit
        }
    }
}

package com.mirodor.app.ui.onboarding.jiobitoobe

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.AuthHandler
import app.binding.ProgressFragmentBinding
import app.nav.directions.PairingFragmentDirections
import com.mirodor.app.R
import javax.inject.Inject

/**
 * Where the tracker setup starts once a subscription is activated or an order transferred
 * (action_global_mirodorSetupManagerFragment). It shows a progress bar until the signed-in state
 * is known, then opens the pairing flow (oobe_navigation_graph) for the device in its arguments,
 * leaving itself off the back stack; without a signed-in user it returns to sign-in.
 */
class MirodorSetupManagerFragment : MirodorSetupManagerFragmentHiltBase(R.layout.fragment_mirodor_setup_manager) {
    @Inject
    lateinit var authHandler: AuthHandler

    private val args: MirodorSetupManagerFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ProgressFragmentBinding.bind(view).progressBar.visibility = View.VISIBLE
        authHandler.authState.observe(viewLifecycleOwner) { onAuthState(it) }
        // The state is normally known already; only an empty one asks for a check.
        if (authHandler.authState.value == null) {
            authHandler.checkAuthentication()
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
            else -> navController.navigate(
                R.id.oobe_navigation_graph,
                bundleOf("deviceId" to args.deviceId),
                NavOptions.Builder().setPopUpTo(R.id.mirodorSetupManagerFragment, true).build()
            )
        }
    }
}

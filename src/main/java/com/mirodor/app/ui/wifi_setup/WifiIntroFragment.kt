/*
 * Renders the Wi-Fi intro screen from WifiIntroViewModel state. On view creation it asks the view
 * model to load the trusted place named by the tpId argument, binds each LiveData to a view
 * setter, and binds each of the three buttons to a view model callback. Navigation comes back as
 * ViewAction values, which handleNavigationEvent turns into a move to the set-up-later screen, to
 * Wi-Fi selection, to the no-home-Wi-Fi screen, or into a pop out of the flow. The binding exists
 * only between onCreateView and onDestroyView, the same span in which the observers are active.
 */
package com.mirodor.app.ui.wifi_setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mirodor.app.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.WifiIntroBinding
import util.setVisible

@AndroidEntryPoint
class WifiIntroFragment : BaseWifiFragment() {

    private val navArgs: WifiIntroFragmentArgs by navArgs()
    private val viewModel by viewModels<WifiIntroViewModel>()

    /**
     * Nullable so it can be released in onDestroyView while the fragment instance outlives its
     * view.
     */
    private var binding: WifiIntroBinding? = null
    /**
     * Throws IllegalStateException if read while no view exists, for example from a callback that
     * runs after onDestroyView.
     */
    private val requiredBinding: WifiIntroBinding
        get() = checkNotNull(binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WifiIntroBinding.inflate(inflater, container, false)
        // Runs on every view creation, not once per fragment, so the load repeats whenever the
        // view is rebuilt.
        viewModel.loadTrustedPlace(navArgs.tpId)

        with(viewModel) {
            // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
            // setters only run while the binding is set.
            actions.observe(viewLifecycleOwner, ::handleNavigationEvent)
            toast.observe(viewLifecycleOwner, ::showToast)
            loading.observe(viewLifecycleOwner, ::setProgressVisible)

            headerVisible.observe(viewLifecycleOwner, ::setButton1Visible)
            secondaryVisible.observe(viewLifecycleOwner, ::setButton2Visible)
            primaryVisible.observe(viewLifecycleOwner, ::setButton3Visible)

            subtitle.observe(viewLifecycleOwner, ::setButton1Text)
            linkText.observe(viewLifecycleOwner, ::setButton2Text)
            buttonText.observe(viewLifecycleOwner, ::setButton3Text)

            imageRes.observe(viewLifecycleOwner, ::setIconResource)

            description.observe(viewLifecycleOwner, ::showHeading)
            title.observe(viewLifecycleOwner, ::showDescription)
        }

        // Click listeners are attached after the observers and hold no state; each one only
        // forwards to a view model callback.
        requiredBinding.button1.setOnClickListener(::onFirstButtonClick)
        requiredBinding.button2.setOnClickListener(::onSecondButtonClick)
        requiredBinding.button3.setOnClickListener(::onThirdButtonClick)

        return requiredBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not retained. By this point the observers
        // tied to viewLifecycleOwner have already stopped delivering.
        binding = null
    }

    private fun onFirstButtonClick(view: View) {
        viewModel.onContinueClicked()
    }

    private fun onSecondButtonClick(view: View) {
        viewModel.onOpenPlaceClicked()
    }

    private fun onThirdButtonClick(view: View) {
        viewModel.onChangeWifiClicked()
    }

    /**
     * A null action does nothing. Every other action maps to exactly one navigation call, and
     * StartWifiSetup chooses between the no-home-Wi-Fi screen and leaving the flow based on
     * wifiRequired.
     */
    private fun handleNavigationEvent(viewAction: WifiIntroViewModel.ViewAction?) {
        when (viewAction) {
            is WifiIntroViewModel.ViewAction.ContinueSetup -> {
                // Forwards showConfirmation and placeId as the two arguments of the set-up-later
                // destination, in that order.
                findNavController().navigate(
                    WifiIntroFragmentDirections.actionWifiIntroFragmentToSetupWifiLaterFragment(
                        viewAction.showConfirmation,
                        viewAction.placeId
                    )
                )
            }

            is WifiIntroViewModel.ViewAction.OpenTrustedPlace -> {
                findNavController().navigate(
                    WifiIntroFragmentDirections.actionWifiIntroFragmentToWifiSelectionFragment(
                        viewAction.placeId
                    )
                )
            }

            is WifiIntroViewModel.ViewAction.StartWifiSetup -> {
                if (viewAction.wifiRequired) {
                    findNavController().navigate(
                        WifiIntroFragmentDirections.actionWifiIntroFragmentToNoHomeWifiFragment(
                            viewAction.placeId
                        )
                    )
                } else {
                    // The inclusive pop also removes wifiManagerFragment, so the whole Wi-Fi flow
                    // closes, the same result as Done.
                    findNavController().popBackStack(R.id.wifiManagerFragment, true)
                }
            }

            WifiIntroViewModel.ViewAction.Done -> {
                findNavController().popBackStack(R.id.wifiManagerFragment, true)
            }

            null -> {

            }
        }
    }

    private fun showToast(message: String?) {
        // Each message the view model emits is shown as a long toast using the fragment's current
        // context.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    private fun showHeading(text: String?) {
        requiredBinding.heading.text = text
    }

    private fun showDescription(text: String?) {
        requiredBinding.description.text = text
    }

    private fun setProgressVisible(isVisible: Boolean) {
        requiredBinding.progressBar.setVisible(isVisible)
    }

    private fun setButton1Visible(isVisible: Boolean) {
        requiredBinding.button1.setVisible(isVisible)
    }

    private fun setButton2Visible(isVisible: Boolean) {
        requiredBinding.button2.setVisible(isVisible)
    }

    private fun setButton3Visible(isVisible: Boolean) {
        requiredBinding.button3.setVisible(isVisible)
    }

    private fun setButton1Text(text: String?) {
        requiredBinding.button1.text = text
    }

    private fun setButton2Text(text: String?) {
        requiredBinding.button2.text = text
    }

    private fun setButton3Text(text: String?) {
        requiredBinding.button3.text = text
    }

    private fun setIconResource(resId: Int) {
        requiredBinding.image.setImageResource(resId)
    }
}

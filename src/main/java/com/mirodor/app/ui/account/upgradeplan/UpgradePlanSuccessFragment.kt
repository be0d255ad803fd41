/*
 * Shows the success screen after a plan upgrade, then refreshes account state in the background.
 * The tierId nav argument picks the matching plan from the repository, which fills the description
 * and later the analytics parameters. The close button and the system back press both go through
 * closeScreen. closeScreen logs a closed event when a plan matched, then navigates up.
 */
package com.mirodor.app.ui.account.upgradeplan

import analytics.AnalyticsHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.mirodor.app.R
import com.mirodor.app.databinding.UpgradePlanSuccessFragmentBinding
import com.mirodor.app.handlers.feature_flag.UpgradePlan
import com.mirodor.app.utils.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import featureflags.FeatureFlagHandler
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.repository.TrackingDeviceRepository
import app.repository.UserAccountRepository
import app.repository.UserSettingsRepository
import app.analytics2.AnalyticsTracker

@AndroidEntryPoint
class UpgradePlanSuccessFragment : UpgradePlanSuccessFragmentBase() {

    private val binding by viewBinding(UpgradePlanSuccessFragmentBinding::bind)
    private val viewModelDelegate by navArgs<UpgradePlanSuccessFragmentArgs>()

    @Inject
    lateinit var userAccountRepository: UserAccountRepository

    @Inject
    lateinit var appConfig: FeatureFlagHandler

    @Inject
    lateinit var trackingDeviceRepository: TrackingDeviceRepository

    @Inject
    lateinit var userSettingsRepository: UserSettingsRepository

    @Inject
    lateinit var analyticsHandler: AnalyticsHandler

    @Inject
    lateinit var externalScope: CoroutineScope

    private var selectedPlan: UpgradePlan? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.upgrade_plan_success_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.button2.setOnClickListener { onCloseClicked(it) }

        Glide.with(requireContext()).asGif()
                .apply(RequestOptions().placeholder(R.drawable.img_tips_activating_service))
                .load(R.drawable.ic_tips_activating)
                .into(binding.imageView)

        // The callback is tied to viewLifecycleOwner, so it is removed with the view. It sends
        // back presses through closeScreen so they are logged the same way as the close button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeScreen()
            }
        })

        // If no plan has this tierId, selectedPlan stays null and the layout's description is left
        // unchanged, and closeScreen then logs nothing.
        selectedPlan = userAccountRepository.getUpgradePlans().firstOrNull { it.tierId == viewModelDelegate.tierId }.also {
            it?.let { plan -> binding.description.text = plan.checkoutSuccess }
        }

        //Refresh account data
        externalScope.launch {
            // This runs in the injected scope, not the view's lifecycle, so leaving the screen
            // does not tie the refresh to this view. The three calls run one after another in this
            // order.
            userAccountRepository.getUserAccount()
            trackingDeviceRepository.refreshDevices()
            userSettingsRepository.setSyncEnabled(true)
        }

    }

    private fun onCloseClicked(view: View) {
        closeScreen()
    }

    fun closeScreen() {
        selectedPlan?.let { plan ->
            analyticsHandler.logEventWithParams(AnalyticsTracker.AnalyticsEvent.app_upgrade_plan_complete_closed, AnalyticsParams(plan))
        }
        // Navigation happens whether or not a plan matched.
        findNavController().navigateUp()
    }

    /**
     * Null plan fields become empty strings, so tierId t2 with a null id gives {tier_id=t2,
     * offer=}.
     */
    class AnalyticsParams(plan: UpgradePlan) : HashMap<String, Any>() {
        init {
            put("tier_id", plan.tierId ?: "")
            put("offer", plan.id ?: "")
        }
    }

}

/*
 * Shows the screen that confirms a plan upgrade. It looks up the plan whose tier matches the
 * navigation argument, shows that plan's title and an animated illustration, and starts background
 * work that reloads the account, resets tracking devices, marks the success screen as shown and
 * refreshes server state. The close button and the hardware back button both go through
 * navigateBack. navigateBack logs a close event with the plan's tier and offer, then leaves the
 * screen.
 */
package com.mirodor.app.ui.settings.upgradeplan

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
import dagger.hilt.android.AndroidEntryPoint
import delegates.viewBinding
import server.ServerRequestHandler
import repository.UserAccountRepository
import repository.UserSettingsRepository
import analytics.AnalyticsHandler
import events.AnalyticsEvents
import featureflag.FeatureFlagHandler
import datasource.TrackingDevicesDataSource
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UpgradePlanSuccessFragment : Fragment() {

    @Inject
    lateinit var serverRequestHandler: ServerRequestHandler

    @Inject
    lateinit var userAccountRepository: UserAccountRepository

    @Inject
    lateinit var featureFlagHandler: FeatureFlagHandler

    @Inject
    lateinit var trackingDevicesDataSource: TrackingDevicesDataSource

    @Inject
    lateinit var userSettingsRepository: UserSettingsRepository

    @Inject
    lateinit var analyticsHandler: AnalyticsHandler

    private val navArgs: UpgradePlanFragmentArgs by navArgs()

    private val binding: UpgradePlanSuccessFragmentBinding by viewBinding(UpgradePlanSuccessFragmentBinding::bind)

    /**
     * Stays null until onViewCreated finds a plan, and stays null if no plan's tierId equals
     * navArgs.tierId. In that case navigateBack sends no analytics event.
     */
    private var selectedPlan: UpgradePlan? = null

    private fun onCloseClick(view: View) {
        navigateBack()
    }

    fun navigateBack() {
        selectedPlan?.let { plan ->
            analyticsHandler.track(
                AnalyticsEvents.Event.app_upgrade_plan_complete_closed,
                object : HashMap<String, Any?>() {
                    init {
                        // A null tierId or offer is sent as an empty string, so both keys are
                        // always present in the event.
                        put("tier_id", plan.tierId ?: "")
                        put("offer", plan.offer ?: "")
                    }
                }
            )
        }
        // Runs whether or not a close event was tracked.
        findNavController().navigateUp()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.upgrade_plan_success_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnClose.setOnClickListener(::onCloseClick)

        // load gif
        Glide.with(requireContext())
            .asGif()
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.img_tips_activating_service)
            )
            .load(R.drawable.ic_tips_activating)
            .into(binding.ivIllustration)

        // listen to hardware back button
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The callback is registered with viewLifecycleOwner and enabled from the start.
                // It therefore replaces the default back behaviour only while this fragment's view
                // exists.
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        )

        // get plan
        selectedPlan = featureFlagHandler.getUpgradePlans().firstOrNull {
            // The first match wins. If several plans share a tierId, only the first one's title is
            // shown and its values tracked.
            it.tierId == navArgs.tierId
        }?.also { plan ->
            // update text
            binding.tvTitle.text = plan.title
        }

        // GlobalScope is not bound to this fragment's lifecycle, so this work keeps running after
        // the screen is closed. The four calls are made in order inside one coroutine.
        GlobalScope.launch {
            userAccountRepository.loadAccount()
            trackingDevicesDataSource.reset()
            // set shown in repo
            userSettingsRepository.setUpgradeSuccessShown(true)
            serverRequestHandler.refresh()
        }
    }
}

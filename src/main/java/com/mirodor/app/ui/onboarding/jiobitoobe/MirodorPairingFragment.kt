/*
 * Plays a timed, step-by-step pairing animation: charger, battery, circles, cable, connector,
 * power icon and LED appear one after another. Each step starts the next one from its
 * animation-end listener, or from a delayed coroutine whose Job is kept in a field. onStop cancels
 * those jobs and puts every view back in its starting state, and onStart runs the chain again from
 * the top. A 120-second timer runs alongside the chain and navigates to the error destination
 * unless onStop cancels it first. The replay button becomes usable only after the last step, and
 * pressing it fades the views out and restarts the chain.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.Resources
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import analytics.AnalyticsHandler
import com.mirodor.app.R
import com.mirodor.app.databinding.FragmentMirodorPairingBinding
import com.mirodor.app.utils.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.analytics2.AnalyticsTracker.AnalyticsEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.settings.NavExtensionsKt.navigateIfDestinationExists
import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorPairingActions as MirodorPairingFragmentDirections

/**
 * Hilt injects analyticsHandler when the fragment is attached, so the field is set before
 * onViewCreated logs the start event with it.
 */
@AndroidEntryPoint
class MirodorPairingFragment : MirodorPairingFragmentHiltBase(R.layout.fragment_mirodor_pairing) {

    private val binding by viewBinding(FragmentMirodorPairingBinding::bind)

    /**
     * Multiplier that turns dp into pixels using the system display density; for example, with
     * density 2.0 the 48 dp battery offset becomes 96 px.
     */
    private val density = Resources.getSystem().displayMetrics.density

    @Inject
    lateinit var analyticsHandler: AnalyticsHandler

    /**
     * Runs on every start, so coming back from the background restarts the whole chain and a fresh
     * 120-second timer. The replay button stays disabled until the coroutine in fadeInPower
     * enables it.
     */
    override fun onStart() {
        super.onStart()
        fadeInLabels()
        startLedAnimation()
        startScanErrorTimer()

        binding.replayButton.isEnabled = false
        binding.replayButton.isSelected = false
    }

    /**
     * Jobs are cancelled before the views are reset, so a pending delay cannot run a step against
     * views that have just been put back to their starting state.
     */
    override fun onStop() {
        super.onStop()
        cancelAnimationJobs()
        // clear running animations
        binding.batteryImageView.animate().setListener(null).cancel()
        binding.cableImageView.animate().setListener(null).cancel()
        // Each listener is removed before clearAnimation, so no end callback can start the next
        // step after the reset.
        binding.chargerFrontImageView.animation?.setAnimationListener(null)
        binding.chargerFrontImageView.clearAnimation()
        binding.chargerBackImageView.animation?.setAnimationListener(null)
        binding.chargerBackImageView.clearAnimation()
        binding.batteryImageView.animation?.setAnimationListener(null)
        binding.batteryImageView.clearAnimation()
        binding.connectorImageView.animation?.setAnimationListener(null)
        binding.connectorImageView.clearAnimation()
        binding.powerImageView.animation?.setAnimationListener(null)
        binding.powerImageView.clearAnimation()
        binding.ledImageView.animation?.setAnimationListener(null)
        binding.ledImageView.clearAnimation()
        binding.timerTextView.animation?.setAnimationListener(null)
        binding.timerTextView.clearAnimation()
        binding.errorTimerTextView.animation?.setAnimationListener(null)
        binding.errorTimerTextView.clearAnimation()
        binding.bulletCircles.animation?.setAnimationListener(null)
        binding.bulletCircles.clearAnimation()
        binding.backgroundCircles.animation?.setAnimationListener(null)
        binding.backgroundCircles.clearAnimation()


        // set views hidden again
        binding.ledImageView.visibility = View.INVISIBLE
        binding.powerImageView.visibility = View.INVISIBLE
        binding.batteryImageView.translationY = 0f
        binding.ledImageView.translationY = 0f
        binding.connectorImageView.visibility = View.INVISIBLE
        // Example: with density 3.0 the cable starts at 300 px, and animateCablePlugin later moves
        // it to 90 px.
        binding.cableImageView.translationY = (100 * density)
        binding.cableImageView.visibility = GONE
        binding.chargerFrontImageView.visibility = View.INVISIBLE
        binding.chargerBackImageView.visibility = View.INVISIBLE
        binding.batteryImageView.visibility = View.INVISIBLE
        binding.backgroundCircles.visibility = GONE
        binding.microUsbTextView.visibility = GONE
        binding.bulletCircles.visibility = GONE
        binding.timerTextView.visibility = GONE
        binding.errorTimerTextView.visibility = GONE
    }


    /**
     * Handles for the pauses after the battery slide and after the cable plug-in, kept so
     * cancelAnimationJobs can stop them.
     */
    private var chargerJob: Job? = null
    private var cablePluginJob: Job? = null

    /**
     * Runs once per view creation, so the start-pairing event is logged once per view, not on each
     * onStart.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up click listeners
        binding.replayButton.setOnClickListener { onRetryClick(it) }
        binding.getHelpButton.setOnClickListener { onHelpClick(it) }
        analyticsHandler.logEvent(AnalyticsEvent.app_oobe_start_pairing)
    }

    /**
     * Replay goes through resetAnimation, which fades out the shown views before the chain starts
     * again.
     */
    private fun onRetryClick(view: View) {
        resetAnimation()
    }

    private fun onHelpClick(view: View) {
        navigateToHelpOrError(true)
    }


    /**
     * First step: fades both charger images in over 1000 ms, then calls fadeInGraphic. The isAdded
     * check skips the step when the fragment is detached, since the animation is loaded through
     * the activity.
     */
    private fun fadeInLabels() {

        if (isAdded) {
            val anim = AnimationUtils.loadAnimation(
                activity,
                R.anim.anim_fadein
            )
            anim.duration = 1000L


            // One Animation instance is started on both charger views, and this listener is
            // attached to it.
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation?) {
                    if (isAdded) {
                        // onComplete
                        fadeInGraphic()
                    }
                }

                override fun onAnimationStart(animation: Animation) {}
            })
            binding.chargerFrontImageView.visibility = View.VISIBLE
            binding.chargerBackImageView.visibility = View.VISIBLE

            // start animation
            binding.chargerFrontImageView.startAnimation(anim)
            binding.chargerBackImageView.startAnimation(anim)
        }


    }

    /**
     * Second step: fades the battery in over 1500 ms, then starts the slide onto the charger.
     */
    private fun fadeInGraphic() {

        if (isAdded) {
            val anim = AnimationUtils.loadAnimation(
                activity,
                R.anim.anim_fadein
            )
            // batteryImageView
            anim.duration = 1500L

            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation?) {
                    if (isAdded) {
                        animateMirodorPluginToCharger()
                    }
                }

                override fun onAnimationStart(animation: Animation) {}
            })
            binding.batteryImageView.visibility = View.VISIBLE

            // start animation
            binding.batteryImageView.startAnimation(anim)

        }
    }
    private var scanErrorTimerJob: Job? = null
    /**
     * Waits 120 * 1000 = 120,000 ms, then navigates to the error destination and logs the
     * pairing-error event. resetAnimation does not touch this job, so replays do not extend the
     * countdown; only onStop cancels it.
     */
    private fun startScanErrorTimer() {

        scanErrorTimerJob = viewLifecycleOwner.lifecycleScope.launch {

            delay(120 * 1000L)
            navigateToHelpOrError(false)
            analyticsHandler.logEvent(AnalyticsEvent.app_oobe_pairing_error)

        }
    }


    /**
     * Third step: slides the battery down 48 dp over 1500 ms. The LED is set to the same offset at
     * once rather than animated.
     */
    private fun animateMirodorPluginToCharger() {
        if (isAdded) {
            binding.batteryImageView.animate()
                .translationY(48 * density)
                .setDuration(1500L)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        if (isAdded) {
                            // Pauses 3000 ms before showPairingViews; the job is kept in
                            // chargerJob so onStop can cancel the pause.
                            chargerJob = viewLifecycleOwner.lifecycleScope.launch {
                                delay(3000L)
                                showPairingViews()
                            }
                        }
                    }
                })

            // move the led along with the battery
            binding.ledImageView.translationY = 48 * density
        }
    }


    /**
     * Fourth step: scales up both circle groups and fades in the timer text. When the zoom ends,
     * it shows the micro-USB label and cable and starts the plug-in slide.
     */
    private fun showPairingViews() {

        if (isAdded) {
            val fadeIn = AnimationUtils.loadAnimation(
                activity,
                R.anim.anim_fadein
            )
            val zoomAnim = AnimationUtils.loadAnimation(
                activity,
                R.anim.scale_up
            )
            zoomAnim.interpolator = AccelerateDecelerateInterpolator()


            binding.backgroundCircles.startAnimation(zoomAnim)
            binding.backgroundCircles.visibility = View.VISIBLE
            binding.bulletCircles.startAnimation(zoomAnim)
            binding.bulletCircles.visibility = View.VISIBLE

            // fade in the timer text if it is not shown yet
            if (binding.timerTextView.visibility != View.VISIBLE) {
                binding.timerTextView.startAnimation(fadeIn)
                binding.timerTextView.visibility = View.VISIBLE
            }



            // The zoom instance is shared by both circle views, and its end is what moves the
            // chain on to the cable.
            zoomAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation?) {
                    if (isAdded) {
                        // onComplete
                        binding.microUsbTextView.visibility = View.VISIBLE
                        binding.microUsbTextView.startAnimation(fadeIn)
                        binding.cableImageView.startAnimation(fadeIn)
                        binding.cableImageView.visibility = View.VISIBLE


                        // Start the cable plug-in animation
                        animateCablePlugin()
                    }
                }

                override fun onAnimationStart(animation: Animation) {}
            })
        }
    }

    /**
     * Fifth step: slides the cable from its 100 dp reset offset to 30 dp over 2000 ms, then pauses
     * 4000 ms in cablePluginJob before scaleDownViews.
     */
    private fun animateCablePlugin() {
        if (isAdded) {
            binding.cableImageView.animate()
                .translationY(30 * density)
                .setDuration(2000L)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)

                        if (isAdded) {
                            cablePluginJob = viewLifecycleOwner.lifecycleScope.launch {
                                delay(4000L)
                                scaleDownViews()
                            }

                        }

                    }
                })
        }
    }

    /**
     * Sixth step: plays scale_down on both circle groups while setting them GONE straight away,
     * and hides the label and cable. When the zoom ends, it calls fadeInUsbCable.
     */
    private fun scaleDownViews(){


        if (isAdded) {

            val zoomAnim = AnimationUtils.loadAnimation(
                activity,
                R.anim.scale_down
            )
            zoomAnim.interpolator = AccelerateDecelerateInterpolator()
            binding.backgroundCircles.startAnimation(zoomAnim)
            binding.backgroundCircles.visibility = GONE

            binding.bulletCircles.startAnimation(zoomAnim)
            binding.bulletCircles.visibility = GONE

            binding.microUsbTextView.visibility = GONE
            binding.cableImageView.visibility = GONE

            zoomAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation?) {
                    if (isAdded) {
                        // onComplete
                        fadeInUsbCable()

                    }
                }

                override fun onAnimationStart(animation: Animation) {}
            })
        }
    }

    /**
     * Seventh step: fades in the connector and, once only, the error timer text. When the fade
     * ends, it waits 2000 ms in powerFadeJob before fadeInPower.
     */
    private fun fadeInUsbCable() {

        if (isAdded) {
            val fadeIn = AnimationUtils.loadAnimation(
                activity,
                R.anim.anim_fadein
            )


            fadeIn.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation?) {
                    if (isAdded) {
                        // onComplete
                        powerFadeJob = viewLifecycleOwner.lifecycleScope.launch {
                            delay(2000L)
                            fadeInPower()
                        }
                    }
                }

                override fun onAnimationStart(animation: Animation) {}
            })

            // show the connector
            binding.connectorImageView.visibility = View.VISIBLE
            binding.connectorImageView.startAnimation(fadeIn)

            // As with timerTextView, resetAnimation leaves this text visible, so a replay skips
            // its fade.
            if (binding.errorTimerTextView.visibility != View.VISIBLE) {
                binding.errorTimerTextView.startAnimation(fadeIn)
                binding.errorTimerTextView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Last step: scales up the power icon with an overshoot. Counting only the durations set in
     * this code, the replay button is enabled about 23,000 ms after onStart, plus the
     * resource-defined lengths of both scale_up runs, scale_down and the connector fade.
     */
    private fun fadeInPower(){

        if (isAdded) {
            val zoomAnim = AnimationUtils.loadAnimation(
                activity,
                R.anim.scale_up
            )
            zoomAnim.interpolator = OvershootInterpolator()

            zoomAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation?) {
                    if (isAdded) {
                        // onComplete

                        logoJob = viewLifecycleOwner.lifecycleScope.launch {
                            delay(2000L)
                            binding.ledImageView.visibility = View.VISIBLE
                            // in 6 more secs enable the button
                            delay(6000L)
                            binding.replayButton.isEnabled = true
                            binding.replayButton.isSelected = true

                        }
                    }
                }

                override fun onAnimationStart(animation: Animation) {}
            })
            binding.powerImageView.visibility = View.VISIBLE
            binding.powerImageView.startAnimation(zoomAnim)

        }
    }

    private var powerFadeJob: Job? = null
    private var logoJob: Job? = null
    private var resetJob: Job? = null

    /**
     * isHelp true comes from the help button and false from the scan timer. The directions come
     * from MirodorPairingActions through its import alias, and are passed to
     * navigateIfDestinationExists with a null third argument.
     */
    private fun navigateToHelpOrError(isHelp: Boolean) {

        val status =  if(isHelp) {
            MirodorPairingFragmentDirections.pairingGetHelpDirections()
        }else{
            MirodorPairingFragmentDirections.pairingErrorDirections()
        }


        navigateIfDestinationExists(findNavController(), status, null)

    }

    /**
     * Disables replay, then fades six views out over 1000 ms using one shared Animation. The
     * circles, label and cable are already GONE after scaleDownViews, so they are not part of the
     * fade.
     */
    private fun resetAnimation() {

        if (isAdded) {
            binding.replayButton.isEnabled = false
            binding.replayButton.isSelected = false

            val anim = AnimationUtils.loadAnimation(
                activity,
                R.anim.anim_fadeout
            )
            anim.duration = 1000L

            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation) {}

                // Puts the six views back to the same starting values onStop uses, waits 2000 ms
                // in resetJob, and then restarts the chain from fadeInLabels.
                override fun onAnimationEnd(animation: Animation?) {
                    if (isAdded) {

                        binding.ledImageView.visibility = View.INVISIBLE
                        binding.powerImageView.visibility = View.INVISIBLE
                        binding.batteryImageView.translationY = 0f
                        binding.ledImageView.translationY = 0f
                        binding.connectorImageView.visibility = View.INVISIBLE
                        // Moves the cable back to 100 dp so animateCablePlugin slides it up again
                        // on the replay.
                        binding.cableImageView.translationY = (100 * density)

                        binding.chargerFrontImageView.visibility = View.INVISIBLE
                        binding.chargerBackImageView.visibility = View.INVISIBLE
                        binding.batteryImageView.visibility = View.INVISIBLE

                        // restart the animation
                        resetJob = viewLifecycleOwner.lifecycleScope.launch {
                            delay(2000L)
                            fadeInLabels()
                        }

                    }
                }

                override fun onAnimationStart(animation: Animation) {}
            })


            // perform the final animation/removal of the views
            binding.chargerFrontImageView.startAnimation(anim)
            binding.chargerBackImageView.startAnimation(anim)
            binding.batteryImageView.startAnimation(anim)
            binding.connectorImageView.startAnimation(anim)
            binding.powerImageView.startAnimation(anim)
            binding.ledImageView.startAnimation(anim)

        }
    }

    /**
     * Cancels each stored job and clears its field; the ?. skips any step that never started.
     * These jobs also run in the view lifecycle scope, so they end with the view in any case.
     */
    private fun cancelAnimationJobs(){

        scanErrorTimerJob?.cancel()
        scanErrorTimerJob = null
        resetJob?.cancel()
        resetJob = null
        powerFadeJob?.cancel()
        powerFadeJob = null
        logoJob?.cancel()
        logoJob = null
        chargerJob?.cancel()
        chargerJob = null
        cablePluginJob?.cancel()
        cablePluginJob = null
    }


    /**
     * Starts the LED frame animation on every onStart; setBackgroundResource replaces the drawable
     * each time. The cast throws ClassCastException if the resource is not an AnimationDrawable.
     */
    private fun startLedAnimation(){
        val leds = binding.ledImageView
        leds.setBackgroundResource(R.drawable.pairing_led_animation)

        val animationLeds = leds.background as AnimationDrawable
        animationLeds.start()
    }
}

/*
 * Runs a WebView checkout whose state is kept in BuyItNowViewModel. The fragment passes the launch
 * intent's URI, page loads, scroll position and page-script calls to the view model. It then
 * reacts to the view model's event streams by loading URLs, toggling the progress bar, app bar and
 * snackbars, or navigating away. Page script reaches the app through WebAppBridge, registered
 * under the name "Android". While a visible Loading state is in effect, the processing flag makes
 * handleBack ignore back presses. Network monitoring runs only between onResume and onPause.
 */
package com.mirodor.app.ui.settings.buyitnow

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.mirodor.app.R
import com.mirodor.app.ui.settings.DevOptionsFragment
import com.mirodor.app.ui.account.buyitnow.BuyItNowViewModel
import com.mirodor.app.ui.onboarding.parentalconsent.SomethingWentWrongFragment
import app.nav.directions.PairingFragmentDirections
import dagger.hilt.android.AndroidEntryPoint
import extensions.applyWindowInsetsPadding
import util.hide
import util.show
import logging.Logger
import analytics.AnalyticsHandler
import app.analytics2.AnalyticsTracker.AnalyticsEvent
import events.EventObserver
import messaging.HelpLauncher
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_buy_it_now.*
import javax.inject.Inject

@AndroidEntryPoint
class BuyItNowFragment : BuyItNowFragmentBase() {

    /**
     * Hilt fills the injected fields when the fragment attaches, so they are ready by
     * onCreateView.
     */
    @Inject
    lateinit var customerCareLauncher: HelpLauncher

    @Inject
    lateinit var analyticsHandler: AnalyticsHandler

    private val viewModel: BuyItNowViewModel by viewModels()

    private val disposables = CompositeDisposable()

    private var connectionSnackbar: Snackbar? = null
    private var errorSnackbar: Snackbar? = null

    /**
     * Read from the current configuration on every access rather than cached, so it always
     * reflects the user's present font-size setting.
     */
    private val fontScale: Float
        get() = resources.configuration.fontScale

    /**
     * Set from the Loading checkout state; while true, handleBack does nothing, so the user cannot
     * leave mid-purchase.
     */
    private var processing = false

    private fun setAppBarHidden(hidden: Boolean) {
        if (hidden) {
            appBarLayout.hide()
        } else {
            appBarLayout.show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_buy_it_now, container, false)
        analyticsHandler.logEvent(AnalyticsEvent.app_retail_buy_it_now_start)
        view.applyWindowInsetsPadding(top = true, bottom = true)
        return view
    }

    override fun onPause() {
        super.onPause()
        // clear() drops current subscriptions but leaves the composite usable, so later
        // subscriptions can be added after the next onResume.
        disposables.clear()
        viewModel.cancelMonitoring()
    }

    override fun onResume() {
        super.onResume()
        viewModel.monitorNetworkConnectivity()
    }

    override fun onDestroyView() {
        // Both snackbars are bound to the old view's snackbarContainer; nulling them makes the
        // lazy null checks build fresh ones for the next view.
        connectionSnackbar = null
        errorSnackbar = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (DevOptionsFragment.isBuyItNowDevModeEnabled(requireContext())) {
            viewModel.enableTestMode()
        }

        val uri = requireActivity().intent.data
        Logger.debug("$uri")
        viewModel.startCheckout(uri)
        // The URI is consumed once: if the view is recreated, startCheckout receives null instead
        // of restarting with the same deep link.
        requireActivity().intent.data = null

        webView.webViewClient = webViewClient

        // Large font scales get a reduced text zoom, for example fontScale 1.5 gives 100 / 0.75 =
        // 133 and fontScale 2.0 gives 100 / 1.0 = 100.
        if(fontScale >= 1.5) {
            webView.settings.textZoom = (100 / (fontScale*.5)).toInt()
            Logger.debug("Zoom level is: ${webView.settings.textZoom}")
        }

        // A true event shows the progress bar and false makes it invisible; the null checks skip
        // the update if the synthetic view lookup finds no bar.
        viewModel.loadingEvents.observe(viewLifecycleOwner, EventObserver { loading ->
            if (loading) {
                if (progressBar != null) {
                    progressBar.show()
                }
            } else {
                if (progressBar != null) {
                    progressBar.visibility = View.INVISIBLE
                }
            }
        })

        // disable longpress detection
        webView.isLongClickable = true
        webView.setOnLongClickListener { true }

        // clear web view cache
        webView.clearCache(true)
        webView.settings.cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE

        webView.settings.javaScriptEnabled = true
        // Page JavaScript can now call Android.getUserToken() and Android.isProcessing(flag) on
        // the WebAppBridge instance.
        webView.addJavascriptInterface(WebAppBridge(requireContext()), "Android")

        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.setDatabaseEnabled(true)

        backButton.run {
            // The back button does not navigate itself; it only asks the view model to clear
            // navigation.
            setOnClickListener { viewModel.clearNavigation() }
        }

        // A Loading state both sets the processing flag and hides the app bar, so both stay in
        // step with state.visible, and a null Redirect URL is passed on as an empty string.
        viewModel.navigationEvents.observe(viewLifecycleOwner, EventObserver { state ->
            when (state) {
                BuyItNowViewModel.CheckoutState.Idle -> handleBack()
                is BuyItNowViewModel.CheckoutState.Redirect -> showLinkSnackbar(state.url ?: "")
                is BuyItNowViewModel.CheckoutState.Loading -> {
                    processing = state.visible
                    setAppBarHidden(state.visible)
                }
                is BuyItNowViewModel.CheckoutState.ButtonEnabled -> appBarLayout.setExpanded(state.enabled)
                BuyItNowViewModel.CheckoutState.NotEligible -> showBuyErrorDialog()
                BuyItNowViewModel.CheckoutState.Failed -> navigateToSomethingWentWrong()
                BuyItNowViewModel.CheckoutState.Completed -> navigateToSuccess()
            }
        })

        viewModel.urlEvents.observe(viewLifecycleOwner, EventObserver { url ->
            webView.loadUrl(url)
        })

        viewModel.errorEvents.observe(viewLifecycleOwner, EventObserver { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        })

        // The emitted boolean, named offline here, shows the connection snackbar when true and
        // dismisses it when false.
        viewModel.buttonEnabled.observe(viewLifecycleOwner, EventObserver { offline ->
            setConnectionSnackbarVisible(offline)
        })

        viewModel.messageResIdEvents.observe(viewLifecycleOwner, EventObserver { resId ->
            messageText.run {
                // A resId of -1 clears the message text instead of being looked up as a string
                // resource.
                text = if (resId == -1) {
                    ""
                } else {
                    getString(resId)
                }
            }
        })

        // View.setOnScrollChangeListener exists only from API 23, so older devices never report
        // scroll state; any scroll away from the top posts true.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            webView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                viewModel.postPurchaseState(scrollY != 0)
            }
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // cannot call handleBack on a dead WebView.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        })
    }

    inner class WebAppBridge(private val context: Context) {
        @JavascriptInterface fun getUserToken(): String {
            Logger.debug("getUserToken called")
            return viewModel.getAuthToken()
        }
        /**
         * The page's boolean is passed to the view model as 1 for true or 0 for false.
         */
        @JavascriptInterface fun isProcessing(loading: Boolean) = viewModel.setLoadingVisible(if (loading) 1 else 0)
    }

    private val webViewClient = object : WebViewClient() {

        // Returning true cancels the WebView load and returning false lets it proceed. A null URL
        // is cancelled outright, and any URL containing one of the four legal-page fragments, for
        // example "terms-of-service", opens in an external browser. Every other URL goes to the
        // view model and then loads in place.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            Logger.debug(url.toString())
            if (url == null) {
                return true
            }
            // Legal pages are opened in the external browser
            return when {
                url.contains("privacy-policy") ||
                        url.contains("terms-of-use") ||
                        url.contains("warranty-and-return-policy") ||
                        url.contains("terms-of-service")  -> {
                    Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }.also(::startActivity)
                    true
                }
                else -> {
                    viewModel.handleUrl(url)
                    false
                }
            }
        }

        // Each page start and finish is reported to the view model, which decides whether a URL
        // matters to plan handling or ends the loading state.
        override fun onPageStarted(view: WebView?, url: String?, favIcon: Bitmap?) {
            super.onPageStarted(view, url, favIcon)
            viewModel.handlePlanUrl(url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            viewModel.hideLoading(url)
        }
    }

    /**
     * Builds the indefinite snackbar lazily, and never just to hide it. For calls with true, true,
     * false, it is created and shown on the first call, left alone on the second, and dismissed on
     * the third.
     */
    private fun setConnectionSnackbarVisible(shouldShow: Boolean) {
        if (!shouldShow && connectionSnackbar == null) return
        if (connectionSnackbar == null) {
            connectionSnackbar = Snackbar.make(
                snackbarContainer,
                getString(R.string.buy_it_now_error_connection),
                Snackbar.LENGTH_INDEFINITE
            )
        }
        connectionSnackbar?.let {
            if (shouldShow) {
                if (!it.isShown) {
                    it.show()
                }
            } else if (it.isShown) {
                it.dismiss()
            }
        }
    }

    private fun navigateToSomethingWentWrong() {
        // Popping up to buyItNowFragment inclusively removes the checkout screen from the back
        // stack, so leaving the error screen does not return into checkout.
        val popReturnWindow = NavOptions.Builder()
            .setPopUpTo(destinationId = R.id.buyItNowFragment, true)
            .setEnterAnim(R.anim.enter_from_right)
            .setExitAnim(R.anim.exit_to_left)
            .setPopEnterAnim(R.anim.enter_from_left)
            .setPopExitAnim(R.anim.exit_to_right)
            .build()

        findNavController().navigate(
            PairingFragmentDirections.actionGlobalSomethingWentWrongFragment(null, SomethingWentWrongFragment.ErrorFrom.BuyAMirodor),
            popReturnWindow
        )
    }

    private fun navigateToSuccess() {
        findNavController().navigate(R.id.action_buyItNowFragment_to_buyItNowSuccessFragment)
    }

    /**
     * The dialog cannot be dismissed by tapping outside, so the user must pick a button. Both
     * buttons navigate up, and the neutral one first opens customer care tagged BuyAMirodor.
     */
    private fun showBuyErrorDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setNegativeButton(R.string.dialog_send) { _, _ ->
                findNavController().navigateUp()
            }
            .setNeutralButton(R.string.dialog_cancel) { _, _ ->
                customerCareLauncher.open(HelpLauncher.HelpTag.BuyAMirodor)
                findNavController().navigateUp()
            }
            .setTitle("Error")
            .setCancelable(false)
            .setMessage("You will not be able to buy a mirodor in the app. Please contact Customer Experience for more information.")
            .create().show()
    }

    /**
     * Steps back through the WebView history first and leaves the fragment only when no page
     * history remains; nothing happens while processing is true.
     */
    fun handleBack() {
        if(!processing) {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * The snackbar is reused, but its action is rebound on every call, so tapping it posts the URL
     * from the most recent Redirect.
     */
    private fun showLinkSnackbar(url: String) {
        if (errorSnackbar == null) {
            errorSnackbar = Snackbar.make(
                    snackbarContainer,
                    getString(R.string.buy_it_now_error_connection),
                    Snackbar.LENGTH_INDEFINITE
            )
        }
        errorSnackbar?.run {
            setAction(R.string.open_in_browser_action) {
                viewModel.postUrl(url)
            }
            if (!isShown) {
                show()
            }
        }
    }

}

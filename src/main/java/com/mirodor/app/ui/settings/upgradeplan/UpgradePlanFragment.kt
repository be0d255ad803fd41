/*
 * Runs the plan upgrade flow in a WebView driven by UpgradePlanViewModel. onViewCreated passes the
 * deep link and navigation args to the view model, sets up the WebView with a JavaScript bridge,
 * then observes the view model's LiveData streams: urlEvents loads pages, uiStateEvents drive
 * navigation, the error dialog and the app bar, and the rest update the progress bar, toasts, the
 * status snackbar and the header. The WebViewClient reports page and in-site URL changes back to
 * the view model and sends legal pages and other sites to an external activity. The processing
 * flag, set from Progress states, stops back navigation while true.
 */
package com.mirodor.app.ui.settings.upgradeplan

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.auth.FirebaseAuth
import com.mirodor.app.R
import com.mirodor.app.databinding.UpgradePlanFragmentBinding
import com.mirodor.app.ui.settings.DevOptionsFragment
import com.mirodor.app.ui.settings.upgradeplan.UpgradePlanViewModel.UpgradeUiState
import dagger.hilt.android.AndroidEntryPoint
import extensions.applyInsets
import extensions.gone
import extensions.viewBinding
import extensions.visible
import io.reactivex.disposables.CompositeDisposable
import messaging.Messenger
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class UpgradePlanFragment : Fragment() {

  private val viewModel: UpgradePlanViewModel by viewModels()
  private val binding by viewBinding(UpgradePlanFragmentBinding::bind)
  /**
   * Both snackbars are created on first use and reused afterwards, so repeated events show or
   * update one instance instead of stacking new ones.
   */
  private var linkSnackbar: Snackbar? = null
  private var statusSnackbar: Snackbar? = null
  /**
   * Written only by Progress states; while true, onBackPressed ignores both WebView history and
   * the nav back stack.
   */
  private var processing: Boolean = false
  // The site of the plan page the view model loads first: the one site whose pages load here
  private var planOrigin: String? = null
  private val disposables = CompositeDisposable()
  private val args by navArgs<UpgradePlanFragmentArgs>()

  @Inject lateinit var messenger: Messenger

  inner class JsBridge(mContext: Context) {
    private var context: Context = mContext

    @JavascriptInterface
    fun getUserToken(): String {
      Timber.d("getUserToken called")
      // Returns whatever token the view model holds, so refreshCredentials in onViewCreated has to
      // have run for the page to get the current user's token.
      return viewModel.getAuthToken()
    }

    @JavascriptInterface
    fun isProcessing(processing: Boolean) {
      viewModel.showSubscriptionPrompt(processing)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(
    R.layout.upgrade_plan_fragment,
    container,
    false
  ).also { it.applyInsets(top = true, bottom = true) }

  override fun onPause() {
    super.onPause()
    // Pairs with onResume: monitoring runs only while the fragment is resumed, and subscriptions
    // held in disposables are dropped on each pause.
    disposables.clear()
    viewModel.cancelMonitoring()
  }

  override fun onResume() {
    super.onResume()
    viewModel.startNetworkMonitoring()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    if (DevOptionsFragment.isEnabled(requireContext())) {
      viewModel.enableTestMode()
    }

    val firebaseAuth = FirebaseAuth.getInstance().currentUser
    viewModel.refreshCredentials(authUser = firebaseAuth)

    // Reads the activity intent's data as the deep link, so the line after it clears that data.
    // Otherwise a recreated view would start the upgrade again from the same link.
    viewModel.startUpgrade(
      deepLinkUrl = requireActivity().intent.data,
      tierId = args.tierId,
      offerId = args.offerId
    )

    requireActivity().intent.data = null

    binding.webView.webViewClient = webViewClient

    val fontScale = this.fontScale.toDouble()

    // Shrink the page text when the system font scale is large
    if (fontScale >= 1.5f) {
      // toInt truncates, so a font scale of 3.0 gives 100 / (3.0 * 0.5) = 66, meaning 66% text
      // zoom.
      binding.webView.settings.textZoom = (100f / (fontScale * 0.5f)).toInt()
      Timber.d("Zoom level is: ${binding.webView.settings.textZoom}")
    }

    binding.apply {
      webView.apply {
        isLongClickable = true
        // Returning true consumes every long press, so the WebView shows no selection or context
        // menu.
        setOnLongClickListener { true }
        // Together with LOAD_NO_CACHE, this makes every page load come from the network instead of
        // stored copies.
        clearCache(true)
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        settings.javaScriptEnabled = true
        addJavascriptInterface(
          JsBridge(requireContext()),
          "Android"
        )
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.databaseEnabled = true
      }

      upgradeButton.setOnClickListener { viewModel.onUpgradeClicked() }
    }

    viewModel.loadingEvents.observe(viewLifecycleOwner) {
      if (it) binding.progressBar.visible()
      else binding.progressBar.visibility = View.INVISIBLE
    }

    viewModel.uiStateEvents.observe(viewLifecycleOwner) {
      when (it) {
        is UpgradeUiState.TierSelected -> {
          navigateToUpgradeSuccessScreen(
            tierId = it.tierId,
            offerId = it.offerId
          )
        }

        is UpgradeUiState.FeatureToggled -> {
          binding.appBarLayout.setExpanded(!it.enabled)
        }

        UpgradeUiState.ErrorState -> {
          onBackPressed()
        }

        is UpgradeUiState.UrlState -> {
          showLinkSnackbar(it.url)
        }

        UpgradeUiState.PaymentFailed -> {
          navigateToSomethingWentWrong()
        }

        is UpgradeUiState.Progress -> {
          processing = it.active
          updateAppBarVisibility(it.active)
        }

        UpgradeUiState.NoAccount -> {
          showErrorDialog()
        }
      }
    }

    viewModel.urlEvents.observe(viewLifecycleOwner) {
      // Only the first URL sets the origin. Later URLs from the view model load even if they are
      // on another site, but links the user follows are checked against this first origin.
      if (planOrigin == null) planOrigin = origin(it)
      binding.webView.loadUrl(it)
    }

    viewModel.errorEvents.observe(viewLifecycleOwner) {
      Toast.makeText(
        requireContext(),
        it,
        Toast.LENGTH_LONG
      ).show()
    }

    viewModel.loadingVisibility.observe(viewLifecycleOwner) {
      updateStatusSnackbar(it)
    }

    viewModel.titleEvents.observe(viewLifecycleOwner) {
      binding.headerText.text = it
    }

    // View.setOnScrollChangeListener exists only from API 23, so on older devices the view model
    // gets no scroll positions.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      binding.webView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
        viewModel.onProgressChanged(scrollY)
      }
    }

    // Tied to viewLifecycleOwner, so the callback is removed with the view. It stays enabled and
    // takes every back press, leaving the decision to onBackPressed.
    requireActivity().onBackPressedDispatcher.addCallback(
      viewLifecycleOwner,
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          onBackPressed()
        }
      }
    )
  }

  private val webViewClient = object : WebViewClient() {
    override fun onPageFinished(
      view: WebView?,
      url: String?
    ) {
      super.onPageFinished(view, url)
      viewModel.onPageStarted(url)
    }

    override fun onPageStarted(
      view: WebView?,
      url: String?,
      favicon: Bitmap?
    ) {
      super.onPageStarted(view, url, favicon)
      viewModel.onPageFinished(url)
    }

    override fun shouldOverrideUrlLoading(
      view: WebView?,
      url: String?
    ): Boolean {
      Timber.d(url.toString())
      // Returning true tells the WebView not to load the URL itself. Only in-site, non-legal URLs
      // return false, and those are also reported to the view model.
      var loaded = false

      // Until urlEvents has set planOrigin, it is null, so origin(url) != planOrigin holds for
      // every URL and any followed link opens externally.
      if (url != null) {
        // Legal pages and pages of other sites open in an external browser, away from the
        // page's bridge
        if (
          url.contains("privacy-policy") ||
          url.contains("terms-of-use") ||
          url.contains("warranty-and-return-policy") ||
          url.contains("terms-of-service") ||
          origin(url) != planOrigin
        ) {
          val intent = Intent(Intent.ACTION_VIEW)
          intent.data = Uri.parse(url)

          startActivity(intent)
          loaded = true
        } else {
          viewModel.onUrlChanged(url)
        }
      } else {
        // A null URL is neither loaded nor reported.
        loaded = true
      }

      return loaded
    }
  }

  private fun origin(url: String): String =
    Uri.parse(url).let { "${it.scheme}://${it.host}:${it.port}" }

  fun onBackPressed() {
    // Goes back in WebView history first and leaves the screen only when the WebView has no
    // earlier page.
    if (!processing) {
      if (binding.webView.canGoBack()) {
        binding.webView.goBack()
      } else {
        findNavController().popBackStack()
      }
    }
  }

  private fun updateAppBarVisibility(hidden: Boolean) {
    if (hidden) {
      binding.appBarLayout.gone()
    } else {
      binding.appBarLayout.visible()
    }
  }

  private val fontScale: Float
    get() {
      return resources.configuration.fontScale
    }

  private fun navigateToSomethingWentWrong() {
    // Navigate to the "Something went wrong" screen
    val options = NavOptions.Builder()
      .setPopUpTo(R.id.upgradePlanFragment, true)
      .setEnterAnim(R.anim.enter_from_right)
      .setExitAnim(R.anim.exit_to_left)
      .setPopEnterAnim(R.anim.enter_from_left)
      .setPopExitAnim(R.anim.exit_to_right)
      .build()

    findNavController()
      .navigate(
        UpgradePlanFragmentDirections.actionGlobalSomethingWentWrongFragment(true, true, null),
        options
      )
  }

  private fun navigateToUpgradeSuccessScreen(
    tierId: String,
    offerId: String?
  ) {
    findNavController()
      .navigate(
        UpgradePlanFragmentDirections.actionUpgradePlanFragmentToUpgradePlanSuccess(
          tierId,
          offerId
        )
      )
  }

  private fun updateStatusSnackbar(show: Boolean) {
    // A hide request before any snackbar exists does nothing, so the snackbar is created only the
    // first time it must be shown.
    if (show || statusSnackbar != null) {
      if (statusSnackbar == null) {
        statusSnackbar =
          Snackbar
            .make(
              binding.snackbarAnchor,
              getString(R.string.loading_message),
              Snackbar.LENGTH_INDEFINITE
            )
      }

      statusSnackbar
        ?.run {
          // The isShown checks keep repeated true or false values from calling show or dismiss
          // again.
          if (show) {
            if (!this.isShown) this.show()
          } else {
            if (this.isShown) this.dismiss()
          }
        }
    }
  }

  private fun showLinkSnackbar(url: String) {
    if (linkSnackbar == null) {
      linkSnackbar =
        Snackbar
          .make(
            binding.snackbarAnchor,
            getString(R.string.loading_message),
            Snackbar.LENGTH_INDEFINITE
          )
    }

    linkSnackbar
      ?.run {
        // The action is replaced on each call, so "View" opens the URL from the most recent
        // UrlState.
        this.setAction(R.string.view) { viewModel.openExternalUrl(url) }
        if (!this.isShown) this.show()
      }
  }

  private fun showErrorDialog() {
    // Both buttons pop this screen. The neutral one also sends the BuyAMirodor destination through
    // the messenger first, and the dialog cannot be cancelled, so the user has to pick one of
    // them.
    val dialogListener =
      DialogInterface.OnClickListener { dialog, which ->
        when (which) {
          DialogInterface.BUTTON_NEGATIVE -> {
            findNavController().popBackStack()
          }

          DialogInterface.BUTTON_NEUTRAL -> {
            messenger.send(Messenger.Destination.BuyAMirodor)
            findNavController().popBackStack()
          }
        }
      }

    val builder = MaterialAlertDialogBuilder(requireContext())
      .setNegativeButton(R.string.done, dialogListener)
      .setNeutralButton(R.string.contact_us, dialogListener)
      .setTitle("Error")
      .setCancelable(false)
      .setMessage("You will not be able to buy a mirodor in the app. Please contact Customer Experience for more information.")

    builder.create().show()
  }
}

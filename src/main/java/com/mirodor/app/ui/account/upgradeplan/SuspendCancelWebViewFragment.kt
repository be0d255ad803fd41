/*
 * Shows the subscription's suspend or cancel web pages in a Compose screen and closes the screen
 * when the view model reports that the flow is done. The fragment hosts a ComposeView that renders
 * SuspendWebViewView with its view model, navigation controller and a JavaScript bridge. The
 * WebView's client turns page starts and finishes into the view model's loading flag, hands the
 * new-request page to the help center and sends links on other hosts to an outside app. The pages
 * call window.Android.postCancelStatus, which passes the result to the view model, and a Completed
 * event from viewModel.events then navigates up.
 */
package com.mirodor.app.ui.account.upgradeplan

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.mirodor.app.ui.AppTheme
import timber.log.Timber

@Composable
fun SuspendWebViewView(
  viewModel: SuspendCancelWebViewViewModel,
  navController: NavController,
  jsInterface: SuspendCancelWebViewFragment.JsInterface
) {
  LaunchedEffect(viewModel.events.observeAsState()) {
    viewModel.events.asFlow().collect {
      // Only a Completed result navigates; anything else getContentIfNotHandled returns, such as
      // an event already taken, is ignored.
      when (it.getContentIfNotHandled()) {
        is SuspendCancelWebViewViewModel.CancelEvent.Completed -> {
          navController.navigateUp()
        }

        else -> {}
      }
    }
  }
  Scaffold(
    topBar = {
      LazyColumn(
        contentPadding = WindowInsets.statusBars.asPaddingValues()
      ) {
        item {
          Box {
            TopAppBar(
              title = {},
              navigationIcon = {
                IconButton(onClick = { navController.navigateUp() }) {
                  Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                }
              },
              backgroundColor = MaterialTheme.colors.background.copy(alpha = 0.95f),
              elevation = 0.dp
            )
            // The state starts as false, so no bar shows before the LiveData has a value; while
            // loading, a 1dp strip runs across the top of the app bar.
            if (viewModel.loading.observeAsState(false).value) {
              LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth()
                  .height(1.dp)
                  .align(Alignment.TopCenter),
              )
            }
          }
        }
      }
    }
  ) {
    Box {
      // The 56dp top padding plus the status bar padding keeps the page below the top bar, which
      // pads itself by the status bar height.
      AndroidView(
        modifier = Modifier
          .padding(top = 56.dp)
          .statusBarsPadding()
          .navigationBarsPadding()
          .fillMaxSize(),
        factory = { context ->
          WebView(context).apply {
            addJavascriptInterface(jsInterface, "Android")
            // Taken once from the same URL that is loaded below, so every later link is compared
            // against the first page's host.
            val cancelHost = Uri.parse(viewModel.buildCancelUrl() ?: "").host
            webViewClient = object : WebViewClient() {
              override fun onPageFinished(
                view: WebView?,
                url: String?,
              ) {
                super.onPageFinished(view, url)
                viewModel.setLoading(false)
              }

              override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?,
              ) {
                super.onPageStarted(view, url, favicon)
                viewModel.setLoading(true)
              }

              override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?,
              ): Boolean {
                Timber.d("url changed: $url")
                // The new request page is handled by the app instead of the web view
                if (url?.endsWith("/requests/new") == true) {
                  viewModel.openHelpCenter()
                  return true
                }
                // Pages on other sites open outside the app, away from the `window.Android` object.
                if (url != null && Uri.parse(url).host != cancelHost) {
                  // If starting the activity fails, for example because no app handles the link,
                  // the error is dropped, and the WebView still does not load the page because
                  // true is returned.
                  runCatching {
                    view?.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                  }
                  return true
                }
                // Only same-host pages reach the view model; returning false lets the WebView load
                // them itself.
                url?.let { viewModel.onUrlChanged(it) }
                return false
              }
            }
            loadUrl(viewModel.buildCancelUrl() ?: "")
            isLongClickable = true
            // Returning true consumes the long press, so the WebView's own long-press handling
            // does not run.
            setOnLongClickListener {
              true
            }
            // Together with LOAD_NO_CACHE, every visit fetches the pages from the network instead
            // of from an earlier copy.
            clearCache(true)
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.javaScriptEnabled = true
          }
        }
      )
    }
  }
}

/**
 * The subscription's suspend or cancel pages, opened in a WebView with the signed-in user's
 * subscription; the screen closes when the pages report that they are done.
 */
class SuspendCancelWebViewFragment : SuspendCancelWebViewFragmentBase() {

  /**
   * Scoped to this fragment, so the bridge and the composable share the same instance.
   */
  private val viewModel: SuspendCancelWebViewViewModel by viewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = ComposeView(requireContext()).apply {
    setContent {
      AppTheme {
        // JsInterface is an inner class, so the bridge reaches this fragment's view model.
        SuspendWebViewView(viewModel, findNavController(), JsInterface())
      }
    }
  }

  /** Reached by the pages as `window.Android`. */
  inner class JsInterface {
    /** The pages report whether the subscription was cancelled. */
    @JavascriptInterface
    fun postCancelStatus(cancelled: Boolean) {
      // JavaScript interface methods run on the WebView's own thread, not the main thread, so this
      // call reaches the view model off the main thread.
      viewModel.postCancelStatus(cancelled)
    }
  }
}

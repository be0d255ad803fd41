/*
 * Loads the survey link into a WebView built in code and lets the page call back into the fragment
 * through a JavaScript bridge. onCreateView creates the WebView and keeps it. onViewCreated reads
 * the link, logs the start event and loads the link with the user's details added. Each bridge
 * call is posted to the main thread before it touches analytics, the handler or navigation, and
 * onDestroyView destroys the WebView and drops the reference.
 */
package com.mirodor.app.ui.survey

import analytics.AnalyticsHandler
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import app.analytics2.AnalyticsTracker
import app.repository.UserAccountRepository
import com.mirodor.app.handlers.SurveyHandler
import javax.inject.Inject

/**
 * Shows the stored survey (SurveyHandler's model) in a WebView. The page tells the app that the
 * survey is done through the "Android" bridge; the stored survey is then cleared.
 */
class SurveyWebViewFragment : InjectableFragment() {
    @Inject
    lateinit var analyticsHandler: AnalyticsHandler

    @Inject
    lateinit var surveyHandler: SurveyHandler

    @Inject
    lateinit var userAccountRepository: UserAccountRepository

    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = WebView(requireContext())
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        view.webViewClient = WebViewClient()
        // Pages loaded here can call surveyCompleted and close as methods of a JavaScript object
        // named Android.
        view.addJavascriptInterface(SurveyBridge(), "Android")
        webView = view
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val link: String? = (surveyHandler.getSurveyModel() as SurveyModel?)?.surveyLink
        // A missing stored model, a null link and an empty link all close the screen before the
        // start event is logged.
        if (link.isNullOrEmpty()) {
            findNavController().navigateUp()
            return
        }
        analyticsHandler.logEvent(AnalyticsTracker.AnalyticsEvent.app_survey_start)
        webView?.loadUrl(surveyUrl(link))
    }

    /** The survey link, with the signed-in user's id and email added as query parameters. */
    internal fun surveyUrl(link: String): String {
        // With no signed-in user, the link is loaded unchanged.
        val user = userAccountRepository.getUser() ?: return link
        return Uri.parse(link).buildUpon()
            .appendQueryParameter("user_id", user.userId)
            .appendQueryParameter("email", user.email)
            .build()
            .toString()
    }

    private fun onSurveyCompleted() {
        analyticsHandler.logEvent(AnalyticsTracker.AnalyticsEvent.app_survey_complete)
        surveyHandler.dismiss()
        // The posted call can run after the fragment has left its host; navigation is then
        // skipped, but the event is still logged and the survey is still dismissed.
        if (isAdded) findNavController().navigateUp()
    }

    override fun onDestroyView() {
        // The WebView is destroyed before the field is cleared, so it is torn down along with the
        // view and not only dereferenced.
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    inner class SurveyBridge {
        @JavascriptInterface
        fun surveyCompleted() {
            // JavascriptInterface methods run on a WebView background thread, so the work is
            // posted to the main looper.
            Handler(Looper.getMainLooper()).post { onSurveyCompleted() }
        }

        @JavascriptInterface
        fun close() {
            // The isAdded check covers a close that arrives after the fragment has been removed.
            Handler(Looper.getMainLooper()).post { if (isAdded) findNavController().navigateUp() }
        }
    }
}

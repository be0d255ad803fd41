/*
 * Wraps an inflated report-issue layout, looks up its views once at construction, and wires them
 * to a ReportIssueViewModel. Wiring happens only when both viewModel and lifecycleOwner are set.
 * Each setter tries again, so the two can be assigned in either order.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.mirodor.app.R
import com.mirodor.app.ui.reportissue.ReportIssueViewModel

/**
 * Binding of layout/fragment_report_issue.xml. Setting viewModel and lifecycleOwner binds the
 * screen to the view model: the loading and offline states show the progress bar and the
 * no-connection layout, the retry button checks the connection again, refresh restarts the chat.
 */
class ViewJob private constructor(val root: View) {
    /**
     * Every lookup runs in the constructor. Because the properties are non-null, an id missing
     * from the inflated layout fails there.
     */
    val webView: WebView = root.findViewById(R.id.webView)
    val noConnectionLayout: View = root.findViewById(R.id.noConnectionLayout)
    val contactButton: Button = root.findViewById(R.id.contactButton)
    val contactText: TextView = root.findViewById(R.id.contactText)
    val backButton: ImageView = root.findViewById(R.id.backButton)
    val moreHelpButton: TextView = root.findViewById(R.id.moreHelpButton)
    val refreshImageView: ImageView = root.findViewById(R.id.refreshImageView)
    val progressBar: ProgressBar = root.findViewById(R.id.progressBar)
    val retryButton: Button = root.findViewById(R.id.retryButton)

    /**
     * Assigning either property calls bind, which does nothing until the other one is also set.
     */
    var viewModel: ReportIssueViewModel? = null
        set(value) {
            field = value
            bind()
        }

    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field = value
            bind()
        }

    private fun bind() {
        // bind returns early while either value is still null.
        val model = viewModel ?: return
        val owner = lifecycleOwner ?: return
        // Only true shows the progress bar; false or null hides it.
        model.getLoadingState().observe(owner) { progressBar.visibility = if (it == true) View.VISIBLE else View.GONE }
        model.getOfflineState().observe(owner) {
            noConnectionLayout.visibility = if (it == true) View.VISIBLE else View.GONE
            // INVISIBLE, not GONE, keeps the web view's space in the layout while the
            // no-connection layout covers it.
            webView.visibility = if (it == true) View.INVISIBLE else View.VISIBLE
        }
        retryButton.setOnClickListener { model.onConnectivityRetry() }
        refreshImageView.setOnClickListener { model.restartChatSession() }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attachToParent: Boolean): ViewJob =
            ViewJob(inflater.inflate(layoutId, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}

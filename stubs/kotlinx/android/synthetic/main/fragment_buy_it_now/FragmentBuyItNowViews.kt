// What the Kotlin Android Extensions plugin generates for layout/fragment_buy_it_now.xml (the
// plugin is gone from Kotlin 2): each view of the layout, found by its id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_buy_it_now

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.mirodor.app.R

val Fragment.appBarLayout: AppBarLayout get() = requireView().findViewById(R.id.appBarLayout)
val Fragment.webView: WebView get() = requireView().findViewById(R.id.webView)
val Fragment.progressBar: ProgressBar get() = requireView().findViewById(R.id.progressBar)
val Fragment.backButton: View get() = requireView().findViewById(R.id.backButton)
val Fragment.messageText: TextView get() = requireView().findViewById(R.id.messageText)
val Fragment.snackbarContainer: View get() = requireView().findViewById(R.id.snackbarContainer)

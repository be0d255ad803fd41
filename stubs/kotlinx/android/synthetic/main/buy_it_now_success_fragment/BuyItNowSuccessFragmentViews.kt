// What the Kotlin Android Extensions plugin generates for layout/buy_it_now_success_fragment.xml
// (the plugin is gone from Kotlin 2): each view of the layout, found by its id in the fragment's view.
package kotlinx.android.synthetic.main.buy_it_now_success_fragment

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.mirodor.app.R

val Fragment.doneButton: View get() = requireView().findViewById(R.id.doneButton)
val Fragment.activatingImage: ImageView get() = requireView().findViewById(R.id.activatingImage)

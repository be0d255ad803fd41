// What the Kotlin Android Extensions plugin generates for layout/fragment_kid_profile_basic_information.xml
// (the plugin is gone from Kotlin 2): each view of the layout, found by its id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_kid_profile_basic_information

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.mirodor.app.R

val Fragment.month_of_birth_input: TextInputEditText get() = requireView().findViewById(R.id.month_of_birth_input)
val Fragment.date_of_birth: TextInputEditText get() = requireView().findViewById(R.id.date_of_birth)
val Fragment.year_edit_text: TextInputEditText get() = requireView().findViewById(R.id.year_edit_text)
val Fragment.error_date_message: TextView get() = requireView().findViewById(R.id.error_date_message)
val Fragment.special_needs_input: TextInputEditText get() = requireView().findViewById(R.id.special_needs_input)
val Fragment.submit_profile_button: MaterialButton get() = requireView().findViewById(R.id.submit_profile_button)

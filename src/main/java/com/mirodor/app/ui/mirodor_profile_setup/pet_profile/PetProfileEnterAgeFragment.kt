/*
 * Lets the user pick an age with two discrete seek bars, one for months and one for years, and
 * pushes each value into a PetProfileViewModel shared across the pet profile navigation graph.
 * onViewCreated first sets both labels to zero. It then attaches listeners that relabel, recolor
 * and refresh the Continue button on every change, and finally restores both bars from the view
 * model. Continue refuses an all-zero age and otherwise stores the combined total in months.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.google.android.material.button.MaterialButton
import com.mirodor.app.R
import dagger.hilt.android.AndroidEntryPoint
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import com.mirodor.util.SnackbarUtils
import cl.ViewIds

@AndroidEntryPoint
class PetProfileEnterAgeFragment : Fragment() {

    /**
     * Scoped to the pet_profile_navigation_graph back stack entry, so every fragment in that graph
     * that obtains it this way gets the same instance and sees the values set here.
     */
    private val viewModel: PetProfileViewModel by hiltNavGraphViewModels(R.id.pet_profile_navigation_graph)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_pet_profile_enter_age, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both labels start at zero in plural form; the restore at the end of this method may
        // replace them.
        view.findViewById<TextView>(ViewIds.monthsText).text =
            getString(R.string.age_months, "0")
        view.findViewById<TextView>(ViewIds.yearsText).text =
            getString(R.string.age_years, "0")

        view.findViewById<MaterialButton>(ViewIds.continueButton).setOnClickListener { onContinueClicked(view) }
        view.findViewById<DiscreteSeekBar>(ViewIds.monthsSeekBar).setOnProgressChangeListener(object : DiscreteSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(
                seekBar: DiscreteSeekBar,
                value: Int,
                fromUser: Boolean
            ) {
                // Exactly 1 uses the singular string; 0 and every other value use the plural one.
                if (value == 1) {
                    view.findViewById<TextView>(ViewIds.monthsText).text = getString(R.string.age_month, value.toString())
                } else {
                    view.findViewById<TextView>(ViewIds.monthsText).text = getString(R.string.age_months, value.toString())
                }
                // Reads both bars rather than using value, because the callback only carries this
                // bar's progress; the button is selected once either bar is non-zero, matching the
                // test in onContinueClicked.
                view.findViewById<MaterialButton>(ViewIds.continueButton).isSelected =
                    view.findViewById<DiscreteSeekBar>(ViewIds.monthsSeekBar).progress != 0 || view.findViewById<DiscreteSeekBar>(ViewIds.yearsSeekBar).progress != 0
                // Months progress is stored through setHeight on every change and read back
                // through getHeight when the view is rebuilt.
                viewModel.setHeight(value)
            }

            override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {
                // While dragging, the label uses the normal text color, and on release it switches
                // to the selected color; context!! throws if the fragment is detached.
                view.findViewById<TextView>(ViewIds.monthsText).setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.mirodor_text_color
                    )
                )
            }

            override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
                view.findViewById<TextView>(ViewIds.monthsText).setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.pet_profile_seekbar_select_text_color
                    )
                )
            }
        })

        view.findViewById<DiscreteSeekBar>(ViewIds.yearsSeekBar).setOnProgressChangeListener(object :
            DiscreteSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(
                seekBar: DiscreteSeekBar,
                value: Int,
                fromUser: Boolean
            ) {
                if (value == 1) {
                    view.findViewById<TextView>(ViewIds.yearsText).text = getString(R.string.age_year, value.toString())
                } else {
                    view.findViewById<TextView>(ViewIds.yearsText).text = getString(R.string.age_years, value.toString())
                }

                view.findViewById<MaterialButton>(ViewIds.continueButton).isSelected =
                    view.findViewById<DiscreteSeekBar>(ViewIds.monthsSeekBar).progress != 0 || view.findViewById<DiscreteSeekBar>(ViewIds.yearsSeekBar).progress != 0
                // Years progress goes through setSelectedIndex and comes back through
                // getSelectedIndex at restore time.
                viewModel.setSelectedIndex(value)
            }

            override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {
                view.findViewById<TextView>(ViewIds.yearsText).setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.mirodor_text_color
                    )
                )
            }

            override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
                view.findViewById<TextView>(ViewIds.yearsText).setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.pet_profile_seekbar_select_text_color
                    )
                )
            }
        })

        // Runs after both listeners are attached, so any change callback raised by restoring
        // progress refreshes the labels, button state and view model together.
        view.findViewById<DiscreteSeekBar>(ViewIds.yearsSeekBar).progress = viewModel.getSelectedIndex()
        view.findViewById<DiscreteSeekBar>(ViewIds.monthsSeekBar).progress = viewModel.getHeight()
    }

    private fun onContinueClicked(view: View) {
        // Same zero test as the button's selected state: with both bars at 0, a snackbar message
        // is shown and nothing is stored.
        if (view.findViewById<DiscreteSeekBar>(ViewIds.monthsSeekBar).progress == 0 && view.findViewById<DiscreteSeekBar>(ViewIds.yearsSeekBar).progress == 0) {
            SnackbarUtils.show(view, "Please select an age")
            return
        }
        // The combined age in months is passed to setWeight.
        viewModel.setWeight(getSelectedAgeInMonths())
    }

    private fun getSelectedAgeInMonths(): Int {
        // Reads the fragment's current view, so this must run while the view exists; the !! below
        // throws otherwise. Example: 2 years and 3 months gives 2 * 12 + 3 = 27, and 0 years and 5
        // months gives 5.
        val years = view?.findViewById<DiscreteSeekBar>(ViewIds.yearsSeekBar)?.progress
        val months = view?.findViewById<DiscreteSeekBar>(ViewIds.monthsSeekBar)?.progress
        var totalMonths = years!!
        if (totalMonths != 0) {
            totalMonths *= 12
        }
        if (months!! != 0) {
            totalMonths += months
        }
        return totalMonths
    }
}

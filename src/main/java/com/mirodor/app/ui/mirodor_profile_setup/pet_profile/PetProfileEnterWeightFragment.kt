/*
 * Lets the user pick a weight in pounds on one discrete seek bar and keeps the shared
 * PetProfileViewModel in step with it. onViewCreated sets the label to zero and wires a listener
 * that relabels and recolors the label and calls updateAge on each change. It then restores the
 * bar from getAge. Continue stores the bar's current progress through setAge with no zero check.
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
import cl.ViewIds

@AndroidEntryPoint
class PetProfileEnterWeightFragment : Fragment() {

    /**
     * Same graph-scoped view model as the age screen, so both screens read and write one instance.
     */
    private val viewModel: PetProfileViewModel by hiltNavGraphViewModels(R.id.pet_profile_navigation_graph)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_pet_profile_enter_weight, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(ViewIds.weightText).text =
            getString(R.string.pet_weight_lbs, "0")

        // Marked selected up front and never changed afterwards, since any weight, including 0, is
        // accepted on Continue.
        view.findViewById<MaterialButton>(ViewIds.continueButton).isSelected = true
        view.findViewById<MaterialButton>(ViewIds.continueButton).setOnClickListener { onContinueClicked(view) }
        view.findViewById<DiscreteSeekBar>(ViewIds.weightSeekBar)
            .setOnProgressChangeListener(object : DiscreteSeekBar.OnProgressChangeListener {
                override fun onProgressChanged(
                    seekBar: DiscreteSeekBar,
                    value: Int,
                    fromUser: Boolean
                ) {
                    // Only 1 gets the singular pound string; 0 and larger values use the plural.
                    if (value == 1)
                        view.findViewById<TextView>(ViewIds.weightText).text =
                            getString(R.string.pet_weight_lb, value.toString())
                    else
                        view.findViewById<TextView>(ViewIds.weightText).text =
                            getString(R.string.pet_weight_lbs, value.toString())

                    // Every progress change is forwarded through updateAge, so the view model
                    // follows the bar even if Continue is never pressed.
                    viewModel.updateAge(value)
                }

                // Label color follows touch state: the normal text color while dragging and the
                // selected color after release; context!! throws if the fragment is detached.
                override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {
                    view.findViewById<TextView>(ViewIds.weightText).setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.mirodor_text_color
                        )
                    )
                }

                override fun onStopTrackingTouch(seekBar: DiscreteSeekBar?) {
                    view.findViewById<TextView>(ViewIds.weightText).setTextColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.pet_profile_seekbar_select_text_color
                        )
                    )
                }
            })

        // Restored after the listener is attached, so a change callback from this assignment
        // updates the label and the view model.
        view.findViewById<DiscreteSeekBar>(ViewIds.weightSeekBar).progress = viewModel.getAge()
    }

    private fun onContinueClicked(view: View) {
        // Reads the bar at click time and stores it via setAge, in addition to the updateAge calls
        // made while dragging.
        viewModel.setAge(view.findViewById<DiscreteSeekBar>(ViewIds.weightSeekBar).progress)
    }
}

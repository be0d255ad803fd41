/*
 * Shows the purchase-complete screen with an animated GIF, and returns up the navigation stack
 * when the Done button or system back is pressed.
 */
package com.mirodor.app.ui.settings.buyitnow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.mirodor.app.R
import kotlinx.android.synthetic.main.buy_it_now_success_fragment.*

class BuyItNowSuccessFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.buy_it_now_success_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Done and system back both go through navigateBack, so the two exits behave the same.
        doneButton.setOnClickListener {
            navigateBack()
        }
        // Glide shows the static placeholder drawable until the GIF resource is decoded into
        // activatingImage.
        Glide.with(requireContext())
            .asGif()
            .apply(RequestOptions()
                .placeholder(R.drawable.img_tips_activating_service)
            )
            .load(R.drawable.ic_tips_activating)
            .into(activatingImage)
        // Bound to viewLifecycleOwner, so the back callback is dropped along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        })
    }

    fun navigateBack() {
        findNavController().navigateUp()
    }

}

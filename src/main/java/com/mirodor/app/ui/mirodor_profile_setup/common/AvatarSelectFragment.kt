/*
 * Shows a grid of avatar image URLs chosen by profile type and hands the picked URL back to the
 * screen that opened it. onCreateView inflates one of two layouts depending on displayTitle, and
 * only the edit layout gets a close button. onViewCreated builds the URL list and attaches an
 * AvatarListAdapter in a three-column grid. A tap comes back through onAvatarSelected, which
 * stores the URL under "avatar_url_key" in the previous back-stack entry's saved state and then
 * pops. The calling screen must read that key when it resumes.
 */
package com.mirodor.app.ui.mirodor_profile_setup.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import app.avatar.AvatarSelectFragmentArgs
import app.binding.AvatarSelectBinding as FragmentAvatarSelectBinding
import app.binding.AvatarSelectEditBinding as FragmentAvatarSelectEditBinding
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.ProfileType

class AvatarSelectFragment : Fragment(), AvatarListAdapter.OnAvatarSelectedListener {

    companion object {
        const val SPAN_COUNT = 8
    }

    private val args: AvatarSelectFragmentArgs by navArgs()
    private var binding: ViewBinding? = null

    /**
     * This throws if called before onCreateView assigns the binding, and the binding is never
     * cleared afterwards.
     */
    private fun getBinding() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both layouts expose an avatarRecyclerView, which is why onViewCreated can treat them the
        // same way after a type check.
        binding = if (args.displayTitle) {
            FragmentAvatarSelectEditBinding.inflate(inflater, container, false)
        } else {
            FragmentAvatarSelectBinding.inflate(inflater, container, false)
        }

        val root = getBinding().root

        // close_button is looked up by id, so it has to exist in the edit layout.
        if (args.displayTitle) {
            root.findViewById<ImageView>(R.id.close_button).setOnClickListener {
                findNavController().navigateUp()
            }
        }

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val profileType = args.profileType
        val urls = mutableListOf<String>()

        // Numbers 1 to 9 get a leading zero so every file name has two digits; for example, i=5
        // gives ic_avatar_05.png and i=10 gives ic_avatar_10.png.
        when (profileType) {
            ProfileType.CHILD, ProfileType.ADULT, ProfileType.SENIOR -> {
                for (i in 1..9) {
                    urls.add("https://storage.example/avatars/ic_avatar_0$i.png")
                }
                for (i in 10..12) {
                    urls.add("https://storage.example/avatars/ic_avatar_$i.png")
                }
            }

            // OTHER uses the same twelve numbers as the person types but with a different file
            // prefix.
            ProfileType.OTHER -> {
                for (i in 1..9) {
                    urls.add("https://storage.example/avatars/ic_other_avatar_0$i.png")
                }
                for (i in 10..12) {
                    urls.add("https://storage.example/avatars/ic_other_avatar_$i.png")
                }
            }

            ProfileType.PET -> {
                // Pets get only nine avatars, so there is no 10..12 loop here.
                for (i in 1..9) {
                    urls.add("https://storage.example/avatars/ic_pet_avatar_0$i.png")
                }
            }

            else -> {
                // Any other profile type gets the same twelve URLs as the person types.
                for (i in 1..9) {
                    urls.add("https://storage.example/avatars/ic_avatar_0$i.png")
                }
                for (i in 10..12) {
                    urls.add("https://storage.example/avatars/ic_avatar_$i.png")
                }
            }
        }

        // Passing this as the listener routes each tap to onAvatarSelected.
        val adapter = AvatarListAdapter(requireContext(), urls, this, null)

        // Both branches build the same three-column grid, so twelve avatars fill 4 rows and nine
        // pet avatars fill 3 rows.
        if (getBinding() is FragmentAvatarSelectEditBinding) {
            (getBinding() as FragmentAvatarSelectEditBinding).avatarRecyclerView.layoutManager = GridLayoutManager(activity, 3)
            (getBinding() as FragmentAvatarSelectEditBinding).avatarRecyclerView.adapter = adapter
        } else if (getBinding() is FragmentAvatarSelectBinding) {
            (getBinding() as FragmentAvatarSelectBinding).avatarRecyclerView.layoutManager = GridLayoutManager(activity, 3)
            (getBinding() as FragmentAvatarSelectBinding).avatarRecyclerView.adapter = adapter
        }
    }

    override fun onAvatarSelected(avatarURL: String) {
        // The URL is stored before popping so it is already in the handle when the previous
        // destination resumes; if there is no previous entry, nothing is stored but the pop still
        // runs.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("avatar_url_key", avatarURL)
        findNavController().popBackStack()
    }
}

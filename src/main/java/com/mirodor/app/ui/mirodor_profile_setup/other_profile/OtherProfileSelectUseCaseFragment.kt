/*
 * Shows the use cases for another profile, read from a remote config value holding a JSON array of
 * strings, and records the tapped one in the ViewModel shared across
 * other_profile_navigation_graph. The list is parsed with the injected Moshi each time the view is
 * created and shown in a ListView without dividers.
 */
package com.mirodor.app.ui.mirodor_profile_setup.other_profile

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.mirodor.app.R
import com.mirodor.app.databinding.FragmentOtherProfileSelectUseCaseBinding
import com.mirodor.app.utils.FragmentViewBindingDelegates
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dagger.hilt.android.AndroidEntryPoint
import featureflags.FeatureFlagHandler
import javax.inject.Inject
import remoteconfig.RemoteConfigKey

@AndroidEntryPoint
class OtherProfileSelectUseCaseFragment :
    HiltSelectUseCaseFragmentBase(R.layout.fragment_other_profile_select_use_case) {

    private val binding by FragmentViewBindingDelegates.bind(this, FragmentOtherProfileSelectUseCaseBinding::bind)

    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var featureFlagHandler: FeatureFlagHandler

    private val viewModel: OtherProfileViewModel by hiltNavGraphViewModels(R.id.other_profile_navigation_graph)

    private fun onUseCaseSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Each row's item is one of the parsed strings, so the cast holds; for example, a config
        // value of ["A","B"] gives two rows, and tapping the second selects "B".
        val item = parent.getItemAtPosition(position) as String
        viewModel.selectUseCase(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Moshi needs the full generic type to parse a list, so the element type String is given
        // here; a plain list class would lose it.
        val type = Types.newParameterizedType(MutableList::class.java, String::class.java)
        val adapter = moshi.adapter<List<String>>(type)
        val list = adapter.fromJson(featureFlagHandler[RemoteConfigKey.OtherProfileUseCaseList])!!.toList()
        val arrayAdapter = ArrayAdapter(
            requireContext(),
            R.layout.item_list_profile, R.id.text, list
        )
        binding.listView.adapter = arrayAdapter
        binding.listView.divider = null
        binding.listView.setOnItemClickListener { parent, view, position, id ->
            onUseCaseSelected(parent, view, position, id)
        }
    }
}

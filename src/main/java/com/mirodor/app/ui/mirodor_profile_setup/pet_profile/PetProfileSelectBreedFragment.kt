/*
 * Shows a tappable list of breed names for the pet being set up and passes the tapped breed to the
 * shared pet profile view model. The breed array is chosen from the navigation argument's pet type
 * once the view exists: CAT gets the cat array, and any other type gets the dog array. Each row's
 * click looks up the breed at the holder's current position and calls setBreed, which sets the
 * view model's state to BreedSelected.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cl.ViewIds
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.PetType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PetProfileSelectBreedFragment : Fragment() {
  private val args by navArgs<PetProfileSelectBreedFragmentArgs>()
  /**
   * Scoped to the pet profile navigation graph, so every screen that asks for it with the same
   * graph id gets this one instance and the values set on it.
   */
  private val viewModel: PetProfileViewModel by hiltNavGraphViewModels(R.id.pet_profile_navigation_graph)

  private fun populateBreeds() {
    // Only CAT selects the cat array; DOG and every other pet type fall through to the dog array.
    val breeds: Array<String> = if ( args.petType == PetType.CAT ) {
      resources.getStringArray( R.array.cat_breeds )
    } else {
      resources.getStringArray( R.array.dog_breeds )
    }
    val adapter = BreedAdapter(breeds)
    (view?.findViewById<RecyclerView>(ViewIds.breeds_list) as RecyclerView).layoutManager = LinearLayoutManager(context)
    (view?.findViewById<RecyclerView>(ViewIds.breeds_list) as RecyclerView).adapter = adapter
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.fragment_pet_profile_select_breed, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Called here rather than in onCreateView because populateBreeds finds the list through the
    // fragment's view, which is set only after onCreateView has returned.
    populateBreeds()
  }

  inner class BreedAdapter(
    private val breeds: Array<String>
  ) : RecyclerView.Adapter<BreedAdapter.BreedViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BreedViewHolder {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.item_custom_list, parent, false)
      return BreedViewHolder(view)
    }

    inner class BreedViewHolder(v : View) : RecyclerView.ViewHolder(v) {
      private var label: TextView = v.findViewById(R.id.list_item)
      private var container: RelativeLayout = v.findViewById(R.id.container)

      fun getLabel() = label

      init {
        container.setOnClickListener {
          // Holders are reused across rows, so the position is read at click time; NO_POSITION
          // means the row is not currently bound to data, and the click is ignored.
          val position = adapterPosition
          if (position != RecyclerView.NO_POSITION) {
            val breed = getBreeds()[position]
            viewModel.setBreed( breed )
          }
        }
      }

    }

    fun getBreeds() = breeds

    override fun getItemCount(): Int = breeds.size

    override fun onBindViewHolder(holder: BreedViewHolder, position: Int) {
      val breed = breeds[position]
      holder.getLabel().text = breed
    }
  }
}

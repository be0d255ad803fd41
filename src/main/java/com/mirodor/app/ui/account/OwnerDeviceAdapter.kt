package com.mirodor.app.ui.account

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.MirodorProfileItemBinding
import app.binding.NotificationHeaderBinding
import com.mirodor.util.ImageLoader

/**
 * Lists header rows and owner/device rows from one list; a null list shows no rows.
 */
class OwnerDeviceAdapter(
    private val mContext: Context,
    private var names: List<MirodorProfileFragment.OwnerAndDeviceNames>?,
    private val mListener: OnOwnerClickListener
) : RecyclerView.Adapter<OwnerDeviceAdapter.OwnerDeviceViewHolder>() {

    /**
     * Interface for owner selection callback.
     */
    interface OnOwnerClickListener {
        fun onOwnerSelected(owner: MirodorProfileFragment.OwnerAndDeviceNames)
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
    }

    override fun getItemCount(): Int = names?.size ?: 0

    /**
     * Returns the view type for the given position.
     */
    override fun getItemViewType(position: Int): Int {
        // RecyclerView asks only for positions below getItemCount, which stays zero while names is
        // null.
        return if (names!![position].header) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: OwnerDeviceViewHolder, position: Int) {
        names?.let { names ->
            val owner = names[position]
            // The type is re-derived from the header flag so it matches the holder built for this
            // row, since each holder only sets the views of its own layout.
            when (getItemViewType(position)) {
                VIEW_TYPE_HEADER -> {
                    holder.ownerHeader.text = owner.name
                }
                else -> {
                    ImageLoader.loadAvatar(
                        mContext,
                        owner.avatarUrl,
                        holder.mAvatar,
                        owner.name
                    )
                    holder.nameTextView.text = owner.name
                }
            }
        }
    }

    // Creates the ViewHolder with the given layout based on the view type
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OwnerDeviceViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Every view type other than VIEW_TYPE_ITEM gets the header layout.
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                val binding = MirodorProfileItemBinding.inflate(layoutInflater, parent, false)
                OwnerDeviceViewHolder(binding, viewType)
            }

            else -> {
                val binding = NotificationHeaderBinding.inflate(layoutInflater, parent, false)
                OwnerDeviceViewHolder(binding, viewType)
            }
        }
    }

    fun updateNames(list: List<MirodorProfileFragment.OwnerAndDeviceNames>) {
        names = list
        // Swaps the whole list and rebinds every visible row, with no per-item change animation.
        notifyDataSetChanged()
    }

    /**
     * ViewHolder for the RecyclerView items.
     * Uses ViewBinding to handle the views.
     */
    inner class OwnerDeviceViewHolder(binding: ViewBinding, viewType: Int) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Only the fields for the binding type are assigned in init; reading any other one throws
         * UninitializedPropertyAccessException.
         */
        lateinit var ownerHeader: TextView
        private lateinit var nameContainer: ConstraintLayout
        lateinit var nameTextView: TextView
        lateinit var mAvatar: ImageView

        init {
            // Assign the views based on the binding type
            when (binding) {

                is NotificationHeaderBinding -> {
                    ownerHeader = binding.ownerNameTextView
                }

                is MirodorProfileItemBinding -> {
                    mAvatar = binding.deviceAvatarImageView
                    nameTextView = binding.rowTextView
                    nameContainer = binding.rowLayout
                    // Only set click listeners for item views
                    nameContainer.setOnClickListener { view ->
                        onItemClick(view)
                    }
                }
            }
        }

        /**
         * Handles item click events.
         * Ignores clicks without an adapter position and triggers the listener for the clicked owner.
         */
        private fun onItemClick(view: View) {
            // The position is NO_POSITION when the row was removed or the adapter changed since
            // the last layout.
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                // Rows that are not owners ignore the click.
                val list = names
                // Check if the position corresponds to an owner
                if (list != null && list[position].isOwner) {
                    // Pass the selected owner to the listener
                    mListener.onOwnerSelected(list[position])
                }
            }
        }
    }
}

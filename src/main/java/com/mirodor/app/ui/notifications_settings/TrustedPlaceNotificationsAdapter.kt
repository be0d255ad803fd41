/*
 * Shows a list of OwnerAndDeviceNames records in a RecyclerView, using one of three layouts per
 * row: a header, an admin row with notification settings, or a plain row for non-admins.
 * getItemViewType picks the layout from each item's header and isAdmin flags, and
 * onCreateViewHolder inflates the matching binding. The view holder's init then assigns only that
 * layout's views and wires its click listeners. Binding and the click handlers both read the
 * shared items list, and each click is forwarded to TrustedPlaceActionListener with data from the
 * item at the holder's current position. submitList replaces that list and animates the change
 * through DiffUtil.
 */
package com.mirodor.app.ui.notifications_settings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.DeviceNameItemBinding
import app.binding.NotificationDeviceAdminItemBinding
import app.binding.NotificationHeaderBinding
import com.mirodor.app.R
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import com.mirodor.util.ImageLoader
import util.gone
import util.show
import util.showIf

class TrustedPlaceNotificationsAdapter(
    private val mContext: Context,
    mDataset: List<TrustedPlaceNotificationsViewModel.OwnerAndDeviceNames>,
    private val mListener: TrustedPlaceActionListener
) : RecyclerView.Adapter<TrustedPlaceNotificationsAdapter.TrustedPlaceViewHolder>() {

    /**
     * Replaced as a whole by submitList. Click handlers index into it when the click happens, so
     * they see the latest list rather than the one that was current when the row was bound.
     */
    private var items: List<TrustedPlaceNotificationsViewModel.OwnerAndDeviceNames> = mDataset

    /**
     * Receives every user action from the rows. Header rows call onOwnerSelected and
     * onAddPlaceRequested, plain rows call onPlaceTypeSelected, and admin rows call the remaining
     * methods.
     */
    interface TrustedPlaceActionListener {
        fun onTrustedPlaceSelected(id: String)
        fun onOwnerSelected(id: String?)
        fun onMessageMeSelected(id: String)
        fun onAddPlaceRequested()
        fun onNotificationSoundRequested(id: String)
        fun onPlaceTypeSelected(device: TrustedPlaceNotificationsViewModel.OwnerAndDeviceNames, placeType: TrustedPlaceEntity.PlaceType)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns the absolute value of stableId, so a stableId of -7 gives an id of 7, the same as a
     * stableId of 7.
     */
    override fun getItemId(position: Int): Long {
        return if (items[position].stableId >= 0) items[position].stableId else (-1 * items[position].stableId)
    }

    /**
     * The header flag is checked first, so a header item with isAdmin true is still a header;
     * there isAdmin only chooses the header's title and button.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items[position].header -> VIEW_TYPE_HEADER
            items[position].isAdmin -> VIEW_TYPE_ENABLED
            else -> VIEW_TYPE_DISABLED
        }
    }

    fun submitList(newList: List<TrustedPlaceNotificationsViewModel.OwnerAndDeviceNames>) {
        // The new list is passed first and the current list second.
        val diffCallback =
            TrustedPlaceNotificationsDiffCallback(newList, this.items)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // The list is swapped after the diff is computed but before it is dispatched. Any
        // rebinding triggered by the dispatched notifications therefore reads the new items.
        this.items = newList
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrustedPlaceViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any value other than 1 or 2, including VIEW_TYPE_HEADER (0), inflates the header layout.
        when (viewType) {
            VIEW_TYPE_DISABLED -> {
                return TrustedPlaceViewHolder(
                    DeviceNameItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    ), viewType
                )
            }

            VIEW_TYPE_ENABLED -> {
                return TrustedPlaceViewHolder(
                    NotificationDeviceAdminItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    ), viewType
                )
            }

            else -> return TrustedPlaceViewHolder(
                NotificationHeaderBinding.inflate(
                    inflater,
                    parent,
                    false
                ), viewType
            )
        }
    }

    override fun onBindViewHolder(holder: TrustedPlaceViewHolder, position: Int) {
        val owner = items[position]
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            // An admin header gets the fixed admin_of_alert text. Any other header formats
            // place_of_x with the owner's name.
            holder.ownerHeader.text =
                if (owner.isAdmin) mContext.getString(R.string.admin_of_alert) else mContext.getString(
                    R.string.place_of_x,
                    owner.name
                )

            // Every visibility toggle sets both show and gone because holders are recycled: a
            // holder that showed the button for an earlier item must hide it for this one.
            if (owner.isAdmin)
                holder.chargeAlertButton.show()
            else holder.chargeAlertButton.gone()

            // The delivery method button and the supplemental text are always shown or hidden
            // together.
            if (owner.showDeliveryMethods) {
                holder.deliveryMethodButton.show()
                holder.supplementalMsgTextView.show()
            } else {
                holder.deliveryMethodButton.gone()
                holder.supplementalMsgTextView.gone()
            }

        } else if (getItemViewType(position) == VIEW_TYPE_ENABLED) {
            ImageLoader.loadAvatar(mContext, owner.avatarUrl, holder.mAvatar, owner.name)
            holder.nameTextView.text = owner.name
            holder.notificationSoundTextView.text =
                mContext.getString(R.string.sound_x, owner.notificationSound)
            // The commute alerts frame is shown only when the item asks for it.
            holder.commuteAlertsContainer.showIf(owner.showCommuteAlerts)
            if (owner.showMessageMe) {
                holder.messageMeContainer.show()

                // The settings-not-updated text is only touched while the message-me container is
                // visible. When the container is hidden, the text keeps whatever state it had from
                // an earlier bind.
                if (owner.showSyncMessage)
                    holder.messageMeSettingsNotUpdated.show()
                else holder.messageMeSettingsNotUpdated.gone()
            } else {
                holder.messageMeContainer.gone()
            }
        } else {
            // Plain rows show only the avatar and the name.
            ImageLoader.loadAvatar(mContext, owner.avatarUrl, holder.mAvatar, owner.name)
            holder.nameTextView.text = owner.name
        }
    }

    /**
     * An inner class, so that its click listeners can read the adapter's current items and
     * mListener.
     */
    inner class TrustedPlaceViewHolder(binding: ViewBinding, viewType: Int) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * These lateinit views are filled only for the layout given to this holder, and reading
         * one that was not assigned throws. onBindViewHolder reads only the views of the layout
         * that matches its view type.
         */
        lateinit var mAvatar: ImageView
        lateinit var nameTextView: TextView

        lateinit var deliveryMethodButton: FrameLayout
        lateinit var chargeAlertButton: FrameLayout
        lateinit var supplementalMsgTextView: TextView

        private lateinit var nameContainer: ConstraintLayout
        lateinit var notificationSoundContainer: LinearLayout
        lateinit var notificationSoundTextView: TextView

        lateinit var trustedPlaceContainer: FrameLayout
        lateinit var alertZonesContainer: FrameLayout
        lateinit var commuteAlertsContainer: FrameLayout
        lateinit var messageMe: LinearLayout
        lateinit var messageMeNameText: TextView
        lateinit var messageMeSettingsNotUpdated: TextView
        lateinit var messageMeContainer: FrameLayout
        lateinit var ownerHeader: TextView

        init {
            // Each view type has its own binding; only the views of that layout are assigned.
            when (binding) {
                is NotificationHeaderBinding -> {
                    ownerHeader = binding.ownerNameTextView
                    deliveryMethodButton = binding.deliveryMethodContainer
                    chargeAlertButton = binding.chargeAlertContainer
                    supplementalMsgTextView = binding.supplementalNotificationsTextView
                    deliveryMethodButton.setOnClickListener {
                        // The position is NO_POSITION while the row is being removed or is not yet
                        // laid out. Skipping the click then avoids indexing items with -1.
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            val device = items[adapterPosition]
                            // The item's id is forwarded as is, and it may be null.
                            mListener.onOwnerSelected(device.id)
                        }
                    }
                    chargeAlertButton.setOnClickListener {
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            // No item data is passed; the position check only drops clicks on rows
                            // that are not placed.
                            mListener.onAddPlaceRequested()
                        }
                    }
                }
                is DeviceNameItemBinding -> {
                    mAvatar = binding.deviceAvatarImageView
                    nameTextView = binding.rowTextView
                    nameContainer = binding.container
                    // Tapping anywhere on a plain row reports the whole item with PlaceType.OTHER.
                    nameContainer.setOnClickListener {
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            mListener.onPlaceTypeSelected(
                                items[adapterPosition],
                                TrustedPlaceEntity.PlaceType.OTHER
                            )
                        }
                    }
                }
                is NotificationDeviceAdminItemBinding -> {
                    mAvatar = binding.deviceAvatarImage
                    nameTextView = binding.rowText
                    notificationSoundContainer = binding.notificationSoundLayout
                    notificationSoundTextView = binding.soundNameText
                    trustedPlaceContainer = binding.trustedPlaceNotificationsFrame
                    alertZonesContainer = binding.alertZonesFrame
                    commuteAlertsContainer = binding.commuteAlertsFrame

                    messageMeContainer = binding.messageMeContainer
                    messageMe = binding.messageMeLayout
                    messageMeSettingsNotUpdated = binding.settingsNotUpdatedText
                    messageMeNameText = binding.messageMeNameText

                    notificationSoundContainer.setOnClickListener {
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            val p = items[adapterPosition]
                            // Clicks on an item with a null id are ignored.
                            if (p.id != null)
                                mListener.onNotificationSoundRequested(p.id!!)
                        }
                    }
                    // This handler and the alert zones handler send the same item and differ only
                    // in the place type they pass.
                    trustedPlaceContainer.setOnClickListener {
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            mListener.onPlaceTypeSelected(
                                items[adapterPosition],
                                TrustedPlaceEntity.PlaceType.OTHER
                            )
                        }
                    }
                    alertZonesContainer.setOnClickListener {
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            mListener.onPlaceTypeSelected(
                                items[adapterPosition],
                                TrustedPlaceEntity.PlaceType.ALERT_ZONE
                            )
                        }
                    }
                    // The commute alerts frame reports the item's id through
                    // onTrustedPlaceSelected, and does nothing if the id is null.
                    commuteAlertsContainer.setOnClickListener {
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            val p = items[adapterPosition]
                            if (p.id != null)
                                mListener.onTrustedPlaceSelected(p.id!!)
                        }
                    }
                    messageMeContainer.setOnClickListener {
                        if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                            val p = items[bindingAdapterPosition]
                            // The item must still have showMessageMe set when the click happens,
                            // so a container that was bound visible but whose item has since
                            // dropped the flag ignores taps.
                            if (p.id != null && p.showMessageMe)
                                mListener.onMessageMeSelected(p.id ?: "")
                        }
                    }
                }
            }
        }
    }

    /**
     * The header constant is 0, which is the type onCreateViewHolder falls back to for any value
     * it does not recognise.
     */
    companion object {
        const val VIEW_TYPE_DISABLED = 1
        const val VIEW_TYPE_ENABLED = 2
        const val VIEW_TYPE_HEADER = 0
    }
}

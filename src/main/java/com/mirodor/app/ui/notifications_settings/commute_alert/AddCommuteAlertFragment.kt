/*
 * Builds the commute alert form. Navigation arguments and user input go to a nav-graph-scoped
 * AddCommuteAlertViewModel, and the fragment renders that view model's LiveData labels and
 * one-shot UiEvents. Clicks and touches call view model methods, and the view model answers with
 * events that open Material dialogs or move to another screen. The dialogs cover origin,
 * destination, day count, and times of day with weekdays. Each dialog is created on its first
 * event and then reused, so its list and preselected entry come from that first call. Way points
 * appear in a RecyclerView whose adapter reads its list from the view model and changes items in
 * place through a popup menu.
 */
package com.mirodor.app.ui.notifications_settings.commute_alert

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mirodor.app.R
import com.mirodor.app.databinding.FragmentCommuteAlertsBinding
import app.binding.WaypointItemBinding
import com.mirodor.app.utils.viewBinding
import events.EventObserver
import galrivik.model.TrustedPlaceWithDevicesModel

/**
 * The layout id passed to the base class must be the layout that FragmentCommuteAlertsBinding
 * binds to the created view.
 */
class AddCommuteAlertFragment : AddCommuteAlertFragmentBase(
    R.layout.fragment_commute_alerts
) {

    private val navArgs: AddCommuteAlertFragmentArgs by navArgs()
    /**
     * Scoped to the R.id.commuteAlerts navigation graph, so every destination that asks that graph
     * gets this same instance, and it lives as long as the graph stays on the back stack.
     */
    private val viewModel: AddCommuteAlertViewModel by hiltNavGraphViewModels(R.id.commuteAlerts)
    private val binding by viewBinding(FragmentCommuteAlertsBinding::bind)

    /**
     * Each dialog is built on its first matching event and kept in these fields, so later events
     * only call show() on the same instance.
     */
    private var originDialog: AlertDialog? = null
    private var destinationDialog: AlertDialog? = null
    private var durationDialog: AlertDialog? = null
    private var reminderDialog: AlertDialog? = null
    /**
     * Stays null until the first ShowWayPoints event creates it; afterwards that event only
     * refreshes it.
     */
    private var waypointAdapter: WayPointListAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The device id and any planned trip reach the view model before fetchGalriVik runs, so
        // the fetch happens after both are set.
        viewModel.onDeviceIdChanged(navArgs.deviceId)
        navArgs.plannedTrip?.let { viewModel.onPlanTripChanged(it) }
        viewModel.fetchGalriVik()

        // This callback is always enabled, so back presses are consumed here: they dismiss the
        // error and leave the form, as the back button does.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onErrorDismissed()
                    viewModel.onBackClicked()
                }
            })

        // Each UiEvent maps to exactly one handler: a toast, a dialog, a navigation call or a list
        // refresh.
        viewModel.uiEvents.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is AddCommuteAlertViewModel.UiEvent.ShowError -> showMessage(it.message)
                is AddCommuteAlertViewModel.UiEvent.ShowTimePicker -> buildReminderDialog(it.timesOfDay, it.dayOfWeek, it.index)
                AddCommuteAlertViewModel.UiEvent.ShowDayPicker -> showDurationDialog()
                is AddCommuteAlertViewModel.UiEvent.ShowArrivalTrips -> buildOriginDialog(it.list)
                is AddCommuteAlertViewModel.UiEvent.ShowDepartureTrips -> buildDestinationDialog(it.list)
                // Unit opens the additional receivers screen, NavigateBack opens the way point
                // screen, and ResetForm pops this fragment off the back stack.
                AddCommuteAlertViewModel.UiEvent.Unit -> navigateToReceivers()
                AddCommuteAlertViewModel.UiEvent.NavigateBack -> navigateToWayPoint()
                AddCommuteAlertViewModel.UiEvent.ResetForm -> findNavController().popBackStack()
                is AddCommuteAlertViewModel.UiEvent.ShowWayPoints -> updateWayPoints(it.list)
            }
        })

        // Returning true on ACTION_DOWN consumes the press before the view's own touch handling
        // sees it, so the view model gets one call per press. Moves and releases return false and
        // fall through.
        binding.originTime.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                viewModel.onOriginTimesOfDayClicked()
                true
            } else {
                false
            }
        }

        // Uses the same press-only pattern, giving one onAddWayPoint call per touch-down on the
        // label.
        binding.wayPointLabel.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                viewModel.onAddWayPoint()
                true
            } else {
                false
            }
        }


        // isChecked is read inside the click listener, after the switch has toggled, so the view
        // model receives the state the user just set.
        binding.switch1.setOnClickListener {
            viewModel.onEnabledChanged(binding.switch1.isChecked)
        }

        binding.arrivalDayOfWeek.setOnClickListener {
            viewModel.onArrivalDayOfWeekDayClicked()
        }

        binding.closeButton.setOnClickListener {
            viewModel.onErrorDismissed()
        }

        // The boolean controls the progress bar: true makes it visible, and false sets it to GONE,
        // so it takes no space in the layout.
        viewModel.arrivalDayOfWeekIsVisible.observe(viewLifecycleOwner, Observer {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        })

        viewModel.originTimesOfDayLabel.observe(viewLifecycleOwner, Observer {
            binding.originTime.text = it
        })

        binding.arrivalTime.setOnClickListener {

            viewModel.onDepartureTimesOfDayClicked()
        }

        viewModel.destinationTimesOfDayLabel.observe(viewLifecycleOwner, Observer {
            binding.arrivalTimeText.text = it
        })

        viewModel.destinationLabelText.observe(viewLifecycleOwner, Observer {
            binding.destinationText.text = it
        })

        viewModel.originLabelLabel.observe(viewLifecycleOwner, Observer {
            binding.wayPointLabel.text = it
        })

        binding.departureLabel.setOnClickListener {
            viewModel.onOriginClick()
        }

        // The two buttons act as a pair: true greys the departure button and highlights the repeat
        // button, and false does the reverse. Text, icon tint and stroke all use the same color
        // list.
        viewModel.destinationLabel.observe(viewLifecycleOwner, Observer {
            val commuteColor =
                ContextCompat.getColorStateList(requireContext(), if (it) R.color.light_grey else R.color.colorPrimary)
            val repeatColor =
                ContextCompat.getColorStateList(requireContext(), if (it) R.color.colorPrimary else R.color.light_grey)

            binding.departureLabel.setTextColor(commuteColor)
            binding.departureLabel.iconTint = commuteColor
            binding.departureLabel.strokeColor = commuteColor

            binding.repeatLabel.setTextColor(repeatColor)
            binding.repeatLabel.iconTint = repeatColor
            binding.repeatLabel.strokeColor = repeatColor
        })

        binding.repeatLabel.setOnClickListener {
            viewModel.onDestinationClick()
        }

        binding.additionalReceiverLayout.setOnClickListener {
            viewModel.onAdditionalReceiversClicked()
        }

        viewModel.sharedWith.observe(viewLifecycleOwner, Observer {
            binding.additionalReceiversText.text = it
        })

        binding.byCarButton.setOnClickListener {
            viewModel.disableWalking()
        }

        binding.byWalkButton.setOnClickListener {
            viewModel.enableWalking()
        }

        // Both toggle buttons follow one boolean, so exactly one of walking or car is shown as
        // checked whatever the user clicked.
        viewModel.walkingEnabled.observe(viewLifecycleOwner, Observer {
            binding.byWalkButton.isChecked = it
            binding.byCarButton.isChecked = !it
        })

        binding.backButton.setOnClickListener {
            viewModel.onBackClicked()
        }

        binding.resetButton.setOnClickListener {
            viewModel.onResetClicked()
        }

        viewModel.formTitle.observe(viewLifecycleOwner, Observer {
            binding.title.text = it
        })

        // The switch's checked state comes from isEnabledLabelVisible, so the view model
        // overwrites a user toggle whenever that LiveData emits.
        viewModel.isEnabledLabelVisible.observe(viewLifecycleOwner, Observer {
            binding.switch1.isChecked = it
        })

        binding.saveButton.setOnClickListener {
            viewModel.onDoneClicked()
        }

        viewModel.saveButtonLabel.observe(viewLifecycleOwner, Observer {
            binding.saveButtonText.text = it
        })
    }

    /**
     * Only dayNames and position are used. The label at the tapped row and its index go to
     * onTimesOfDaySelected, while parent, view and id come along from the ListView callback
     * unused.
     */
    private fun onOriginItemSelected(dayNames: Array<String>, parent: AdapterView<*>, view: View, position: Int, id: Long) {
        viewModel.onTimesOfDaySelected(dayNames[position], position)
    }

    /**
     * Reads the current selected flag of each weekday toggle, which the toggles flip on click. The
     * flags go to DaysModel from Sunday through Saturday in the order passed here, and then the
     * dialog closes.
     */
    private fun onReminderConfirmed(sunday: View, monday: View, tuesday: View, wednesday: View, thursday: View, friday: View, saturday: View, dialog: DialogInterface?, which: Int) {
        viewModel.onDayOfWeekSelected(
            AddCommuteAlertViewModel.DaysModel(
                sunday.isSelected,
                monday.isSelected,
                tuesday.isSelected,
                wednesday.isSelected,
                thursday.isSelected,
                friday.isSelected,
                saturday.isSelected
            )
        )

        dialog?.dismiss()
    }

    private fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }


    private fun navigateToReceivers() {
        findNavController().navigate(AddCommuteAlertFragmentDirections.toAdditionalReceivers())
    }

    /**
     * The first call creates the adapter, which pulls its list from the view model itself; later
     * calls only notify it. The list argument is not read. Each call sets a fresh
     * LinearLayoutManager and reattaches the adapter.
     */
    private fun updateWayPoints(list: List<WayPointModel>) {
        if (waypointAdapter != null) {
            waypointAdapter!!.notifyDataSetChanged()
        } else {
            waypointAdapter = WayPointListAdapter()
        }

        val layoutManager = LinearLayoutManager(activity)
        binding.wayPointRecyclerView.layoutManager = layoutManager
        binding.wayPointRecyclerView.adapter = waypointAdapter
    }

    private fun navigateToWayPoint() {
        findNavController().navigate(AddCommuteAlertFragmentDirections.toWayPoint())
    }

    /**
     * Offers whole day counts from 1 to 15 as single-choice rows, and picking one reports that
     * count and closes the dialog.
     */
    private fun showDurationDialog() {
        if (durationDialog == null) {
            val dayArray = arrayListOf<Int>()

            (1..15).forEach {
                dayArray.add(it)
            }

            val days =
                ArrayAdapter(requireContext(), R.layout.item_dialog_radio_line, dayArray)
            // Maps the stored duration to a row index. For example, an originDuration of 3 gives
            // index 2, which checks the row showing 3, while 0 gives -1, which checks no row.
            val index = if (viewModel.originDuration != 0) viewModel.originDuration - 1 else -1

            durationDialog = activity?.let {
                MaterialAlertDialogBuilder(it)
            }?.setNegativeButton(getString(R.string.cancel)) { dialog, which ->
                dialog.dismiss()
            }?.setTitle(getString(R.string.select_days))?.setSingleChoiceItems(
                days, index
            ) { dialog, which ->
                viewModel.onDurationSelected(days.getItem(which)!!)
                dialog?.dismiss()
            }?.create()
        }

        durationDialog?.show()
    }

    /**
     * Preselects the row whose trusted place name equals the name of the place returned by
     * viewModel.getDestination(). If no place is returned or no name matches, index stays -1 and
     * no row is checked.
     */
    private fun buildOriginDialog(list: ArrayList<TrustedPlaceWithDevicesModel>) {
        if (originDialog == null) {
            val adapter =
                WayPointDialogAdapter(requireContext(), list)
            var index = -1
            val originTrustedPlace = viewModel.getDestination()

            // Every matching position overwrites index, so with duplicate names the last match is
            // checked.
            originTrustedPlace?.let {
                list.forEachIndexed { position, wayPointModel ->
                    if (wayPointModel.trustedPlace.name == it.trustedPlace.name) {
                        index = position
                    }
                }
            }

            // The builder chain uses safe calls, so if the fragment has no activity, originDialog
            // stays null and nothing is shown. The next event then tries to build the dialog
            // again.
            originDialog = activity?.let {
                MaterialAlertDialogBuilder(it)
            }
                ?.setNegativeButton(getString(R.string.cancel)) { dialog, which ->
                    dialog.dismiss()
                }
                ?.setTitle(getString(R.string.select_origin))
                ?.setSingleChoiceItems(
                    adapter,
                    index
                ) { dialog, which ->
                    viewModel.onOriginSelected(adapter.getItem(which)!!)
                    dialog?.dismiss()
                }
                ?.create()
        }

        originDialog?.show()
    }

    /**
     * Mirrors the origin dialog, but preselects by the name of the place from
     * viewModel.getOrigin(); selecting a row reports it through onDestinationSelected.
     */
    private fun buildDestinationDialog(list: ArrayList<TrustedPlaceWithDevicesModel>) {
        if (destinationDialog == null) {
            val adapter =
                WayPointDialogAdapter(
                    requireContext(),
                    list
                )

            var index = -1
            val destinationCurrentSelection = viewModel.getOrigin()

            destinationCurrentSelection?.let {
                list.forEachIndexed { position, wayPointModel ->
                    if (wayPointModel.trustedPlace.name == it.trustedPlace.name) {
                        index = position
                    }
                }
            }

            destinationDialog = activity?.let {
                MaterialAlertDialogBuilder(it)
            }
                ?.setNegativeButton(getString(R.string.cancel)) { dialog, which ->
                    dialog.dismiss()
                }?.setTitle(getString(R.string.select_destination))
                ?.setSingleChoiceItems(
                    adapter,
                    index
                ) { dialog, which ->
                    viewModel.onDestinationSelected(adapter.getItem(which)!!)
                    dialog?.dismiss()
                }
                ?.create()
        }

        destinationDialog?.show()
    }

    /**
     * The dialog has two parts: a single-choice list of time-of-day labels and seven weekday
     * toggles. Only the Save button sends the weekday flags; choosing a list row reports that
     * choice right away through onOriginItemSelected.
     */
    private fun buildReminderDialog(
        dayNames: Array<String>,
        daysModel: AddCommuteAlertViewModel.DaysModel,
        index: Int?
    ) {
        if (reminderDialog == null) {
            // The layout is inflated without a parent because the dialog builder attaches it. The
            // seven weekday views are found once and captured by the listeners and the Save
            // callback below.
            val view = View.inflate(requireContext(), R.layout.view_edit_departure_time, null)
            val listView = view.findViewById<ListView>(R.id.listview)

            val sunday = view.findViewById<View>(R.id.sundayReminder)
            val monday = view.findViewById<View>(R.id.mondayReminder)
            val tuesday = view.findViewById<View>(R.id.tuesdayReminder)
            val wen = view.findViewById<View>(R.id.wedReminder)
            val thursday = view.findViewById<View>(R.id.thursReminder)
            val friday = view.findViewById<View>(R.id.fridayReminder)
            val saturday = view.findViewById<View>(R.id.satReminder)

            // The toggles start from daysModel only when the dialog is built. A later
            // ShowTimePicker event with different days shows the cached views with whatever state
            // they last had.
            sunday.isSelected = daysModel.sunday
            monday.isSelected = daysModel.monday
            tuesday.isSelected = daysModel.tuesday
            wen.isSelected = daysModel.wednesday
            thursday.isSelected = daysModel.thursday
            friday.isSelected = daysModel.friday
            saturday.isSelected = daysModel.saturday

            // Each weekday view flips its own selected flag, and that flag is the only state the
            // Save button reads.
            sunday.setOnClickListener {
                it.isSelected = !it.isSelected
            }

            monday.setOnClickListener {
                it.isSelected = !it.isSelected
            }

            tuesday.setOnClickListener {
                it.isSelected = !it.isSelected
            }

            wen.setOnClickListener {
                it.isSelected = !it.isSelected
            }

            thursday.setOnClickListener {
                it.isSelected = !it.isSelected
            }

            friday.setOnClickListener {
                it.isSelected = !it.isSelected
            }

            saturday.setOnClickListener {
                it.isSelected = !it.isSelected
            }

            listView.adapter =
                RadioLineAdapter(
                    dayNames
                )
            listView.divider = null
            // Single-choice mode lets the ListView keep one checked row among the radio-line
            // items.
            listView.choiceMode = ListView.CHOICE_MODE_SINGLE
            listView.setOnItemClickListener { parent, view, position, id ->
                onOriginItemSelected(dayNames, parent, view, position, id)
            }

            // A null index becomes -1 before reaching setSelection.
            listView.setSelection(index ?: -1)

            // There is no negative button. A dialog dismissed without Save leaves any flipped
            // weekday toggles in place, and they reappear the next time the cached dialog is
            // shown.
            reminderDialog =
                activity?.let { MaterialAlertDialogBuilder(it).setView(view) }?.setTitle(
                    getString(R.string.select_timesOfDay)
                )?.setPositiveButton(R.string.save) { dialog, which ->
                    onReminderConfirmed(
                        sunday, monday, tuesday, wen, thursday, friday, saturday, dialog, which
                    )
                }?.create()
        }

        reminderDialog?.show()
    }

    /**
     * Shows each string in text1 of item_dialog_radio_line and reuses convertView when the list
     * offers one. Item ids are the row positions.
     */
    private inner class RadioLineAdapter(private val items: Array<String>) : BaseAdapter() {

        override fun getItem(position: Int): String {
            return items[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = convertView ?: layoutInflater.inflate(R.layout.item_dialog_radio_line, parent, false)

            (view.findViewById<View>(android.R.id.text1) as TextView).text = getItem(position)

            return view
        }
    }

    /**
     * The layout resource passed to ArrayAdapter is 0 because getView inflates
     * item_dialog_radio_line itself. getItem still returns entries of wayPoints, and the selection
     * callbacks rely on that.
     */
    inner class WayPointDialogAdapter(
        private val context: Context,
        private val wayPoints: ArrayList<TrustedPlaceWithDevicesModel>
    ) :
        ArrayAdapter<TrustedPlaceWithDevicesModel>(context, 0, wayPoints) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses a recycled row when one is given and sets its text to the trusted place name
            // at that position.
            val listItemView: View = convertView ?: LayoutInflater.from(context)
                .inflate(R.layout.item_dialog_radio_line, parent, false)

            (listItemView.findViewById<View>(android.R.id.text1) as TextView).text = wayPoints[position].trustedPlace.name
            return listItemView
        }
    }


    /**
     * Shows the view model's way points and edits them in place. Toggling changes isEnabled on the
     * model object, and removing deletes from wayPoints, followed by the matching notify call.
     */
    inner class WayPointListAdapter : RecyclerView.Adapter<WayPointListAdapter.WayPointViewHolder>() {
        /**
         * Read once from viewModel.getWayPoint() when the adapter is created, and never reassigned
         * afterwards.
         */
        val wayPoints: ArrayList<WayPointModel> = viewModel.getWayPoint()

        override fun getItemCount(): Int {
            return wayPoints.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WayPointViewHolder {
            val wayPointItemBinding =
                WaypointItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return WayPointViewHolder(wayPointItemBinding.root, wayPointItemBinding)
        }

        override fun onBindViewHolder(holder: WayPointViewHolder, position: Int) {
            holder.bindItem()
        }

        inner class WayPointViewHolder(view: View, private val binding: WaypointItemBinding) :
            RecyclerView.ViewHolder(view) {

            init {
                // The click listener is attached once per holder, and it looks up the holder's
                // current position only when the button is tapped.
                binding.moreImage.setOnClickListener {
                    showItemMenu(this, this@WayPointListAdapter, this@AddCommuteAlertFragment, it)
                }
            }

            private fun showItemMenu(
                viewHolder: WayPointViewHolder,
                adapter: WayPointListAdapter,
                fragment: AddCommuteAlertFragment,
                view: View
            ) {
                // The position is taken when the menu opens and captured by the item listener. A
                // NO_POSITION holder, such as one being removed, shows no menu.
                val adapterPosition = viewHolder.adapterPosition

                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val wayPoint = adapter.wayPoints[adapterPosition]

                    val wrapper = ContextThemeWrapper(
                        fragment.context, R.style.OptionMenu
                    )
                    val menuPopUpHelper =
                        PopupMenu(wrapper, binding.moreImage)

                    // Each item's order is set to 1, 2 or 3, and the click listener below switches
                    // on item.order rather than on the item id.
                    menuPopUpHelper.menu.add(0, 1, 1, "Edit")

                    menuPopUpHelper.menu.add(0, 2, 2, if (wayPoint.isEnabled) "Disable" else "Enable")

                    menuPopUpHelper.menu.add(0, 3, 3, "Remove")

                    // The listener is set after show(), which still works because no item can be
                    // tapped before this code returns.
                    menuPopUpHelper.show()
                    menuPopUpHelper.setOnMenuItemClickListener { item ->
                        when (item.order) {
                            1 -> {
                                fragment.viewModel.onWayPointClicked(adapterPosition)
                                fragment.navigateToWayPoint()
                            }
                            2 -> {
                                if (wayPoint.isEnabled) {
                                    wayPoint.isEnabled = false
                                } else {
                                    // Enabling is allowed only when onEnableWayPoint returns true.
                                    // Otherwise a toast explains the limit, and the early return
                                    // skips notifyItemChanged because nothing changed.
                                    if (fragment.viewModel.onEnableWayPoint()) {
                                        wayPoint.isEnabled = true
                                    } else {
                                        Toast.makeText(
                                            fragment.context!!,
                                            "Only allowed to enable 3 waypoints at a time.", Toast.LENGTH_LONG
                                        ).show()
                                        return@setOnMenuItemClickListener true
                                    }
                                }

                                // Rebinds the row so bindItem applies the text color for the new
                                // enabled state.
                                adapter.notifyItemChanged(adapterPosition)
                            }
                            3 -> {
                                // Deletes from the adapter's list and animates that single
                                // removal. Other rows shift down by one position, and their
                                // holders look up their new positions on the next click.
                                adapter.wayPoints.removeAt(adapterPosition)

                                adapter.notifyItemRemoved(adapterPosition)
                            }
                        }

                        return@setOnMenuItemClickListener true
                    }
                }
            }

            /**
             * Reads the item at the holder's current adapter position and does nothing when that
             * position is NO_POSITION. Enabled way points use the normal text color and disabled
             * ones light grey.
             */
            fun bindItem() {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    binding.wayPointName.text = wayPoints[adapterPosition].name

                    binding.wayPointName.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            if (wayPoints[adapterPosition].isEnabled) R.color.mirodor_text_color else R.color.light_grey
                        )
                    )

                    binding.wayPointAddress.text = wayPoints[adapterPosition].address
                }
            }
        }
    }
}

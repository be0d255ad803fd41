/*
 * Displays one row per notification-settings model, each with a name and two checkboxes for
 * arriving and leaving alerts. Binding shows a pending user value when the model's modified flag
 * is set, and otherwise the stored value. Checking a box, or tapping the row area around it,
 * writes the box's new state into the model's user-change field and sets its modified flag, so
 * later rebinds keep the user's choice. The list is held by reference, so getModels returns the
 * same objects the rows edited, and setModels swaps the list and redraws every row.
 */
package com.mirodor.app.ui.notifications_settings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.NotificationSettingsItemBinding;

import java.util.List;

public final class TrustedPlaceNotificationSettingsAdapter extends RecyclerView.Adapter<TrustedPlaceNotificationSettingsAdapter.SettingsViewHolder> {
    /**
     * May be null, in which case getItemCount reports zero rows and no row is bound.
     */
    private List<TrustedPlaceNotificationSettingsViewModel.NotificationsByDeviceIdModel> models;

    @Override
    public int getItemCount() {
        List<TrustedPlaceNotificationSettingsViewModel.NotificationsByDeviceIdModel> list = this.models;
        return list != null ? list.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        List<TrustedPlaceNotificationSettingsViewModel.NotificationsByDeviceIdModel> list = this.models;
        if (list != null) {
            TrustedPlaceNotificationSettingsViewModel.NotificationsByDeviceIdModel model = list.get(position);
            if (model != null) {
                return model.getTzId();
            }
        }

        return (long)position;
    }

    @Override
    public TrustedPlaceNotificationSettingsAdapter.SettingsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NotificationSettingsItemBinding binding = NotificationSettingsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TrustedPlaceNotificationSettingsAdapter.SettingsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TrustedPlaceNotificationSettingsAdapter.SettingsViewHolder holder, int position) {
        TrustedPlaceNotificationSettingsViewModel.NotificationsByDeviceIdModel model = this.models.get(position);
        holder.getDeviceNameTextView().setText((CharSequence)model.getTpName());
        CheckBox checkBox;
        boolean checked;
        // A pending user change takes precedence over the stored setting
        if (model.getArriveModified()) {
            checkBox = holder.getArrivingCheckbox();
            checked = model.getEnterUserChange();
        } else {
            checkBox = holder.getArrivingCheckbox();
            checked = model.getEnter();
        }

        // The listener is detached before setChecked so that this update from code does not reach
        // triggerArrivingCallback. Otherwise every bind of a recycled row would set arriveModified
        // to true with the stored value. It is reattached afterwards so real user taps are
        // recorded.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checked);
        checkBox.setOnCheckedChangeListener(holder::triggerArrivingCallback);
        // Same choice for the leaving box: leaveModified selects the pending leaveUserChange over
        // the stored leave value.
        if (model.getLeaveModified()) {
            checkBox = holder.getLeavingCheckbox();
            checked = model.getLeaveUserChange();
        } else {
            checkBox = holder.getLeavingCheckbox();
            checked = model.getLeave();
        }

        // Detached for the same reason as the arriving box, so binding never marks leaveModified.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checked);
        checkBox.setOnCheckedChangeListener(holder::triggerLeavingCallback);
    }

    /**
     * Returns the live list, including the user-change values and modified flags written by the
     * view holders.
     */
    public final List<TrustedPlaceNotificationSettingsViewModel.NotificationsByDeviceIdModel> getModels() {
        return this.models;
    }

    /**
     * notifyDataSetChanged rebinds every visible row; no item-level diff is made.
     */
    public final void setModels(List<TrustedPlaceNotificationSettingsViewModel.NotificationsByDeviceIdModel> list) {
        this.models = list;
        this.notifyDataSetChanged();
    }

    public TrustedPlaceNotificationSettingsAdapter(List<TrustedPlaceNotificationSettingsViewModel.NotificationsByDeviceIdModel> models) {
        super();
        this.models = models;
    }

    /**
     * Caches the row's views from the binding and turns taps and checkbox changes into writes on
     * the model at the holder's current adapter position.
     */
    public final class SettingsViewHolder extends RecyclerView.ViewHolder {
        private final TextView deviceNameTextView;
        private final RelativeLayout arrivingContainer;
        private final RelativeLayout leavingContainer;
        private final CheckBox arrivingCheckbox;
        private final CheckBox leavingCheckbox;

        /**
         * Flipping through setChecked fires the checkbox's listener, so a tap on the container is
         * recorded exactly like a tap on the box itself.
         */
        private void toggleArriving() {
            this.arrivingCheckbox.setChecked(!this.arrivingCheckbox.isChecked());
        }

        private void toggleLeaving() {
            this.leavingCheckbox.setChecked(!this.leavingCheckbox.isChecked());
        }

        /**
         * Reads the state from the checkbox rather than from the isChecked argument. A position of
         * -1 (RecyclerView.NO_POSITION) means the holder is not currently tied to a row, for
         * example while it is being removed, and the change is then dropped.
         */
        private void triggerArrivingCallback(CompoundButton compoundButton, boolean isChecked) {
            int adapterPosition = this.getAdapterPosition();
            if (adapterPosition != -1) {
                TrustedPlaceNotificationSettingsViewModel.NotificationsByDeviceIdModel model = models.get(adapterPosition);
                model.setEnterUserChange(this.arrivingCheckbox.isChecked());
                model = models.get(adapterPosition);
                model.setArriveModified(true);
            }

        }

        /**
         * Mirror of the arriving callback for the leaving checkbox, writing leaveUserChange and
         * leaveModified.
         */
        private void triggerLeavingCallback(CompoundButton compoundButton, boolean isChecked) {
            int adapterPosition = this.getAdapterPosition();
            if (adapterPosition != -1) {
                TrustedPlaceNotificationSettingsViewModel.NotificationsByDeviceIdModel model = models.get(adapterPosition);
                model.setLeaveUserChange(this.leavingCheckbox.isChecked());
                model = models.get(adapterPosition);
                model.setLeaveModified(true);
            }

        }

        public final TextView getDeviceNameTextView() {
            return this.deviceNameTextView;
        }

        public final CheckBox getArrivingCheckbox() {
            return this.arrivingCheckbox;
        }

        public final CheckBox getLeavingCheckbox() {
            return this.leavingCheckbox;
        }

        public SettingsViewHolder(NotificationSettingsItemBinding binding) {
            super(binding.getRoot());
            this.deviceNameTextView = binding.deviceNameTextView;
            this.arrivingContainer = binding.arrivingContainer;
            this.leavingContainer = binding.leavingContainer;
            this.arrivingCheckbox = binding.arrivingCheckbox;
            this.leavingCheckbox = binding.leavingCheckbox;
            // Container taps toggle the box, which then runs the change callback registered below.
            this.arrivingContainer.setOnClickListener(view -> toggleArriving());
            this.leavingContainer.setOnClickListener(view -> toggleLeaving());
            // These listeners are replaced on each bind by method references to the same
            // callbacks.
            this.arrivingCheckbox.setOnCheckedChangeListener((compoundButton, isChecked) -> triggerArrivingCallback(compoundButton, isChecked));
            this.leavingCheckbox.setOnCheckedChangeListener((compoundButton, isChecked) -> triggerLeavingCallback(compoundButton, isChecked));
        }
    }
}

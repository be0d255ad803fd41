/*
 * Shows each planned trip as a row, with a title built from trusted place names and a subtitle for
 * the arrival reminder. Row taps and delete taps become listener calls. The trip list and the
 * galriVik list of places are replaced together by updateData, which redraws every row. Each view
 * holder sets its click handlers once, when it is created. At tap time a handler looks up the trip
 * by the row's current adapter position.
 */
package com.mirodor.app.ui.notifications_settings.commute_alert;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.mirodor.app.backend.servermodels.PlannedTrip;

import app.binding.PlannedTripItemBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import galrivik.model.TrustedPlaceWithDevicesModel;

public final class PlannedTripAdapter extends RecyclerView.Adapter<PlannedTripAdapter.PlannedTripViewHolder> {
    /**
     * Receives row taps and delete taps; in the manage screen this is the fragment.
     */
    private final PlannedTripListener listener;
    private List<PlannedTrip> trips;
    private List<? extends TrustedPlaceWithDevicesModel> galriVik;

    public interface PlannedTripListener {
        void onTripClick(PlannedTrip plannedTrip);

        void onTripDelete(PlannedTrip plannedTrip);
    }

    public PlannedTripAdapter(List<PlannedTrip> mDataSet, List<? extends TrustedPlaceWithDevicesModel> trustedPlaceList, PlannedTripListener mListener) {
        List<? extends TrustedPlaceWithDevicesModel> list = trustedPlaceList;
        Intrinsics.checkNotNullParameter(mDataSet, "mDataSet");
        Intrinsics.checkNotNullParameter(list, "trustedPlaceList");
        Intrinsics.checkNotNullParameter(mListener, "mListener");
        this.trips = mDataSet;
        this.galriVik = list;
        this.listener = mListener;
    }

    /**
     * Static accessors that let the click handlers read the private trips and listener.
     */
    public static final List tripsOf(PlannedTripAdapter adapter) {
        return adapter.trips;
    }

    public static final PlannedTripListener listenerOf(PlannedTripAdapter adapter) {
        return adapter.listener;
    }

    // Display name of the first trusted place with the given id, or null if none matches.
    private final String findPlaceName(long placeId) {
        // Scans the whole place list on each call, so binding one row can take two full passes.
        // With no match, the caller shows the fallback title.
        for (TrustedPlaceWithDevicesModel trustedPlace : this.galriVik) {
            if (trustedPlace.trustedPlace.getTrustedPlaceId() == placeId) {
                return trustedPlace.trustedPlace.getName();
            }
        }
        return null;
    }

    public int getItemCount() {
        return this.trips.size();
    }

    public void onBindViewHolder(PlannedTripViewHolder holder, int position) {
        Unit unit;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The start place is always looked up, and the finish place only when the trip has one. A
        // trip without a finish place therefore leaves endName null and gets the fallback title.
        PlannedTrip tempClone = this.trips.get(position);
        String startName = findPlaceName(tempClone.getStartPlaceId());
        String endName = null;
        if (tempClone.getFinishPlaceId() != null) {
            long finishPlaceId = tempClone.getFinishPlaceId().longValue();
            endName = findPlaceName(tempClone.getFinishPlaceId());
        }
        Integer etaReminder = tempClone.getEtaReminder();
        // A title needs both names. If either is missing, the row reads "Cannot display trip" and
        // its subtitle is cleared below.
        if (startName == null || endName == null) {
            holder.getTitleView().setText("Cannot display trip");
        } else {
            holder.getTitleView().setText(startName + " to " + endName);
            // With a reminder of 15, the subtitle reads "15 min before arrival" and the method
            // returns early. Without a reminder, unit stays null and control falls through to the
            // clearing line.
            if (etaReminder != null) {
                int minutes = etaReminder.intValue();
                holder.getSubtitleView().setText(etaReminder + " min before arrival");
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            if (unit != null) {
                return;
            }
        }
        // Clearing is needed because rows are recycled; without it, a row could keep the subtitle
        // of the trip it showed before.
        holder.getSubtitleView().setText("");
    }

    public PlannedTripViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        PlannedTripItemBinding binding = PlannedTripItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        // The view type is passed through, but every row is inflated from the same layout.
        return new PlannedTripViewHolder(binding, viewType);
    }

    public final void updateData(List<PlannedTrip> list, List<? extends TrustedPlaceWithDevicesModel> trustedPlaceList) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(trustedPlaceList, "trustedPlaceList");
        // Both lists are stored as given, and notifyDataSetChanged rebinds every row because there
        // is no per-item diff.
        this.trips = list;
        this.galriVik = trustedPlaceList;
        notifyDataSetChanged();
    }

    private static final void onContainerClick(PlannedTripViewHolder this$0, PlannedTripAdapter this$1, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        // No position: the row was removed or is not laid out, so the tap is
        // dropped.
        int position = this$0.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            listenerOf(this$1).onTripClick((PlannedTrip) tripsOf(this$1).get(position));
        }
    }

    private static final void onDeleteClick(PlannedTripViewHolder this$0, PlannedTripAdapter this$1, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        // As with container taps, a valid position picks the trip from the current list. A tap
        // after updateData therefore deletes the new list's trip at that position.
        int position = this$0.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            listenerOf(this$1).onTripDelete((PlannedTrip) tripsOf(this$1).get(position));
        }
    }

    /**
     * Holds the row's views taken from the binding. The container and delete button are kept only
     * so their listeners can be attached.
     */
    public final class PlannedTripViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout container;
        private MaterialButton deleteButton;
        private TextView titleView;
        private TextView subtitleView;

        public PlannedTripViewHolder(PlannedTripItemBinding binding, int viewType) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            TextView line1TextView = binding.line1Text;
            Intrinsics.checkNotNullExpressionValue(line1TextView, "binding.line1TextView");
            this.titleView = line1TextView;
            TextView line2TextView = binding.line2Text;
            Intrinsics.checkNotNullExpressionValue(line2TextView, "binding.line2TextView");
            this.subtitleView = line2TextView;
            ConstraintLayout container2 = binding.container;
            Intrinsics.checkNotNullExpressionValue(container2, "binding.container");
            this.container = container2;
            MaterialButton deleteButton2 = binding.deleteButton;
            Intrinsics.checkNotNullExpressionValue(deleteButton2, "binding.deleteButton");
            this.deleteButton = deleteButton2;
            // The handlers capture this holder and the outer adapter, so a holder keeps working
            // across rebinds without new listeners.
            this.container.setOnClickListener(view -> onContainerClick(this, PlannedTripAdapter.this, view));
            this.deleteButton.setOnClickListener(view -> onDeleteClick(this, PlannedTripAdapter.this, view));
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public final TextView getSubtitleView() {
            return this.subtitleView;
        }
    }
}

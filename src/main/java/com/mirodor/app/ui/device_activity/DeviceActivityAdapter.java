/*
 * RecyclerView adapter that shows one flat list mixing date headers and activity entries, and
 * reports that list to a sticky-headers layout through StickyHeaderHandler. getItemViewType maps
 * each element to a view type, and onCreateViewHolder inflates the matching binding for that type.
 * onBindViewHolder then fills the holder: headers get their date text, and entries get a message,
 * a formatted time and an icon chosen by notification type. setEntries swaps in a whole new list
 * and redraws every row.
 */
package com.mirodor.app.ui.device_activity;

import androidx.viewbinding.ViewBinding;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mirodor.app.R;

import app.binding.DeviceActivityHeaderBinding;
import app.binding.DeviceActivityItemBinding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceActivityAdapter extends RecyclerView.Adapter<DeviceActivityAdapter.BindingViewHolder> implements StickyHeaderHandler {
    /**
     * Used only to load icon drawables; row views are inflated from the parent's context instead.
     */
    private final Context context;

    /**
     * Only ever replaced as a whole by setEntries, so positions always match the count
     * getItemCount last reported.
     */
    private List<? extends DeviceActivityViewModel.DeviceActivityEntries> entries;

    /**
     * Common base so one adapter can hold both header and entry holders; it only hands the
     * binding's root view to RecyclerView.
     */
    public class BindingViewHolder extends RecyclerView.ViewHolder {
        public BindingViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
        }
    }

    /**
     * Looks up the three entry views once at creation, so binding a recycled row does not search
     * the layout again.
     */
    public final class EntryViewHolder extends BindingViewHolder {

        private final ImageView imageView;

        private final TextView messageView;

        private final TextView timeView;

        public EntryViewHolder(DeviceActivityItemBinding binding) {
            super(binding);
            Intrinsics.checkNotNullParameter(binding, "binding");
            ImageView imageView = binding.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageView");
            this.imageView = imageView;
            TextView textView = binding.message;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.message");
            this.messageView = textView;
            TextView textView2 = binding.timeText;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.timeText");
            this.timeView = textView2;
        }

        public final TextView getMessageView() {
            return this.messageView;
        }

        public final TextView getTimeView() {
            return this.timeView;
        }

        public final ImageView getImageView() {
            return this.imageView;
        }
    }

    public final class HeaderViewHolder extends BindingViewHolder {

        private final TextView headerTextView;

        public HeaderViewHolder(DeviceActivityHeaderBinding binding) {
            super(binding);
            Intrinsics.checkNotNullParameter(binding, "binding");
            TextView textView = binding.headerTextView;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.headerTextview");
            this.headerTextView = textView;
        }

        public final TextView getHeaderTextView() {
            return this.headerTextView;
        }
    }

    /**
     * Stores the given list itself rather than a copy, so the caller's list and this adapter share
     * one object until setEntries replaces it.
     */
    public DeviceActivityAdapter(List<? extends DeviceActivityViewModel.DeviceActivityEntries> list, Context context) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(context, "context");
        this.entries = list;
        this.context = context;
    }

    @Override
    public List<?> getAdapterData() {
        // Returns a fresh mutable copy, so the sticky-header library cannot change this adapter's
        // list through what it receives.
        return CollectionsKt.toMutableList((Collection) this.entries);
    }

    @Override
    public int getItemCount() {
        return this.entries.size();
    }

    // Headers use view type 0, entries 1.
    @Override
    public int getItemViewType(int position) {
        // Anything that is not a DeviceActivityHeader counts as an entry here, including any other
        // DeviceActivityEntries subtype.
        return !(this.entries.get(position) instanceof DeviceActivityViewModel.DeviceActivityHeader) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        Drawable drawable;
        Intrinsics.checkNotNullParameter(holder, "holder");
        DeviceActivityViewModel.DeviceActivityEntries deviceActivityEntries = this.entries.get(position);
        // Both the data type and the holder type are checked before casting. If they disagree,
        // nothing is bound and no ClassCastException is thrown.
        if ((deviceActivityEntries instanceof DeviceActivityViewModel.DeviceActivityEntry) && (holder instanceof EntryViewHolder)) {
            EntryViewHolder entryViewHolder = (EntryViewHolder) holder;
            TextView messageView = entryViewHolder.getMessageView();
            DeviceActivityViewModel.DeviceActivityEntry deviceActivityEntry = (DeviceActivityViewModel.DeviceActivityEntry) deviceActivityEntries;
            messageView.setText(deviceActivityEntry.getMessage());
            // The fixed pattern and US locale give 12-hour times such as 3:05 PM whatever the
            // device locale. Date reads getTime as epoch milliseconds.
            DateFormat dateFormat = new SimpleDateFormat("h:mm a", Locale.US);
            TextView timeView = entryViewHolder.getTimeView();
            String format = dateFormat.format(new Date(deviceActivityEntry.getTime()));
            timeView.setText(format);
            // Several notification types share one icon. The default branch returns before
            // setImageDrawable, so a type not listed leaves the image view as it was.
            switch (deviceActivityEntry.getNotificationType()) {
                case TRUSTED_PLACE_ENTERED:
                case TRUSTED_PLACE_EXITED:
                    drawable = ContextCompat.getDrawable(this.context, R.drawable.ic_menu_trusted_place);
                    break;
                case CARE_MEMBER_INVITED:
                case CARE_MEMBER_REMOVED:
                case CARE_MEMBER_EXPIRED:
                case CARE_MEMBER_STOPPED_WATCHING:
                case CARE_MEMBER_INVITE_RESPONSE:
                    drawable = ContextCompat.getDrawable(this.context, R.drawable.ic_menu_care_team);
                    break;
                case CUSTOM_NOTIFICATION:
                case TRACKING_DEVICE_BLE_CONNECTION:
                case TRACKING_DEVICE_SOS:
                case PLANNED_TRIP_ETA:
                case PLANNED_TRIP_WAYPOINT:
                case UNKNOWN:
                    drawable = ContextCompat.getDrawable(this.context, R.drawable.ic_baseline_history_edu_24);
                    break;
                case FIRMWARE_UPDATE_STARTED:
                case FIRMWARE_UPDATE_COMPLETED:
                    drawable = ContextCompat.getDrawable(this.context, R.drawable.ic_system_notification);
                    break;
                case TRACKING_DEVICE_BATTERY_LEVEL:
                    drawable = ContextCompat.getDrawable(this.context, R.drawable.ic_battery_100);
                    break;
                case SOS_MESSAGE_ME_ALERT:
                    drawable = ContextCompat.getDrawable(this.context, R.drawable.ic_system_fencing);
                    break;
                default:
                    return;
            }
            entryViewHolder.getImageView().setImageDrawable(drawable);
        } else if ((deviceActivityEntries instanceof DeviceActivityViewModel.DeviceActivityHeader) && (holder instanceof HeaderViewHolder)) {
            ((HeaderViewHolder) holder).getHeaderTextView().setText(((DeviceActivityViewModel.DeviceActivityHeader) deviceActivityEntries).getDateTime());
        }
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BindingViewHolder entryViewHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 0 from getItemViewType builds a header holder; any other value builds an entry
        // holder.
        if (viewType == 0) {
            DeviceActivityHeaderBinding headerBinding = DeviceActivityHeaderBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(headerBinding, "inflate(inflater, parent, false)");
            entryViewHolder = new HeaderViewHolder(headerBinding);
        } else {
            DeviceActivityItemBinding itemBinding = DeviceActivityItemBinding.inflate(inflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(inflater, parent, false)");
            entryViewHolder = new EntryViewHolder(itemBinding);
        }
        return entryViewHolder;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, since no difference between the old and new
     * lists is worked out.
     */
    public final void setEntries(List<? extends DeviceActivityViewModel.DeviceActivityEntries> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.entries = list;
        notifyDataSetChanged();
    }
}

/*
 * Shows Wi-Fi networks in a RecyclerView, one row per WifiSelectionModel with its SSID, a signal
 * icon picked from the bar level and a lock icon when getPasswordLocked is true. setItems replaces
 * the whole list and redraws all rows, and tapping a row's container passes that row's model and
 * SSID text view to the click listener.
 */
package com.mirodor.app.ui.wifi_setup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mirodor.app.R;

import java.util.List;

class WifiNetworkAdapter extends RecyclerView.Adapter<WifiNetworkAdapter.WifiNetworkViewHolder> {

    private Context context;
    /**
     * Kept by reference; binding, counting and clicks all read whatever list was last assigned
     * here.
     */
    private List<WifiSelectionViewModel.WifiSelectionModel> items;
    private WifiNetworkClickListener itemClickListener;

    WifiNetworkAdapter(Context context, List<WifiSelectionViewModel.WifiSelectionModel> items, WifiNetworkClickListener itemClickListener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public WifiNetworkAdapter.WifiNetworkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_wifi, parent, false);
        return new WifiNetworkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WifiNetworkAdapter.WifiNetworkViewHolder holder, int position) {
        WifiSelectionViewModel.WifiSelectionModel item = items.get(position);
        // The SSID also becomes the text view's transition name, so the view handed to the click
        // listener can serve as a shared-element target.
        ViewCompat.setTransitionName(holder.ssidText, item.getSsid());
        holder.ssidText.setText(item.getSsid());

        // Level 3 maps to icon 04 down to level 0 to icon 01; a level outside 0 to 3 matches no
        // case and the image view keeps the drawable it already had.
        switch (item.getWifiBarLevel()) {
            case 3:
                holder.wifiImage.setImageDrawable(context.getDrawable(R.drawable.ic_nav_wifi_04));
                break;
            case 2:
                holder.wifiImage.setImageDrawable(context.getDrawable(R.drawable.ic_nav_wifi_03));
                break;
            case 1:
                holder.wifiImage.setImageDrawable(context.getDrawable(R.drawable.ic_nav_wifi_02));
                break;
            case 0:
                holder.wifiImage.setImageDrawable(context.getDrawable(R.drawable.ic_nav_wifi_01));
                break;
        }

        boolean isPasswordLocked = item.getPasswordLocked();
        // INVISIBLE keeps the lock's space in the layout, so the row does not shift between locked
        // and open networks.
        holder.lockImage.setVisibility(isPasswordLocked ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    void setItems(List<WifiSelectionViewModel.WifiSelectionModel> items) {
        this.items = items;
        // Rebinds every visible row, since no per-item change is worked out.
        notifyDataSetChanged();
    }

    public interface WifiNetworkClickListener {
        void onItemClick(WifiSelectionViewModel.WifiSelectionModel wifiSelectionModel,
                         TextView transitionTarget);
    }

    public class WifiNetworkViewHolder extends RecyclerView.ViewHolder {

        TextView ssidText;
        ImageView wifiImage;
        ImageView lockImage;

        ConstraintLayout itemContainer;

        public WifiNetworkViewHolder(View itemView) {
            super(itemView);
            ssidText = itemView.findViewById(R.id.ssid);
            itemContainer = itemView.findViewById(R.id.wifi_item_container);
            wifiImage = itemView.findViewById(R.id.wifi_image);
            lockImage = itemView.findViewById(R.id.wifi_lock_image);
            itemContainer.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View v) {
            int position = getAdapterPosition();
            // NO_POSITION means the holder's place is unknown, for example after a data change
            // before the next layout, so the tap is dropped instead of indexing items.
            if (position != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(items.get(position), ssidText);
            }
        }
    }
}

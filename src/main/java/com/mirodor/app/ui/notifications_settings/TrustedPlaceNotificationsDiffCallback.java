/*
 * Compares an old and a new list of owner-and-device entries for DiffUtil. Rows count as the same
 * item when their ids are equal, and as unchanged when the entries themselves are equal by their
 * equals method. getChangePayload defers to the default, which returns null, so changed rows get
 * no partial-update payload. Note that the constructor takes the new list first and the old list
 * second.
 */
package com.mirodor.app.ui.notifications_settings;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

public final class TrustedPlaceNotificationsDiffCallback extends DiffUtil.Callback {
    private final List<TrustedPlaceNotificationsViewModel.OwnerAndDeviceNames> newList;
    private final List<TrustedPlaceNotificationsViewModel.OwnerAndDeviceNames> oldList;

    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }

    @Override
    public int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Objects.equals treats two null ids as equal, so such rows are matched as the same item.
        return Objects.equals(this.oldList.get(oldItemPosition).getId(), this.newList.get(newItemPosition).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(this.oldList.get(oldItemPosition), this.newList.get(newItemPosition));
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }

    public TrustedPlaceNotificationsDiffCallback(List<TrustedPlaceNotificationsViewModel.OwnerAndDeviceNames> newList, List<TrustedPlaceNotificationsViewModel.OwnerAndDeviceNames> oldList) {
        super();
        this.newList = newList;
        this.oldList = oldList;
    }
}

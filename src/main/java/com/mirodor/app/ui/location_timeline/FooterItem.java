/*
 * Timeline row that ends a list of history entries, carrying a title, an end time, a loading flag,
 * a day count, an admin flag and two plan flags. It subclasses HistoryItem with empty lists, a
 * blank Place and type "FOOTER" so it can sit in the same list as other HistoryItem rows. It
 * parcels only its own seven fields, and its creator rebuilds it through the constructor, which
 * recreates the parent's fixed values.
 */
package com.mirodor.app.ui.location_timeline;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.mirodor.app.backend.servermodels.Place;

import java.util.ArrayList;

@Keep
public final class FooterItem extends HistoryItem {
    public static final int $stable = 0;
    /**
     * Hides HistoryItem.CREATOR, so reading through this creator yields a FooterItem with the
     * footer field layout.
     */
    public static final Parcelable.Creator<FooterItem> CREATOR = new FooterItemCreator();
    private final boolean canPlanBeUpgraded;
    private final boolean isAdmin;
    private final boolean isLoading;
    private final int numDays;
    private final boolean planUpgraded;
    private final long timeTo;
    private final String title;

    public FooterItem(String title, long timeTo, boolean isLoading, int numDays, boolean isAdmin, boolean planUpgraded, boolean canPlanBeUpgraded) {
        // timeTo becomes the parent's time_to while time_since is 0, so parent getters see the
        // footer's end time.
        super(new ArrayList(), new Place("", 0L), new ArrayList(), 0, timeTo, "FOOTER", false);
        this.title = title;
        this.timeTo = timeTo;
        this.isLoading = isLoading;
        this.numDays = numDays;
        this.isAdmin = isAdmin;
        this.planUpgraded = planUpgraded;
        this.canPlanBeUpgraded = canPlanBeUpgraded;
    }

    public final boolean getCanPlanBeUpgraded() {
        return this.canPlanBeUpgraded;
    }

    public final int getNumDays() {
        return this.numDays;
    }

    public final boolean getPlanUpgraded() {
        return this.planUpgraded;
    }

    public final long getTimeTo() {
        return this.timeTo;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isAdmin() {
        return this.isAdmin;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.title);
        out.writeLong(this.timeTo);
        // Booleans travel as ints, 1 for true and 0 for false; createFromParcel treats any nonzero
        // value as true.
        out.writeInt(this.isLoading ? 1 : 0);
        out.writeInt(this.numDays);
        out.writeInt(this.isAdmin ? 1 : 0);
        out.writeInt(this.planUpgraded ? 1 : 0);
        out.writeInt(this.canPlanBeUpgraded ? 1 : 0);
    }

    public static final class FooterItemCreator implements Parcelable.Creator<FooterItem> {
        @Override
        public FooterItem createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so reads follow the write order: title,
            // timeTo, isLoading, numDays, isAdmin, planUpgraded, canPlanBeUpgraded.
            return new FooterItem(parcel.readString(), parcel.readLong(), parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public FooterItem[] newArray(int size) {
            return new FooterItem[size];
        }
    }
}

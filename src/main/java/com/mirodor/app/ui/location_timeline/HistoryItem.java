/*
 * Parcelable timeline entry holding connected-to records, a Place, a list of Points, start and end
 * times, a type string and a topHalf flag. writeToParcel and HistoryItemCreator must agree on one
 * layout: a count and then each ConnectedTo, a presence marker and then the Place, a count and
 * then each Point, then the two times, the type and the flag. HeaderItem and FooterItem subclass
 * it and replace this layout with their own.
 */
package com.mirodor.app.ui.location_timeline;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.mirodor.app.backend.servermodels.ConnectedTo;
import com.mirodor.app.backend.servermodels.Place;
import com.mirodor.app.backend.servermodels.Point;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Keep
public class HistoryItem implements Parcelable {
    public static final int $stable = 8;
    public static final Parcelable.Creator<HistoryItem> CREATOR = new HistoryItemCreator();
    /**
     * The lists are kept by reference as passed in, so later changes by the caller show through
     * the getters.
     */
    private final List<ConnectedTo> connected_to;
    private final Place place;
    private final List<Point> points;
    private final long time_since;
    private final long time_to;
    private final String type;
    private final boolean topHalf;

    public HistoryItem(List<ConnectedTo> connected_to, Place place, List<Point> points, long time_since, long time_to, String type, boolean topHalf) {
        this.connected_to = connected_to;
        this.place = place;
        this.points = points;
        this.time_since = time_since;
        this.time_to = time_to;
        this.type = type;
        this.topHalf = topHalf;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final List<ConnectedTo> getConnected_to() {
        return this.connected_to;
    }

    public final Place getPlace() {
        return this.place;
    }

    public final List<Point> getPoints() {
        return this.points;
    }

    public final long getTime_since() {
        return this.time_since;
    }

    public final long getTime_to() {
        return this.time_to;
    }

    public final boolean getTopHalf() {
        return this.topHalf;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Both lists must be non-null, since size() and iterator() are called on them here.
        Iterator<ConnectedTo> it = this.connected_to.iterator();
        // The count precedes the elements so the reader can size its list and loop exactly that
        // many times.
        out.writeInt(this.connected_to.size());
        while (it.hasNext()) {
            it.next().writeToParcel(out, flags);
        }
        Place place = this.place;
        // A null Place is written as a single 0 with nothing after it; a 1 means the Place's own
        // fields follow.
        if (place == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            place.writeToParcel(out, flags);
        }
        Iterator<Point> pointsIterator = this.points.iterator();
        out.writeInt(this.points.size());
        while (pointsIterator.hasNext()) {
            // Points go through writeParcelable, which also records the class name; ConnectedTo
            // entries are written with their own writeToParcel instead.
            out.writeParcelable(pointsIterator.next(), flags);
        }
        out.writeLong(this.time_since);
        out.writeLong(this.time_to);
        out.writeString(this.type);
        out.writeInt(this.topHalf ? 1 : 0);
    }

    public static final class HistoryItemCreator implements Parcelable.Creator<HistoryItem> {
        @Override
        public HistoryItem createFromParcel(Parcel parcel) {
            int readInt = parcel.readInt();
            ArrayList arrayList = new ArrayList(readInt);
            int i = 0;
            // Reads exactly the stored count; a count of 0 yields an empty ArrayList.
            while (i != readInt) {
                arrayList.add(ConnectedTo.CREATOR.createFromParcel(parcel));
                i++;
            }
            // Example: a 0 marker gives a null Place, and reading moves straight on to the point
            // count.
            Place place = parcel.readInt() == 0 ? null : Place.CREATOR.createFromParcel(parcel);
            int pointCount = parcel.readInt();
            ArrayList pointList = new ArrayList(pointCount);
            int j = 0;
            while (j != pointCount) {
                // The class loader lets readParcelable locate the Point class named in the parcel.
                pointList.add(parcel.readParcelable(HistoryItem.class.getClassLoader()));
                j++;
            }
            // Arguments are evaluated left to right, so time_since is read before time_to, then
            // the type and the flag, as written.
            return new HistoryItem(arrayList, place, pointList, parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public HistoryItem[] newArray(int size) {
            return new HistoryItem[size];
        }
    }
}

/*
 * Sticky header row in the location timeline that labels a day, carrying a title, a start time, a
 * day value and a color type string. Like FooterItem, it fills its HistoryItem parent with empty
 * lists, a blank Place and type "HEADER". It parcels just its own four fields, and the creator
 * reads them back in the same order.
 */
package com.mirodor.app.ui.location_timeline;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.mirodor.app.backend.servermodels.Place;

import java.util.ArrayList;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;

@Keep
public final class HeaderItem extends HistoryItem implements StickyHeader {
    public static final int $stable = 0;
    public static final Parcelable.Creator<HeaderItem> CREATOR = new HeaderItemCreator();
    private final String headerColorType;
    private final long headerDay;
    private final long timeSince;
    private final String title;

    public HeaderItem(String title, long timeSince, long headerDay, String headerColorType) {
        // timeSince becomes the parent's time_since and time_to is 0, the reverse of FooterItem.
        super(new ArrayList(), new Place("", 0L), new ArrayList(), timeSince, 0, "HEADER", false);
        this.title = title;
        this.timeSince = timeSince;
        this.headerDay = headerDay;
        this.headerColorType = headerColorType;
    }

    public final String getHeaderColorType() {
        return this.headerColorType;
    }

    public final long getHeaderDay() {
        return this.headerDay;
    }

    public final long getTimeSince() {
        return this.timeSince;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.title);
        out.writeLong(this.timeSince);
        out.writeLong(this.headerDay);
        out.writeString(this.headerColorType);
    }

    public static final class HeaderItemCreator implements Parcelable.Creator<HeaderItem> {
        @Override
        public HeaderItem createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, matching writeToParcel: a string, two longs,
            // then a string.
            return new HeaderItem(parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readString());
        }

        @Override
        public HeaderItem[] newArray(int size) {
            return new HeaderItem[size];
        }
    }
}

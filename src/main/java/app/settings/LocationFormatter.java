/*
 * Turns device location records into display strings: a place or safe-zone name with an optional
 * address, an address trimmed to its first two comma-separated parts, a relative last-update time,
 * and a duration in days, hours and minutes. The public getters and static wrappers all route to
 * shared private helpers, and getLocationText always prefers a safe-zone name over the place name.
 * Times are measured against the system clock at the moment of the call, so the same input can
 * give different text later.
 */
package app.settings;

import android.text.TextUtils;

import com.mirodor.app.model.data.DeviceLocationData;

import java.util.List;
import java.util.ListIterator;

public final class LocationFormatter {
    public static final LocationFormatter instance = new LocationFormatter();

    private LocationFormatter() {
    }

    /**
     * Builds "Near <place>" or a bare safe-zone name, then optionally appends the address. It
     * returns null when there is no name and withAddress is false.
     */
    private String buildLocationText(DeviceLocationData deviceLocationData, boolean shorten, boolean withAddress, boolean preferSafeZone) {
        if (deviceLocationData == null) {
            return "Unknown Place";
        }
        // A safe zone is used only when it is preferred and non-empty; otherwise the place's own
        // name is used, and that name may be null.
        boolean useSafeZone = preferSafeZone && !TextUtils.isEmpty(deviceLocationData.getSafeZoneName());
        String text = null;
        String placeName = useSafeZone ? deviceLocationData.getSafeZoneName() : deviceLocationData.getPlace() == null ? null : deviceLocationData.getPlace().getName();
        if (!TextUtils.isEmpty(placeName)) {
            // In a vehicle the prefix is always added, so a safe zone "Home" reads "Near Home";
            // outside a vehicle it reads "Home".
            if (deviceLocationData.isInVehicle()) {
                text = "Near " + placeName;
            } else {
                text = (useSafeZone ? "" : "Near ") + placeName;
            }
        }
        if (withAddress) {
            DeviceLocationData.PlaceInfo placeInfo = deviceLocationData.getPlace();
            String address = placeInfo == null ? null : placeInfo.getAddress();
            if (!TextUtils.isEmpty(address)) {
                if (shorten) {
                    address = shortenAddress(address);
                }
                // With no name, the address stands alone as "Near A, B"; with a name, it follows
                // in parentheses, as in "Near Cafe (A, B)".
                if (text == null) {
                    text = "Near " + address;
                } else {
                    text = text + " (" + address + ')';
                }
            }
            // This fallback is reached only when withAddress is true.
            if (text == null) {
                text = "Address not available";
            }
        }
        return text;
    }

    // Drops trailing empty parts and keeps only the first two parts when there are more than two.
    private String shortenAddress(String address) {
        if (address == null) return null;
        // A regex split keeps empty pieces, so "a,b,c,," yields five parts; the backward scan
        // below removes the trailing empty ones before they are counted.
        List<String> split = new kotlin.text.Regex(",").split(address, 0);
        List<String> lastNonBlank = null;
        if (!split.isEmpty()) {
            ListIterator<String> iter = split.listIterator(split.size());
            while (iter.hasPrevious()) {
                if (iter.previous().length() != 0) {
                    // After previous(), nextIndex() is the index of the non-empty part just found,
                    // so taking that index plus one keeps everything up to and including it.
                    lastNonBlank = kotlin.collections.CollectionsKt.take(split, iter.nextIndex() + 1);
                    break;
                }
            }
        }
        List<String> collection = lastNonBlank == null ? kotlin.collections.CollectionsKt.emptyList() : lastNonBlank;
        String[] array = collection.toArray(new String[0]);
        // "A,B,C" becomes "A, B". With two or fewer parts the original string is returned
        // untouched, trailing commas included.
        return array.length > 2 ? array[0] + ", " + array[1] : address;
    }

    /**
     * Gives the age of a timestamp in whole minutes before now; a timestamp of zero means unknown.
     */
    public final String getLastUpdateText(long lastTrackingTime, boolean showTitle, boolean useDescriptions) {
        String prefix = showTitle ? " • Last Update: " : "";

        if (lastTrackingTime == 0L) {
            return prefix + "unknown";
        }

        // Integer division truncates, so an age of 119 seconds counts as 1 minute. A future
        // timestamp gives a negative value, and both cases read "Just Updated".
        long diffMinutes = (System.currentTimeMillis() - lastTrackingTime) / 60000;

        // This text and the 15+ text ignore showTitle and carry their own bullet, unlike the other
        // branches.
        if (diffMinutes <= 1) {
            return " • Just Updated";
        }

        // With descriptions on, any age of 15 minutes or more becomes a single label, so the hour
        // branch is reached only when they are off.
        if (useDescriptions && diffMinutes >= 15) {
            return " • Last update: 15+ min ago";
        }

        if (diffMinutes >= 60) {
            // Hours truncate, so 150 minutes gives "2hrs ago", with no space between the number
            // and the unit.
            long hours = (int) (diffMinutes / 60);
            return prefix + hours + (hours == 1 ? "hr ago" : "hrs ago");
        }

        // Covers 2 to 59 minutes, for example "12m ago".
        return prefix + diffMinutes + "m ago";
    }

    /** The same as getLocationText on the instance. */
    public static String formatLocation(DeviceLocationData deviceLocationData, boolean shorten, boolean withAddress) {
        return instance.getLocationText(deviceLocationData, shorten, withAddress);
    }

    /** The last-update text for the location's time, without title or descriptions. */
    public static String formatTime(DeviceLocationData deviceLocationData) {
        // A null record maps to 0, which getLastUpdateText reports as "unknown".
        return instance.getLastUpdateText(deviceLocationData == null ? 0L : deviceLocationData.getTimestamp(), false, false);
    }

    public final String getLocationText(DeviceLocationData deviceLocationData, boolean shorten, boolean withAddress) {
        return buildLocationText(deviceLocationData, shorten, withAddress, true);
    }

    /**
     * Uses the same trimming as shortenAddress, but joins the first two parts with a bare comma
     * and returns fallback text instead of null.
     */
    public final String getAddressText(DeviceLocationData deviceLocationData) {
        DeviceLocationData.PlaceInfo placeInfo = deviceLocationData != null ? deviceLocationData.getPlace() : null;
        String placeAddress = placeInfo != null ? placeInfo.getAddress() : null;
        // Only null falls back here. An empty address splits into one empty part and is returned
        // as the empty string.
        if (placeAddress == null) {
            return "Address not available";
        }

        String address = deviceLocationData.getPlace().getAddress();
        List<String> split = new kotlin.text.Regex(",").split(address, 0);
        List<String> lastNonBlank = null;
        if (!split.isEmpty()) {
            ListIterator<String> iter = split.listIterator(split.size());
            while (iter.hasPrevious()) {
                if (iter.previous().length() != 0) {
                    lastNonBlank = kotlin.collections.CollectionsKt.take(split, iter.nextIndex() + 1);
                    break;
                }
            }
        }

        List<String> collection = lastNonBlank == null ? kotlin.collections.CollectionsKt.emptyList() : lastNonBlank;
        String[] array = collection.toArray(new String[0]);
        // For example, "A,B,C" becomes "A,B".
        return array.length > 2 ? array[0] + "," + array[1] : deviceLocationData.getPlace().getAddress();
    }

    public final String formatDuration(long startTime, long endTime) {
        // If endTime comes before startTime, every part is negative, for example "-5m".
        long duration = endTime - startTime;
        long hourMillis = 60 * 60000L;
        long dayMillis = 24 * hourMillis;
        long days = duration / dayMillis;
        long remainder = duration % dayMillis;
        long hours = remainder / hourMillis;
        // Seconds are dropped by truncation: 90,061,000 ms is 1 day, 1 hour, 1 minute and 1
        // second, and gives "1d 1hr 1m".
        long minutes = remainder % hourMillis / 60000L;

        StringBuilder sb = new StringBuilder();
        // Zero days or hours are left out, but minutes always print, so a span under a minute
        // reads "0m".
        if (days != 0) {
            sb.append(days).append("d ");
        }
        if (hours != 0) {
            sb.append(hours).append("hr ");
        }
        sb.append(minutes + "m");
        return sb.toString();
    }
}

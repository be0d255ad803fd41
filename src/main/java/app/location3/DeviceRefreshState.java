/*
 * Tracks one pending location refresh for a single device. The constructor records the request
 * type, the location timestamp known at request time and a start time, and picks a timeout. Each
 * incoming location goes to onLocationUpdate, which records a response time once a location newer
 * than that timestamp arrives; a Map request also needs the ROAMING_OBSERVED bit state. isExpired
 * compares now with start plus timeout, but only while no response has been recorded. The done and
 * stopped flags are only set by callers. Equality and hash use only the device id, so two states
 * for the same device are equal even when their requests differ.
 */
package app.location3;

import com.mirodor.app.model.data.DeviceLocationData;

import java.util.UUID;

import app.datasource.TrackingDevicesDataSource;
import timber.log.Timber;
import org.joda.time.DateTime;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceRefreshState
{

    private final long defaultTimeoutMs;
    private final String deviceId;
    private boolean done;
    /**
     * Location timestamp known when the request began; an update counts as new only if its
     * timestamp is strictly greater.
     */
    private final long initLocationTimestamp;
    private final long liveTimeoutMs;
    private final long mapTimeoutMs;
    private final UUID requestId;
    private TrackingDevicesDataSource.RequestType requestType;
    /**
     * Null until the first qualifying update and never cleared afterwards, so later updates are
     * ignored and the state can no longer expire.
     */
    private DateTime respondedAt;
    private DateTime startTime;
    private boolean stopped;
    private final long timeoutMs;

    /**
     * The long is the initial location timestamp, and the same variable later holds the chosen
     * timeout. The flag only matters for non-Map requests: a Map request with the flag true still
     * gets 85000 ms.
     */
    public DeviceRefreshState(String deviceId, TrackingDevicesDataSource.RequestType requestType, long l, UUID uuid, boolean flag)
    {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(requestType, "requestType");
        this.deviceId = deviceId;
        requestId = uuid;
        this.requestType = requestType;
        initLocationTimestamp = l;
        // Expiry is measured from construction: a start of 12:00:00 with the 60000 ms timeout
        // expires after 12:01:00.
        DateTime now = DateTime.now();
        Intrinsics.checkNotNullExpressionValue(now, "now()");
        startTime = now;
        mapTimeoutMs = 85000L;
        defaultTimeoutMs = 60000L;
        liveTimeoutMs = 120000L;
        // Map requests wait 85 s, live requests 120 s, all others 60 s.
        if(this.requestType == TrackingDevicesDataSource.RequestType.Map)
            l = mapTimeoutMs;
        else
        if(flag)
            l = liveTimeoutMs;
        else
            l = defaultTimeoutMs;
        timeoutMs = l;
    }

    private final DateTime computeExpiryTime()
    {
        return startTime.plus(timeoutMs);
    }

    public final String getDeviceId()
    {
        return deviceId;
    }

    /**
     * Same instant as computeExpiryTime, as epoch milliseconds.
     */
    public final long getExpiryMillis()
    {
        return startTime.plus(timeoutMs).getMillis();
    }

    public final long getStartMillis()
    {
        return startTime.getMillis();
    }

    public final long getTimeoutMillis()
    {
        return timeoutMs;
    }

    public final boolean isResponded()
    {
        return respondedAt != null;
    }

    public final void markDone()
    {
        done = true;
    }

    public final void markStopped()
    {
        stopped = true;
    }

    public final void onLocationUpdate(DeviceLocationData location)
    {
        Intrinsics.checkNotNullParameter(location, "location");
        // A location without extra device info counts as UNKNOWN, which never satisfies the Map
        // check below.
        DeviceLocationData.ExtraDeviceInfo.BitState bitState = DeviceLocationData.ExtraDeviceInfo.BitState.UNKNOWN;
        if(location.getExtraDeviceInfo() != null)
            bitState = location.getExtraDeviceInfo().getMBitState();
        Timber.d((new StringBuilder("Checking refresh bitRespond for device [")).append(deviceId).append("]: ").append(" mInitLocationTimestamp=").append(initLocationTimestamp).append(", newLocationTimestamp=").append(location.getTimestamp()).append(", newBitState=").append(bitState).toString());
        // Returning early keeps the first response time, so a second newer location does not move
        // respondedAt.
        if(respondedAt != null)
        {
            DateTime respondedTime = respondedAt;
            Intrinsics.checkNotNull(respondedTime);
            Timber.d((new StringBuilder("Already bitRespond at: ")).append(respondedTime).toString());
            return;
        }
        // Map requests only count as answered once the device reports roaming.
        if(requestType == TrackingDevicesDataSource.RequestType.Map)
        {
            if(location.getTimestamp() > initLocationTimestamp && bitState == DeviceLocationData.ExtraDeviceInfo.BitState.ROAMING_OBSERVED)
            {
                Timber.d("Just bitRespond (and switched to LIVE mode) at: %s", respondedAt = DateTime.now());
                return;
            }
        } else
        if(location.getTimestamp() > initLocationTimestamp)
        {
            // Every request type other than Map is answered by the first newer timestamp, whatever
            // its bit state.
            Timber.d("Bit responded with location at: %s", respondedAt = DateTime.now());
            return;
        }
        // Reached when the timestamp is not newer, or for a Map request when the bit state is not
        // ROAMING_OBSERVED.
        Timber.d("Still refreshing, no new location data...");
    }

    public final UUID getRequestId()
    {
        return requestId;
    }

    public final TrackingDevicesDataSource.RequestType getRequestType()
    {
        return requestType;
    }

    public final boolean isExpired()
    {
        // Uses a strict after test, so at the exact expiry instant the state is not yet expired; a
        // responded state always returns false.
        return respondedAt == null && DateTime.now().isAfter(computeExpiryTime());
    }

    public final boolean isRefreshSatisfied()
    {
        // Only Refresh and Map requests can be satisfied; any other type returns false even after
        // a response.
        return requestType != TrackingDevicesDataSource.RequestType.Refresh && requestType != TrackingDevicesDataSource.RequestType.Map ? false : isResponded();
    }

    public final boolean isStopped()
    {
        return stopped;
    }

    public final boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null)
            return false;
        // Requires the exact class rather than a subclass.
        if(!Intrinsics.areEqual(DeviceRefreshState.class, obj.getClass()))
            return false;
        DeviceRefreshState other = (DeviceRefreshState)obj;
        // Compares the device id alone, which matches hashCode.
        return Intrinsics.areEqual(deviceId, other.deviceId);
    }

    public final boolean isDone()
    {
        return done;
    }

    public final int hashCode()
    {
        return deviceId.hashCode();
    }

    public final String toString()
    {
        return new String((new StringBuilder("<RefreshState: mDeviceId=")).append(deviceId).append(", mRequestType=").append(requestType).append(", allowedTo=").append(computeExpiryTime()).append(", expired=").append(isExpired()).append(">").toString());
    }
}

package devoptions.storage;

import com.mirodor.app.backend.servermodels.RemoteAlertState;
import com.mirodor.app.backend.servermodels.RemoteAlertStatus;

import java.util.HashMap;

import app.alertmanager.TrackingMode;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface RemoteAlertManager {
    /**
     * Interface fields are implicitly static final, so this is a single shared Companion.
     */
    Companion instance = Companion.instance;

    boolean isMockLightEnabledForDevice(String deviceId);

    void setBleDisabled(boolean disabled);

    void enableDarwinTestingForDevice(boolean enable, String deviceId);

    AlertContext getMockDarwinDeviceLocationState();

    /**
     * This is a Kotlin suspend function. The returned Object is either the Flow or the coroutine
     * suspension marker.
     */
    Object getBleDisabledStateFlow(Continuation<? super Flow<Boolean>> continuation);

    Object getMockDarwinDeviceLocationStateFlow(Continuation<? super Flow<? extends AlertContext>> continuation);

    void setMockDarwinDeviceFailNetworkAlertCalls(boolean fail);

    void setMockDarwinDeviceEnabled(boolean enabled);

    void setMockDarwinDeviceFailBleAlertCalls(boolean fail);

    boolean isBleDisabled();

    boolean isDarwinTestingEnabledForDevice(String deviceId);

    boolean isMockDarwinDeviceEnabled();

    void setMockDarwinDeviceLocationState(AlertContext alertContext);

    boolean isMockDarwinDeviceFailBleAlertCalls();

    boolean isMockDarwinDeviceFailNetworkAlertCalls();

    boolean isMockRingEnabledForDevice(String deviceId);

    RemoteAlertState getLightAlertState(String deviceId, int code);

    void setMockState(TrackingMode trackingMode, long timestamp, RemoteAlertStatus remoteAlertStatus, String deviceId);

    RemoteAlertState getRingAlertState(String deviceId, int code);

    void enableMockLightForDevice(boolean enable, String deviceId);

    void enableMockRingForDevice(boolean enable, String deviceId);

    /**
     * Each context has a fixed int code from 0 to 7 that getCode returns.
     */
    public enum AlertContext {
        ON_THE_MOVE(0),
        POWER_SAVING(1),
        TRUSTED_PLACE(2),
        BLE_CONNECTED(3),
        WITH_SOMEONE(4),
        RESERVE_MODE(5),
        OUT_OF_BATTERY(6),
        CONNECTING(7);
        
        private final int code;

        private AlertContext(int code) {
            this.code = code;
        }

        public final int getCode() {
            return this.code;
        }
    }

    public static final class Companion {
        static final Companion instance = new Companion();
        /**
         * Only codes 0 to 3 have a status. Looking up any other code gives null.
         */
        private static final HashMap<Integer, RemoteAlertStatus> statusByCode = MapsKt.hashMapOf(TuplesKt.to(Integer.valueOf(0), RemoteAlertStatus.DISABLED), TuplesKt.to(Integer.valueOf(1), RemoteAlertStatus.ACTIVATED), TuplesKt.to(Integer.valueOf(2), RemoteAlertStatus.DELIVERED), TuplesKt.to(Integer.valueOf(3), RemoteAlertStatus.ACKNOWLEDGED));

        private Companion() {
        }

        /**
         * Returns the shared map itself, so any change to it is seen by every caller.
         */
        public final HashMap<Integer, RemoteAlertStatus> getStatusByCode() {
            return statusByCode;
        }
    }

    public final class DefaultArgs {
        /**
         * Bit value 2 in defaultsMask means the timestamp was left out and is replaced with the
         * current time. Mask 2 uses System.currentTimeMillis(); mask 0 keeps the given timestamp.
         * A non-null superMarker always throws.
         */
        public static void setMockStateDefaults(RemoteAlertManager remoteAlertManager, TrackingMode trackingMode, long timestamp, RemoteAlertStatus remoteAlertStatus, String deviceId, int defaultsMask, Object superMarker) {
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setMockState");
            }
            remoteAlertManager.setMockState(trackingMode, (defaultsMask & 2) != 0 ? System.currentTimeMillis() : timestamp, remoteAlertStatus, deviceId);
        }
    }
}

/*
 * Declares the tracking-device contract and a stateless helper. Suspend calls add or update each
 * kind of device and fetch devices from the server, each returning an ApiResult. Plain calls read
 * the device list, single devices and their features, and Flows report the device list and the
 * selected device id beside selectDevice and clearSelection. TrackingDeviceMatcher, reached
 * through MATCHER, tests an id against each device's ICCID and LFID and classifies hardware
 * revisions.
 */
package app.repository;

import com.mirodor.app.backend.local.entities.TrackingDeviceEntity;
import com.mirodor.app.backend.servermodels.AddEditMirodorOtherRequest;
import com.mirodor.app.backend.servermodels.AddEditMirodorRequest;
import com.mirodor.app.backend.servermodels.AddEditPetMirodorRequest;
import com.mirodor.app.backend.servermodels.ErrorResponse;
import com.mirodor.app.backend.servermodels.HwRevision;
import com.mirodor.app.backend.servermodels.TrackingDeviceResponse;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import network.ApiResult;

public interface TrackingDeviceRepository {

    /**
     * Shared matcher instance; the matcher holds no fields, so one object serves every caller.
     */
    public static final TrackingDeviceMatcher MATCHER = TrackingDeviceMatcher.INSTANCE;

    Object addMirodor(AddEditMirodorRequest addEditMirodorRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    Object addOtherDevice(AddEditMirodorOtherRequest addEditMirodorOtherRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    Object addPetMirodor(AddEditPetMirodorRequest addEditPetMirodorRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    void clearSelection();

    Object fetchDevicesFromServer(Continuation<? super ApiResult<TrackingDeviceResponse, ErrorResponse>> continuation);

    TrackingDeviceEntity getDeviceById(String deviceId);

    List<TrackingDeviceEntity> getDevices();

    TrackingDeviceEntity.TrackingDeviceFeature getFeature(String deviceId, TrackingDeviceEntity.FeatureType featureType);

    boolean hasFeature(String deviceId, TrackingDeviceEntity.FeatureType featureType);

    Flow<List<TrackingDeviceEntity>> observeDevices();

    Flow<String> observeSelectedDeviceId();

    void refreshDevices();

    void selectDevice(String deviceId);

    Object updateMirodor(AddEditMirodorRequest addEditMirodorRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);

    Object updatePetMirodor(AddEditPetMirodorRequest addEditPetMirodorRequest, Continuation<? super ApiResult<Unit, ErrorResponse>> continuation);


    public static final class TrackingDeviceMatcher {

        /**
         * The only instance; the private constructor stops any other from being made.
         */
        static final TrackingDeviceMatcher INSTANCE = new TrackingDeviceMatcher();

        private TrackingDeviceMatcher() {
        }

        /**
         * True if some device's ICCID or LFID and the given id match in either direction
         * (an empty ICCID or LFID is never matched as the inner value).
         */
        public final boolean matchesIccidOrLfid(String id, List<TrackingDeviceEntity> list) {
            // An empty id returns false before the list is read, so it matches no device; id must
            // be non-null because length() is called on it.
            if (id.length() == 0) {
                return false;
            }
            Iterable<TrackingDeviceEntity> iterable = list;
            // An empty collection returns false at once, the same answer the loop would give.
            if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
                return false;
            }
            // For each device, four tests run in order and the first that passes returns true. The
            // first passes the ICCID as the first argument and id as the second, the next swaps
            // them, and the last two do the same with the LFID.
            for (TrackingDeviceEntity trackingDeviceEntity : iterable) {
                String iccid = trackingDeviceEntity.getIccid();
                if (iccid != null && fz.i_2.L(iccid, id, false, 2, null)) {
                    return true;
                }
                // The swapped ICCID test runs only for a non-empty ICCID, so an empty ICCID is
                // never passed as the second argument.
                String iccid1 = trackingDeviceEntity.getIccid();
                if (iccid1 != null && iccid1.length() != 0) {
                    String iccid2 = trackingDeviceEntity.getIccid();
                    if (iccid2 != null && fz.i_2.L(id, iccid2, false, 2, null)) {
                        return true;
                    }
                }
                // The LFID follows the same pattern: the device value comes first, then id comes
                // first but only when the LFID is non-empty.
                String lfid = trackingDeviceEntity.getLfid();
                if (lfid != null && fz.i_2.L(lfid, id, false, 2, null)) {
                    return true;
                }
                String lfid2 = trackingDeviceEntity.getLfid();
                if (lfid2 != null && lfid2.length() != 0) {
                    String lfid3 = trackingDeviceEntity.getLfid();
                    if (lfid3 != null && fz.i_2.L(id, lfid3, false, 2, null)) {
                        return true;
                    }
                }
            }
            // No device passed any of its four tests.
            return false;
        }

        /**
         * True only for the HAWKING and DARWIN revisions; any other revision, including null,
         * gives false.
         */
        public final boolean isLegacyHardware(HwRevision hwRevision) {
            return hwRevision == HwRevision.HAWKING || hwRevision == HwRevision.DARWIN;
        }
    }

}

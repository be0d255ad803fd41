package app.repository;

import com.mirodor.app.backend.servermodels.RemoteAlertState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface RemoteAlertRepository {

    enum AlertType {
        RING,
        LIGHT
    }

    /**
     * Keyed by AlertType, so RING and LIGHT states are held separately.
     */
    HashMap<AlertType, kotlinx.coroutines.flow.MutableSharedFlow<Map<String, RemoteAlertState>>> getAlertStates();

    default void silenceAlerts(List<String> list) { refreshRemoteStates(list); }

    default void triggerAlert(RemoteAlertState remoteAlertState) { updateRemoteState(remoteAlertState); }

    /** Fetches the alert states of these devices and emits the whole cache per alert type. */
    void refreshRemoteStates(List<String> deviceIdList);

    /** Stores one state pushed by the server and emits it. */
    void updateRemoteState(RemoteAlertState state);

    default void refreshStates(List<String> deviceIdList) { refreshRemoteStates(deviceIdList); }

    default void fetchStates(List<String> deviceIdList) { refreshRemoteStates(deviceIdList); }
}

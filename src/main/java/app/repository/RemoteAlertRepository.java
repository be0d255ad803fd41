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
    HashMap<AlertType, kz.w_2<Map<String, RemoteAlertState>>> getAlertStates();

    void silenceAlerts(List<String> list);

    void triggerAlert(RemoteAlertState remoteAlertState);
}

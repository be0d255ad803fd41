package app.repository;

import com.mirodor.app.backend.servermodels.ErrorResponse;
import com.mirodor.app.backend.servermodels.SOSMsgMeSetting;
import com.mirodor.app.backend.servermodels.SOSSettingPostResponse;

import java.util.List;

import entities.SosSettingEntity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import network.ApiResult;

public interface SosSettingsRepository {
    /**
     * Suspends for a single value, whereas getSosSetting returns a Flow for the same device id.
     */
    Object fetchSosSetting(String deviceId, Continuation<? super SosSettingEntity> continuation);

    /**
     * isEnabled is passed alongside the message settings rather than inside them.
     */
    Object updateSosSetting(String deviceId, SOSMsgMeSetting SOS_Msg_Me_Settings, boolean isEnabled, Continuation<? super ApiResult<SOSSettingPostResponse, ErrorResponse>> continuation);

    Flow<List<SosSettingEntity>> getSosSettings();

    Flow<SosSettingEntity> getSosSetting(String deviceId);
}

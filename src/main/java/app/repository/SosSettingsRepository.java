/*
 * Declares SOS message settings per device. A suspend fetch returns one entity, and a suspend
 * update sends the setting and enabled flag and returns the server's post response in an
 * ApiResult. Flows cover all settings or one device's setting.
 */
package app.repository;

import com.mirodor.app.backend.servermodels.ErrorResponse;
import com.mirodor.app.backend.servermodels.SOSMsgMeSetting;
import com.mirodor.app.backend.servermodels.SOSSettingPostResponse;

import java.util.List;

import app.config.model.SosMsgMeEntity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import network.ApiResult;

public interface SosSettingsRepository {
    Object fetchSosSetting(String deviceId, Continuation<? super SosMsgMeEntity> continuation);

    Object updateSosSetting(String deviceId, SOSMsgMeSetting SOS_Msg_Me_Settings, boolean isEnabled, Continuation<? super ApiResult<SOSSettingPostResponse, ErrorResponse>> continuation);

    Flow<List<SosMsgMeEntity>> getSosSettings();

    Flow<SosMsgMeEntity> getSosSetting(String deviceId);
}

/*
 * Holds one device's SOS message settings: a device id, an enabled flag, a trigger mode string,
 * message text, watcher user ids and an alert-mode flag. Fields are set only through the
 * constructors, since there are no setters, and are read through getters. equals, hashCode and
 * toString cover all six fields.
 */
package app.config.model;

import com.mirodor.app.backend.servermodels.SOSTriggerMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class SosMsgMeEntity {

    private String deviceId;
    private boolean enabled;
    private String mode;
    private String msgMeText;
    /**
     * The constructor keeps the exact list passed in, so later changes to that list also change
     * what equals and hashCode return.
     */
    private List<String> watcherUserIds;
    private boolean alertModeEnabled;

    /**
     * Defaults are an empty device id, disabled, the value string of the three-button-click
     * trigger mode, null message text, an empty watcher list and alert mode off.
     */
    public SosMsgMeEntity() {this("", false, SOSTriggerMode.ENABLE_3_BUTTON_CLICK.getValue(), null, new ArrayList<>(), false);}

    public SosMsgMeEntity(String deviceId, boolean enabled, String mode, String msgMeText, List<String> watcherUserIds, boolean alertModeEnabled) {
        this.deviceId = deviceId;
        this.enabled = enabled;
        this.mode = mode;
        this.msgMeText = msgMeText;
        this.watcherUserIds = watcherUserIds;
        this.alertModeEnabled = alertModeEnabled;
    }

    public boolean getAlertModeEnabled() {return alertModeEnabled;}

    public String getDeviceId() {return deviceId;}

    public boolean getEnabled() {return enabled;}

    public String getMode() {return mode;}

    public String getMsgMeText() {return msgMeText;}

    public List<String> getWatcherUserIds() {return watcherUserIds;}

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SosMsgMeEntity)) {
            return false;
        }
        SosMsgMeEntity that = (SosMsgMeEntity) other;
        if (!Objects.equals(deviceId, that.deviceId)) {
            return false;
        }
        if (enabled != that.enabled) {
            return false;
        }
        if (!Objects.equals(mode, that.mode)) {
            return false;
        }
        if (!Objects.equals(msgMeText, that.msgMeText)) {
            return false;
        }
        // List equality goes element by element and order matters, so the same ids in a different
        // order compare unequal.
        if (!Objects.equals(watcherUserIds, that.watcherUserIds)) {
            return false;
        }
        return alertModeEnabled == that.alertModeEnabled;
    }

    @Override
    public int hashCode() {
        // The booleans hash through Boolean.hashCode, which gives 1231 for true and 1237 for
        // false. deviceId and watcherUserIds are dereferenced directly, so both must be non-null;
        // the no-arg constructor makes sure of that.
        int result = (deviceId.hashCode() * 31 + Boolean.hashCode(enabled)) * 31;
        result = (result + (mode != null ? mode.hashCode() : 0)) * 31;
        return ((result + (msgMeText != null ? msgMeText.hashCode() : 0)) * 31 + watcherUserIds.hashCode()) * 31 + Boolean.hashCode(alertModeEnabled);
    }

    @Override
    public String toString() {return "SOSMsgMeEntity(deviceId=" + deviceId + ", enabled=" + enabled + ", mode=" + mode + ", msgMeText=" + msgMeText + ", watcherUserIds=" + watcherUserIds + ", alertModeEnabled=" + alertModeEnabled + ")";}

}

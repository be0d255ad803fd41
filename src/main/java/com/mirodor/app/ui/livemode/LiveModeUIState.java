/*
 * Immutable value that holds what the live-mode screen shows: whether the emergency button
 * appears, the device name and the avatar URL. Equality and hashing cover all three fields and
 * accept nulls in both strings, so two states with the same content compare equal and hash alike.
 */
package com.mirodor.app.ui.livemode;

import kotlin.jvm.internal.Intrinsics;

public final class LiveModeUIState {
    private final String avatarUrl;
    private final String deviceName;
    private final boolean showEmergencyButton;

    public LiveModeUIState(boolean showEmergencyButton, String deviceName, String avatarUrl) {
        this.showEmergencyButton = showEmergencyButton;
        this.deviceName = deviceName;
        this.avatarUrl = avatarUrl;
    }

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    public final String getDeviceName() {
        return this.deviceName;
    }

    public final boolean getShowEmergencyButton() {
        return this.showEmergencyButton;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveModeUIState)) {
            return false;
        }
        LiveModeUIState liveModeUIState = (LiveModeUIState) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals.
        if (this.showEmergencyButton == liveModeUIState.showEmergencyButton && Intrinsics.areEqual((Object) this.deviceName, (Object) liveModeUIState.deviceName) && Intrinsics.areEqual((Object) this.avatarUrl, (Object) liveModeUIState.avatarUrl)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: true with a null name and a null URL gives 1*31 = 31, then (31+0)*31 = 961,
        // then 961+0 = 961.
        int result = (this.showEmergencyButton ? 1 : 0) * 31;
        String name = this.deviceName;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        String url = this.avatarUrl;
        return result + (url != null ? url.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LiveModeUIState(showEmergencyButton=" + this.showEmergencyButton + ", deviceName=" + this.deviceName + ", avatarUrl=" + this.avatarUrl + ')';
    }
}

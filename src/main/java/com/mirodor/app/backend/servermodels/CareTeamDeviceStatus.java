/*
 * Four device states; @Keep stops code shrinking from removing or renaming them.
 */
package com.mirodor.app.backend.servermodels;

import androidx.annotation.Keep;

@Keep
public enum CareTeamDeviceStatus {
    PENDING,
    ACCEPTED,
    REJECTED,
    EXPIRED
}

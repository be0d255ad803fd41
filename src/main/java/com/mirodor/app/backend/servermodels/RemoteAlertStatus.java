/*
 * Four alert states, decoded from and written to the "status" key by RemoteAlertStateJsonAdapter.
 */
package com.mirodor.app.backend.servermodels;

public enum RemoteAlertStatus {
    DISABLED,
    ACTIVATED,
    DELIVERED,
    ACKNOWLEDGED
}

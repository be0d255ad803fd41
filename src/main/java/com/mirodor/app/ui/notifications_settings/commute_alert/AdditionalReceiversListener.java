/*
 * Callback through which a host learns that the given additional-receivers fragment has updated
 * its receivers.
 */
package com.mirodor.app.ui.notifications_settings.commute_alert;

public interface AdditionalReceiversListener {
    void onReceiversUpdated(AdditionalReceiversFragment fragment);
}

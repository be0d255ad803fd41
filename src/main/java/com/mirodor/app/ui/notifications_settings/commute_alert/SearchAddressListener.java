/*
 * Callback through which a host learns that the given search-address fragment has had an address
 * selected.
 */
package com.mirodor.app.ui.notifications_settings.commute_alert;

public interface SearchAddressListener {
    void onAddressSelected(SearchAddressFragment searchAddressFragment);
}

/*
 * Location trigger that can be started, stopped, fired, and observed for enablement.
 */
package com.mirodor.app.backservices.location.triggers;

import kotlinx.coroutines.flow.Flow;

public interface LocationTrigger {

    Flow<Boolean> observeEnabled();

    void start();

    void stop();

    void onTriggered();
}

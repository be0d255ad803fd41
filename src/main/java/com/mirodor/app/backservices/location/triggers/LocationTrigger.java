package com.mirodor.app.backservices.location.triggers;

import kz.f_2;

/**
 * A source of location update events that can be started, stopped and observed.
 */
public interface LocationTrigger {

    f_2<Boolean> observeEnabled();

    void start();

    void stop();

    void onTriggered();
}

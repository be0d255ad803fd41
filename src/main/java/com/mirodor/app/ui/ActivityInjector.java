/*
 * The activity's component is cast to this interface and called to fill JioMainActivity's fields.
 */
package com.mirodor.app.ui;

public interface ActivityInjector {
    void injectActivity(JioMainActivity jioMainActivity);
}

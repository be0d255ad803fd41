/*
 * Callback with a single method, onAction, which takes no arguments and returns nothing.
 */
package com.mirodor.app.ui.settings;

public interface SettingsActionListener {
    void onAction();
}

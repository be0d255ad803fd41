/*
 * Two dashboard states, Menu and EmergencyMode, with ordinals 0 and 1.
 */
package com.mirodor.app.ui.dashboard;

enum DashboardMode {
    Menu,
    EmergencyMode
}

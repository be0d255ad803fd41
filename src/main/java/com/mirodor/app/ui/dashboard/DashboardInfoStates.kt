package com.mirodor.app.ui.dashboard

import androidx.annotation.DrawableRes

/**
 * What the dashboard tells about a ring or light request after its info chip is tapped: the
 * request's stage, the pin of the device's current status and, while ringing or lit, how long the
 * alert lasts (the remote-config timeout).
 */
sealed class DashboardInfoStates(@DrawableRes val pinResId: Int) {
    class RingInitiated(pinResId: Int) : DashboardInfoStates(pinResId)
    class Ringing(pinResId: Int, val timeout: Int) : DashboardInfoStates(pinResId)
    class RingConfirmed(pinResId: Int) : DashboardInfoStates(pinResId)
    class RingFailed(pinResId: Int) : DashboardInfoStates(pinResId)
    class LightInitiated(pinResId: Int) : DashboardInfoStates(pinResId)
    class LightModeOn(pinResId: Int, val timeout: Int) : DashboardInfoStates(pinResId)
    class LightFailed(pinResId: Int) : DashboardInfoStates(pinResId)
}

/*
 * Holds the dashboard screen state. Every field has a default, so the no-argument constructor
 * gives the initial state, and copy() derives updates.
 */
package com.mirodor.app.ui.dashboard

import customviews.compose.CardState
import com.google.maps.android.compose.MapType

data class OneMapDashboardUIState(
    val cardState: CardState = CardState.DEFAULT,
    val surveyTitle: String? = null,
    val lastVisibleDeviceId: String? = null,
    val mapType: MapType = MapType.NORMAL,
    val isLoading: Boolean = false,
    val message: DashboardError = DashboardError.NONE
)

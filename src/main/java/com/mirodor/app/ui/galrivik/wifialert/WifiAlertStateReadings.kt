/*
 * Extension functions expose fields of WifiAlertViewModel's UI state types under getter-style
 * names, and each returns its field unchanged.
 */
package com.mirodor.app.ui.galrivik.wifialert

/* The Wi-Fi alert's UI states, read under the getter names WifiAlertFragment uses. */

internal fun WifiAlertViewModel.UiState.SensitivityState.isConnectionMode(): Boolean = connectionMode

internal fun WifiAlertViewModel.UiState.SensitivityState.getSensitivitySetting(): String = sensitivitySetting

internal fun WifiAlertViewModel.UiState.CurrentSensitivityState.getCurrentSensitivity(): String = currentSensitivity

internal fun WifiAlertViewModel.UiState.LoadingState.isLoading(): Boolean = loading

/**
 * ErrorState and MessageState each get their own getMessage; the receiver's static type picks
 * which one is called.
 */
internal fun WifiAlertViewModel.UiState.ErrorState.getMessage(): String = message

internal fun WifiAlertViewModel.UiState.MessageState.getMessage(): String = message

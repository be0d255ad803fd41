/*
 * Clears the view model's current UI error when retry is clicked.
 */
package com.mirodor.app.ui.dashboard

internal class RetryClickAction(private val viewModel: OneMapDashboardViewModel) {
    fun onRetry() = viewModel.clearUiError()
}

/*
 * Holds a WearReminderHandler with one-shot navigation and event channels, and gathers Rx
 * subscriptions in a CompositeDisposable that is emptied when the ViewModel is cleared.
 */
package com.mirodor.app.ui.notifications_settings.wear_reminder

import androidx.lifecycle.ViewModel
import gl.NavigationTarget
import io.reactivex.disposables.CompositeDisposable
import livedata.Event
import livedata.SingleLiveEvent
import wl.WearReminderHandler

class WearReminderViewModel(private val wearReminderHandler: WearReminderHandler) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val navigation = SingleLiveEvent<NavigationTarget>()
    private val events = SingleLiveEvent<Event<Any>>()


    override fun onCleared() {
        super.onCleared()
        // Clearing disposes every held subscription so none outlive the ViewModel.
        disposables.clear()
    }


}

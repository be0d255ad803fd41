package com.mirodor.app.ui.dashboard

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 * What the dashboard's info (top) sheet shows: a title, a description and the sheet's background.
 * A description with a `%s` placeholder takes a point in time: [WithTimestamp] when something
 * happened, [WithDuration] when a running alert ends.
 */
interface InfoSheetContent {
    @get:StringRes val title: Int
    @get:StringRes val description: Int
    @get:ColorRes val backgroundColor: Int

    interface WithTimestamp : InfoSheetContent {
        val value: Long
    }

    interface WithDuration : InfoSheetContent {
        val value: Long
    }
}

/*
 * Moves the camera, and if isLoading reports true for sheetVisible, waits 300 ms and then
 * collapses the sheet.
 */
package com.mirodor.app.ui.dashboard

import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import le.b_2
import r0.w0_2

internal suspend fun progressResetCoroutine(
    cameraMoved: Ref.ObjectRef<w0_2<Boolean>>,
    longitude: Double,
    latitude: Double,
    progress: Float,
    mapController: b_2,
    sheetVisible: w0_2<Boolean>,
) {
    // The last argument is the negation of isLoading(sheetVisible) as read before the move.
    moveCamera(
        longitude, latitude, cameraMoved.element.value,
        progress, mapController,
        !isLoading(sheetVisible)
    )
    // isLoading is read again here after the move.
    if (isLoading(sheetVisible)) {
        delay(300)
        setSheetExpanded(sheetVisible, false)
    }
}

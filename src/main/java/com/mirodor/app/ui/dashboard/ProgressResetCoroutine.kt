package com.mirodor.app.ui.dashboard

import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import com.google.maps.android.compose.CameraPositionState
import androidx.compose.runtime.MutableState

internal suspend fun progressResetCoroutine(
    cameraMoved: Ref.ObjectRef<MutableState<Boolean>>,
    longitude: Double,
    latitude: Double,
    progress: Float,
    mapController: CameraPositionState,
    sheetVisible: MutableState<Boolean>,
) {
    moveCamera(
        longitude, latitude, cameraMoved.element.value,
        progress, mapController,
        !isLoading(sheetVisible)
    )
    // When loading, the sheet collapses 300 ms after the camera call.
    if (isLoading(sheetVisible)) {
        delay(300)
        setSheetExpanded(sheetVisible, false)
    }
}

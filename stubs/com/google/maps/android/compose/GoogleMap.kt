// Stand-in for com.google.maps.android.compose.GoogleMap and MapEffect (maps-compose, not served by
// the registry). It hosts the Google Maps stand-in's MapView (which draws no map), applies the
// properties and UI settings to its map, binds the camera state to it and composes the content in
// place, so the content's state and effects run. MapEffect runs its block with that map.
package com.google.maps.android.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import kotlinx.coroutines.CoroutineScope

internal val LocalGoogleMap = staticCompositionLocalOf<GoogleMap?> { null }

@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    properties: MapProperties = MapProperties(),
    uiSettings: MapUiSettings = MapUiSettings(),
    content: @Composable () -> Unit = {},
) {
    val context = LocalContext.current
    val mapView = remember { MapView(context).also { it.onCreate(null) } }
    var map by remember { mutableStateOf<GoogleMap?>(null) }
    DisposableEffect(mapView) {
        mapView.getMapAsync { map = it }
        onDispose { }
    }
    val current = map
    if (current != null) {
        current.mapType = properties.mapType.value
        current.setMapStyle(properties.mapStyleOptions)
        current.uiSettings.isZoomControlsEnabled = uiSettings.zoomControlsEnabled
        DisposableEffect(current, cameraPositionState) {
            cameraPositionState.attach(current)
            onDispose { cameraPositionState.attach(null) }
        }
    }
    Box(modifier) {
        AndroidView(factory = { mapView }, modifier = Modifier.matchParentSize())
        CompositionLocalProvider(LocalGoogleMap provides current) {
            content()
        }
    }
}

@MapsComposeExperimentalApi
@Composable
fun MapEffect(key1: Any? = null, block: suspend CoroutineScope.(GoogleMap) -> Unit) {
    val map = LocalGoogleMap.current ?: return
    LaunchedEffect(map, key1) { block(map) }
}

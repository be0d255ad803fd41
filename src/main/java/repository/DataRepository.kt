package repository

import app.datasource.TrackingDevicesDataSource
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity
import io.reactivex.Observable

/**
 * Access to the app's stored data for background jobs, as Rx sources.
 */
class DataRepository(private val trackingDevicesDataSource: TrackingDevicesDataSource) {

    fun getTrackingDevicesSource(): TrackingDevicesSource = TrackingDevicesSource(trackingDevicesDataSource)

    class TrackingDevicesSource(private val dataSource: TrackingDevicesDataSource) {
        /**
         * The tracked devices as they are now: one list, then completes.
         */
        fun getAllDevices(): Observable<List<TrackingDeviceEntity>> = dataSource.observeDevices().take(1)
    }
}

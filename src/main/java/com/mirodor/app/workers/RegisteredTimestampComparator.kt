/*
 * Orders tracking device entities by registration timestamp, ascending, with a null timestamp
 * sorting before any value.
 */
package com.mirodor.app.workers

class RegisteredTimestampComparator : java.util.Comparator<com.mirodor.app.backend.local.entities.TrackingDeviceEntity> {
    override fun compare(o1: com.mirodor.app.backend.local.entities.TrackingDeviceEntity, o2: com.mirodor.app.backend.local.entities.TrackingDeviceEntity): Int {
        return compareValues(o1.registeredTimestamp, o2.registeredTimestamp)
    }
}

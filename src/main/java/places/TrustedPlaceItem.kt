package places

import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import galrivik.model.TrustedPlaceWithDevicesModel

/**
 * A trusted place with the trackers associated with it, as the trusted-place repository hands it
 * out (galrivik.model.TrustedPlaceWithDevicesModel: one class, two names).
 */
typealias TrustedPlaceItem = TrustedPlaceWithDevicesModel

/** The place itself; callers of TrustedPlaceItem read it as entity. */
val TrustedPlaceWithDevicesModel.entity: TrustedPlaceEntity
    get() = trustedPlace

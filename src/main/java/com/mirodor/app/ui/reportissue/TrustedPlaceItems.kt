package com.mirodor.app.ui.reportissue

import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import galrivik.model.TrustedPlaceWithDevicesModel

/** The trusted place itself, as this screen's view model reads it. */
internal val TrustedPlaceWithDevicesModel.entity: TrustedPlaceEntity
    get() = trustedPlace

package com.mirodor.app.ui.onboarding.jiobitoobe

import com.mirodor.app.backend.local.entities.TrustedPlaceEntity
import places.TrustedPlaceItem

/*
 * The trusted place as the pairing screens read it: the place entity of a TrustedPlaceItem under
 * the names MirodorOobeViewModel uses.
 */
internal val TrustedPlaceItem.place: TrustedPlaceEntity
    get() = trustedPlace

internal val TrustedPlaceEntity.id: Long
    get() = trustedPlaceId

/** The account's own home: a place this user owns (the place DAO looks a place up by its type and is_owner). */
internal val TrustedPlaceEntity.isHome: Boolean
    get() = isOwner

/** The Wi-Fi network set up for the place, and its password as the backend keeps it. */
internal val TrustedPlaceEntity.ssid: String?
    get() = associatedApSSID

internal val TrustedPlaceEntity.password: String?
    get() = associatedAPPassHash

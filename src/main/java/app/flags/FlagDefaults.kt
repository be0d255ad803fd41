package app.flags

import remoteconfig.RemoteConfigKey

/**
 * The values remote config answers with until a fetched config is activated: every optional
 * feature off, the ring and light alerts timing out after 30 s, JSON lists empty and no links.
 */
object FlagDefaults {

    @JvmField
    val CONFIG: Map<String, Any> = RemoteConfigKey.values().associate { key ->
        key.value to when (key) {
            RemoteConfigKey.DeveloperOptions,
            RemoteConfigKey.BuyAMirodor,
            RemoteConfigKey.RemoteLoggingEnabled,
            RemoteConfigKey.InAppUpdateEnabled,
            RemoteConfigKey.InAppUpdateImmediate,
            RemoteConfigKey.InstabugShake,
            RemoteConfigKey.EnableBraze,
            RemoteConfigKey.ShowFranklinDeviceImage,
            RemoteConfigKey.NewCheckoutUrl,
            RemoteConfigKey.ShowEmergencyDetailsInProfile,
            RemoteConfigKey.WearReminder -> false
            RemoteConfigKey.RingMirodorTimeout,
            RemoteConfigKey.LightMirodorTimeout -> 30L
            RemoteConfigKey.OtherProfileUseCaseList,
            RemoteConfigKey.PlanUpgradePlans,
            RemoteConfigKey.LiveModeMessages,
            RemoteConfigKey.SpecialNeeds -> "[]"
            else -> ""
        }
    }
}

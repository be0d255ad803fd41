/*
 * Mutable custom trace settings: disabled by default, capped at 15.
 */
package trace.config

data class CustomTracesSettings(
    var enabled: Boolean = false,
    var maxCount: Int = 15,
    var recordLaunchTrace: Boolean = false,
    var recordFeatureTrace: Boolean = false,
)

package bleconnection

/**
 * The sounds the phone plays for a tracker: the disconnect tone, or the follow-me alarm.
 */
enum class SoundType {
    DISCONNECT,
    ALARM
}

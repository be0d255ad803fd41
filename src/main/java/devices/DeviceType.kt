package devices

/** The kind of a tracked device, as the server names it (stored by name). */
enum class DeviceType {
    MIRODOR,
    PHONE,
    INVITATION,
    MOCK,
    UNKNOWN
}

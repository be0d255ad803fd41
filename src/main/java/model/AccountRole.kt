package model

/** The signed-in user's role on a tracked device, as the server names it (stored by name). */
enum class AccountRole {
    ADMIN,
    SELF,
    WATCHER,
    UNKNOWN
}

package app.auth

/** Keeps the launcher's dynamic shortcuts (one per tracker) in step with the account's devices. */
interface ShortcutHandler {
    fun init()

    fun removeAllShortcuts()
}

package bleconnection

/**
 * State of the tracker's find-me (ring/light) mode, including the two transitions while a
 * command is on its way.
 */
enum class FindMeState {
    Stopped,
    Starting,
    Started,
    Stopping
}

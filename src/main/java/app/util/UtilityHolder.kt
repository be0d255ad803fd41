/*
 * Private constructor blocks instances, so only the empty companion object is reachable.
 */
package app.util

class UtilityHolder private constructor() {
    companion object {
    }
}

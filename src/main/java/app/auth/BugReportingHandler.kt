package app.auth

/**
 * In-app bug reports (app/auth/InstabugBugReportingHandler). setUser and reportBug are the other
 * names callers use for identify and sendBugReport.
 */
interface BugReportingHandler {

    /** Names the user on later reports. */
    fun identify(userId: String, email: String)

    fun initialize()

    /** Opens the bug report. */
    fun sendBugReport()

    fun setUser(userId: String?, email: String?) {
        if (userId != null) identify(userId, email ?: "")
    }

    fun reportBug() = sendBugReport()
}

/*
 * Maps the numeric codes 0 to 3 to severity levels; fromCode returns null for any other code.
 */
package app.severity

enum class Severity(val code: Int) {

    INFO(0),
    WARNING(1),
    ERROR(2),
    CRITICAL(3);

    companion object {
        @JvmStatic
        fun fromCode(code: Int) = Severity.values().find { it.code == code }
    }

}

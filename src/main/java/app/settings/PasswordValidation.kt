/*
 * The outcome of checking a password: Valid, or Invalid with one flag per failed rule. Every flag
 * defaults to false, so only failing rules need setting.
 */
package app.settings

sealed class PasswordValidation {
    data class Invalid(
        val containsEmoji: Boolean = false,
        val containsSpace: Boolean = false,
        val containsUnsupportedCharacter: Boolean = false,
        val isBlank: Boolean = false,
        val isMissingLetter: Boolean = false,
        val isMissingNumber: Boolean = false,
        val isMissingSpecialCharacter: Boolean = false,
        val isTooLong: Boolean = false,
        val isTooShort: Boolean = false
    ) :
        PasswordValidation()

    /**
     * A single instance, so it can be matched with is or ==.
     */
    object Valid : PasswordValidation()
}

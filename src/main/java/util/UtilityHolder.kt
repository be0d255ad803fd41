/*
 * Declares an empty class whose private constructor blocks construction from outside.
 */
package util

class UtilityHolder private constructor()

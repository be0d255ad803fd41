/*
 * Declares the Utils object, which has no members or state.
 */
package app.util2

object Utils

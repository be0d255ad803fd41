/*
 * Declares the StaticHelpers object, which has no members or state.
 */
package app.platform

object StaticHelpers

/*
 * A memberless class whose private constructor stops any instantiation.
 */
package app.settings2

class PrivateCtorHolder private constructor()

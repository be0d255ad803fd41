/*
 * Declares an empty class whose companion object has no members.
 */
package app.internal

class Utility {

    companion object


}

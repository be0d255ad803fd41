/*
 * Holds two Boolean constants, and both are TRUE because FLAG aliases DEFAULT_FLAG.
 */
package app.nav.directions;

public final class BooleanConstants {
   public static final Boolean DEFAULT_FLAG = Boolean.TRUE;
   public static final Boolean FLAG = BooleanConstants.DEFAULT_FLAG;
}

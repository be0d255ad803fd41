package camera;

/**
 * Collections of layout ids
 */
public final class LayoutIds {
  /**
   * These are compile-time constants inlined into callers; changing one requires recompiling every
   * user.
   */
  public static final int LAYOUT_ID_1 = 2131558439;
  public static final int LAYOUT_ID_2 = 2131558441;
  public static final int LAYOUT_ID_3 = 2131558442;
}

package camera;

/**
 * ids of views within layouts
 */
public final class ViewIds {
  /**
   * These are compile-time constants inlined into callers; changing one requires recompiling every
   * user.
   */
  public static final int VIEW_ID_1 = 2131362732;
  public static final int VIEW_ID_2 = 2131363669;
  public static final int VIEW_ID_3 = 2131363766;
}

/*
 * Gathers three camera layout resource ids from the generated R class into public constants.
 */
package camera;

import com.mirodor.app.R;

/**
 * Collections of layout ids
 */
public final class LayoutIds {
  public static final int LAYOUT_ID_1 = R.layout.camera_layout_1;
  public static final int LAYOUT_ID_2 = R.layout.camera_layout_2;
  public static final int LAYOUT_ID_3 = R.layout.camera_layout_3;
}

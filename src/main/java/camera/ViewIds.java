/*
 * Gathers three camera view ids from the generated R class into public constants.
 */
package camera;

import com.mirodor.app.R;

/**
 * ids of views within layouts
 */
public final class ViewIds {
  public static final int VIEW_ID_1 = R.id.camera_view_1;
  public static final int VIEW_ID_2 = R.id.camera_view_2;
  public static final int VIEW_ID_3 = R.id.camera_view_3;
}

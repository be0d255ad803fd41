/*
 * Int aliases of generated colour resource ids for the avatar views; each still has to be resolved
 * through a Context before it gives a colour.
 */
package resources;

import com.mirodor.app.R;

/** Colour resources of the avatar views (rings, halo, badge). */
public final class BatteryColors {
  public static final int avatar_ring = R.color.avatar_ring;
  public static final int avatar_halo = R.color.avatar_halo;
  public static final int avatarBackground = R.color.avatar_background;
  public static final int editBadgeTint = R.color.edit_badge_tint;
  public static final int badgeBackground = R.color.badge_background;

  private BatteryColors() {
  }
}

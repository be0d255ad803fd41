/*
 * Int aliases of generated drawable ids for the five dashboard menu row icons, matching the five
 * menu label ids in res.Strings.
 */
package resources;

import com.mirodor.app.R;

/** Icons of the dashboard menu rows. */
public final class Drawables {
  public static final int icAccount = R.drawable.ic_menu_account;
  public static final int icCareTeam = R.drawable.ic_menu_care_team;
  public static final int icGalriVik = R.drawable.ic_menu_trusted_place;
  public static final int icNotifications = R.drawable.ic_menu_notifications;
  public static final int icSettings = R.drawable.ic_menu_settings;

  private Drawables() {
  }
}

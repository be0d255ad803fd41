/*
 * Int constants that alias the generated string resource ids of the dashboard menu and the picker,
 * so callers name labels through one holder.
 */
package res;

import com.mirodor.app.R;

/** String resources of the dashboard menu and the pop-up picker. */
public final class Strings {
  public static final int menuButtonLabel = R.string.menu_button_label;
  /**
   * The first picker button shows the cancel text, the second the confirm text.
   */
  public static final int pickerFirstButtonLabel = R.string.picker_cancel;
  public static final int pickerSecondButtonLabel = R.string.picker_confirm;
  public static final int menuAccount = R.string.menu_account;
  public static final int menuCareTeam = R.string.menu_care_team;
  public static final int menuGalriVik = R.string.menu_trusted_places;
  public static final int menuNotifications = R.string.menu_notifications;
  public static final int menuSettings = R.string.menu_settings;

  private Strings() {
  }
}

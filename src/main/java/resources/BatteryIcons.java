/*
 * Int aliases of generated drawable resource ids for avatars, the edit badge, the device icon, the
 * unregistered card image and three backgrounds, each to be resolved through a Context before use.
 */
package resources;

import com.mirodor.app.R;

/** Drawable resources of the avatar views and the distance indicator. */
public final class BatteryIcons {
  public static final int avatarPlaceholder = R.drawable.avatar_placeholder;
  public static final int defaultAvatar = R.drawable.default_avatar;
  public static final int editBadge = R.drawable.edit_badge;
  public static final int DEVICE_ICON = R.drawable.device_icon;
  public static final int UNREGISTERED_CARD_IMAGE = R.drawable.unregistered_card_image;
  public static final int bg_with_you = R.drawable.bg_with_you;
  public static final int bg_connecting = R.drawable.bg_connecting;
  public static final int bg_follow_me_alert = R.drawable.bg_follow_me_alert;

  private BatteryIcons() {
  }
}

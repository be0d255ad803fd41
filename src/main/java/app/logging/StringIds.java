/*
 * Keeps Android string-resource ids as int constants, so screens written in either language can
 * reach their texts through one class; each field copies one id from R.string.
 */
package app.logging;

import com.mirodor.app.R;

/** String resources shown by the log viewer and the dashboard cards. */
public final class StringIds {
  /**
   * The generic names map to specific resources: the first button refreshes and the second closes.
   */
  public static final int titleText = R.string.log_viewer_title;
  public static final int firstButtonLabel = R.string.log_viewer_refresh;
  public static final int secondButtonLabel = R.string.log_viewer_close;
  public static final int navigationIconDescription = R.string.log_viewer_back;
  /**
   * The three action descriptions, in order, are clear, filter and share.
   */
  public static final int firstActionDescription = R.string.log_viewer_clear;
  public static final int secondActionDescription = R.string.log_viewer_filter;
  public static final int thirdActionDescription = R.string.log_viewer_share;
  public static final int unregisteredCardButtonLabel = R.string.card_unregistered_button;
  /**
   * On the care-team invite, the filled button accepts and the text button declines.
   */
  public static final int careTeamInviteButtonLabel = R.string.care_team_invite_accept;
  public static final int careTeamInviteTextButtonLabel = R.string.care_team_invite_decline;
  /** Two arguments: the inviter's name, then the device's name. */
  public static final int CARE_TEAM_INVITE_DESCRIPTION = R.string.care_team_invite_description;

  /**
   * The class only holds constants, so it is never instantiated.
   */
  private StringIds() {
  }
}

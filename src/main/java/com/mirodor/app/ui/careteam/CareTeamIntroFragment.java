/*
 * Supplies the icon, title, message and button texts that BaseCareTeamIntroFragment asks for
 * through overridden getters, and routes its two actions. A device list comes from navigation
 * arguments, read lazily through NavArgsLazy with an ArgumentsProvider over this fragment. The
 * primary action goes to setup completion for the first device; the secondary one logs an
 * analytics event and opens the invite step with the whole list.
 */
package com.mirodor.app.ui.careteam;

import analytics.AnalyticsHandler;

import com.mirodor.app.R;
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity;
import com.mirodor.app.backend.servermodels.ProfileType;

import app.settings.NavExtensionsKt;

import app.analytics2.AnalyticsTracker;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class CareTeamIntroFragment extends BaseCareTeamIntroFragment {

  /**
   * Must be assigned before getAnalyticsHandler is called, which throws while this is still null.
   */
  public AnalyticsHandler analyticsHandler;
  /**
   * The arguments are parsed when getArgs first calls getValue, and a null arguments Bundle makes
   * ArgumentsProvider throw then.
   */
  private final androidx.navigation.NavArgsLazy navArgs = new androidx.navigation.NavArgsLazy(Reflection.getOrCreateKotlinClass(CareTeamIntroFragmentArgs.class), new ArgumentsProvider(this));

  public final AnalyticsHandler getAnalyticsHandler() {
    AnalyticsHandler handler = this.analyticsHandler;
    if (handler == null) {
      Intrinsics.throwUninitializedPropertyAccessException("analyticsHandler");
    }
    return handler;
  }

  private final CareTeamIntroFragmentArgs getArgs() {
    return (CareTeamIntroFragmentArgs)this.navArgs.getValue();
  }

  private final void navigateToAssociateDevice() {
    TrackingDeviceEntity[] deviceList = this.getArgs().getList();
    CareTeamIntroFragmentDirections.IntroToSetupCompleteAction action;
    // An empty list navigates with false and no device id; otherwise only the first device counts,
    // giving true when its profile type is PET and its device id, so a list starting with a pet
    // device X gives (true, X's id).
    if (deviceList.length == 0) {
      action = CareTeamIntroFragmentDirections.introToSetupCompleteAction(false, null);
    } else {
      TrackingDeviceEntity it = deviceList[0];
      action = CareTeamIntroFragmentDirections.introToSetupCompleteAction(it.getProfileType() == ProfileType.PET, it.getDeviceId());
    }
    NavExtensionsKt.navigateIfDestinationExists$default(androidx.navigation.fragment.FragmentKt.findNavController(this), action, null, 2, null);
  }

  @Override
  protected int getIconRes() {
    return R.drawable.img_tips_care_team;
  }

  @Override
  protected int getMessageRes() {
    return R.string.care_team_intro_message;
  }

  @Override
  protected int getPrimaryButtonTextRes() {
    return R.string.care_team_intro_invite;
  }

  @Override
  protected int getSecondaryButtonTextRes() {
    return R.string.care_team_intro_skip;
  }

  @Override
  protected int getTitleRes() {
    return R.string.care_team_intro_title;
  }

  @Override
  protected String getSubtitleArg() {
    return null;
  }

  @Override
  protected void onPrimaryAction() {
    this.navigateToAssociateDevice();
  }

  @Override
  protected void onSecondaryAction() {
    // Only this path logs an event, and it does so before navigating.
    this.getAnalyticsHandler().logEvent(AnalyticsTracker.AnalyticsEvent.app_oobe_care_team);
    CareTeamIntroFragmentDirections.IntroToCareTeamInviteAction action = CareTeamIntroFragmentDirections.introToCareTeamInviteAction(this.getArgs().getList());
    // Only the invite path is flagged as part of setup.
    action.setIsSetup(true);
    NavExtensionsKt.navigateIfDestinationExists$default(androidx.navigation.fragment.FragmentKt.findNavController(this), action, null, 2, null);
  }
}

/*
 * Lists a fixed set of remote configuration keys, with each enum constant carrying its own string
 * key. The string is set in the constructor and returned by getValue. Callers pass the constant
 * around and read getValue where the string is needed.
 */
package remoteconfig;

public enum RemoteConfigKey {
  DeveloperOptions("show_developer_options"),
  BuyAMirodor("show_buy_a_mirodor"),
  OtherProfileUseCaseList("other_profile_use_case_list"),
  RemoteLoggingEnabled("remote_log_enabled"),
  InAppUpdateEnabled("in_app_update_enabled"),
  InAppUpdateImmediate("in_app_update_immediate"),
  Surveys("surveys"),
  PlanUpgradePlans("plan_upgrade_plans"),
  PlanUpgradeOfferPageUrl("plan_upgrade_offer_page_url"),
  /**
   * The string does not follow the constant name here, so renaming the constant leaves the key
   * unchanged.
   */
  LiveModeMessages("live_loading_messages"),
  InstabugShake("instabug_shake_gesture"),
  EnableBraze("enable_braze"),
  RingMirodorTimeout("ring_mirodor_timeout"),
  LightMirodorTimeout("light_mirodor_timeout"),
  ShowFranklinDeviceImage("show_franklin_device_image"),
  NewCheckoutUrl("new_checkout_url"),
  MirodorUrl("mirodor_url"),
  AboutTermsOfServiceLink("terms_of_service_url"),
  AboutTermsOfUseLink("terms_of_use_url"),
  AboutWarrantyReturnPolicyLink("warranty_return_policy_url"),
  AboutPrivacyPolicyUrl("online_privacy_policy_url"),
  UpdatePaymentMethodLink("update_payment_link"),
  TileHaveQuestionsUrl("tile_have_questions_url"),
  TileAddDeviceDeepLink("tile_add_device_deeplink"),
  HowToWearMirodorLink("how_to_wear_mirodor_link"),
  AppInstallLinkForInvitation("app_install_link_for_invitation"),
  PoorSignalUrl("poor_signal_url"),
  GetHelpUrl("get_help_url"),
  JioBotUrl("jio_bot_url"),
  ContactUs("contact_us_url"),
  AboutNoticeOfCollectionLink("about_notice_of_collection_url"),
  FacebookIssueLink("facebook_issue_url"),
  /**
   * Another case where the stored key differs in wording from the constant name.
   */
  OutdatedDeviceHelpLink("shutdown_3g_help_url"),
  WifiHelpArticle("wifi_help_url"),
  SpecialNeeds("special_needs"),
  ShowEmergencyDetailsInProfile("show_emergency_details_in_profile"),
  WearReminder("wear_reminder");

  private String value;

  private RemoteConfigKey(String value) {
    this.value = value;
  }

  /**
   * Returns the stored key, which for many constants differs from name(), so name() cannot stand
   * in for it.
   */
  public final String getValue() {
    return this.value;
  }
}

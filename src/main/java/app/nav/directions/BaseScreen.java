package app.nav.directions;

import com.mirodor.app.ui.account.EditAccountProfileInjector;
import com.mirodor.app.ui.account.EditOtherProfileInjector;
import com.mirodor.app.ui.account.EditPetWearerProfileFragmentInjector;
import com.mirodor.app.ui.account.EditEmailFragmentInjector;
import com.mirodor.app.ui.account.EditPhoneNumberFragmentInjector;
import com.mirodor.app.ui.account.MirodorProfileFragmentInjector;
import com.mirodor.app.ui.account.EditUniversalWearerProfileFragmentInjector;
import com.mirodor.app.ui.account.EditKidProfilePictureFragmentInjector;
import com.mirodor.app.ui.careteam.CareTeamManageFragmentInjector;
import com.mirodor.app.ui.dashboard.MockDarwinDeviceDialogListener;
import com.mirodor.app.ui.dashboard.OneMapDashboardFragmentInjector;
import com.mirodor.app.ui.dashboard.SetRangeFragmentInjector;
import com.mirodor.app.ui.dashboard.JioDashboardFragmentInjector;
import com.mirodor.app.ui.emergency_mode.EmergencyModeBottomSheetListener;
import com.mirodor.app.ui.notifications_settings.commute_alert.AddCommuteAlertListener;
import com.mirodor.app.ui.notifications_settings.commute_alert.CommuteAlertsManageFragmentEntryPoint;
import com.mirodor.app.ui.notifications_settings.commute_alert.WayPointFragmentEntryPoint;
import com.mirodor.app.ui.onboarding.jiobitoobe.ProfileSelectionFragmentInjector;
import com.mirodor.app.ui.onboarding.jiobitoobe.SetupCompleteFragmentInjector;
import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorPairingGetHelpNavigator;
import com.mirodor.app.ui.onboarding.login.PasswordResetFragmentInjector;
import com.mirodor.app.ui.onboarding.login.SignInFragmentInjector;
import com.mirodor.app.ui.onboarding.login.PhoneVerificationEntryFragmentInjector;
import com.mirodor.app.ui.onboarding.login.PhoneVerificationInjector;
import com.mirodor.app.ui.onboarding.login.LandingPageFragmentInjector;
import com.mirodor.app.ui.onboarding.retailer.OrderTransferFragmentInjector;
import com.mirodor.app.ui.onboarding.retailer.ScanBarcodeIntroFragmentInjector;
import com.mirodor.app.ui.onboarding.retailer.TileRedirectFragmentInjector;
import com.mirodor.app.ui.settings.SettingsFragmentEntryPoint;
import com.mirodor.app.ui.settings.DevOptionsFragmentEntryPoint;
import com.mirodor.app.ui.galrivik.MapFragmentInjector;
import com.mirodor.app.ui.wifi_setup.WifiConnectFragmentInjector;
import com.mirodor.app.ui.wifi_setup.WifiStartFragmentInjector;
import com.mirodor.app.ui.wifi_setup.WifiSelectionFragmentInjector;
import com.mirodor.app.ui.wifi_setup.WifiFenceIntroFragmentInjector;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * One type that implements the injector, entry-point and listener interfaces of many screens, plus
 * the Hilt fragment-component interfaces. This follows the same pattern as
 * BaseReceiver: code casts a component to one injector interface, and that cast succeeds only if
 * the component's type lists the interface.
 */
public abstract class BaseScreen implements EditAccountProfileInjector, EditEmailFragmentInjector, EditKidProfilePictureFragmentInjector, EditOtherProfileInjector, EditPetWearerProfileFragmentInjector, EditPhoneNumberFragmentInjector, EditUniversalWearerProfileFragmentInjector, MirodorProfileFragmentInjector,
        com.mirodor.app.ui.account.buyitnow.BuyItNowFragmentInjector, com.mirodor.app.ui.account.upgradeplan.SuspendCancelWebViewFragmentInjector,
        com.mirodor.app.ui.account.upgradeplan.UpgradePlanFragmentInjector, com.mirodor.app.ui.account.upgradeplan.UpgradePlanSuccessFragmentInjector,
        com.mirodor.app.ui.careteam.CareTeamEditFragmentInjector, com.mirodor.app.ui.careteam.CareTeamIntroFragmentInjector, com.mirodor.app.ui.careteam.CareTeamInviteFragmentInjector, CareTeamManageFragmentInjector,
        com.mirodor.app.ui.dashboard.HelpCenterWebViewFragmentInjector, JioDashboardFragmentInjector, MockDarwinDeviceDialogListener, OneMapDashboardFragmentInjector, SetRangeFragmentInjector, com.mirodor.app.ui.device_activity.DeviceActivityFragmentInjector, EmergencyModeBottomSheetListener,
        com.mirodor.app.ui.settings.BaseFragmentInjector,
        com.mirodor.app.ui.mirodor_profile_setup.other_profile.AddPicFragmentComponent,
        com.mirodor.app.ui.mirodor_profile_setup.other_profile.EnterNameFragmentComponent,
        com.mirodor.app.ui.mirodor_profile_setup.other_profile.HostFragmentComponent,
        com.mirodor.app.ui.mirodor_profile_setup.other_profile.SelectUseCaseFragmentComponent,
        com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.PetWearerProfileInjector,
        com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.FragmentInjector, com.mirodor.app.ui.livemode.LiveModeFragmentInjector,
        com.mirodor.app.ui.location_timeline.LocationHistoryDetailMapFragmentInjector, com.mirodor.app.ui.location_timeline.LocationHistoryFragmentInjector,
        com.mirodor.app.ui.notifications_settings.TrustedPlaceNotificationSettingsFragmentInjector, com.mirodor.app.ui.notifications_settings.TrustedPlaceNotificationsFragmentInjector,
        com.mirodor.app.ui.notifications_settings.charge_alert.FragmentInjector, AddCommuteAlertListener,
        com.mirodor.app.ui.notifications_settings.commute_alert.AdditionalReceiversListener, CommuteAlertsManageFragmentEntryPoint,
        com.mirodor.app.ui.notifications_settings.commute_alert.SearchAddressListener, WayPointFragmentEntryPoint,
        com.mirodor.app.ui.notifications_settings.message_me.AdditionalReceiversFragmentInjector,
        com.mirodor.app.ui.notifications_settings.message_me.MessageMeFragmentInjector,
        com.mirodor.app.ui.notifications_settings.supplemental_notification.SupplementalNotificationFragmentInjector, com.mirodor.app.ui.onboarding.AccountProfileAddPicFragmentInjector,
        com.mirodor.app.ui.onboarding.AccountProfileFragmentInjector, com.mirodor.app.ui.onboarding.CareTeamNotificationOOBEFragmentInjector, com.mirodor.app.ui.onboarding.jiobitoobe.HomeWifiNotMatchFragmentInjector,
        com.mirodor.app.ui.onboarding.jiobitoobe.MirodorPairedFragmentInjector, com.mirodor.app.ui.onboarding.jiobitoobe.MirodorPairingErrorFragmentInjector,
        com.mirodor.app.ui.onboarding.jiobitoobe.MirodorPairingErrorNavigator, MirodorPairingGetHelpNavigator, com.mirodor.app.ui.onboarding.jiobitoobe.MirodorSetupManagerFragmentInjector, ProfileSelectionFragmentInjector, SetupCompleteFragmentInjector,
        com.mirodor.app.ui.onboarding.login.AccountRegistrationFragmentInjector, LandingPageFragmentInjector, PasswordResetFragmentInjector, PhoneVerificationEntryFragmentInjector, PhoneVerificationInjector, SignInFragmentInjector,
        com.mirodor.app.ui.onboarding.parentalconsent.CoppaCompliancyFragmentEntryPoint, com.mirodor.app.ui.onboarding.parentalconsent.CreditCardVerificationFragmentEntryPoint,
        com.mirodor.app.ui.onboarding.parentalconsent.GiftedFragmentListener, com.mirodor.app.ui.onboarding.parentalconsent.SomethingWentWrongFragmentEntryPoint,
        com.mirodor.app.ui.onboarding.retailer.ActivatingServiceFragmentInjector, com.mirodor.app.ui.onboarding.retailer.AddSubscriptionWebViewFragmentInjector, OrderTransferFragmentInjector,
        com.mirodor.app.ui.onboarding.retailer.OrderTransferVerifyFragmentInjector, com.mirodor.app.ui.onboarding.retailer.ScanBarcodeCameraFragmentInjector,
        com.mirodor.app.ui.reportissue.ReportIssueFragmentEntryPoint,
        com.mirodor.app.ui.onboarding.retailer.ScanBarcodeEntryFragmentInjector, ScanBarcodeIntroFragmentInjector, TileRedirectFragmentInjector, com.mirodor.app.ui.permissions.LocationPermissionFragmentInjector,
        com.mirodor.app.ui.settings.AboutFragmentEntryPoint, com.mirodor.app.ui.settings.DevDeviceSettingsFragmentEntryPoint, DevOptionsFragmentEntryPoint, SettingsFragmentEntryPoint, com.mirodor.app.ui.survey.SurveyFragmentInjector,
        com.mirodor.app.ui.galrivik.PlacesAutocompleteFragmentInjector, com.mirodor.app.ui.galrivik.ListFragmentInjector, com.mirodor.app.ui.galrivik.GalriVikManageFragmentInjector,
        MapFragmentInjector, com.mirodor.app.ui.wifi_setup.HomeWifiHealthCheckFragmentInjector, WifiConnectFragmentInjector, com.mirodor.app.ui.wifi_setup.WifiEnterPasswordFragmentInjector,
        com.mirodor.app.ui.wifi_setup.WifiErrorFragmentInjector, com.mirodor.app.ui.wifi_setup.WifiFenceFragmentInjector, WifiFenceIntroFragmentInjector, com.mirodor.app.ui.wifi_setup.WifiIntroCheckFragmentInjector,
        WifiSelectionFragmentInjector, WifiStartFragmentInjector,
        com.mirodor.app.ui.wifi_setup.SetupWifiLaterFragmentInjector,
        com.mirodor.app.ui.notifications_settings.notification_sound.NotificationSoundSettingsDialogFragmentInjector,
        dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}

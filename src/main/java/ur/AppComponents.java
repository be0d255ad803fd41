package ur;

import android.app.Activity;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.work.WorkerParameters;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.SettingsClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.mirodor.app.AppUpdateReceiver;
import com.mirodor.app.MirodorApp;
import com.mirodor.app.backend.local.AppDatabase;
import com.mirodor.app.backservices.JioService;
import com.mirodor.app.backservices.ble.JioBluetoothManager;
import com.mirodor.app.backservices.ble.NotifyDisconnectWorker;
import com.mirodor.app.backservices.ble.scanner.BluetoothScanBroadcastReceiver;
import com.mirodor.app.backservices.ble.scanner.BluetoothWorker;
import com.mirodor.app.backservices.location.PublishLocationWorker;
import com.mirodor.app.backservices.location.triggers.GeofenceBroadcastReceiver;
import com.mirodor.app.backservices.location.triggers.LocationUpdatesBroadcastReceiver;
import com.mirodor.app.handlers.SurveyHandler;
import com.mirodor.app.handlers.location.MyLocationHandler;
import com.mirodor.app.handlers.location.MyLocationHandlerOneMap;
import com.mirodor.app.ui.JioMainActivity;
import com.mirodor.app.ui.account.EditAccountProfileFragment;
import com.mirodor.app.ui.account.EditAccountProfileViewModel;
import com.mirodor.app.ui.account.EditEmailFragment;
import com.mirodor.app.ui.account.EditEmailViewModel;
import com.mirodor.app.ui.account.EditKidProfilePictureFragment;
import com.mirodor.app.ui.account.EditKidProfilePicturesViewModel;
import com.mirodor.app.ui.account.EditOtherProfileFragment;
import com.mirodor.app.ui.account.EditOtherProfileViewModel;
import com.mirodor.app.ui.account.EditPetWearerProfileFragment;
import com.mirodor.app.ui.account.EditPhoneNumberFragment;
import com.mirodor.app.ui.account.EditPhoneNumberViewModel;
import com.mirodor.app.ui.account.EditUniversalWearerProfileFragment;
import com.mirodor.app.ui.account.MirodorProfileFragment;
import com.mirodor.app.ui.account.MirodorProfileViewModel;
import com.mirodor.app.ui.account.buyitnow.BuyItNowFragment;
import com.mirodor.app.ui.account.buyitnow.BuyItNowViewModel;
import com.mirodor.app.ui.account.o2_2;
import com.mirodor.app.ui.account.p1_2;
import com.mirodor.app.ui.account.q2_2;
import com.mirodor.app.ui.account.upgradeplan.SuspendCancelWebViewFragment;
import com.mirodor.app.ui.account.upgradeplan.SuspendCancelWebViewViewModel;
import com.mirodor.app.ui.account.upgradeplan.UpgradePlanFragment;
import com.mirodor.app.ui.account.upgradeplan.UpgradePlanSuccessFragment;
import com.mirodor.app.ui.account.upgradeplan.UpgradePlanViewModel;
import com.mirodor.app.ui.careteam.CareTeamEditFragment;
import com.mirodor.app.ui.careteam.CareTeamIntroFragment;
import com.mirodor.app.ui.careteam.CareTeamInviteFragment;
import com.mirodor.app.ui.careteam.CareTeamManageFragment;
import com.mirodor.app.ui.careteam.CareTeamManageViewModel;
import com.mirodor.app.ui.common.TrackingDeviceView;
import com.mirodor.app.ui.dashboard.EmergencyModeViewModel;
import com.mirodor.app.ui.dashboard.HelpCenterWebViewFragment;
import com.mirodor.app.ui.dashboard.HelpCenterWebViewViewModel;
import com.mirodor.app.ui.dashboard.JioDashboardFragment;
import com.mirodor.app.ui.dashboard.JioDashboardViewModel;
import com.mirodor.app.ui.dashboard.MockDarwinDeviceDialogFragment;
import com.mirodor.app.ui.dashboard.OneMapDashboardFragment;
import com.mirodor.app.ui.dashboard.OneMapDashboardViewModel;
import com.mirodor.app.ui.dashboard.SetRangeFragment;
import com.mirodor.app.ui.device_activity.DeviceActivityFragment;
import com.mirodor.app.ui.device_activity.DeviceActivityViewModel;
import com.mirodor.app.ui.emergency_mode.AddEmergencyContactViewModel;
import com.mirodor.app.ui.emergency_mode.ConfirmInfoViewModel;
import com.mirodor.app.ui.emergency_mode.EmergencyModeBottomSheetFragment;
import com.mirodor.app.ui.emergency_mode.EmergencyProfileViewModel;
import com.mirodor.app.ui.mirodor_profile_setup.other_profile.OtherProfileAddPicFragment;
import com.mirodor.app.ui.mirodor_profile_setup.other_profile.OtherProfileEnterNameFragment;
import com.mirodor.app.ui.mirodor_profile_setup.other_profile.OtherProfileHostFragment;
import com.mirodor.app.ui.mirodor_profile_setup.other_profile.OtherProfileSelectUseCaseFragment;
import com.mirodor.app.ui.mirodor_profile_setup.other_profile.OtherProfileViewModel;
import com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.PetWearerProfileFragment;
import com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.PetWearerProfileViewModel;
import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileFragment;
import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileViewModel;
import com.mirodor.app.ui.livemode.LiveModeFragment;
import com.mirodor.app.ui.livemode.LiveModeViewModel;
import com.mirodor.app.ui.location_timeline.DummyViewModel;
import com.mirodor.app.ui.location_timeline.LocationHistoryDetailMapFragment;
import com.mirodor.app.ui.location_timeline.LocationHistoryFragment;
import com.mirodor.app.ui.location_timeline.LocationHistoryViewModel;
import com.mirodor.app.ui.notifications_settings.TrustedPlaceNotificationSettingsFragment;
import com.mirodor.app.ui.notifications_settings.TrustedPlaceNotificationSettingsViewModel;
import com.mirodor.app.ui.notifications_settings.TrustedPlaceNotificationsFragment;
import com.mirodor.app.ui.notifications_settings.TrustedPlaceNotificationsViewModel;
import com.mirodor.app.ui.notifications_settings.charge_alert.ChargeAlertFragment;
import com.mirodor.app.ui.notifications_settings.charge_alert.ChargeAlertViewModel;
import com.mirodor.app.ui.notifications_settings.commute_alert.AddCommuteAlertFragment;
import com.mirodor.app.ui.notifications_settings.commute_alert.AddCommuteAlertViewModel;
import com.mirodor.app.ui.notifications_settings.commute_alert.CommuteAlertsManageFragment;
import com.mirodor.app.ui.notifications_settings.commute_alert.CommuteAlertsManageViewModel;
import com.mirodor.app.ui.notifications_settings.commute_alert.SearchAddressFragment;
import com.mirodor.app.ui.notifications_settings.commute_alert.WayPointFragment;
import com.mirodor.app.ui.notifications_settings.message_me.AdditionalReceiversFragment;
import com.mirodor.app.ui.notifications_settings.message_me.MessageMeFragment;
import com.mirodor.app.ui.notifications_settings.message_me.MessageMeViewModel;
import com.mirodor.app.ui.notifications_settings.supplemental_notification.SupplementalNotificationDialogFragment;
import com.mirodor.app.ui.notifications_settings.supplemental_notification.SupplementalNotificationViewModel;
import com.mirodor.app.ui.onboarding.AccountProfileAddPicFragment;
import com.mirodor.app.ui.onboarding.AccountProfileFragment;
import com.mirodor.app.ui.onboarding.CareTeamNotificationOOBEFragment;
import com.mirodor.app.ui.onboarding.jiobitoobe.HomeWifiNotMatchFragment;
import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorOobeViewModel;
import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorPairedFragment;
import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorPairingErrorFragment;
import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorPairingFragment;
import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorPairingGetHelpFragment;
import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorSetupManagerFragment;
import com.mirodor.app.ui.onboarding.jiobitoobe.ProfileSelectionFragment;
import com.mirodor.app.ui.onboarding.jiobitoobe.SetupCompleteFragment;
import com.mirodor.app.ui.onboarding.login.AccountRegistrationFragment;
import com.mirodor.app.ui.onboarding.login.AccountRegistrationViewModel;
import com.mirodor.app.ui.onboarding.login.LandingPageFragment;
import com.mirodor.app.ui.onboarding.login.PasswordResetFragment;
import com.mirodor.app.ui.onboarding.login.PhoneVerificationEntryFragment;
import com.mirodor.app.ui.onboarding.login.PhoneVerificationFragment;
import com.mirodor.app.ui.onboarding.login.SignInFragment;
import com.mirodor.app.ui.onboarding.login.SignInViewModel;
import com.mirodor.app.ui.onboarding.parentalconsent.CoppaCompliancyFragment;
import com.mirodor.app.ui.onboarding.parentalconsent.CoppaCompliancyViewModel;
import com.mirodor.app.ui.onboarding.parentalconsent.CreditCardVerificationFragment;
import com.mirodor.app.ui.onboarding.parentalconsent.CreditCardVerificationViewModel;
import com.mirodor.app.ui.onboarding.parentalconsent.GiftedFragment;
import com.mirodor.app.ui.onboarding.parentalconsent.GiftedViewModel;
import com.mirodor.app.ui.onboarding.parentalconsent.SomethingWentWrongFragment;
import com.mirodor.app.ui.onboarding.retailer.ActivatingServiceFragment;
import com.mirodor.app.ui.onboarding.retailer.ActivatingServiceViewModel;
import com.mirodor.app.ui.onboarding.retailer.AddSubscriptionWebViewFragment;
import com.mirodor.app.ui.onboarding.retailer.AddSubscriptionWebViewViewModel;
import com.mirodor.app.ui.onboarding.retailer.OrderTransferFragment;
import com.mirodor.app.ui.onboarding.retailer.OrderTransferVerifyFragment;
import com.mirodor.app.ui.onboarding.retailer.OrderTransferVerifyViewModel;
import com.mirodor.app.ui.onboarding.retailer.OrderTransferViewModel;
import com.mirodor.app.ui.onboarding.retailer.ScanBarcodeCameraFragment;
import com.mirodor.app.ui.onboarding.retailer.ScanBarcodeCameraViewModel;
import com.mirodor.app.ui.onboarding.retailer.ScanBarcodeEntryFragment;
import com.mirodor.app.ui.onboarding.retailer.ScanBarcodeEntryViewModel;
import com.mirodor.app.ui.onboarding.retailer.ScanBarcodeIntroFragment;
import com.mirodor.app.ui.onboarding.retailer.ScanBarcodeIntroViewModel;
import com.mirodor.app.ui.onboarding.retailer.SomethingWentWrongViewModel;
import com.mirodor.app.ui.onboarding.retailer.TileRedirectFragment;
import com.mirodor.app.ui.onboarding.retailer.h2_2;
import com.mirodor.app.ui.onboarding.retailer.j2_2;
import com.mirodor.app.ui.onboarding.retailer.l2_2;
import com.mirodor.app.ui.onboarding.retailer.n2_2;
import com.mirodor.app.ui.onboarding.retailer.w1_2;
import com.mirodor.app.ui.onboarding.retailer.y1_2;
import com.mirodor.app.ui.permissions.LocationPermissionFragment;
import com.mirodor.app.ui.settings.AboutFragment;
import com.mirodor.app.ui.settings.DevDeviceSettingsFragment;
import com.mirodor.app.ui.settings.DevOptionsFragment;
import com.mirodor.app.ui.settings.SettingsFragment;
import com.mirodor.app.ui.settings.s1_2;
import com.mirodor.app.ui.survey.SurveyWebViewFragment;
import com.mirodor.app.ui.galrivik.PlacesAutocompleteFragment;
import com.mirodor.app.ui.galrivik.PlacesViewModel;
import com.mirodor.app.ui.galrivik.GalriVikManageFragment;
import com.mirodor.app.ui.galrivik.GalriVikMapFragment;
import com.mirodor.app.ui.wifi_setup.HomeWifiHealthCheckFragment;
import com.mirodor.app.ui.wifi_setup.HomeWifiHealthCheckViewModel;
import com.mirodor.app.ui.wifi_setup.WifiConnectFragment;
import com.mirodor.app.ui.wifi_setup.WifiConnectViewModel;
import com.mirodor.app.ui.wifi_setup.WifiEnterPasswordFragment;
import com.mirodor.app.ui.wifi_setup.WifiEnterPasswordViewModel;
import com.mirodor.app.ui.wifi_setup.WifiErrorFragment;
import com.mirodor.app.ui.wifi_setup.WifiFenceFragment;
import com.mirodor.app.ui.wifi_setup.WifiFenceIntroFragment;
import com.mirodor.app.ui.wifi_setup.WifiFenceIntroViewModel;
import com.mirodor.app.ui.wifi_setup.WifiFenceViewModel;
import com.mirodor.app.ui.wifi_setup.WifiIntroCheckFragment;
import com.mirodor.app.ui.wifi_setup.WifiIntroCheckViewModel;
import com.mirodor.app.ui.wifi_setup.WifiSelectionFragment;
import com.mirodor.app.ui.wifi_setup.WifiSelectionViewModel;
import com.mirodor.app.ui.wifi_setup.WifiSharedViewModel;
import com.mirodor.app.ui.wifi_setup.WifiStartFragment;
import com.mirodor.app.ui.wifi_setup.WifiStartFragmentViewModel;
import com.mirodor.app.ui.wifi_setup.c2_2;
import com.mirodor.app.ui.wifi_setup.t1_2;
import com.mirodor.app.ui.wifi_setup.v1_2;
import com.mirodor.app.ui.wifi_setup.x1_2;
import com.mirodor.app.workers.NotifyWatcherStateWorker;
import com.mirodor.app.workers.GalriVikWorker;
import com.mirodor.app.workers.UpdateUserPropertiesWorker;

import app.repository.y_2;
import app.repository.z_2;

import app.di.a1_2;
import app.di.b0_2;
import app.di.b1_2;
import app.di.c1_2;
import app.di.d0_2;
import app.di.d1_2;
import app.di.e1_2;
import app.di.f0_2;
import app.di.f1_2;
import app.di.g0_2;
import app.di.g1_2;
import app.di.h0_2;
import app.di.h1_2;
import app.di.i0_2;
import app.di.i1_2;
import app.di.j0_2;
import app.di.j1_2;
import app.di.k0_2;
import app.di.k1_2;
import app.di.l0_2;
import app.di.l1_2;
import app.di.m0_2;
import app.di.m1_2;
import app.di.n0_2;
import app.di.n1_2;
import app.di.o0_2;
import app.di.p0_2;
import app.di.q0_2;
import app.di.r0_2;
import app.di.s0_2;
import app.di.t0_2;
import app.di.u0_2;
import app.di.v0_2;
import app.di.w0_2;
import app.di.x0_2;
import app.di.y0_2;
import app.di.z0_2;

import java.util.Map;
import java.util.Set;

import retrofit2.Retrofit;

import app.config.dao.a0_2;
import app.config.dao.c0_2;
import app.config.dao.e0_2;

/**
 * This is the root of the app's object graph. builder() is the only way to create it. The
 * application-level object is AppComponentImpl. Every narrower scope is reached from it: services
 * through b(), and the retained, activity, fragment, view and view-model scopes through l().
 */
public final class AppComponents {
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects module instances before build(). Only the application context module has a setter.
     * The other thirteen module fields have none, so build() always creates them itself.
     */
    public static final class Builder {
        private gw.a_2 applicationContextModule;

        /**
         * Private, so builder() is the only way to get an instance.
         */
        private Builder() {
        }

        /**
         * Stores the module after passing it through jw.c_2.b, and returns this so it can be
         * chained with build().
         */
        public Builder applicationContextModule(gw.a_2 applicationContextModule) {
            this.applicationContextModule = jw.c_2.b(applicationContextModule);
            return this;
        }

        /**
         * Missing modules are created here when build() runs. A second build() on the same Builder
         * finds the fields already set by the first call. It passes those same module instances to
         * a new AppComponentImpl, which creates its own separate set of providers.
         */
        public r_2 build() {
            if (appModule == null) {
                appModule = new is.a_2();
            }
            if (workerModule == null) {
                workerModule = new is.f_2();
            }
            // The application context module is the one module without a default. It is handed to
            // jw.c_2.a together with gw.a_2.class instead of being replaced by a new instance.
            jw.c_2.a(this.applicationContextModule, gw.a_2.class);
            if (repositoryModule == null) {
                repositoryModule = new is.h_2();
            }
            if (uiModule == null) {
                uiModule = new is.o_2();
            }
            if (networkModule == null) {
                networkModule = new is.r_2();
            }
            if (roomModule == null) {
                roomModule = new is.v_2();
            }
            if (databaseModule == null) {
                databaseModule = new m0_2();
            }
            if (fileModule == null) {
                fileModule = new o0_2();
            }
            if (workModule == null) {
                workModule = new q0_2();
            }
            if (analyticsModule == null) {
                analyticsModule = new x0_2();
            }
            if (retrofitProvidersModule == null) {
                retrofitProvidersModule = new z0_2();
            }
            if (featureModule == null) {
                featureModule = new k1_2();
            }
            if (authModule == null) {
                authModule = new m1_2();
            }
            // Every module has its own type, so passing arguments in the wrong order against the
            // constructor fails to compile rather than wiring the wrong module.
            return new AppComponentImpl(appModule, workerModule, applicationContextModule, repositoryModule, uiModule, networkModule, roomModule, databaseModule, fileModule, workModule, analyticsModule, retrofitProvidersModule, featureModule, authModule);
        }

        private is.a_2 appModule;
        private is.r_2 networkModule;
        private m0_2 databaseModule;
        private k1_2 featureModule;
        private is.h_2 repositoryModule;
        private is.o_2 uiModule;
        private is.v_2 roomModule;
        private m1_2 authModule;
        private z0_2 retrofitProvidersModule;
        private o0_2 fileModule;
        private x0_2 analyticsModule;
        private q0_2 workModule;
        private is.f_2 workerModule;
    }

    /**
     * The application-wide graph. It holds one iy.a_2 field per dependency, plus the module
     * instances those providers read. Creating a SwitchingProvider only stores its id. The object
     * for that id is made when SwitchingProvider.get() runs, and it takes its dependencies through
     * appImpl's fields.
     */
    private static final class AppComponentImpl extends r_2 {
        private iy.a_2<ps.a_2> pushTokenStore;
        private iy.a_2<xs.b_2> wifiTrustedStore;
        private iy.a_2<ct.e_2> userInfoRepositoryProvider;
        private iy.a_2<SharedPreferences> consentPreferences;
        private iy.a_2<us.c_2> deviceSettingsRepository;
        private iy.a_2<ct.h_2> userInfoRepository;
        private iy.a_2<mt.a_2> consentStore;
        private iy.a_2<a0_2> commuteDao;
        private iy.a_2<ps.c_2> pushNotificationsRepositoryProvider;
        private iy.a_2<mt.j_2> consentState;
        private iy.a_2<e0_2> emergencyContactRepository;
        private iy.a_2<ps.b_2> pushNotificationsRepository;
        private iy.a_2<mt.b_2> consentManager;
        private iy.a_2<z_2> commuteRepositoryProvider;
        private iy.a_2<FusedLocationProviderClient> fusedLocationClientForMap;
        private iy.a_2<ot.a_2> accountRepository;
        private iy.a_2<cs.a0_2> commuteRepository;
        private iy.a_2<gt.a_2> userPreferencesRepository;
        private iy.a_2<sr.a_2> settingsRepository;
        private iy.a_2<cs.u_2> trustedPlaceRepositoryProvider;
        private iy.a_2<yr.q_2> geoCodeRepository;
        private iy.a_2<ys.a_2> profileRepository;
        private iy.a_2<cs.t_2> trustedPlaceRepository;
        private iy.a_2<cs.j_2> geoStatusRepositoryProvider;
        private iy.a_2<hz.m0_2> coroutineDispatcher;
        private iy.a_2<yr.e_2> ownerDao;
        private iy.a_2<cs.i_2> geoStatusRepository;
        private iy.a_2<ur.i_2> notificationManager;
        private iy.a_2<cs.d_2> careTeamRepositoryProvider;
        private iy.a_2<yr.g_2> geoRecordRepository;
        private iy.a_2<AppDatabase> appDatabase;
        private iy.a_2<cs.c_2> careTeamRepository;
        private iy.a_2<cs.f_2> userActionRepositoryProvider;
        private iy.a_2<yr.u_2> locationRepository;
        private iy.a_2<FusedLocationProviderClient> fusedLocationClientForTrigger;
        private iy.a_2<cs.e_2> userActionRepository;
        private iy.a_2<yr.w_2> memberRepository;
        private iy.a_2<SettingsClient> settingsClient;
        private iy.a_2<ms.e_2> exposureSourceAProvider;
        private iy.a_2<yr.i_2> careTeamStore;
        private iy.a_2<com.mirodor.app.backservices.location.triggers.h_2> locationTriggers;
        private iy.a_2<ms.a_2> exposureSourceA;
        private iy.a_2<yr.a_2> deviceStatusDao;
        private iy.a_2<rs.b_2> bleRepositoryProvider;
        private iy.a_2<ms.c_2> exposureSourceBProvider;
        private iy.a_2<yr.o_2> subscriptionRepository;
        private iy.a_2<rs.a_2> bleRepository;
        private iy.a_2<ms.a_2> exposureSourceB;
        private iy.a_2<c0_2> deviceInfoRepository;
        private iy.a_2<cs.p_2> deviceStatusRepoProvider;
        private iy.a_2<yr.m_2> devicePresence;
        private iy.a_2<ps.e_2> authenticationManager;
        private iy.a_2<cs.o_2> deviceStatusRepo;
        private iy.a_2<cs.h_2> presenceRepositoryProvider;
        private iy.a_2<SharedPreferences> settingsPreferences;
        private iy.a_2<gs.a_2> bleScanner;
        private iy.a_2<cs.g_2> presenceRepository;
        private iy.a_2<wr.k_2> userAccessRepository;
        private iy.a_2<com.mirodor.app.backservices.ble.scanner.a_2> bleScannerRepo;
        private iy.a_2<WifiManager> wifiManager;
        private iy.a_2<FirebaseAuth> firebaseAuth;
        private iy.a_2<yr.c_2> companyRepository;
        private iy.a_2<sz.w_2> authInterceptor;
        private iy.a_2<cs.b_2> wifiStatusSourceProvider;
        private iy.a_2<sz.w_2> staticInterceptor;
        private iy.a_2<cs.a_2> wifiStatusSource;
        private iy.a_2<bs.d_2> alertStoreProvider;
        private iy.a_2<JioBluetoothManager> jioBluetoothManager;
        private iy.a_2<bs.c_2> alertStore;
        private iy.a_2<FusedLocationProviderClient> fusedLocationClientForState;
        private iy.a_2<bs.b_2> alertManagerProvider;
        private iy.a_2<LocationManager> locationManager;
        private iy.a_2<bs.a_2> alertManager;
        private iy.a_2<hs.i_2> locationTriggerRepo;
        private iy.a_2<sz.w_2> responseInterceptor;
        private iy.a_2<hz.m0_2> geofenceDispatcher;
        private iy.a_2<sz.w_2> statusInterceptor;
        private iy.a_2<GeofencingClient> geofencingClient;
        private iy.a_2<wr.b_2> eventSender;
        private iy.a_2<com.mirodor.app.backservices.location.triggers.r_2> geofenceRepository;
        private iy.a_2<sz.z_2> httpClient;
        private iy.a_2<hz.m0_2> triggerDispatcher;
        private iy.a_2<Retrofit> retrofit;
        private iy.a_2<ls.h_2> locationStatusRepoProvider;
        private iy.a_2<wr.c_2> baseRepository;
        private iy.a_2<ls.g_2> locationStatusRepo;
        private iy.a_2<ls.e_2> permissionCheckerProvider;
        private iy.a_2<hs.c_2> locationTriggerManager;
        private iy.a_2<ls.d_2> permissionChecker;
        private iy.a_2<cs.n_2> bleDeviceRepositoryProvider;
        private iy.a_2<cs.v_2> deviceManager;
        private iy.a_2<cs.m_2> bleDeviceRepository;
        private iy.a_2<y_2> chargeRepositoryProvider;
        private iy.a_2<ws.b_2> wifiSetupManager;
        private iy.a_2<cs.x_2> chargeRepository;
        private iy.a_2<ls.k_2> homeSensorRepositoryProvider;
        private iy.a_2<xr.a_2> wifiRepository;
        private iy.a_2<ls.j_2> homeSensorRepository;
        private iy.a_2<ns.b_2> galriVikRepository;
        private iy.a_2<com.mirodor.app.handlers.a_2> surveyHandlerProvider;
        private iy.a_2<ls.i_2> homeWifiRepository;
        private iy.a_2<SurveyHandler> surveyHandler;
        private iy.a_2<com.squareup.moshi.Moshi> moshi;
        private iy.a_2<yr.y_2> mapsRepository;
        private iy.a_2<com.mirodor.app.ui.m_2> surveyStateManager;
        private iy.a_2<SharedPreferences> sharedPreferences;
        private iy.a_2<ls.q_2> trackingRepository;
        private iy.a_2<Object> bluetoothWorkerFactory;
        private iy.a_2<SharedPreferences> secondarySharedPreferences;
        private iy.a_2<cs.r_2> deviceRepositoryProvider;
        private iy.a_2<Object> notifyDisconnectWorkerFactory;
        private iy.a_2<ct.p_2> sessionStore;
        private iy.a_2<cs.q_2> deviceRepository;
        private iy.a_2<Object> notifyWatcherStateWorkerFactory;
        private iy.a_2<u6.f_2> firebaseInitializer;
        private iy.a_2<gd.e_2> remoteConfig;
        private iy.a_2<Object> publishLocationWorkerFactory;
        private iy.a_2<vr.a_2> eventTrackerAProvider;
        private iy.a_2<qs.b_2> locationHistoryStoreProvider;
        private iy.a_2<Object> galriVikWorkerFactory;
        private iy.a_2<tr.a_2> eventTrackerA;
        private iy.a_2<qs.a_2> locationHistoryStore;
        private iy.a_2<Object> updateUserPropertiesWorkerFactory;
        private iy.a_2<vr.c_2> eventTrackerB;
        private iy.a_2<yr.s_2> geoRepository;
        private iy.a_2<ks.b_2> notificationBuilder;
        private iy.a_2<FirebaseAnalytics> firebaseAnalytics;
        private iy.a_2<cs.l_2> galriVikSourceProvider;
        private iy.a_2<ks.d_2> notificationHelper;
        private iy.a_2<com.google.firebase.crashlytics.FirebaseCrashlytics> firebaseCrashlytics;
        private iy.a_2<cs.k_2> galriVikSource;
        private iy.a_2<ls.c_2> authRepositoryProvider;
        private iy.a_2<vr.b_2> analyticsHelper;
        private iy.a_2<xs.a_2> wifiTrustedStoreProvider;
        private iy.a_2<ls.a_2> authRepository;
        /**
         * A field initializer runs before the constructor body. That means appImpl already refers
         * to this object when initializeProvidersA hands it to every SwitchingProvider. If it were
         * assigned later in the constructor, each provider would capture null and fail on its
         * first get().
         */
        private final AppComponentImpl appImpl = this;
        private final gw.a_2 applicationContextModule;
        private final is.h_2 repositoryModule;
        private final is.a_2 appModule;
        private final m0_2 databaseModule;
        private final is.r_2 networkModule;
        private final k1_2 featureModule;
        private final is.v_2 roomModule;
        private final m1_2 authModule;
        private final z0_2 retrofitProvidersModule;
        private final o0_2 fileModule;
        private final x0_2 analyticsModule;
        private final q0_2 workModule;
        private final is.o_2 uiModule;
        private final is.f_2 workerModule;

        /**
         * The module fields are assigned first, then the two provider batches run. The providers
         * read modules through appImpl.<module> when get() runs, not through these parameters.
         * That is why every module used by a case must be kept in a field.
         */
        private AppComponentImpl(is.a_2 appModule, is.f_2 workerModule, gw.a_2 applicationContextModule, is.h_2 repositoryModule, is.o_2 uiModule, is.r_2 networkModule, is.v_2 roomModule, m0_2 databaseModule, o0_2 fileModule, q0_2 workModule, x0_2 analyticsModule, z0_2 retrofitProvidersModule, k1_2 featureModule, m1_2 authModule) {

            this.applicationContextModule = applicationContextModule;
            this.repositoryModule = repositoryModule;
            this.appModule = appModule;
            this.databaseModule = databaseModule;
            this.networkModule = networkModule;
            this.featureModule = featureModule;
            this.roomModule = roomModule;
            this.authModule = authModule;
            this.retrofitProvidersModule = retrofitProvidersModule;
            this.fileModule = fileModule;
            this.analyticsModule = analyticsModule;
            this.workModule = workModule;
            this.uiModule = uiModule;
            this.workerModule = workerModule;

            // Call A before B. A creates the placeholder object in authenticationManager, and B
            // binds it. If the two calls were swapped, B would bind a field that is still null,
            // and A would then replace it with a new placeholder that nothing ever binds.
            initializeProvidersA(appModule, workerModule, applicationContextModule, repositoryModule, uiModule, networkModule, roomModule, databaseModule, fileModule, workModule, analyticsModule, retrofitProvidersModule, featureModule, authModule);
            initializeProvidersB(appModule, workerModule, applicationContextModule, repositoryModule, uiModule, networkModule, roomModule, databaseModule, fileModule, workModule, analyticsModule, retrofitProvidersModule, featureModule, authModule);
        }

        /**
         * Builds a new ls.c_2 on every call without going through the authRepository provider. It
         * fetches its 19 dependencies with get() at the moment of the call. Its only caller is
         * injectScanBarcodeIntroFragment.
         */
        private ls.c_2 createAuthRepository() {
            return new ls.c_2(deviceManager.get(), locationStatusRepo.get(), trustedPlaceRepository.get(),
                    accountRepository.get(), deviceSettingsRepository.get(), profileRepository.get(),
                    deviceRepository.get(), firebaseAuth.get(), appDatabase.get(), authenticationManager.get(),
                    settingsRepository.get(), sharedPreferences.get(), sessionStore.get(), homeSensorRepository.get(),
                    bleDeviceRepository.get(), gw.c_2.a(applicationContextModule), coroutineDispatcher.get(),
                    jioBluetoothManager.get(), notificationHelper.get());
        }

        /**
         * Asks workerModule for the adapter on every call. No provider field holds it. The only
         * caller is case 30 of the view model SwitchingProvider, so each OneMapDashboardViewModel
         * that is built triggers one call.
         */
        private BluetoothAdapter bluetoothAdapter() {
            return workerModule.a(gw.c_2.a(applicationContextModule));
        }

        /**
         * Rebuilds the worker factory map from workerFactories() on every call. Its only caller is
         * injectMirodorApp.
         */
        private y3.a_2 workerFactory() {
            return y3.d_2.a(workerFactories());
        }

        /**
         * Ids do not follow field order. For example, sessionStore is id 0 but is assigned after
         * moshi and both preference fields. An id is only the switch key, so it must name the case
         * that builds the field's type. The (T) casts are unchecked, so a wrong id is not caught
         * here. It shows up later as a ClassCastException at the caller's cast, such as (ct.p_2)
         * appImpl.sessionStore.get(). This method only creates and wraps providers and never calls
         * get(). Keep it that way, because authenticationManager is not bound until
         * initializeProvidersB.
         */
        private void initializeProvidersA(is.a_2 appModule, is.f_2 workerModule, gw.a_2 applicationContextModule, is.h_2 repositoryModule, is.o_2 uiModule, is.r_2 networkModule, is.v_2 roomModule, m0_2 databaseModule, o0_2 fileModule, q0_2 workModule, x0_2 analyticsModule, z0_2 retrofitProvidersModule, k1_2 featureModule, m1_2 authModule) {
            moshi = jw.b_2.b(new SwitchingProvider<>(appImpl, 1));
            sharedPreferences = jw.b_2.b(new SwitchingProvider<>(appImpl, 2));
            secondarySharedPreferences = jw.b_2.b(new SwitchingProvider<>(appImpl, 3));
            sessionStore = jw.b_2.b(new SwitchingProvider<>(appImpl, 0));
            firebaseInitializer = jw.b_2.b(new SwitchingProvider<>(appImpl, 6));
            eventTrackerA = jw.b_2.b(eventTrackerAProvider = new SwitchingProvider<>(appImpl, 5));
            eventTrackerB = jw.b_2.b(new SwitchingProvider<>(appImpl, 7));
            firebaseAnalytics = jw.b_2.b(new SwitchingProvider<>(appImpl, 9));
            firebaseCrashlytics = jw.b_2.b(new SwitchingProvider<>(appImpl, 10));
            analyticsHelper = jw.b_2.b(new SwitchingProvider<>(appImpl, 8));
            pushTokenStore = jw.b_2.b(new SwitchingProvider<>(appImpl, 11));
            consentPreferences = jw.b_2.b(new SwitchingProvider<>(appImpl, 15));
            consentStore = jw.b_2.b(new SwitchingProvider<>(appImpl, 14));
            consentState = jw.b_2.b(new SwitchingProvider<>(appImpl, 16));
            consentManager = jw.b_2.b(new SwitchingProvider<>(appImpl, 13));
            accountRepository = jw.b_2.b(new SwitchingProvider<>(appImpl, 12));
            settingsRepository = jw.b_2.b(new SwitchingProvider<>(appImpl, 4));
            profileRepository = jw.b_2.b(new SwitchingProvider<>(appImpl, 19));
            coroutineDispatcher = jw.b_2.b(new SwitchingProvider<>(appImpl, 18));
            notificationManager = jw.b_2.b(new SwitchingProvider<>(appImpl, 17));
            appDatabase = jw.b_2.b(new SwitchingProvider<>(appImpl, 24));
            locationRepository = jw.b_2.b(new SwitchingProvider<>(appImpl, 23));
            memberRepository = jw.b_2.b(new SwitchingProvider<>(appImpl, 25));
            careTeamStore = jw.b_2.b(new SwitchingProvider<>(appImpl, 26));
            deviceStatusDao = jw.b_2.b(new SwitchingProvider<>(appImpl, 27));
            subscriptionRepository = jw.b_2.b(new SwitchingProvider<>(appImpl, 28));
            deviceInfoRepository = jw.b_2.b(new SwitchingProvider<>(appImpl, 30));
            // Bound later in initializeProvidersB because of a dependency cycle.
            authenticationManager = new jw.a_2<>();
            settingsPreferences = jw.b_2.b(new SwitchingProvider<>(appImpl, 33));
            userAccessRepository = jw.b_2.b(new SwitchingProvider<>(appImpl, 36));
            firebaseAuth = jw.b_2.b(new SwitchingProvider<>(appImpl, 37));
            authInterceptor = jw.b_2.b(new SwitchingProvider<>(appImpl, 35));
            staticInterceptor = jw.b_2.b(new SwitchingProvider<>(appImpl, 38));
            alertStore = jw.b_2.b(alertStoreProvider = new SwitchingProvider<>(appImpl, 41));
            alertManager = jw.b_2.b(alertManagerProvider = new SwitchingProvider<>(appImpl, 40));
            responseInterceptor = jw.b_2.b(new SwitchingProvider<>(appImpl, 39));
            statusInterceptor = jw.b_2.b(new SwitchingProvider<>(appImpl, 42));
            eventSender = jw.b_2.b(new SwitchingProvider<>(appImpl, 43));
            httpClient = jw.b_2.b(new SwitchingProvider<>(appImpl, 34));
            retrofit = jw.b_2.b(new SwitchingProvider<>(appImpl, 32));
            baseRepository = jw.b_2.b(new SwitchingProvider<>(appImpl, 31));
            permissionChecker = jw.b_2.b(permissionCheckerProvider = new SwitchingProvider<>(appImpl, 44));
            deviceManager = jw.b_2.b(new SwitchingProvider<>(appImpl, 29));
            chargeRepository = jw.b_2.b(chargeRepositoryProvider = new SwitchingProvider<>(appImpl, 22));
            wifiRepository = jw.b_2.b(new SwitchingProvider<>(appImpl, 46));
            galriVikRepository = jw.b_2.b(new SwitchingProvider<>(appImpl, 47));
            homeWifiRepository = jw.b_2.b(new SwitchingProvider<>(appImpl, 48));
            mapsRepository = jw.b_2.b(new SwitchingProvider<>(appImpl, 50));
            trackingRepository = jw.b_2.b(new SwitchingProvider<>(appImpl, 51));
            deviceRepository = jw.b_2.b(deviceRepositoryProvider = new SwitchingProvider<>(appImpl, 49));
            remoteConfig = jw.b_2.b(new SwitchingProvider<>(appImpl, 53));
            locationHistoryStore = jw.b_2.b(locationHistoryStoreProvider = new SwitchingProvider<>(appImpl, 52));
            geoRepository = jw.b_2.b(new SwitchingProvider<>(appImpl, 56));
            galriVikSource = jw.b_2.b(galriVikSourceProvider = new SwitchingProvider<>(appImpl, 55));
            wifiTrustedStore = jw.b_2.b(wifiTrustedStoreProvider = new SwitchingProvider<>(appImpl, 54));
            deviceSettingsRepository = jw.b_2.b(new SwitchingProvider<>(appImpl, 45));
            commuteDao = jw.b_2.b(new SwitchingProvider<>(appImpl, 58));
            emergencyContactRepository = jw.b_2.b(new SwitchingProvider<>(appImpl, 60));
            commuteRepository = jw.b_2.b(commuteRepositoryProvider = new SwitchingProvider<>(appImpl, 59));
            trustedPlaceRepository = jw.b_2.b(trustedPlaceRepositoryProvider = new SwitchingProvider<>(appImpl, 57));
            ownerDao = jw.b_2.b(new SwitchingProvider<>(appImpl, 62));
            careTeamRepository = jw.b_2.b(careTeamRepositoryProvider = new SwitchingProvider<>(appImpl, 61));
            fusedLocationClientForTrigger = jw.b_2.b(new SwitchingProvider<>(appImpl, 66));
            settingsClient = jw.b_2.b(new SwitchingProvider<>(appImpl, 67));
            locationTriggers = jw.b_2.b(new SwitchingProvider<>(appImpl, 65));
            bleRepository = jw.b_2.b(bleRepositoryProvider = new SwitchingProvider<>(appImpl, 69));
            deviceStatusRepo = jw.b_2.b(deviceStatusRepoProvider = new SwitchingProvider<>(appImpl, 70));
            bleScanner = jw.b_2.b(new SwitchingProvider<>(appImpl, 71));
            bleScannerRepo = jw.b_2.b(new SwitchingProvider<>(appImpl, 72));
            companyRepository = jw.b_2.b(new SwitchingProvider<>(appImpl, 74));
            wifiStatusSource = jw.b_2.b(wifiStatusSourceProvider = new SwitchingProvider<>(appImpl, 73));
            jioBluetoothManager = jw.b_2.b(new SwitchingProvider<>(appImpl, 68));
            fusedLocationClientForState = jw.b_2.b(new SwitchingProvider<>(appImpl, 75));
            locationManager = jw.b_2.b(new SwitchingProvider<>(appImpl, 76));
            locationTriggerRepo = jw.b_2.b(new SwitchingProvider<>(appImpl, 64));
            geofenceDispatcher = jw.b_2.b(new SwitchingProvider<>(appImpl, 78));
            geofencingClient = jw.b_2.b(new SwitchingProvider<>(appImpl, 79));
            geofenceRepository = jw.b_2.b(new SwitchingProvider<>(appImpl, 77));
            triggerDispatcher = jw.b_2.b(new SwitchingProvider<>(appImpl, 80));
            locationStatusRepo = jw.b_2.b(locationStatusRepoProvider = new SwitchingProvider<>(appImpl, 81));
            locationTriggerManager = jw.b_2.b(new SwitchingProvider<>(appImpl, 63));
            bleDeviceRepository = jw.b_2.b(bleDeviceRepositoryProvider = new SwitchingProvider<>(appImpl, 82));
            wifiSetupManager = jw.b_2.b(new SwitchingProvider<>(appImpl, 21));
        }

        /**
         * Holds the providers that must be created after the authenticationManager placeholder
         * exists, starting with binding that placeholder. Like initializeProvidersA, this method
         * only wires providers and calls no get().
         */
        private void initializeProvidersB(is.a_2 appModule, is.f_2 workerModule, gw.a_2 applicationContextModule, is.h_2 repositoryModule, is.o_2 uiModule, is.r_2 networkModule, is.v_2 roomModule, m0_2 databaseModule, o0_2 fileModule, q0_2 workModule, x0_2 analyticsModule, z0_2 retrofitProvidersModule, k1_2 featureModule, m1_2 authModule) {
            // This binds the placeholder that initializeProvidersA put in authenticationManager.
            // Until this line runs, a get() on that field would find no target. Ids 29, 39, 42 and
            // 94, d(), injectMirodorApp and createAuthRepository all call
            // authenticationManager.get(). All of them run only after the constructor has
            // returned, so none of them can see the unbound state. Any get() added to either
            // initialize method would run before this binding and break that guarantee.
            jw.a_2.a(authenticationManager, jw.b_2.b(new SwitchingProvider<>(appImpl, 20)));
            homeSensorRepository = jw.b_2.b(homeSensorRepositoryProvider = new SwitchingProvider<>(appImpl, 83));
            surveyHandler = jw.b_2.b(surveyHandlerProvider = new SwitchingProvider<>(appImpl, 85));
            surveyStateManager = jw.b_2.b(new SwitchingProvider<>(appImpl, 84));
            // The six worker factories are wrapped with jw.d_2.a, unlike most fields here, which
            // are wrapped with jw.b_2.b. They feed workerFactories(), which is keyed by the class
            // names in ids 86 to 91.
            bluetoothWorkerFactory = jw.d_2.a(new SwitchingProvider<>(appImpl, 86));
            notifyDisconnectWorkerFactory = jw.d_2.a(new SwitchingProvider<>(appImpl, 87));
            notifyWatcherStateWorkerFactory = jw.d_2.a(new SwitchingProvider<>(appImpl, 88));
            publishLocationWorkerFactory = jw.d_2.a(new SwitchingProvider<>(appImpl, 89));
            galriVikWorkerFactory = jw.d_2.a(new SwitchingProvider<>(appImpl, 90));
            updateUserPropertiesWorkerFactory = jw.d_2.a(new SwitchingProvider<>(appImpl, 91));
            notificationBuilder = jw.b_2.b(new SwitchingProvider<>(appImpl, 93));
            notificationHelper = jw.b_2.b(new SwitchingProvider<>(appImpl, 92));
            authRepository = jw.b_2.b(authRepositoryProvider = new SwitchingProvider<>(appImpl, 94));
            userInfoRepository = jw.b_2.b(userInfoRepositoryProvider = new SwitchingProvider<>(appImpl, 95));
            // The only field wrapped twice: first jw.d_2.a and then jw.b_2.b.
            // pushNotificationsRepositoryProvider keeps a reference to the inner wrapper.
            pushNotificationsRepository = jw.b_2.b(pushNotificationsRepositoryProvider = jw.d_2.a(new SwitchingProvider<>(appImpl, 96)));
            fusedLocationClientForMap = jw.b_2.b(new SwitchingProvider<>(appImpl, 97));
            userPreferencesRepository = jw.b_2.b(new SwitchingProvider<>(appImpl, 98));
            geoCodeRepository = jw.b_2.b(new SwitchingProvider<>(appImpl, 100));
            geoStatusRepository = jw.b_2.b(geoStatusRepositoryProvider = new SwitchingProvider<>(appImpl, 99));
            geoRecordRepository = jw.b_2.b(new SwitchingProvider<>(appImpl, 102));
            userActionRepository = jw.b_2.b(userActionRepositoryProvider = new SwitchingProvider<>(appImpl, 101));
            exposureSourceA = jw.b_2.b(exposureSourceAProvider = new SwitchingProvider<>(appImpl, 103));
            exposureSourceB = jw.b_2.b(exposureSourceBProvider = new SwitchingProvider<>(appImpl, 104));
            devicePresence = jw.b_2.b(new SwitchingProvider<>(appImpl, 106));
            presenceRepository = jw.b_2.b(presenceRepositoryProvider = new SwitchingProvider<>(appImpl, 105));
            wifiManager = jw.b_2.b(new SwitchingProvider<>(appImpl, 107));
        }

        /**
         * Each inject method writes members into an instance that the caller has already created.
         * It fetches each value with get() at that moment and returns the same instance. This one
         * sets three members through ur.c_2.
         */
        private AppUpdateReceiver injectAppUpdateReceiver(AppUpdateReceiver receiver) {
            ur.c_2.c(receiver, sessionStore.get());
            ur.c_2.a(receiver, settingsRepository.get());
            ur.c_2.b(receiver, notificationManager.get());
            return receiver;
        }

        /**
         * Sets a single member, the JioBluetoothManager, on a receiver created elsewhere.
         */
        private BluetoothScanBroadcastReceiver injectBluetoothScanBroadcastReceiver(BluetoothScanBroadcastReceiver receiver) {
            com.mirodor.app.backservices.ble.scanner.d_2.a(receiver, jioBluetoothManager.get());
            return receiver;
        }

        private GeofenceBroadcastReceiver injectGeofenceBroadcastReceiver(GeofenceBroadcastReceiver receiver) {
            com.mirodor.app.backservices.location.triggers.l_2.a(receiver, geofenceRepository.get());
            return receiver;
        }

        /**
         * Sets nine members on the application object. The value passed to v_2.i comes from
         * workerFactory(), so it is a freshly built map wrapper, not a provider field.
         */
        private MirodorApp injectMirodorApp(MirodorApp app) {
            v_2.e(app, notificationManager.get());
            v_2.f(app, authenticationManager.get());
            v_2.g(app, homeSensorRepository.get());
            v_2.d(app, surveyStateManager.get());
            v_2.i(app, workerFactory());
            v_2.h(app, trackingRepository.get());
            v_2.c(app, accountRepository.get());
            v_2.a(app, firebaseCrashlytics.get());
            v_2.b(app, notificationHelper.get());
            return app;
        }

        /**
         * Gives the receiver the object from id 65, the location triggers. This is the same object
         * id 63 receives in the slot after geofenceRepository.
         */
        private LocationUpdatesBroadcastReceiver injectLocationUpdatesBroadcastReceiver(LocationUpdatesBroadcastReceiver receiver) {
            com.mirodor.app.backservices.location.triggers.w_2.a(receiver, locationTriggers.get());
            return receiver;
        }

        // Worker factories keyed by the worker class name.
        private Map<String, iy.a_2<y3.b_2<? extends androidx.work.ListenableWorker>>> workerFactories() {
            // Each key must be exactly the fully qualified name of its worker class. The keys are
            // string literals, not class references, so renaming or moving a worker class leaves
            // its old key in place and that worker no longer has a factory in this map. The 6
            // passed first equals the number of entries listed below. The entries map as follows:
            // 86 to BluetoothWorker, 87 to NotifyDisconnectWorker, 88 to NotifyWatcherStateWorker,
            // 89 to PublishLocationWorker, 90 to GalriVikWorker and 91 to
            // UpdateUserPropertiesWorker.
            return pa.k_2.<String, iy.a_2<y3.b_2<? extends androidx.work.ListenableWorker>>>a(6)
                    .f("com.mirodor.app.backservices.ble.scanner.BluetoothWorker", bluetoothWorkerFactory)
                    .f("com.mirodor.app.backservices.ble.NotifyDisconnectWorker", notifyDisconnectWorkerFactory)
                    .f("com.mirodor.app.workers.NotifyWatcherStateWorker", notifyWatcherStateWorkerFactory)
                    .f("com.mirodor.app.backservices.location.PublishLocationWorker", publishLocationWorkerFactory)
                    .f("com.mirodor.app.workers.GalriVikWorker", galriVikWorkerFactory)
                    .f("com.mirodor.app.workers.UpdateUserPropertiesWorker", updateUserPropertiesWorkerFactory).a();
        }

        /**
         * a() through m() are the accessors the rest of the app uses to reach this graph. Most
         * forward to a provider's get(). d(), b() and l() create a new object on each call.
         */
        @Override
        public wr.c_2 a() {
            return baseRepository.get();
        }

        /**
         * Returns a new builder on each call. All service components built from it share this
         * AppComponentImpl's providers.
         */
        @Override
        public ew.d_2 b() {
            return new ServiceComponentBuilder(appImpl);
        }

        @Override
        public void c(GeofenceBroadcastReceiver receiver) {
            injectGeofenceBroadcastReceiver(receiver);
        }

        /**
         * Builds a new ws.a_2 on every call; no provider field stores it. Its three arguments are
         * read at call time, including authenticationManager, which is already bound once
         * construction has finished.
         */
        @Override
        public ws.a_2 d() {
            return new ws.a_2(gw.c_2.a(applicationContextModule), authenticationManager.get(), settingsRepository.get());
        }

        @Override
        public cs.v_2 e() {
            return deviceManager.get();
        }

        @Override
        public void f(AppUpdateReceiver receiver) {
            injectAppUpdateReceiver(receiver);
        }

        @Override
        public ct.p_2 g() {
            return sessionStore.get();
        }

        @Override
        public hz.m0_2 h() {
            return coroutineDispatcher.get();
        }

        @Override
        public Set<Boolean> i() {
            return pa.l_2.v();
        }

        @Override
        public void j(MirodorApp app) {
            injectMirodorApp(app);
        }

        @Override
        public void k(BluetoothScanBroadcastReceiver receiver) {
            injectBluetoothScanBroadcastReceiver(receiver);
        }

        /**
         * Returns a new retained-scope builder on each call. Every retained component it produces
         * has its own lifecycleProvider.
         */
        @Override
        public ew.b_2 l() {
            return new ActivityRetainedComponentBuilder(appImpl);
        }

        @Override
        public void m(LocationUpdatesBroadcastReceiver receiver) {
            injectLocationUpdatesBroadcastReceiver(receiver);
        }

        /**
         * The int id chooses which object get() builds. The get0 and get1 split keeps each switch
         * to at most one hundred cases. A new id needs a case in the switch that matches its
         * group, as get() below shows.
         */
        private static final class SwitchingProvider<T> implements iy.a_2<T> {
            private final AppComponentImpl appImpl;
            private final int id;

            SwitchingProvider(AppComponentImpl appImpl, int id) {
                this.appImpl = appImpl;
                this.id = id;
            }

            // Ids 0 to 99.
            private T get0() {
                // Every case takes its dependencies through appImpl's fields. A case may only name
                // fields that initializeProvidersA or initializeProvidersB assign.
                switch (id) {
                    // Both SharedPreferences arguments have the same type. sharedPreferences (id
                    // 2, from is.n_2) must come before secondarySharedPreferences (id 3, from
                    // is.k_2). Swapping them compiles but hands each store to the wrong parameter.
                    case 0:
                        return (T) new ct.p_2(gw.c_2.a(appImpl.applicationContextModule), (com.squareup.moshi.Moshi) appImpl.moshi.get(),
                                (SharedPreferences) appImpl.sharedPreferences.get(), (SharedPreferences) appImpl.secondarySharedPreferences.get());
                    case 1:
                        return (T) is.l_2.a(appImpl.repositoryModule);
                    case 2:
                        return (T) is.n_2.a(appImpl.repositoryModule, gw.c_2.a(appImpl.applicationContextModule));
                    case 3:
                        return (T) is.k_2.a(appImpl.repositoryModule, gw.c_2.a(appImpl.applicationContextModule));
                    // Three arguments have type tr.a_2. Their order is eventTrackerA (id 5),
                    // eventTrackerB (id 7), then analyticsHelper (id 8). pushTokenStore is passed
                    // as jw.b_2.a(...) rather than with get().
                    case 4:
                        return (T) is.c_2.a(appImpl.appModule, (tr.a_2) appImpl.eventTrackerA.get(), (tr.a_2) appImpl.eventTrackerB.get(),
                                (tr.a_2) appImpl.analyticsHelper.get(), jw.b_2.a(appImpl.pushTokenStore),
                                (ot.a_2) appImpl.accountRepository.get(), gw.b_2.a(appImpl.applicationContextModule),
                                gw.c_2.a(appImpl.applicationContextModule));
                    case 5:
                        return (T) new vr.a_2((u6.f_2) appImpl.firebaseInitializer.get());
                    // The two accessors gw.c_2.a and gw.b_2.a are both passed here. They are not
                    // interchangeable, so a case that uses one of them should keep using that one.
                    case 6:
                        return (T) is.b_2.a(appImpl.appModule, gw.c_2.a(appImpl.applicationContextModule),
                                gw.b_2.a(appImpl.applicationContextModule));
                    case 7:
                        return (T) new vr.c_2();
                    case 8:
                        return (T) new vr.b_2((FirebaseAnalytics) appImpl.firebaseAnalytics.get(),
                                (com.google.firebase.crashlytics.FirebaseCrashlytics) appImpl.firebaseCrashlytics.get());
                    case 9:
                        return (T) is.d_2.a(appImpl.appModule);
                    case 10:
                        return (T) is.e_2.a(appImpl.appModule);
                    case 11:
                        return (T) new ps.a_2(gw.b_2.a(appImpl.applicationContextModule));
                    // The accountRepository chain is 12 → consentManager (13) → consentStore (14)
                    // → consentPreferences (15), plus consentState (16). None of these reach
                    // authenticationManager, which is why id 20 can fetch accountRepository with
                    // an ordinary get().
                    case 12:
                        return (T) n0_2.a(appImpl.databaseModule, (mt.b_2) appImpl.consentManager.get());
                    case 13:
                        return (T) new mt.b_2((mt.a_2) appImpl.consentStore.get(), (mt.j_2) appImpl.consentState.get());
                    case 14:
                        return (T) new mt.a_2((SharedPreferences) appImpl.consentPreferences.get());
                    case 15:
                        return (T) is.i_2.a(appImpl.repositoryModule, gw.c_2.a(appImpl.applicationContextModule));
                    case 16:
                        return (T) new mt.j_2();
                    case 17:
                        return (T) new ur.i_2(gw.b_2.a(appImpl.applicationContextModule), (hz.m0_2) appImpl.coroutineDispatcher.get());
                    // The three dispatchers (ids 18, 78 and 80) all come from networkModule, are
                    // all built from profileRepository, and all have type hz.m0_2. Which field a
                    // consumer reads therefore cannot be checked by the compiler.
                    case 18:
                        return (T) is.s_2.a(appImpl.networkModule, (ys.a_2) appImpl.profileRepository.get());
                    // profileRepository takes no dependencies. Nearly every other case passes it
                    // along, including all three dispatchers. Giving it a dependency on anything
                    // that needs a dispatcher would create a new cycle.
                    case 19:
                        return (T) l1_2.a(appImpl.featureModule);
                    // wifiSetupManager is the only argument here that is passed as jw.b_2.a(...)
                    // and not fetched with get(). The chain from id 21 leads back to this object:
                    // 21 needs deviceManager (29), and 29 asks for authenticationManager. Other
                    // paths do the same, such as 21 → 63 → 68 → 45 → 29. Changing this argument to
                    // a plain get() would need id 20 while id 20 is still being built.
                    case 20:
                        return (T) new ps.e_2(gw.b_2.a(appImpl.applicationContextModule), (ot.a_2) appImpl.accountRepository.get(),
                                (ps.a_2) appImpl.pushTokenStore.get(), jw.b_2.a(appImpl.wifiSetupManager));
                    // Sits on the authenticationManager cycle through deviceManager and
                    // locationTriggerManager. Id 20 reaches it only through jw.b_2.a. All 16 of
                    // its own arguments are fetched with get().
                    case 21:
                        return (T) new ws.b_2(gw.b_2.a(appImpl.applicationContextModule), (cs.x_2) appImpl.chargeRepository.get(),
                                (us.c_2) appImpl.deviceSettingsRepository.get(), (cs.q_2) appImpl.deviceRepository.get(),
                                (cs.t_2) appImpl.trustedPlaceRepository.get(), (ls.q_2) appImpl.trackingRepository.get(),
                                (cs.c_2) appImpl.careTeamRepository.get(), (hs.c_2) appImpl.locationTriggerManager.get(),
                                (cs.v_2) appImpl.deviceManager.get(), (sr.a_2) appImpl.settingsRepository.get(),
                                (ys.a_2) appImpl.profileRepository.get(), (hz.m0_2) appImpl.coroutineDispatcher.get(),
                                (ct.p_2) appImpl.sessionStore.get(), (cs.m_2) appImpl.bleDeviceRepository.get(),
                                (com.squareup.moshi.Moshi) appImpl.moshi.get());
                    // The only case that passes baseRepository together with the room-backed
                    // stores 23, 25, 26, 27 and 28.
                    case 22:
                        return (T) new y_2((yr.u_2) appImpl.locationRepository.get(), (yr.w_2) appImpl.memberRepository.get(),
                                (yr.i_2) appImpl.careTeamStore.get(), (yr.a_2) appImpl.deviceStatusDao.get(),
                                (yr.o_2) appImpl.subscriptionRepository.get(), (cs.v_2) appImpl.deviceManager.get(),
                                (wr.c_2) appImpl.baseRepository.get(), (ys.a_2) appImpl.profileRepository.get(),
                                (hz.m0_2) appImpl.coroutineDispatcher.get());
                    case 23:
                        return (T) g0_2.a(appImpl.roomModule, (AppDatabase) appImpl.appDatabase.get());
                    // All room-backed cases take their object from this id: 23, 25–28, 30, 50, 56,
                    // 58, 60, 62, 74, 100, 102 and 106, plus ids 46 and 94. They share whatever
                    // appDatabase.get() returns.
                    case 24:
                        return (T) is.z_2.a(appImpl.roomModule, gw.c_2.a(appImpl.applicationContextModule));
                    case 25:
                        return (T) h0_2.a(appImpl.roomModule, (AppDatabase) appImpl.appDatabase.get());
                    case 26:
                        return (T) b0_2.a(appImpl.roomModule, (AppDatabase) appImpl.appDatabase.get());
                    case 27:
                        return (T) is.w_2.a(appImpl.roomModule, (AppDatabase) appImpl.appDatabase.get());
                    case 28:
                        return (T) d0_2.a(appImpl.roomModule, (AppDatabase) appImpl.appDatabase.get());
                    // Calls authenticationManager.get(). The first deviceManager.get() therefore
                    // needs the binding done in initializeProvidersB. That holds for any call made
                    // after the constructor returns.
                    case 29:
                        return (T) n1_2.a(appImpl.authModule, (c0_2) appImpl.deviceInfoRepository.get(),
                                gw.c_2.a(appImpl.applicationContextModule), (ot.a_2) appImpl.accountRepository.get(),
                                (com.squareup.moshi.Moshi) appImpl.moshi.get(), (ps.e_2) appImpl.authenticationManager.get(),
                                (wr.c_2) appImpl.baseRepository.get(), (sr.a_2) appImpl.settingsRepository.get(),
                                (ct.p_2) appImpl.sessionStore.get(), (ls.d_2) appImpl.permissionChecker.get(),
                                (hz.m0_2) appImpl.coroutineDispatcher.get(), (ys.a_2) appImpl.profileRepository.get());
                    case 30:
                        return (T) k0_2.a(appImpl.roomModule, (AppDatabase) appImpl.appDatabase.get());
                    case 31:
                        return (T) c1_2.a(appImpl.retrofitProvidersModule, (Retrofit) appImpl.retrofit.get());
                    // settingsPreferences (id 33, from is.j_2) is a different SharedPreferences
                    // field from ids 2, 3 and 15, even though the type is the same.
                    case 32:
                        return (T) g1_2.a(appImpl.retrofitProvidersModule, (SharedPreferences) appImpl.settingsPreferences.get(),
                                (com.squareup.moshi.Moshi) appImpl.moshi.get(), (sz.z_2) appImpl.httpClient.get());
                    case 33:
                        return (T) is.j_2.a(appImpl.repositoryModule, gw.c_2.a(appImpl.applicationContextModule));
                    // b1_2.a is called directly here and not through a provider, so its result is
                    // made again each time id 34 is built. The four sz.w_2 arguments all have the
                    // same type, so their order (auth, static, response, status) is not checked by
                    // the compiler. Ids 39 and 42 both call authenticationManager.get(), so
                    // building the HTTP client also needs the authentication manager.
                    case 34:
                        return (T) f1_2.a(appImpl.retrofitProvidersModule, b1_2.a(appImpl.retrofitProvidersModule),
                                (sz.w_2) appImpl.authInterceptor.get(), (sz.w_2) appImpl.staticInterceptor.get(),
                                (sz.w_2) appImpl.responseInterceptor.get(), (sz.w_2) appImpl.statusInterceptor.get(),
                                (wr.b_2) appImpl.eventSender.get(), (bs.a_2) appImpl.alertManager.get());
                    // The only interceptor built from userAccessRepository and firebaseAuth. It
                    // fills the first sz.w_2 slot of id 34.
                    case 35:
                        return (T) i1_2.a(appImpl.retrofitProvidersModule, (wr.k_2) appImpl.userAccessRepository.get(),
                                (FirebaseAuth) appImpl.firebaseAuth.get());
                    case 36:
                        return (T) j1_2.a(appImpl.retrofitProvidersModule);
                    case 37:
                        return (T) p0_2.a(appImpl.fileModule);
                    case 38:
                        return (T) h1_2.a(appImpl.retrofitProvidersModule);
                    // Reads authenticationManager.get(). This is one of the paths by which
                    // building httpClient, and through it retrofit and baseRepository, needs the
                    // authentication manager.
                    case 39:
                        return (T) e1_2.a(appImpl.retrofitProvidersModule, (com.squareup.moshi.Moshi) appImpl.moshi.get(),
                                gw.c_2.a(appImpl.applicationContextModule), (ys.a_2) appImpl.profileRepository.get(),
                                (bs.a_2) appImpl.alertManager.get(), (ot.a_2) appImpl.accountRepository.get(),
                                (ps.e_2) appImpl.authenticationManager.get());
                    case 40:
                        return (T) new bs.b_2((bs.c_2) appImpl.alertStore.get(), (ys.a_2) appImpl.profileRepository.get(),
                                (hz.m0_2) appImpl.coroutineDispatcher.get());
                    case 41:
                        return (T) new bs.d_2(gw.c_2.a(appImpl.applicationContextModule));
                    // Takes the same dependencies as id 39 plus coroutineDispatcher. Its result
                    // fills the last sz.w_2 slot of id 34.
                    case 42:
                        return (T) d1_2.a(appImpl.retrofitProvidersModule, (com.squareup.moshi.Moshi) appImpl.moshi.get(),
                                gw.c_2.a(appImpl.applicationContextModule), (ys.a_2) appImpl.profileRepository.get(),
                                (bs.a_2) appImpl.alertManager.get(), (hz.m0_2) appImpl.coroutineDispatcher.get(),
                                (ot.a_2) appImpl.accountRepository.get(), (ps.e_2) appImpl.authenticationManager.get());
                    // Built from firebaseAuth and userAccessRepository, as id 35 is, plus
                    // sessionStore and a dispatcher. It becomes the wr.b_2 argument of id 34.
                    case 43:
                        return (T) a1_2.a(appImpl.retrofitProvidersModule, (wr.k_2) appImpl.userAccessRepository.get(),
                                (ct.p_2) appImpl.sessionStore.get(), (ys.a_2) appImpl.profileRepository.get(),
                                (FirebaseAuth) appImpl.firebaseAuth.get(), (hz.m0_2) appImpl.coroutineDispatcher.get());
                    case 44:
                        return (T) new ls.e_2(gw.c_2.a(appImpl.applicationContextModule), gw.b_2.a(appImpl.applicationContextModule),
                                (hz.m0_2) appImpl.coroutineDispatcher.get(), (ys.a_2) appImpl.profileRepository.get());
                    // deviceSettingsRepository needs deviceManager (29). Any consumer of id 45,
                    // such as JioBluetoothManager (68), is therefore also on the
                    // authenticationManager path.
                    case 45:
                        return (T) new us.c_2((cs.v_2) appImpl.deviceManager.get(), (xr.a_2) appImpl.wifiRepository.get(),
                                (ns.b_2) appImpl.galriVikRepository.get(), gw.c_2.a(appImpl.applicationContextModule),
                                (ls.i_2) appImpl.homeWifiRepository.get(), (ct.p_2) appImpl.sessionStore.get(),
                                (sr.a_2) appImpl.settingsRepository.get(), (ur.i_2) appImpl.notificationManager.get(),
                                (cs.q_2) appImpl.deviceRepository.get(), (hz.m0_2) appImpl.coroutineDispatcher.get(),
                                (ys.a_2) appImpl.profileRepository.get(), (wr.c_2) appImpl.baseRepository.get(),
                                (qs.a_2) appImpl.locationHistoryStore.get(), (xs.b_2) appImpl.wifiTrustedStore.get(),
                                (ot.a_2) appImpl.accountRepository.get());
                    case 46:
                        return (T) new xr.a_2((ys.a_2) appImpl.profileRepository.get(), (AppDatabase) appImpl.appDatabase.get(),
                                (hz.m0_2) appImpl.coroutineDispatcher.get());
                    case 47:
                        return (T) new ns.b_2(gw.c_2.a(appImpl.applicationContextModule));
                    case 48:
                        return (T) new ls.i_2((hz.m0_2) appImpl.coroutineDispatcher.get());
                    case 49:
                        return (T) new cs.r_2((wr.c_2) appImpl.baseRepository.get(), (yr.y_2) appImpl.mapsRepository.get(),
                                (ys.a_2) appImpl.profileRepository.get(), (ls.q_2) appImpl.trackingRepository.get(),
                                (hz.m0_2) appImpl.coroutineDispatcher.get());
                    case 50:
                        return (T) i0_2.a(appImpl.roomModule, (AppDatabase) appImpl.appDatabase.get());
                    case 51:
                        return (T) new ls.q_2(gw.c_2.a(appImpl.applicationContextModule));
                    case 52:
                        return (T) new qs.b_2((gd.e_2) appImpl.remoteConfig.get(), (sr.a_2) appImpl.settingsRepository.get());
                    case 53:
                        return (T) y0_2.a(appImpl.analyticsModule);
                    case 54:
                        return (T) new xs.a_2((cs.k_2) appImpl.galriVikSource.get(), (ot.a_2) appImpl.accountRepository.get(),
                                (ys.a_2) appImpl.profileRepository.get(), (hz.m0_2) appImpl.coroutineDispatcher.get());
                    case 55:
                        return (T) new cs.l_2((wr.c_2) appImpl.baseRepository.get(), (yr.s_2) appImpl.geoRepository.get(),
                                (ys.a_2) appImpl.profileRepository.get(), (hz.m0_2) appImpl.coroutineDispatcher.get());
                    case 56:
                        return (T) f0_2.a(appImpl.roomModule, (AppDatabase) appImpl.appDatabase.get());
                    case 57:
                        return (T) new cs.u_2((wr.c_2) appImpl.baseRepository.get(), (a0_2) appImpl.commuteDao.get(),
                                (cs.a0_2) appImpl.commuteRepository.get(), (ys.a_2) appImpl.profileRepository.get(),
                                (hz.m0_2) appImpl.coroutineDispatcher.get());
                    case 58:
                        return (T) j0_2.a(appImpl.roomModule, (AppDatabase) appImpl.appDatabase.get());
                    case 59:
                        return (T) new z_2((e0_2) appImpl.emergencyContactRepository.get(), (ys.a_2) appImpl.profileRepository.get(),
                                (hz.m0_2) appImpl.coroutineDispatcher.get());
                    case 60:
                        return (T) l0_2.a(appImpl.roomModule, (AppDatabase) appImpl.appDatabase.get());
                    case 61:
                        return (T) new cs.d_2((wr.c_2) appImpl.baseRepository.get(), (yr.e_2) appImpl.ownerDao.get(),
                                (hz.m0_2) appImpl.coroutineDispatcher.get(), (ys.a_2) appImpl.profileRepository.get());
                    case 62:
                        return (T) is.y_2.a(appImpl.roomModule, (AppDatabase) appImpl.appDatabase.get());
                    // Two arguments share the type
                    // com.mirodor.app.backservices.location.triggers.u_2, and two share hz.m0_2.
                    // Swapping either pair would still compile. The order must stay
                    // geofenceRepository then locationTriggers, and triggerDispatcher (id 80) then
                    // coroutineDispatcher (id 18).
                    case 63:
                        return (T) new hs.c_2((hs.i_2) appImpl.locationTriggerRepo.get(),
                                (com.mirodor.app.backservices.location.triggers.u_2) appImpl.geofenceRepository.get(),
                                (com.mirodor.app.backservices.location.triggers.u_2) appImpl.locationTriggers.get(),
                                (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (hz.m0_2) appImpl.triggerDispatcher.get(),
                                (hz.m0_2) appImpl.coroutineDispatcher.get(), gw.c_2.a(appImpl.applicationContextModule),
                                (ls.g_2) appImpl.locationStatusRepo.get(), (xs.b_2) appImpl.wifiTrustedStore.get(),
                                (qs.a_2) appImpl.locationHistoryStore.get());
                    // There are three FusedLocationProviderClient fields, each from a different
                    // workModule method: ForTrigger is id 66 via r0_2, ForState is id 75 via t0_2,
                    // and ForMap is id 97 via s0_2. This case takes ForState, id 65 takes
                    // ForTrigger, and both map handlers take ForMap. The three have the same type,
                    // so a swap between them compiles silently.
                    case 64:
                        return (T) new hs.i_2(gw.c_2.a(appImpl.applicationContextModule), (cs.v_2) appImpl.deviceManager.get(),
                                (com.mirodor.app.backservices.location.triggers.u_2) appImpl.locationTriggers.get(),
                                (cs.t_2) appImpl.trustedPlaceRepository.get(), (xs.b_2) appImpl.wifiTrustedStore.get(),
                                (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (rs.a_2) appImpl.bleRepository.get(),
                                (ct.p_2) appImpl.sessionStore.get(), (wr.c_2) appImpl.baseRepository.get(),
                                (ys.a_2) appImpl.profileRepository.get(), (hz.m0_2) appImpl.coroutineDispatcher.get(),
                                (FusedLocationProviderClient) appImpl.fusedLocationClientForState.get(),
                                (SettingsClient) appImpl.settingsClient.get(), (LocationManager) appImpl.locationManager.get(),
                                (qs.a_2) appImpl.locationHistoryStore.get());
                    // Takes fusedLocationClientForTrigger (id 66), not the state or map client. It
                    // also gets the same settingsClient (id 67) that id 64 uses.
                    case 65:
                        return (T) new com.mirodor.app.backservices.location.triggers.h_2(gw.c_2.a(appImpl.applicationContextModule),
                                (xs.b_2) appImpl.wifiTrustedStore.get(), (hz.m0_2) appImpl.coroutineDispatcher.get(),
                                (FusedLocationProviderClient) appImpl.fusedLocationClientForTrigger.get(),
                                (SettingsClient) appImpl.settingsClient.get());
                    case 66:
                        return (T) r0_2.a(appImpl.workModule, gw.c_2.a(appImpl.applicationContextModule));
                    case 67:
                        return (T) w0_2.a(appImpl.workModule, gw.c_2.a(appImpl.applicationContextModule));
                    // Fetches 20 dependencies. deviceSettingsRepository, deviceManager and
                    // bleScannerRepo all lead to authenticationManager, so the first get() on this
                    // id must come after construction has finished.
                    case 68:
                        return (T) new JioBluetoothManager(gw.c_2.a(appImpl.applicationContextModule),
                                (us.c_2) appImpl.deviceSettingsRepository.get(), (cs.q_2) appImpl.deviceRepository.get(),
                                (cs.v_2) appImpl.deviceManager.get(), (ls.q_2) appImpl.trackingRepository.get(),
                                (xs.b_2) appImpl.wifiTrustedStore.get(), (ct.p_2) appImpl.sessionStore.get(),
                                (rs.a_2) appImpl.bleRepository.get(), (cs.x_2) appImpl.chargeRepository.get(),
                                (cs.o_2) appImpl.deviceStatusRepo.get(), (gs.a_2) appImpl.bleScanner.get(),
                                (sr.a_2) appImpl.settingsRepository.get(), (ur.i_2) appImpl.notificationManager.get(),
                                (ys.a_2) appImpl.profileRepository.get(), (wr.c_2) appImpl.baseRepository.get(),
                                (com.mirodor.app.backservices.ble.scanner.a_2) appImpl.bleScannerRepo.get(),
                                (bs.a_2) appImpl.alertManager.get(), (hz.m0_2) appImpl.coroutineDispatcher.get(),
                                (qs.a_2) appImpl.locationHistoryStore.get(), (cs.a_2) appImpl.wifiStatusSource.get());
                    case 69:
                        return (T) new rs.b_2(gw.c_2.a(appImpl.applicationContextModule), (ls.q_2) appImpl.trackingRepository.get(),
                                (cs.t_2) appImpl.trustedPlaceRepository.get(), (cs.a0_2) appImpl.commuteRepository.get(),
                                (us.c_2) appImpl.deviceSettingsRepository.get(), (cs.v_2) appImpl.deviceManager.get(),
                                (ys.a_2) appImpl.profileRepository.get(), (ur.i_2) appImpl.notificationManager.get(),
                                (sr.a_2) appImpl.settingsRepository.get(), (hz.m0_2) appImpl.coroutineDispatcher.get());
                    case 70:
                        return (T) new cs.p_2((wr.c_2) appImpl.baseRepository.get(), (yr.u_2) appImpl.locationRepository.get(),
                                (hz.m0_2) appImpl.coroutineDispatcher.get(), (ys.a_2) appImpl.profileRepository.get());
                    case 71:
                        return (T) is.p_2.a(appImpl.uiModule, (ct.p_2) appImpl.sessionStore.get(),
                                gw.c_2.a(appImpl.applicationContextModule), (ur.i_2) appImpl.notificationManager.get(),
                                (hz.m0_2) appImpl.coroutineDispatcher.get());
                    case 72:
                        return (T) is.q_2.a(appImpl.uiModule, (ur.i_2) appImpl.notificationManager.get(),
                                gw.c_2.a(appImpl.applicationContextModule), (cs.v_2) appImpl.deviceManager.get(),
                                (cs.q_2) appImpl.deviceRepository.get(), (bs.a_2) appImpl.alertManager.get(),
                                (hz.m0_2) appImpl.coroutineDispatcher.get());
                    case 73:
                        return (T) new cs.b_2((yr.c_2) appImpl.companyRepository.get());
                    case 74:
                        return (T) is.x_2.a(appImpl.roomModule, (AppDatabase) appImpl.appDatabase.get());
                    case 75:
                        return (T) t0_2.a(appImpl.workModule, gw.c_2.a(appImpl.applicationContextModule));
                    case 76:
                        return (T) v0_2.a(appImpl.workModule, gw.c_2.a(appImpl.applicationContextModule));
                    // Takes geofenceDispatcher (id 78) rather than coroutineDispatcher. Both have
                    // type hz.m0_2, so the compiler would not catch a mix-up.
                    case 77:
                        return (T) new com.mirodor.app.backservices.location.triggers.r_2((cs.t_2) appImpl.trustedPlaceRepository.get(),
                                gw.c_2.a(appImpl.applicationContextModule), (hz.m0_2) appImpl.geofenceDispatcher.get(),
                                (GeofencingClient) appImpl.geofencingClient.get());
                    // Built with the same module and the same argument as ids 18 and 80. Only the
                    // method used differs between them.
                    case 78:
                        return (T) is.t_2.a(appImpl.networkModule, (ys.a_2) appImpl.profileRepository.get());
                    case 79:
                        return (T) u0_2.a(appImpl.workModule, gw.c_2.a(appImpl.applicationContextModule));
                    case 80:
                        return (T) is.u_2.a(appImpl.networkModule, (ys.a_2) appImpl.profileRepository.get());
                    case 81:
                        return (T) new ls.h_2(gw.c_2.a(appImpl.applicationContextModule), (hz.m0_2) appImpl.coroutineDispatcher.get());
                    case 82:
                        return (T) new cs.n_2((hz.m0_2) appImpl.coroutineDispatcher.get(), (wr.c_2) appImpl.baseRepository.get());
                    case 83:
                        return (T) new ls.k_2((cs.q_2) appImpl.deviceRepository.get(), gw.b_2.a(appImpl.applicationContextModule),
                                (ys.a_2) appImpl.profileRepository.get(), (hz.m0_2) appImpl.coroutineDispatcher.get());
                    case 84:
                        return (T) new com.mirodor.app.ui.m_2((cs.v_2) appImpl.deviceManager.get(), (SurveyHandler) appImpl.surveyHandler.get(),
                                (sr.a_2) appImpl.settingsRepository.get(), (hz.m0_2) appImpl.coroutineDispatcher.get());
                    case 85:
                        return (T) new com.mirodor.app.handlers.a_2((ct.p_2) appImpl.sessionStore.get(), (ot.a_2) appImpl.accountRepository.get(),
                                (com.squareup.moshi.Moshi) appImpl.moshi.get(), (sr.a_2) appImpl.settingsRepository.get());
                    // Each worker case returns a factory object rather than a worker. Context and
                    // WorkerParameters come from the caller of a(). The repository arguments are
                    // fetched with get() each time a worker is made, not when the factory is
                    // built.
                    case 86:
                        return (T) new y3.b_2() {
                            @Override
                            public BluetoothWorker a(Context context, WorkerParameters parameters) {
                                return new BluetoothWorker(context, parameters, (cs.q_2) appImpl.deviceRepository.get(),
                                        (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (bs.a_2) appImpl.alertManager.get(),
                                        (ur.i_2) appImpl.notificationManager.get(), (gs.a_2) appImpl.bleScanner.get(),
                                        (cs.v_2) appImpl.deviceManager.get(),
                                        (com.mirodor.app.backservices.ble.scanner.a_2) appImpl.bleScannerRepo.get());
                            }
                        };
                    case 87:
                        return (T) new y3.b_2() {
                            @Override
                            public NotifyDisconnectWorker a(Context context, WorkerParameters parameters) {
                                return new NotifyDisconnectWorker(context, parameters, (wr.c_2) appImpl.baseRepository.get(),
                                        (us.c_2) appImpl.deviceSettingsRepository.get());
                            }
                        };
                    case 88:
                        return (T) new y3.b_2() {
                            @Override
                            public NotifyWatcherStateWorker a(Context context, WorkerParameters parameters) {
                                return new NotifyWatcherStateWorker(context, parameters,
                                        (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (wr.c_2) appImpl.baseRepository.get(),
                                        (com.mirodor.app.backservices.location.triggers.u_2) appImpl.locationTriggers.get());
                            }
                        };
                    case 89:
                        return (T) new y3.b_2() {
                            @Override
                            public PublishLocationWorker a(Context context, WorkerParameters parameters) {
                                return new PublishLocationWorker(context, parameters, (wr.c_2) appImpl.baseRepository.get(),
                                        (us.c_2) appImpl.deviceSettingsRepository.get(), (cs.v_2) appImpl.deviceManager.get(),
                                        (ns.b_2) appImpl.galriVikRepository.get(), (ct.p_2) appImpl.sessionStore.get());
                            }
                        };
                    case 90:
                        return (T) new y3.b_2() {
                            @Override
                            public GalriVikWorker a(Context context, WorkerParameters parameters) {
                                return new GalriVikWorker(context, parameters, (cs.t_2) appImpl.trustedPlaceRepository.get());
                            }
                        };
                    case 91:
                        return (T) new y3.b_2() {
                            @Override
                            public UpdateUserPropertiesWorker a(Context context, WorkerParameters parameters) {
                                return new UpdateUserPropertiesWorker(context, parameters, (ct.p_2) appImpl.sessionStore.get(),
                                        (cs.q_2) appImpl.deviceRepository.get(), (sr.a_2) appImpl.settingsRepository.get());
                            }
                        };
                    // notificationHelper needs notificationBuilder (id 93), so id 93 is assigned
                    // on the line before it in initializeProvidersB. Both providers exist before
                    // either is used.
                    case 92:
                        return (T) new ks.d_2(gw.b_2.a(appImpl.applicationContextModule), (ks.b_2) appImpl.notificationBuilder.get());
                    case 93:
                        return (T) new ks.b_2(gw.b_2.a(appImpl.applicationContextModule));
                    // This argument list is the same as createAuthRepository() in content and
                    // order, 19 arguments in all. A change to the ls.c_2 constructor has to be
                    // made in both places, or the two instances will be built differently.
                    case 94:
                        return (T) new ls.c_2((cs.v_2) appImpl.deviceManager.get(), (ls.g_2) appImpl.locationStatusRepo.get(),
                                (cs.t_2) appImpl.trustedPlaceRepository.get(), (ot.a_2) appImpl.accountRepository.get(),
                                (us.c_2) appImpl.deviceSettingsRepository.get(), (ys.a_2) appImpl.profileRepository.get(),
                                (cs.q_2) appImpl.deviceRepository.get(), (FirebaseAuth) appImpl.firebaseAuth.get(),
                                (AppDatabase) appImpl.appDatabase.get(), (ps.e_2) appImpl.authenticationManager.get(),
                                (sr.a_2) appImpl.settingsRepository.get(), (SharedPreferences) appImpl.sharedPreferences.get(),
                                (ct.p_2) appImpl.sessionStore.get(), (ls.j_2) appImpl.homeSensorRepository.get(),
                                (cs.m_2) appImpl.bleDeviceRepository.get(), gw.c_2.a(appImpl.applicationContextModule),
                                (hz.m0_2) appImpl.coroutineDispatcher.get(), (JioBluetoothManager) appImpl.jioBluetoothManager.get(),
                                (ks.d_2) appImpl.notificationHelper.get());
                    // Takes no dependencies, unlike its neighbours.
                    case 95:
                        return (T) new ct.e_2();
                    case 96:
                        return (T) new ps.c_2((ot.a_2) appImpl.accountRepository.get(), gw.b_2.a(appImpl.applicationContextModule),
                                (sr.a_2) appImpl.settingsRepository.get());
                    // Takes fusedLocationClientForMap from s0_2. Both MyLocationHandler and
                    // MyLocationHandlerOneMap read this field.
                    case 97:
                        return (T) s0_2.a(appImpl.workModule, gw.c_2.a(appImpl.applicationContextModule));
                    case 98:
                        return (T) is.m_2.a(appImpl.repositoryModule, gw.c_2.a(appImpl.applicationContextModule));
                    case 99:
                        return (T) new cs.j_2((yr.q_2) appImpl.geoCodeRepository.get(), (wr.c_2) appImpl.baseRepository.get());
                    // An id with no case fails here when get() runs, not when the provider is
                    // constructed.
                    default:
                        throw new AssertionError(id);
                }
            }

            // Ids 100 and above.
            private T get1() {
                // Only ids 100 to 107 exist. Adding id 108 or higher means adding a case here, as
                // long as the id stays below 200.
                switch (id) {
                    case 100:
                        return (T) is.e0_2.a(appImpl.roomModule, (AppDatabase) appImpl.appDatabase.get());
                    case 101:
                        return (T) new cs.f_2((yr.g_2) appImpl.geoRecordRepository.get(), (wr.c_2) appImpl.baseRepository.get(),
                                (cs.v_2) appImpl.deviceManager.get());
                    case 102:
                        return (T) is.a0_2.a(appImpl.roomModule, (AppDatabase) appImpl.appDatabase.get());
                    case 103:
                        return (T) new ms.e_2((JioBluetoothManager) appImpl.jioBluetoothManager.get(),
                                (hz.m0_2) appImpl.coroutineDispatcher.get(), (us.c_2) appImpl.deviceSettingsRepository.get(),
                                (wr.c_2) appImpl.baseRepository.get(), (ot.a_2) appImpl.accountRepository.get(),
                                (ct.h_2) appImpl.userInfoRepository.get(), (bs.a_2) appImpl.alertManager.get(),
                                (ys.a_2) appImpl.profileRepository.get(), (cs.m_2) appImpl.bleDeviceRepository.get());
                    case 104:
                        return (T) new ms.c_2((JioBluetoothManager) appImpl.jioBluetoothManager.get(),
                                (hz.m0_2) appImpl.coroutineDispatcher.get(), (us.c_2) appImpl.deviceSettingsRepository.get(),
                                (wr.c_2) appImpl.baseRepository.get(), (ot.a_2) appImpl.accountRepository.get(),
                                (ys.a_2) appImpl.profileRepository.get(), (bs.a_2) appImpl.alertManager.get(),
                                (cs.m_2) appImpl.bleDeviceRepository.get());
                    case 105:
                        return (T) new cs.h_2((yr.m_2) appImpl.devicePresence.get(), (wr.c_2) appImpl.baseRepository.get(),
                                (ys.a_2) appImpl.profileRepository.get(), (hz.m0_2) appImpl.coroutineDispatcher.get());
                    case 106:
                        return (T) is.c0_2.a(appImpl.roomModule, (AppDatabase) appImpl.appDatabase.get());
                    case 107:
                        return (T) is.g_2.a(appImpl.workerModule, gw.c_2.a(appImpl.applicationContextModule));
                    default:
                        throw new AssertionError(id);
                }
            }

            /**
             * The id is split into groups of one hundred by integer division. Id 107 gives 107 /
             * 100 = 1 and goes to get1. Id 99 gives 0 and goes to get0. Id 250 gives 2 and throws
             * here before either switch runs. A negative id such as -5 also gives 0 in Java,
             * because division truncates toward zero, so it reaches get0 and throws from that
             * switch's default.
             */
            @Override
            public T get() {
                int group = id / 100;
                if (group != 0) {
                    if (group != 1) {
                        throw new AssertionError(id);
                    }
                    return get1();
                }
                return get0();
            }
        }
    }

    /**
     * Takes the Service through a() and produces a ServiceComponentImpl. Each component shares the
     * app providers of the AppComponentImpl that created this builder.
     */
    private static final class ServiceComponentBuilder implements ew.d_2 {
        private ServiceComponentBuilder(AppComponentImpl appImpl) {
            this.appImpl = appImpl;
        }

        @Override
        public ServiceComponentBuilder a(Service service) {
            this.service = jw.c_2.b(service);
            return this;
        }

        @Override
        public ur.q_2 build() {
            jw.c_2.a(this.service, Service.class);
            return new ServiceComponentImpl(appImpl, service);
        }

        private final AppComponentImpl appImpl;

        private Service service;
    }

    /**
     * The service scope. The only type it injects is JioService.
     */
    private static final class ServiceComponentImpl extends ur.q_2 {
        @Override
        public void a(JioService jioService) {
            injectJioService(jioService);
        }

        /**
         * Gives the service trackingRepository and jioBluetoothManager from the app graph. It
         * creates no providers of its own.
         */
        private JioService injectJioService(JioService instance) {
            com.mirodor.app.backservices.e_2.b(instance, (ls.q_2) appImpl.trackingRepository.get());
            com.mirodor.app.backservices.e_2.a(instance, (JioBluetoothManager) appImpl.jioBluetoothManager.get());
            return instance;
        }

        private ServiceComponentImpl(AppComponentImpl appImpl, Service service) {
            this.serviceImpl = this;
            this.appImpl = appImpl;

        }

        private final ServiceComponentImpl serviceImpl;

        private final AppComponentImpl appImpl;
    }

    /**
     * One view-model scope per SavedStateHandle. It holds a provider for each view model and
     * exposes them by class name through a(). Apart from two helpers, everything is fetched from
     * the app graph.
     */
    private static final class ViewModelComponentImpl extends t_2 {
        /**
         * The map holds 55 entries. The view model SwitchingProvider has ids 0 to 56, which is 57
         * ids, but 31 and 32 build helpers rather than view models, so 57 - 2 = 55. That is the 55
         * passed first. Each key is the view model's fully qualified class name as a literal
         * string, so renaming a view model class does not update its key.
         */
        @Override
        public Map<String, iy.a_2<androidx.lifecycle.ViewModel>> a() {
            return pa.k_2.<String, iy.a_2<androidx.lifecycle.ViewModel>>a(55).f("com.mirodor.app.ui.onboarding.login.AccountRegistrationViewModel", accountRegistrationViewModel).f("com.mirodor.app.ui.onboarding.retailer.ActivatingServiceViewModel", activatingServiceViewModel).f("com.mirodor.app.ui.notifications_settings.commute_alert.AddCommuteAlertViewModel", addCommuteAlertViewModel).f("com.mirodor.app.ui.emergency_mode.AddEmergencyContactViewModel", addEmergencyContactViewModel).f("com.mirodor.app.ui.onboarding.retailer.AddSubscriptionWebViewViewModel", addSubscriptionWebViewViewModel).f("com.mirodor.app.ui.account.buyitnow.BuyItNowViewModel", buyItNowViewModel).f("com.mirodor.app.ui.careteam.CareTeamManageViewModel", careTeamManageViewModel).f("com.mirodor.app.ui.notifications_settings.charge_alert.ChargeAlertViewModel", chargeAlertViewModel).f("com.mirodor.app.ui.notifications_settings.commute_alert.CommuteAlertsManageViewModel", commuteAlertsManageViewModel).f("com.mirodor.app.ui.emergency_mode.ConfirmInfoViewModel", confirmInfoViewModel).f("com.mirodor.app.ui.onboarding.parentalconsent.CoppaCompliancyViewModel", coppaCompliancyViewModel).f("com.mirodor.app.ui.onboarding.parentalconsent.CreditCardVerificationViewModel", creditCardVerificationViewModel).f("com.mirodor.app.ui.device_activity.DeviceActivityViewModel", deviceActivityViewModel).f("com.mirodor.app.ui.location_timeline.DummyViewModel", dummyViewModel).f("com.mirodor.app.ui.account.EditAccountProfileViewModel", editAccountProfileViewModel).f("com.mirodor.app.ui.account.EditEmailViewModel", editEmailViewModel).f("com.mirodor.app.ui.account.EditKidProfilePicturesViewModel", editKidProfilePicturesViewModel).f("com.mirodor.app.ui.account.EditOtherProfileViewModel", editOtherProfileViewModel).f("com.mirodor.app.ui.account.EditPhoneNumberViewModel", editPhoneNumberViewModel).f("com.mirodor.app.ui.dashboard.EmergencyModeViewModel", emergencyModeViewModel).f("com.mirodor.app.ui.emergency_mode.EmergencyProfileViewModel", emergencyProfileViewModel).f("com.mirodor.app.ui.onboarding.parentalconsent.GiftedViewModel", giftedViewModel).f("com.mirodor.app.ui.dashboard.HelpCenterWebViewViewModel", helpCenterWebViewViewModel).f("com.mirodor.app.ui.wifi_setup.HomeWifiHealthCheckViewModel", homeWifiHealthCheckViewModel).f("com.mirodor.app.ui.dashboard.JioDashboardViewModel", jioDashboardViewModel).f("com.mirodor.app.ui.onboarding.jiobitoobe.MirodorOobeViewModel", mirodorOobeViewModel).f("com.mirodor.app.ui.account.MirodorProfileViewModel", mirodorProfileViewModel).f("com.mirodor.app.ui.livemode.LiveModeViewModel", liveModeViewModel).f("com.mirodor.app.ui.location_timeline.LocationHistoryViewModel", locationHistoryViewModel).f("com.mirodor.app.ui.notifications_settings.message_me.MessageMeViewModel", messageMeViewModel).f("com.mirodor.app.ui.dashboard.OneMapDashboardViewModel", oneMapDashboardViewModel).f("com.mirodor.app.ui.onboarding.retailer.OrderTransferVerifyViewModel", orderTransferVerifyViewModel).f("com.mirodor.app.ui.onboarding.retailer.OrderTransferViewModel", orderTransferViewModel).f("com.mirodor.app.ui.mirodor_profile_setup.other_profile.OtherProfileViewModel", otherProfileViewModel).f("com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.PetWearerProfileViewModel", petWearerProfileViewModel).f("com.mirodor.app.ui.galrivik.PlacesViewModel", placesViewModel).f("com.mirodor.app.ui.onboarding.retailer.ScanBarcodeCameraViewModel", scanBarcodeCameraViewModel).f("com.mirodor.app.ui.onboarding.retailer.ScanBarcodeEntryViewModel", scanBarcodeEntryViewModel).f("com.mirodor.app.ui.onboarding.retailer.ScanBarcodeIntroViewModel", scanBarcodeIntroViewModel).f("com.mirodor.app.ui.onboarding.login.SignInViewModel", signInViewModel).f("com.mirodor.app.ui.onboarding.retailer.SomethingWentWrongViewModel", somethingWentWrongViewModel).f("com.mirodor.app.ui.notifications_settings.supplemental_notification.SupplementalNotificationViewModel", supplementalNotificationViewModel).f("com.mirodor.app.ui.account.upgradeplan.SuspendCancelWebViewViewModel", suspendCancelWebViewViewModel).f("com.mirodor.app.ui.notifications_settings.TrustedPlaceNotificationSettingsViewModel", trustedPlaceNotificationSettingsViewModel).f("com.mirodor.app.ui.notifications_settings.TrustedPlaceNotificationsViewModel", trustedPlaceNotificationsViewModel).f("com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileViewModel", universalWearerProfileViewModel).f("com.mirodor.app.ui.account.upgradeplan.UpgradePlanViewModel", upgradePlanViewModel).f("com.mirodor.app.ui.wifi_setup.WifiConnectViewModel", wifiConnectViewModel).f("com.mirodor.app.ui.wifi_setup.WifiEnterPasswordViewModel", wifiEnterPasswordViewModel).f("com.mirodor.app.ui.wifi_setup.WifiFenceIntroViewModel", wifiFenceIntroViewModel).f("com.mirodor.app.ui.wifi_setup.WifiFenceViewModel", wifiFenceViewModel).f("com.mirodor.app.ui.wifi_setup.WifiIntroCheckViewModel", wifiIntroCheckViewModel).f("com.mirodor.app.ui.wifi_setup.WifiSelectionViewModel", wifiSelectionViewModel).f("com.mirodor.app.ui.wifi_setup.WifiSharedViewModel", wifiSharedViewModel).f("com.mirodor.app.ui.wifi_setup.WifiStartFragmentViewModel", wifiStartFragmentViewModel).a();
        }

        /**
         * The handle is stored before initialize() runs. Ids 20, 27, 36 and 47 read this stored
         * field rather than the parameter.
         */
        private ViewModelComponentImpl(AppComponentImpl appImpl, ActivityRetainedComponentImpl activityRetainedImpl, androidx.lifecycle.SavedStateHandle savedStateHandle, aw.e_2 viewModelLifecycle) {
            // viewModelImpl must be assigned before initialize(). The providers made there copy
            // the field's value when they are constructed. If it were still null, ids 20, 27, 36
            // and 47, which read viewModelImpl.savedStateHandle, would fail. So would id 30, which
            // reads viewModelImpl.myLocationHandlerOneMap and permissionsHelper.
            this.viewModelImpl = this;
            this.appImpl = appImpl;
            this.activityRetainedImpl = activityRetainedImpl;
            this.savedStateHandle = savedStateHandle;
            initialize(savedStateHandle, viewModelLifecycle);

        }

        /**
         * The view model providers are used without a wrapper. The two helpers, ids 31 and 32, are
         * wrapped in jw.b_2.b and kept per component. That makes them the same provider wherever
         * id 30 reads them inside this component.
         */
        private void initialize(androidx.lifecycle.SavedStateHandle savedStateHandle, aw.e_2 viewModelLifecycle) {
            this.accountRegistrationViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 0);
            this.activatingServiceViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 1);
            this.addCommuteAlertViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 2);
            this.addEmergencyContactViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 3);
            this.addSubscriptionWebViewViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 4);
            this.buyItNowViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 5);
            this.careTeamManageViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 6);
            this.chargeAlertViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 7);
            this.commuteAlertsManageViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 8);
            this.confirmInfoViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 9);
            this.coppaCompliancyViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 10);
            this.creditCardVerificationViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 11);
            this.deviceActivityViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 12);
            this.dummyViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 13);
            this.editAccountProfileViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 14);
            this.editEmailViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 15);
            this.editKidProfilePicturesViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 16);
            this.editOtherProfileViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 17);
            this.editPhoneNumberViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 18);
            this.emergencyModeViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 19);
            this.emergencyProfileViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 20);
            this.giftedViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 21);
            this.helpCenterWebViewViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 22);
            this.homeWifiHealthCheckViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 23);
            this.jioDashboardViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 24);
            this.mirodorOobeViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 25);
            this.mirodorProfileViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 26);
            this.liveModeViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 27);
            this.locationHistoryViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 28);
            this.messageMeViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 29);
            // These two fields belong to this component, not to appImpl. Id 30 reads them through
            // viewModelImpl, so each ViewModelComponentImpl passes its own pair.
            this.myLocationHandlerOneMap = jw.b_2.b(new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 31));
            this.permissionsHelper = jw.b_2.b(new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 32));
            this.oneMapDashboardViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 30);
            this.orderTransferVerifyViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 33);
            this.orderTransferViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 34);
            this.otherProfileViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 35);
            this.petWearerProfileViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 36);
            this.placesViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 37);
            this.scanBarcodeCameraViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 38);
            this.scanBarcodeEntryViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 39);
            this.scanBarcodeIntroViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 40);
            this.signInViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 41);
            this.somethingWentWrongViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 42);
            this.supplementalNotificationViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 43);
            this.suspendCancelWebViewViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 44);
            this.trustedPlaceNotificationSettingsViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 45);
            this.trustedPlaceNotificationsViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 46);
            this.universalWearerProfileViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 47);
            this.upgradePlanViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 48);
            this.wifiConnectViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 49);
            this.wifiEnterPasswordViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 50);
            this.wifiFenceIntroViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 51);
            this.wifiFenceViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 52);
            this.wifiIntroCheckViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 53);
            this.wifiSelectionViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 54);
            this.wifiSharedViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 55);
            this.wifiStartFragmentViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 56);

        }

        /**
         * Builds a view model or one of the two helpers for a given id. A view model's id must
         * match its position in initialize(), and its key in a() must be its own class name.
         */
        private static final class SwitchingProvider<T> implements iy.a_2<T> {
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0:  {
                        // com.mirodor.app.ui.onboarding.login.AccountRegistrationViewModel
                        return (T) new AccountRegistrationViewModel((cs.v_2) appImpl.deviceManager.get(), (gt.a_2) appImpl.userPreferencesRepository.get(), (ct.p_2) appImpl.sessionStore.get(), (FirebaseAuth) appImpl.firebaseAuth.get(), (ys.a_2) appImpl.profileRepository.get());
                    }

                    case 1:  {
                        // com.mirodor.app.ui.onboarding.retailer.ActivatingServiceViewModel
                        return (T) new ActivatingServiceViewModel((cs.q_2) appImpl.deviceRepository.get(), (cs.v_2) appImpl.deviceManager.get(), (ys.a_2) appImpl.profileRepository.get());
                    }

                    case 2:  {
                        // com.mirodor.app.ui.notifications_settings.commute_alert.AddCommuteAlertViewModel
                        return (T) new AddCommuteAlertViewModel((us.c_2) appImpl.deviceSettingsRepository.get(), (cs.i_2) appImpl.geoStatusRepository.get(), (cs.t_2) appImpl.trustedPlaceRepository.get(), (gt.a_2) appImpl.userPreferencesRepository.get(), (ns.b_2) appImpl.galriVikRepository.get(), (cs.c_2) appImpl.careTeamRepository.get(), (cs.q_2) appImpl.deviceRepository.get(), (ys.a_2) appImpl.profileRepository.get());
                    }

                    case 3:  {
                        // com.mirodor.app.ui.emergency_mode.AddEmergencyContactViewModel
                        return (T) new AddEmergencyContactViewModel((cs.c_2) appImpl.careTeamRepository.get(), (wr.c_2) appImpl.baseRepository.get(), (ys.a_2) appImpl.profileRepository.get(), (hz.m0_2) appImpl.coroutineDispatcher.get());
                    }

                    case 4:  {
                        // com.mirodor.app.ui.onboarding.retailer.AddSubscriptionWebViewViewModel
                        return (T) new AddSubscriptionWebViewViewModel((cs.v_2) appImpl.deviceManager.get(), (ls.g_2) appImpl.locationStatusRepo.get(), (ys.a_2) appImpl.profileRepository.get(), (sr.a_2) appImpl.settingsRepository.get(), (FirebaseAuth) appImpl.firebaseAuth.get(), (ls.a_2) appImpl.authRepository.get(), (ot.a_2) appImpl.accountRepository.get());
                    }

                    case 5:  {
                        // com.mirodor.app.ui.account.buyitnow.BuyItNowViewModel
                        return (T) new BuyItNowViewModel((cs.v_2) appImpl.deviceManager.get(), (ls.g_2) appImpl.locationStatusRepo.get(), (ys.a_2) appImpl.profileRepository.get(), (sr.a_2) appImpl.settingsRepository.get(), (FirebaseAuth) appImpl.firebaseAuth.get());
                    }

                    case 6:  {
                        // com.mirodor.app.ui.careteam.CareTeamManageViewModel
                        return (T) new CareTeamManageViewModel((cs.q_2) appImpl.deviceRepository.get(), (cs.c_2) appImpl.careTeamRepository.get(), (ys.a_2) appImpl.profileRepository.get());
                    }

                    case 7:  {
                        // com.mirodor.app.ui.notifications_settings.charge_alert.ChargeAlertViewModel
                        return (T) new ChargeAlertViewModel((cs.x_2) appImpl.chargeRepository.get(), (ys.a_2) appImpl.profileRepository.get());
                    }

                    case 8:  {
                        // com.mirodor.app.ui.notifications_settings.commute_alert.CommuteAlertsManageViewModel
                        return (T) new CommuteAlertsManageViewModel((cs.i_2) appImpl.geoStatusRepository.get(), (cs.t_2) appImpl.trustedPlaceRepository.get(), (gt.a_2) appImpl.userPreferencesRepository.get(), (ys.a_2) appImpl.profileRepository.get());
                    }

                    case 9:  {
                        // com.mirodor.app.ui.emergency_mode.ConfirmInfoViewModel
                        return (T) new ConfirmInfoViewModel((us.c_2) appImpl.deviceSettingsRepository.get(), (cs.q_2) appImpl.deviceRepository.get(), (wr.c_2) appImpl.baseRepository.get(), (ys.a_2) appImpl.profileRepository.get());
                    }

                    case 10:  {
                        // com.mirodor.app.ui.onboarding.parentalconsent.CoppaCompliancyViewModel
                        return (T) new CoppaCompliancyViewModel((cs.v_2) appImpl.deviceManager.get(), (ls.a_2) appImpl.authRepository.get(), (ys.a_2) appImpl.profileRepository.get());
                    }

                    case 11:  {
                        // com.mirodor.app.ui.onboarding.parentalconsent.CreditCardVerificationViewModel
                        return (T) new CreditCardVerificationViewModel((wr.c_2) appImpl.baseRepository.get(), (ys.a_2) appImpl.profileRepository.get(), (cs.v_2) appImpl.deviceManager.get());
                    }

                    case 12:  {
                        // com.mirodor.app.ui.device_activity.DeviceActivityViewModel
                        return (T) new DeviceActivityViewModel((cs.e_2) appImpl.userActionRepository.get(), (gt.a_2) appImpl.userPreferencesRepository.get(), (ys.a_2) appImpl.profileRepository.get());
                    }

                    case 13:  {
                        // com.mirodor.app.ui.location_timeline.DummyViewModel
                        return (T) new DummyViewModel();
                    }

                    case 14:  {
                        // com.mirodor.app.ui.account.EditAccountProfileViewModel
                        return (T) new EditAccountProfileViewModel((cs.v_2) appImpl.deviceManager.get(), (ot.a_2) appImpl.accountRepository.get(), (ct.p_2) appImpl.sessionStore.get(), (ys.a_2) appImpl.profileRepository.get());
                    }

                    case 15:  {
                        // com.mirodor.app.ui.account.EditEmailViewModel
                        return (T) new EditEmailViewModel((cs.v_2) appImpl.deviceManager.get(), (ys.a_2) appImpl.profileRepository.get(), (sr.a_2) appImpl.settingsRepository.get(), (gt.a_2) appImpl.userPreferencesRepository.get(), (FirebaseAuth) appImpl.firebaseAuth.get(), (ls.a_2) appImpl.authRepository.get());
                    }

                    case 16:  {
                        // com.mirodor.app.ui.account.EditKidProfilePicturesViewModel
                        return (T) new EditKidProfilePicturesViewModel((cs.q_2) appImpl.deviceRepository.get(), (cs.v_2) appImpl.deviceManager.get(), (wr.c_2) appImpl.baseRepository.get(), (ys.a_2) appImpl.profileRepository.get(), (gt.a_2) appImpl.userPreferencesRepository.get(), (sr.a_2) appImpl.settingsRepository.get());
                    }

                    case 17:  {
                        // com.mirodor.app.ui.account.EditOtherProfileViewModel
                        return (T) new EditOtherProfileViewModel((us.c_2) appImpl.deviceSettingsRepository.get(), (cs.q_2) appImpl.deviceRepository.get(), (wr.c_2) appImpl.baseRepository.get(), (ys.a_2) appImpl.profileRepository.get(), (cs.v_2) appImpl.deviceManager.get(), (sr.a_2) appImpl.settingsRepository.get(), (gt.a_2) appImpl.userPreferencesRepository.get(), (ot.a_2) appImpl.accountRepository.get(), (com.squareup.moshi.Moshi) appImpl.moshi.get());
                    }

                    case 18:  {
                        // com.mirodor.app.ui.account.EditPhoneNumberViewModel
                        return (T) new EditPhoneNumberViewModel((cs.v_2) appImpl.deviceManager.get(), (ys.a_2) appImpl.profileRepository.get(), (sr.a_2) appImpl.settingsRepository.get(), (gt.a_2) appImpl.userPreferencesRepository.get());
                    }

                    case 19:  {
                        // com.mirodor.app.ui.dashboard.EmergencyModeViewModel
                        return (T) new EmergencyModeViewModel((us.c_2) appImpl.deviceSettingsRepository.get(), (cs.q_2) appImpl.deviceRepository.get(), (cs.v_2) appImpl.deviceManager.get(), (ys.a_2) appImpl.profileRepository.get(), (ct.p_2) appImpl.sessionStore.get(), (wr.c_2) appImpl.baseRepository.get(), (sr.a_2) appImpl.settingsRepository.get(), (gt.a_2) appImpl.userPreferencesRepository.get(), (hz.m0_2) appImpl.coroutineDispatcher.get());
                    }

                    // Receives the SavedStateHandle given to ViewModelComponentBuilder. Ids 27, 36
                    // and 47 take it the same way.
                    case 20:  {
                        // com.mirodor.app.ui.emergency_mode.EmergencyProfileViewModel
                        return (T) new EmergencyProfileViewModel((cs.q_2) appImpl.deviceRepository.get(), (wr.c_2) appImpl.baseRepository.get(), (ys.a_2) appImpl.profileRepository.get(), (cs.v_2) appImpl.deviceManager.get(), (sr.a_2) appImpl.settingsRepository.get(), (gt.a_2) appImpl.userPreferencesRepository.get(), (ct.p_2) appImpl.sessionStore.get(), viewModelImpl.savedStateHandle);
                    }

                    case 21:  {
                        // com.mirodor.app.ui.onboarding.parentalconsent.GiftedViewModel
                        return (T) new GiftedViewModel((cs.v_2) appImpl.deviceManager.get(), (ys.a_2) appImpl.profileRepository.get());
                    }

                    case 22:  {
                        // com.mirodor.app.ui.dashboard.HelpCenterWebViewViewModel
                        return (T) new HelpCenterWebViewViewModel((ot.a_2) appImpl.accountRepository.get(), (ps.b_2) appImpl.pushNotificationsRepository.get());
                    }

                    case 23:  {
                        // com.mirodor.app.ui.wifi_setup.HomeWifiHealthCheckViewModel
                        return (T) new HomeWifiHealthCheckViewModel((ns.b_2) appImpl.galriVikRepository.get(), (cs.t_2) appImpl.trustedPlaceRepository.get(), (gt.a_2) appImpl.userPreferencesRepository.get(), (rs.a_2) appImpl.bleRepository.get(), (ys.a_2) appImpl.profileRepository.get());
                    }

                    case 24:  {
                        // com.mirodor.app.ui.dashboard.JioDashboardViewModel
                        return (T) new JioDashboardViewModel((us.c_2) appImpl.deviceSettingsRepository.get(), (cs.q_2) appImpl.deviceRepository.get(), (cs.v_2) appImpl.deviceManager.get(), (ls.i_2) appImpl.homeWifiRepository.get(), (cs.t_2) appImpl.trustedPlaceRepository.get(), (ls.g_2) appImpl.locationStatusRepo.get(), (xs.b_2) appImpl.wifiTrustedStore.get(), (ct.p_2) appImpl.sessionStore.get(), (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (SurveyHandler) appImpl.surveyHandler.get(), (ot.a_2) appImpl.accountRepository.get(), (ys.a_2) appImpl.profileRepository.get(), (sr.a_2) appImpl.settingsRepository.get(), (ur.i_2) appImpl.notificationManager.get(), (gt.a_2) appImpl.userPreferencesRepository.get(), (ms.a_2) appImpl.exposureSourceA.get(), (ms.a_2) appImpl.exposureSourceB.get(), (bs.a_2) appImpl.alertManager.get(), (ct.h_2) appImpl.userInfoRepository.get(), (cs.m_2) appImpl.bleDeviceRepository.get());
                    }

                    case 25:  {
                        // com.mirodor.app.ui.onboarding.jiobitoobe.MirodorOobeViewModel
                        return (T) new MirodorOobeViewModel((cs.t_2) appImpl.trustedPlaceRepository.get(), (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (ct.p_2) appImpl.sessionStore.get(), (ns.b_2) appImpl.galriVikRepository.get(), (cs.a0_2) appImpl.commuteRepository.get(), (rs.a_2) appImpl.bleRepository.get(), (ys.a_2) appImpl.profileRepository.get(), (sr.a_2) appImpl.settingsRepository.get(), (cs.q_2) appImpl.deviceRepository.get());
                    }

                    case 26:  {
                        // com.mirodor.app.ui.account.MirodorProfileViewModel
                        return (T) new MirodorProfileViewModel((cs.q_2) appImpl.deviceRepository.get(), (ot.a_2) appImpl.accountRepository.get(), (cs.v_2) appImpl.deviceManager.get(), (ys.a_2) appImpl.profileRepository.get(), (sr.a_2) appImpl.settingsRepository.get(), (gt.a_2) appImpl.userPreferencesRepository.get());
                    }

                    case 27:  {
                        // com.mirodor.app.ui.livemode.LiveModeViewModel
                        return (T) new LiveModeViewModel((us.c_2) appImpl.deviceSettingsRepository.get(), (cs.q_2) appImpl.deviceRepository.get(), (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (ot.a_2) appImpl.accountRepository.get(), (com.squareup.moshi.Moshi) appImpl.moshi.get(), (ys.a_2) appImpl.profileRepository.get(), (qs.a_2) appImpl.locationHistoryStore.get(), viewModelImpl.savedStateHandle);
                    }

                    case 28:  {
                        // com.mirodor.app.ui.location_timeline.LocationHistoryViewModel
                        return (T) new LocationHistoryViewModel((cs.t_2) appImpl.trustedPlaceRepository.get(), (ot.a_2) appImpl.accountRepository.get(), (ys.a_2) appImpl.profileRepository.get(), (gt.a_2) appImpl.userPreferencesRepository.get(), (cs.v_2) appImpl.deviceManager.get(), (cs.q_2) appImpl.deviceRepository.get(), (cs.g_2) appImpl.presenceRepository.get());
                    }

                    case 29:  {
                        // com.mirodor.app.ui.notifications_settings.message_me.MessageMeViewModel
                        return (T) new MessageMeViewModel((cs.o_2) appImpl.deviceStatusRepo.get(), (cs.c_2) appImpl.careTeamRepository.get(), (cs.x_2) appImpl.chargeRepository.get(), (gt.a_2) appImpl.userPreferencesRepository.get(), (cs.q_2) appImpl.deviceRepository.get(), (ot.a_2) appImpl.accountRepository.get(), (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (sr.a_2) appImpl.settingsRepository.get(), (ys.a_2) appImpl.profileRepository.get());
                    }

                    // The only view model that takes both component-local helpers (ids 31 and 32)
                    // and a BluetoothAdapter. The adapter comes from appImpl.bluetoothAdapter()
                    // and is fetched again for each view model.
                    case 30:  {
                        // com.mirodor.app.ui.dashboard.OneMapDashboardViewModel
                        return (T) new OneMapDashboardViewModel((us.c_2) appImpl.deviceSettingsRepository.get(), (cs.q_2) appImpl.deviceRepository.get(), (cs.v_2) appImpl.deviceManager.get(), (ls.i_2) appImpl.homeWifiRepository.get(), (cs.t_2) appImpl.trustedPlaceRepository.get(), (ls.g_2) appImpl.locationStatusRepo.get(), (xs.b_2) appImpl.wifiTrustedStore.get(), (ct.p_2) appImpl.sessionStore.get(), (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (SurveyHandler) appImpl.surveyHandler.get(), (ot.a_2) appImpl.accountRepository.get(), (ys.a_2) appImpl.profileRepository.get(), (sr.a_2) appImpl.settingsRepository.get(), (ur.i_2) appImpl.notificationManager.get(), (bs.a_2) appImpl.alertManager.get(), (gt.a_2) appImpl.userPreferencesRepository.get(), (ct.h_2) appImpl.userInfoRepository.get(), (cs.c_2) appImpl.careTeamRepository.get(), (ls.a_2) appImpl.authRepository.get(), (ms.a_2) appImpl.exposureSourceA.get(), (ms.a_2) appImpl.exposureSourceB.get(), (cs.m_2) appImpl.bleDeviceRepository.get(), (MyLocationHandlerOneMap) viewModelImpl.myLocationHandlerOneMap.get(), (com.mirodor.app.ui.permissions.i_2) viewModelImpl.permissionsHelper.get(), appImpl.bluetoothAdapter());
                    }

                    // Uses the same argument list as MyLocationHandler in ActivityComponentImpl,
                    // including fusedLocationClientForMap. This copy belongs to the view model
                    // scope.
                    case 31:  {
                        // com.mirodor.app.handlers.location.MyLocationHandlerOneMap
                        return (T) new MyLocationHandlerOneMap(gw.c_2.a(appImpl.applicationContextModule), (cs.v_2) appImpl.deviceManager.get(), (ur.i_2) appImpl.notificationManager.get(), (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (FusedLocationProviderClient) appImpl.fusedLocationClientForMap.get());
                    }

                    case 32:  {
                        return (T) new com.mirodor.app.ui.permissions.i_2(gw.c_2.a(appImpl.applicationContextModule), (WifiManager) appImpl.wifiManager.get(), (ct.p_2) appImpl.sessionStore.get(), (sr.a_2) appImpl.settingsRepository.get());
                    }

                    case 33:  {
                        // com.mirodor.app.ui.onboarding.retailer.OrderTransferVerifyViewModel
                        return (T) new OrderTransferVerifyViewModel((wr.c_2) appImpl.baseRepository.get(), (ys.a_2) appImpl.profileRepository.get(), (cs.q_2) appImpl.deviceRepository.get());
                    }

                    case 34:  {
                        // com.mirodor.app.ui.onboarding.retailer.OrderTransferViewModel
                        return (T) new OrderTransferViewModel((wr.c_2) appImpl.baseRepository.get(), (ys.a_2) appImpl.profileRepository.get(), (sr.a_2) appImpl.settingsRepository.get());
                    }

                    case 35:  {
                        // com.mirodor.app.ui.mirodor_profile_setup.other_profile.OtherProfileViewModel
                        return (T) new OtherProfileViewModel((gt.a_2) appImpl.userPreferencesRepository.get(), (us.c_2) appImpl.deviceSettingsRepository.get(), (cs.q_2) appImpl.deviceRepository.get(), (ys.a_2) appImpl.profileRepository.get(), (cs.v_2) appImpl.deviceManager.get());
                    }

                    case 36:  {
                        // com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.PetWearerProfileViewModel
                        return (T) new PetWearerProfileViewModel((gt.a_2) appImpl.userPreferencesRepository.get(), (cs.v_2) appImpl.deviceManager.get(), (cs.q_2) appImpl.deviceRepository.get(), (ys.a_2) appImpl.profileRepository.get(), (us.c_2) appImpl.deviceSettingsRepository.get(), viewModelImpl.savedStateHandle);
                    }

                    case 37:  {
                        // com.mirodor.app.ui.galrivik.PlacesViewModel
                        return (T) new PlacesViewModel((us.c_2) appImpl.deviceSettingsRepository.get(), (cs.q_2) appImpl.deviceRepository.get(), (cs.t_2) appImpl.trustedPlaceRepository.get(), (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (ns.b_2) appImpl.galriVikRepository.get(), (ct.p_2) appImpl.sessionStore.get(), (cs.a0_2) appImpl.commuteRepository.get(), (ys.a_2) appImpl.profileRepository.get());
                    }

                    case 38:  {
                        // com.mirodor.app.ui.onboarding.retailer.ScanBarcodeCameraViewModel
                        return (T) new ScanBarcodeCameraViewModel((cs.q_2) appImpl.deviceRepository.get(), (wr.c_2) appImpl.baseRepository.get(), (ys.a_2) appImpl.profileRepository.get(), (cs.v_2) appImpl.deviceManager.get(), (sr.a_2) appImpl.settingsRepository.get());
                    }

                    case 39:  {
                        // com.mirodor.app.ui.onboarding.retailer.ScanBarcodeEntryViewModel
                        return (T) new ScanBarcodeEntryViewModel((cs.q_2) appImpl.deviceRepository.get(), (wr.c_2) appImpl.baseRepository.get(), (ys.a_2) appImpl.profileRepository.get(), (cs.v_2) appImpl.deviceManager.get(), (gt.a_2) appImpl.userPreferencesRepository.get(), (sr.a_2) appImpl.settingsRepository.get());
                    }

                    case 40:  {
                        // com.mirodor.app.ui.onboarding.retailer.ScanBarcodeIntroViewModel
                        return (T) new ScanBarcodeIntroViewModel((cs.v_2) appImpl.deviceManager.get(), (ys.a_2) appImpl.profileRepository.get(), (sr.a_2) appImpl.settingsRepository.get());
                    }

                    case 41:  {
                        // com.mirodor.app.ui.onboarding.login.SignInViewModel
                        return (T) new SignInViewModel((gt.a_2) appImpl.userPreferencesRepository.get());
                    }

                    case 42:  {
                        // com.mirodor.app.ui.onboarding.retailer.SomethingWentWrongViewModel
                        return (T) new SomethingWentWrongViewModel((cs.q_2) appImpl.deviceRepository.get(), (ys.a_2) appImpl.profileRepository.get(), (cs.v_2) appImpl.deviceManager.get(), (gt.a_2) appImpl.userPreferencesRepository.get());
                    }

                    case 43:  {
                        // com.mirodor.app.ui.notifications_settings.supplemental_notification.SupplementalNotificationViewModel
                        return (T) new SupplementalNotificationViewModel((cs.x_2) appImpl.chargeRepository.get(), (cs.q_2) appImpl.deviceRepository.get(), (cs.v_2) appImpl.deviceManager.get(), (gt.a_2) appImpl.userPreferencesRepository.get(), (ys.a_2) appImpl.profileRepository.get());
                    }

                    case 44:  {
                        // com.mirodor.app.ui.account.upgradeplan.SuspendCancelWebViewViewModel
                        return (T) new SuspendCancelWebViewViewModel((cs.v_2) appImpl.deviceManager.get(), (FirebaseAuth) appImpl.firebaseAuth.get(), (ps.b_2) appImpl.pushNotificationsRepository.get());
                    }

                    case 45:  {
                        // com.mirodor.app.ui.notifications_settings.TrustedPlaceNotificationSettingsViewModel
                        return (T) new TrustedPlaceNotificationSettingsViewModel((cs.q_2) appImpl.deviceRepository.get(), (ls.q_2) appImpl.trackingRepository.get(), (cs.t_2) appImpl.trustedPlaceRepository.get(), (gt.a_2) appImpl.userPreferencesRepository.get(), (cs.x_2) appImpl.chargeRepository.get(), (ot.a_2) appImpl.accountRepository.get(), (ys.a_2) appImpl.profileRepository.get());
                    }

                    case 46:  {
                        // com.mirodor.app.ui.notifications_settings.TrustedPlaceNotificationsViewModel
                        return (T) new TrustedPlaceNotificationsViewModel((us.c_2) appImpl.deviceSettingsRepository.get(), (cs.q_2) appImpl.deviceRepository.get(), (cs.v_2) appImpl.deviceManager.get(), (cs.t_2) appImpl.trustedPlaceRepository.get(), (cs.o_2) appImpl.deviceStatusRepo.get(), (cs.x_2) appImpl.chargeRepository.get(), (ls.q_2) appImpl.trackingRepository.get(), (gt.a_2) appImpl.userPreferencesRepository.get(), (ot.a_2) appImpl.accountRepository.get(), (ys.a_2) appImpl.profileRepository.get());
                    }

                    case 47:  {
                        // com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileViewModel
                        return (T) new UniversalWearerProfileViewModel((cs.v_2) appImpl.deviceManager.get(), (ys.a_2) appImpl.profileRepository.get(), (gt.a_2) appImpl.userPreferencesRepository.get(), (cs.q_2) appImpl.deviceRepository.get(), (us.c_2) appImpl.deviceSettingsRepository.get(), (sr.a_2) appImpl.settingsRepository.get(), viewModelImpl.savedStateHandle);
                    }

                    case 48:  {
                        // com.mirodor.app.ui.account.upgradeplan.UpgradePlanViewModel
                        return (T) new UpgradePlanViewModel((cs.v_2) appImpl.deviceManager.get(), (ls.g_2) appImpl.locationStatusRepo.get(), (ys.a_2) appImpl.profileRepository.get(), (sr.a_2) appImpl.settingsRepository.get(), (ot.a_2) appImpl.accountRepository.get(), (gt.a_2) appImpl.userPreferencesRepository.get());
                    }

                    case 49:  {
                        // com.mirodor.app.ui.wifi_setup.WifiConnectViewModel
                        return (T) new WifiConnectViewModel((cs.t_2) appImpl.trustedPlaceRepository.get(), (cs.a0_2) appImpl.commuteRepository.get(), (gt.a_2) appImpl.userPreferencesRepository.get(), (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (ns.b_2) appImpl.galriVikRepository.get(), (rs.a_2) appImpl.bleRepository.get(), (ys.a_2) appImpl.profileRepository.get(), (sr.a_2) appImpl.settingsRepository.get());
                    }

                    case 50:  {
                        // com.mirodor.app.ui.wifi_setup.WifiEnterPasswordViewModel
                        return (T) new WifiEnterPasswordViewModel();
                    }

                    case 51:  {
                        // com.mirodor.app.ui.wifi_setup.WifiFenceIntroViewModel
                        return (T) new WifiFenceIntroViewModel((cs.t_2) appImpl.trustedPlaceRepository.get(), (ys.a_2) appImpl.profileRepository.get(), (sr.a_2) appImpl.settingsRepository.get());
                    }

                    case 52:  {
                        // com.mirodor.app.ui.wifi_setup.WifiFenceViewModel
                        return (T) new WifiFenceViewModel((cs.t_2) appImpl.trustedPlaceRepository.get(), (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (rs.a_2) appImpl.bleRepository.get(), (cs.q_2) appImpl.deviceRepository.get(), (ys.a_2) appImpl.profileRepository.get(), (sr.a_2) appImpl.settingsRepository.get(), (gt.a_2) appImpl.userPreferencesRepository.get());
                    }

                    case 53:  {
                        // com.mirodor.app.ui.wifi_setup.WifiIntroCheckViewModel
                        return (T) new WifiIntroCheckViewModel((us.c_2) appImpl.deviceSettingsRepository.get(), (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (cs.t_2) appImpl.trustedPlaceRepository.get(), (ys.a_2) appImpl.profileRepository.get(), (rs.a_2) appImpl.bleRepository.get(), (ns.b_2) appImpl.galriVikRepository.get(), (sr.a_2) appImpl.settingsRepository.get());
                    }

                    case 54:  {
                        // com.mirodor.app.ui.wifi_setup.WifiSelectionViewModel
                        return (T) new WifiSelectionViewModel((JioBluetoothManager) appImpl.jioBluetoothManager.get(), (cs.t_2) appImpl.trustedPlaceRepository.get(), (gt.a_2) appImpl.userPreferencesRepository.get(), (ys.a_2) appImpl.profileRepository.get());
                    }

                    case 55:  {
                        // com.mirodor.app.ui.wifi_setup.WifiSharedViewModel
                        return (T) new WifiSharedViewModel();
                    }

                    case 56:  {
                        // com.mirodor.app.ui.wifi_setup.WifiStartFragmentViewModel
                        return (T) new WifiStartFragmentViewModel((cs.t_2) appImpl.trustedPlaceRepository.get(), (ys.a_2) appImpl.profileRepository.get(), (rs.a_2) appImpl.bleRepository.get(), (gt.a_2) appImpl.userPreferencesRepository.get());
                    }

                    // Ids outside 0 to 56 reach this line. 31 and 32 are valid even though no view
                    // model has those ids.
                    default: throw new AssertionError(id);
                }
            }
            SwitchingProvider(AppComponentImpl appImpl, ActivityRetainedComponentImpl activityRetainedImpl, ViewModelComponentImpl viewModelImpl, int id) {
                this.appImpl = appImpl;
                this.activityRetainedImpl = activityRetainedImpl;
                this.viewModelImpl = viewModelImpl;
                this.id = id;
            }

            private final AppComponentImpl appImpl;

            private final ActivityRetainedComponentImpl activityRetainedImpl;

            private final ViewModelComponentImpl viewModelImpl;

            private final int id;
        }

        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl activityRetainedImpl;

        private final ViewModelComponentImpl viewModelImpl;

        private iy.a_2<AccountRegistrationViewModel> accountRegistrationViewModel;

        private iy.a_2<ActivatingServiceViewModel> activatingServiceViewModel;

        private iy.a_2<AddCommuteAlertViewModel> addCommuteAlertViewModel;

        private iy.a_2<AddEmergencyContactViewModel> addEmergencyContactViewModel;

        private iy.a_2<AddSubscriptionWebViewViewModel> addSubscriptionWebViewViewModel;

        private iy.a_2<BuyItNowViewModel> buyItNowViewModel;

        private iy.a_2<CareTeamManageViewModel> careTeamManageViewModel;

        private iy.a_2<ChargeAlertViewModel> chargeAlertViewModel;

        private iy.a_2<CommuteAlertsManageViewModel> commuteAlertsManageViewModel;

        private iy.a_2<ConfirmInfoViewModel> confirmInfoViewModel;

        private iy.a_2<CoppaCompliancyViewModel> coppaCompliancyViewModel;

        private iy.a_2<CreditCardVerificationViewModel> creditCardVerificationViewModel;

        private iy.a_2<DeviceActivityViewModel> deviceActivityViewModel;

        private iy.a_2<DummyViewModel> dummyViewModel;

        private iy.a_2<EditAccountProfileViewModel> editAccountProfileViewModel;

        private iy.a_2<EditEmailViewModel> editEmailViewModel;

        private iy.a_2<EditKidProfilePicturesViewModel> editKidProfilePicturesViewModel;

        private iy.a_2<EditOtherProfileViewModel> editOtherProfileViewModel;

        private iy.a_2<EditPhoneNumberViewModel> editPhoneNumberViewModel;

        private iy.a_2<EmergencyModeViewModel> emergencyModeViewModel;

        private iy.a_2<EmergencyProfileViewModel> emergencyProfileViewModel;

        private iy.a_2<GiftedViewModel> giftedViewModel;

        private iy.a_2<HelpCenterWebViewViewModel> helpCenterWebViewViewModel;

        private iy.a_2<HomeWifiHealthCheckViewModel> homeWifiHealthCheckViewModel;

        private iy.a_2<JioDashboardViewModel> jioDashboardViewModel;

        private iy.a_2<MirodorOobeViewModel> mirodorOobeViewModel;

        private iy.a_2<MirodorProfileViewModel> mirodorProfileViewModel;

        private iy.a_2<LiveModeViewModel> liveModeViewModel;

        private iy.a_2<LocationHistoryViewModel> locationHistoryViewModel;

        private iy.a_2<MessageMeViewModel> messageMeViewModel;

        private iy.a_2<MyLocationHandlerOneMap> myLocationHandlerOneMap;

        private iy.a_2<com.mirodor.app.ui.permissions.i_2> permissionsHelper;

        private iy.a_2<OneMapDashboardViewModel> oneMapDashboardViewModel;

        private iy.a_2<OrderTransferVerifyViewModel> orderTransferVerifyViewModel;

        private iy.a_2<OrderTransferViewModel> orderTransferViewModel;

        private iy.a_2<OtherProfileViewModel> otherProfileViewModel;

        private iy.a_2<PetWearerProfileViewModel> petWearerProfileViewModel;

        private iy.a_2<PlacesViewModel> placesViewModel;

        private iy.a_2<ScanBarcodeCameraViewModel> scanBarcodeCameraViewModel;

        private iy.a_2<ScanBarcodeEntryViewModel> scanBarcodeEntryViewModel;

        private iy.a_2<ScanBarcodeIntroViewModel> scanBarcodeIntroViewModel;

        private iy.a_2<SignInViewModel> signInViewModel;

        private iy.a_2<SomethingWentWrongViewModel> somethingWentWrongViewModel;

        private iy.a_2<SupplementalNotificationViewModel> supplementalNotificationViewModel;

        private iy.a_2<SuspendCancelWebViewViewModel> suspendCancelWebViewViewModel;

        private iy.a_2<TrustedPlaceNotificationSettingsViewModel> trustedPlaceNotificationSettingsViewModel;

        private iy.a_2<TrustedPlaceNotificationsViewModel> trustedPlaceNotificationsViewModel;

        private iy.a_2<UniversalWearerProfileViewModel> universalWearerProfileViewModel;

        private iy.a_2<UpgradePlanViewModel> upgradePlanViewModel;

        private iy.a_2<WifiConnectViewModel> wifiConnectViewModel;

        private iy.a_2<WifiEnterPasswordViewModel> wifiEnterPasswordViewModel;

        private iy.a_2<WifiFenceIntroViewModel> wifiFenceIntroViewModel;

        private iy.a_2<WifiFenceViewModel> wifiFenceViewModel;

        private iy.a_2<WifiIntroCheckViewModel> wifiIntroCheckViewModel;

        private iy.a_2<WifiSelectionViewModel> wifiSelectionViewModel;

        private iy.a_2<WifiSharedViewModel> wifiSharedViewModel;

        private iy.a_2<WifiStartFragmentViewModel> wifiStartFragmentViewModel;

        private final androidx.lifecycle.SavedStateHandle savedStateHandle;
    }

    /**
     * Takes no inputs. build() returns a new retained component that shares this builder's
     * AppComponentImpl.
     */
    private static final class ActivityRetainedComponentBuilder implements ew.b_2 {
        @Override
        public ur.o_2 build() {
            return new ActivityRetainedComponentImpl(appImpl);
        }

        private ActivityRetainedComponentBuilder(AppComponentImpl appImpl) {
            this.appImpl = appImpl;

        }

        private final AppComponentImpl appImpl;
    }

    /**
     * The scope between the app and an activity. Activity builders made here pass along both
     * appImpl and this component.
     */
    private static final class ActivityRetainedComponentImpl extends ur.o_2 {
        @Override
        public ew.a_2 a() {
            return new ActivityComponentBuilder(appImpl, activityRetainedImpl);
        }

        /**
         * Returns what lifecycleProvider yields. That provider is wrapped in jw.b_2.b and belongs
         * to this component.
         */
        @Override
        public aw.a_2 b() {
            return lifecycleProvider.get();
        }

        private ActivityRetainedComponentImpl(AppComponentImpl appImpl) {
            // Assigned before initialize(), so the provider made there captures this component and
            // not null.
            this.activityRetainedImpl = this;
            this.appImpl = appImpl;
            initialize();

        }

        private void initialize() {
            this.lifecycleProvider = jw.b_2.b(new SwitchingProvider<>(appImpl, activityRetainedImpl, 0));
        }

        /**
         * Has a single id, 0.
         */
        private static final class SwitchingProvider<T> implements iy.a_2<T> {
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0:  {
                        return (T) dagger.hilt.android.internal.managers.c_2.a();
                    }

                    default: throw new AssertionError(id);
                }
            }
            SwitchingProvider(AppComponentImpl appImpl, ActivityRetainedComponentImpl activityRetainedImpl, int id) {
                this.appImpl = appImpl;
                this.activityRetainedImpl = activityRetainedImpl;
                this.id = id;
            }

            private final AppComponentImpl appImpl;

            private final ActivityRetainedComponentImpl activityRetainedImpl;

            private final int id;
        }

        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl activityRetainedImpl;

        private iy.a_2<aw.a_2> lifecycleProvider;
    }

    /**
     * Takes the Activity through a(). build() passes the stored activity on to
     * ActivityComponentImpl.
     */
    private static final class ActivityComponentBuilder implements ew.a_2 {
        @Override
        public ActivityComponentBuilder a(Activity activity) {
            this.activity = jw.c_2.b(activity);
            return this;
        }

        @Override
        public ur.n_2 build() {
            jw.c_2.a(this.activity, Activity.class);
            return new ActivityComponentImpl(appImpl, activityRetainedImpl, activity);
        }

        private ActivityComponentBuilder(AppComponentImpl appImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
            this.appImpl = appImpl;
            this.activityRetainedImpl = activityRetainedImpl;
        }

        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl activityRetainedImpl;

        private Activity activity;
    }

    /**
     * The per-activity scope. It injects JioMainActivity and creates the fragment, view and view
     * model builders. It holds the activity-level myLocationHandler and activityHelper providers.
     */
    private static final class ActivityComponentImpl extends ur.n_2 {
        @Override
        public void d(JioMainActivity jioMainActivity) {
            injectJioMainActivity(jioMainActivity);
        }

        @Override
        public ew.f_2 e() {
            return new ViewModelComponentBuilder(appImpl, activityRetainedImpl);
        }

        @Override
        public ew.c_2 f() {
            return new FragmentComponentBuilder(appImpl, activityRetainedImpl, activityImpl);
        }

        @Override
        public ew.e_2 c() {
            return new ViewComponentBuilder(appImpl, activityRetainedImpl, activityImpl);
        }

        /**
         * Pairs the key set from b() with a new ViewModelComponentBuilder on every call.
         * FragmentComponentImpl.a() forwards here, so a fragment gets the same key set as its
         * activity.
         */
        @Override
        public fw.a_2.c_2 a() {
            return fw.b_2.a(b(), new ViewModelComponentBuilder(appImpl, activityRetainedImpl));
        }

        @Override
        public Set<String> b() {
            // This passes 6 leading values plus an array of 49, giving 55 values in all. That
            // matches the 55 keys in ViewModelComponentImpl.a(). The packages also appear in the
            // same order as those keys, from onboarding.login down to wifi_setup. When a view
            // model is added to or removed from that map, this list has to change in the same
            // place.
            return pa.l_2.x(com.mirodor.app.ui.onboarding.login.l_2.a(), com.mirodor.app.ui.onboarding.retailer.h_2.a(),
                    com.mirodor.app.ui.notifications_settings.commute_alert.g0_2.a(),
                    com.mirodor.app.ui.emergency_mode.b_2.a(), com.mirodor.app.ui.onboarding.retailer.s_2.a(),
                    com.mirodor.app.ui.account.buyitnow.m_2.a(),
                    new String[]{com.mirodor.app.ui.careteam.l0_2.a(),
                    com.mirodor.app.ui.notifications_settings.charge_alert.g_2.a(),
                    com.mirodor.app.ui.notifications_settings.commute_alert.t0_2.a(),
                    com.mirodor.app.ui.emergency_mode.g_2.a(), com.mirodor.app.ui.onboarding.parentalconsent.k_2.a(),
                    com.mirodor.app.ui.onboarding.parentalconsent.u_2.a(), com.mirodor.app.ui.device_activity.f_2.a(),
                    com.mirodor.app.ui.location_timeline.b_2.a(), com.mirodor.app.ui.account.e0_2.a(),
                    com.mirodor.app.ui.account.k0_2.a(), com.mirodor.app.ui.account.r0_2.a(),
                    com.mirodor.app.ui.account.d1_2.a(), com.mirodor.app.ui.account.l1_2.a(),
                    com.mirodor.app.ui.dashboard.h_2.a(), com.mirodor.app.ui.emergency_mode.o_2.a(),
                    com.mirodor.app.ui.onboarding.parentalconsent.a0_2.a(), com.mirodor.app.ui.dashboard.m_2.a(),
                    com.mirodor.app.ui.wifi_setup.s_2.a(), com.mirodor.app.ui.dashboard.b1_2.a(),
                    com.mirodor.app.ui.onboarding.jiobitoobe.n_2.a(), q2_2.a(), com.mirodor.app.ui.livemode.b0_2.a(),
                    com.mirodor.app.ui.location_timeline.z_2.a(),
                    com.mirodor.app.ui.notifications_settings.message_me.x_2.a(), com.mirodor.app.ui.dashboard.n1_2.a(),
                    com.mirodor.app.ui.onboarding.retailer.r0_2.a(), com.mirodor.app.ui.onboarding.retailer.t0_2.a(),
                    com.mirodor.app.ui.mirodor_profile_setup.other_profile.x_2.a(),
                    com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.j_2.a(),
                    com.mirodor.app.ui.galrivik.o0_2.a(), com.mirodor.app.ui.onboarding.retailer.l1_2.a(), y1_2.a(),
                    j2_2.a(), com.mirodor.app.ui.onboarding.login.k1_2.a(), l2_2.a(),
                    com.mirodor.app.ui.notifications_settings.supplemental_notification.l_2.a(),
                    com.mirodor.app.ui.account.upgradeplan.j_2.a(), com.mirodor.app.ui.notifications_settings.h_2.a(),
                    com.mirodor.app.ui.notifications_settings.o_2.a(),
                    com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.i_2.a(),
                    com.mirodor.app.ui.account.upgradeplan.a0_2.a(), com.mirodor.app.ui.wifi_setup.d0_2.a(),
                    com.mirodor.app.ui.wifi_setup.j0_2.a(), com.mirodor.app.ui.wifi_setup.y0_2.a(),
                    com.mirodor.app.ui.wifi_setup.a1_2.a(), com.mirodor.app.ui.wifi_setup.g1_2.a(), v1_2.a(), x1_2.a(),
                    c2_2.a()});
        }

        /**
         * Sets eleven members. They are all taken from the app graph; none come from this activity
         * scope.
         */
        private JioMainActivity injectJioMainActivity(JioMainActivity instance) {
            com.mirodor.app.ui.r_2.k(instance, (cs.q_2) appImpl.deviceRepository.get());
            com.mirodor.app.ui.r_2.d(instance, (ot.a_2) appImpl.accountRepository.get());
            com.mirodor.app.ui.r_2.i(instance, (com.squareup.moshi.Moshi) appImpl.moshi.get());
            com.mirodor.app.ui.r_2.j(instance, (ws.b_2) appImpl.wifiSetupManager.get());
            com.mirodor.app.ui.r_2.b(instance, (rs.a_2) appImpl.bleRepository.get());
            com.mirodor.app.ui.r_2.a(instance, (ls.a_2) appImpl.authRepository.get());
            com.mirodor.app.ui.r_2.g(instance, (JioBluetoothManager) appImpl.jioBluetoothManager.get());
            com.mirodor.app.ui.r_2.e(instance, (ur.i_2) appImpl.notificationManager.get());
            com.mirodor.app.ui.r_2.f(instance, (ls.d_2) appImpl.permissionChecker.get());
            com.mirodor.app.ui.r_2.c(instance, (ks.d_2) appImpl.notificationHelper.get());
            com.mirodor.app.ui.r_2.h(instance, (ct.h_2) appImpl.userInfoRepository.get());
            return instance;
        }

        private ActivityComponentImpl(AppComponentImpl appImpl, ActivityRetainedComponentImpl activityRetainedImpl, Activity activity) {
            // Assigned before initialize(), so the two providers made there capture this component
            // and not null.
            this.activityImpl = this;
            this.appImpl = appImpl;
            this.activityRetainedImpl = activityRetainedImpl;

            initialize(activity);
        }

        /**
         * The activity parameter is not stored. The two providers read only appImpl fields.
         */
        private void initialize(Activity activity) {
            this.myLocationHandler = jw.b_2.b(new SwitchingProvider<>(appImpl, activityRetainedImpl, activityImpl, 0));
            this.activityHelper = jw.b_2.b(new SwitchingProvider<>(appImpl, activityRetainedImpl, activityImpl, 1));
        }

        private iy.a_2<MyLocationHandler> myLocationHandler;

        private iy.a_2<com.mirodor.app.ui.t_2> activityHelper;

        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl activityRetainedImpl;

        private final ActivityComponentImpl activityImpl;

        /**
         * Builds the activity-scoped helpers. Id 0 uses the same arguments as id 31 in the view
         * model scope.
         */
        private static final class SwitchingProvider<T> implements iy.a_2<T> {
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0:  {
                        // com.mirodor.app.handlers.location.MyLocationHandler
                        return (T) new MyLocationHandler(gw.c_2.a(appImpl.applicationContextModule), (cs.v_2) appImpl.deviceManager.get(), (ur.i_2) appImpl.notificationManager.get(), (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (FusedLocationProviderClient) appImpl.fusedLocationClientForMap.get());
                    }

                    case 1:  {
                        return (T) new com.mirodor.app.ui.t_2(gw.c_2.a(appImpl.applicationContextModule), (hz.m0_2) appImpl.coroutineDispatcher.get());
                    }

                    default: throw new AssertionError(id);
                }
            }
            SwitchingProvider(AppComponentImpl appImpl, ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl, int id) {
                this.appImpl = appImpl;
                this.activityRetainedImpl = activityRetainedImpl;
                this.activityImpl = activityImpl;
                this.id = id;
            }

            private final AppComponentImpl appImpl;

            private final ActivityRetainedComponentImpl activityRetainedImpl;

            private final ActivityComponentImpl activityImpl;

            private final int id;
        }
    }

    /**
     * Takes the Fragment through a(). build() passes the stored fragment on to
     * FragmentComponentImpl.
     */
    private static final class FragmentComponentBuilder implements ew.c_2 {
        @Override
        public FragmentComponentBuilder a(Fragment fragment) {
            this.fragment = jw.c_2.b(fragment);
            return this;
        }

        @Override
        public ur.p_2 build() {
            jw.c_2.a(this.fragment, Fragment.class);
            return new FragmentComponentImpl(appImpl, activityRetainedImpl, activityImpl, fragment);
        }

        private FragmentComponentBuilder(AppComponentImpl appImpl, ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl) {
            this.appImpl = appImpl;
            this.activityRetainedImpl = activityRetainedImpl;
            this.activityImpl = activityImpl;
        }

        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl activityRetainedImpl;

        private final ActivityComponentImpl activityImpl;

        private Fragment fragment;
    }

    /**
     * The per-fragment scope. Most members come from the app graph. Only JioDashboardFragment and
     * OneMapDashboardFragment also take something from activityImpl.
     */
    private static final class FragmentComponentImpl extends ur.p_2 {
        private FragmentComponentImpl(AppComponentImpl appImpl, ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl, Fragment fragment) {
            this.fragmentImpl = this;
            this.appImpl = appImpl;
            this.activityRetainedImpl = activityRetainedImpl;
            this.activityImpl = activityImpl;


        }

        private PetWearerProfileFragment injectPetWearerProfileFragment(PetWearerProfileFragment instance) {
            com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.f_2.a(instance, (ps.b_2) appImpl.pushNotificationsRepository.get());
            return instance;
        }

        private PlacesAutocompleteFragment injectPlacesAutocompleteFragment(PlacesAutocompleteFragment instance) {
            com.mirodor.app.ui.galrivik.t_2.a(instance, (ns.b_2) appImpl.galriVikRepository.get());
            return instance;
        }

        private com.mirodor.app.ui.galrivik.k0_2 injectGalriVikView(com.mirodor.app.ui.galrivik.k0_2 instance) {
            com.mirodor.app.ui.galrivik.m0_2.c(instance, (us.c_2) appImpl.deviceSettingsRepository.get());
            com.mirodor.app.ui.galrivik.m0_2.b(instance, (ot.a_2) appImpl.accountRepository.get());
            com.mirodor.app.ui.galrivik.m0_2.a(instance, (sr.a_2) appImpl.settingsRepository.get());
            return instance;
        }

        private ScanBarcodeCameraFragment injectScanBarcodeCameraFragment(ScanBarcodeCameraFragment instance) {
            com.mirodor.app.ui.onboarding.retailer.g1_2.a(instance, (ps.b_2) appImpl.pushNotificationsRepository.get());
            return instance;
        }

        private ScanBarcodeEntryFragment injectScanBarcodeEntryFragment(ScanBarcodeEntryFragment instance) {
            w1_2.a(instance, (ps.b_2) appImpl.pushNotificationsRepository.get());
            w1_2.b(instance, (ot.a_2) appImpl.accountRepository.get());
            return instance;
        }

        private ScanBarcodeIntroFragment injectScanBarcodeIntroFragment(ScanBarcodeIntroFragment instance) {
            // This call uses createAuthRepository(), which builds a new ls.c_2, instead of
            // appImpl.authRepository.get(), which every other fragment here uses. So this
            // fragment's ls.c_2 is a separate instance from the one held by the authRepository
            // provider.
            h2_2.b(instance, appImpl.createAuthRepository());
            h2_2.a(instance, (sr.a_2) appImpl.settingsRepository.get());
            h2_2.c(instance, (ys.a_2) appImpl.profileRepository.get());
            h2_2.e(instance, (ls.q_2) appImpl.trackingRepository.get());
            h2_2.d(instance, (ot.a_2) appImpl.accountRepository.get());
            return instance;
        }

        private SetRangeFragment injectSetRangeFragment(SetRangeFragment instance) {
            com.mirodor.app.ui.dashboard.w1_2.b(instance, (JioBluetoothManager) appImpl.jioBluetoothManager.get());
            com.mirodor.app.ui.dashboard.w1_2.a(instance, (sr.a_2) appImpl.settingsRepository.get());
            return instance;
        }

        private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
            s1_2.f(instance, (ct.p_2) appImpl.sessionStore.get());
            s1_2.e(instance, (ot.a_2) appImpl.accountRepository.get());
            s1_2.g(instance, (ls.q_2) appImpl.trackingRepository.get());
            s1_2.a(instance, (sr.a_2) appImpl.settingsRepository.get());
            s1_2.b(instance, (ls.a_2) appImpl.authRepository.get());
            s1_2.d(instance, (ps.b_2) appImpl.pushNotificationsRepository.get());
            s1_2.c(instance, (ls.d_2) appImpl.permissionChecker.get());
            return instance;
        }

        private SetupCompleteFragment injectSetupCompleteFragment(SetupCompleteFragment instance) {
            com.mirodor.app.ui.onboarding.jiobitoobe.t0_2.a(instance, (ot.a_2) appImpl.accountRepository.get());
            com.mirodor.app.ui.onboarding.jiobitoobe.t0_2.b(instance, (hs.c_2) appImpl.locationTriggerManager.get());
            return instance;
        }

        private SignInFragment injectSignInFragment(SignInFragment instance) {
            com.mirodor.app.ui.onboarding.login.i1_2.b(instance, (ls.a_2) appImpl.authRepository.get());
            com.mirodor.app.ui.onboarding.login.i1_2.a(instance, (sr.a_2) appImpl.settingsRepository.get());
            com.mirodor.app.ui.onboarding.login.i1_2.c(instance, (ps.b_2) appImpl.pushNotificationsRepository.get());
            com.mirodor.app.ui.onboarding.login.i1_2.d(instance, (FirebaseAuth) appImpl.firebaseAuth.get());
            return instance;
        }

        private SomethingWentWrongFragment injectSomethingWentWrongFragment(SomethingWentWrongFragment instance) {
            com.mirodor.app.ui.onboarding.parentalconsent.m0_2.b(instance, (ps.b_2) appImpl.pushNotificationsRepository.get());
            com.mirodor.app.ui.onboarding.parentalconsent.m0_2.a(instance, (ls.a_2) appImpl.authRepository.get());
            com.mirodor.app.ui.onboarding.parentalconsent.m0_2.c(instance, (ys.a_2) appImpl.profileRepository.get());
            return instance;
        }

        private SurveyWebViewFragment injectSurveyWebViewFragment(SurveyWebViewFragment instance) {
            com.mirodor.app.ui.survey.e_2.c(instance, (cs.v_2) appImpl.deviceManager.get());
            com.mirodor.app.ui.survey.e_2.b(instance, (SurveyHandler) appImpl.surveyHandler.get());
            com.mirodor.app.ui.survey.e_2.a(instance, (sr.a_2) appImpl.settingsRepository.get());
            return instance;
        }

        private TileRedirectFragment injectTileRedirectFragment(TileRedirectFragment instance) {
            n2_2.b(instance, (ot.a_2) appImpl.accountRepository.get());
            n2_2.a(instance, (sr.a_2) appImpl.settingsRepository.get());
            return instance;
        }

        private TrustedPlaceNotificationsFragment injectTrustedPlaceNotificationsFragment(TrustedPlaceNotificationsFragment instance) {
            com.mirodor.app.ui.notifications_settings.m_2.a(instance, (sr.a_2) appImpl.settingsRepository.get());
            return instance;
        }

        private GalriVikManageFragment injectGalriVikManageFragment(GalriVikManageFragment instance) {
            com.mirodor.app.ui.galrivik.z0_2.a(instance, (sr.a_2) appImpl.settingsRepository.get());
            return instance;
        }

        private AboutFragment injectAboutFragment(AboutFragment instance) {
            com.mirodor.app.ui.settings.i_2.a(instance, (ot.a_2) appImpl.accountRepository.get());
            com.mirodor.app.ui.settings.i_2.b(instance, (cs.q_2) appImpl.deviceRepository.get());
            return instance;
        }

        private GalriVikMapFragment injectGalriVikMapFragment(GalriVikMapFragment instance) {
            com.mirodor.app.ui.galrivik.h1_2.c(instance, (ns.b_2) appImpl.galriVikRepository.get());
            com.mirodor.app.ui.galrivik.h1_2.a(instance, (sr.a_2) appImpl.settingsRepository.get());
            com.mirodor.app.ui.galrivik.h1_2.b(instance, (ys.a_2) appImpl.profileRepository.get());
            return instance;
        }

        private AccountProfileAddPicFragment injectAccountProfileAddPicFragment(AccountProfileAddPicFragment instance) {
            com.mirodor.app.ui.onboarding.e_2.a(instance, (FirebaseAuth) appImpl.firebaseAuth.get());
            return instance;
        }

        private UniversalWearerProfileFragment injectUniversalWearerProfileFragment(UniversalWearerProfileFragment instance) {
            com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.f_2.a(instance, (ps.b_2) appImpl.pushNotificationsRepository.get());
            return instance;
        }

        private AccountProfileFragment injectAccountProfileFragment(AccountProfileFragment instance) {
            com.mirodor.app.ui.onboarding.i_2.a(instance, (ot.a_2) appImpl.accountRepository.get());
            com.mirodor.app.ui.onboarding.i_2.b(instance, (FirebaseAuth) appImpl.firebaseAuth.get());
            return instance;
        }

        private UpgradePlanFragment injectUpgradePlanFragment(UpgradePlanFragment instance) {
            com.mirodor.app.ui.account.upgradeplan.t_2.a(instance, (ps.b_2) appImpl.pushNotificationsRepository.get());
            com.mirodor.app.ui.account.upgradeplan.t_2.b(instance, (FirebaseAuth) appImpl.firebaseAuth.get());
            return instance;
        }

        private AccountRegistrationFragment injectAccountRegistrationFragment(AccountRegistrationFragment instance) {
            com.mirodor.app.ui.onboarding.login.f_2.a(instance, (ls.a_2) appImpl.authRepository.get());
            return instance;
        }

        private UpgradePlanSuccessFragment injectUpgradePlanSuccessFragment(UpgradePlanSuccessFragment instance) {
            com.mirodor.app.ui.account.upgradeplan.x_2.e(instance, (cs.v_2) appImpl.deviceManager.get());
            com.mirodor.app.ui.account.upgradeplan.x_2.c(instance, (ot.a_2) appImpl.accountRepository.get());
            com.mirodor.app.ui.account.upgradeplan.x_2.d(instance, (cs.q_2) appImpl.deviceRepository.get());
            com.mirodor.app.ui.account.upgradeplan.x_2.f(instance, (cs.x_2) appImpl.chargeRepository.get());
            com.mirodor.app.ui.account.upgradeplan.x_2.a(instance, (sr.a_2) appImpl.settingsRepository.get());
            com.mirodor.app.ui.account.upgradeplan.x_2.b(instance, (hz.m0_2) appImpl.coroutineDispatcher.get());
            return instance;
        }

        private ActivatingServiceFragment injectActivatingServiceFragment(ActivatingServiceFragment instance) {
            com.mirodor.app.ui.onboarding.retailer.f_2.a(instance, (ls.a_2) appImpl.authRepository.get());
            return instance;
        }

        private WifiErrorFragment injectWifiErrorFragment(WifiErrorFragment instance) {
            com.mirodor.app.ui.wifi_setup.p0_2.a(instance, (rs.a_2) appImpl.bleRepository.get());
            com.mirodor.app.ui.wifi_setup.p0_2.b(instance, (ps.b_2) appImpl.pushNotificationsRepository.get());
            return instance;
        }

        private AddSubscriptionWebViewFragment injectAddSubscriptionWebViewFragment(AddSubscriptionWebViewFragment instance) {
            com.mirodor.app.ui.onboarding.retailer.p_2.a(instance, (ls.a_2) appImpl.authRepository.get());
            return instance;
        }

        private WifiSelectionFragment injectWifiSelectionFragment(WifiSelectionFragment instance) {
            t1_2.a(instance, (rs.a_2) appImpl.bleRepository.get());
            t1_2.b(instance, (ps.b_2) appImpl.pushNotificationsRepository.get());
            return instance;
        }

        private BuyItNowFragment injectBuyItNowFragment(BuyItNowFragment instance) {
            com.mirodor.app.ui.account.buyitnow.i_2.b(instance, (ps.b_2) appImpl.pushNotificationsRepository.get());
            com.mirodor.app.ui.account.buyitnow.i_2.a(instance, (sr.a_2) appImpl.settingsRepository.get());
            return instance;
        }

        private CareTeamEditFragment injectCareTeamEditFragment(CareTeamEditFragment instance) {
            com.mirodor.app.ui.careteam.h_2.e(instance, (cs.q_2) appImpl.deviceRepository.get());
            com.mirodor.app.ui.careteam.h_2.c(instance, (cs.c_2) appImpl.careTeamRepository.get());
            com.mirodor.app.ui.careteam.h_2.d(instance, (ct.p_2) appImpl.sessionStore.get());
            com.mirodor.app.ui.careteam.h_2.a(instance, (sr.a_2) appImpl.settingsRepository.get());
            com.mirodor.app.ui.careteam.h_2.b(instance, (ys.a_2) appImpl.profileRepository.get());
            return instance;
        }

        private CareTeamIntroFragment injectCareTeamIntroFragment(CareTeamIntroFragment instance) {
            com.mirodor.app.ui.careteam.l_2.a(instance, (sr.a_2) appImpl.settingsRepository.get());
            return instance;
        }

        private CareTeamInviteFragment injectCareTeamInviteFragment(CareTeamInviteFragment instance) {
            com.mirodor.app.ui.careteam.y_2.f(instance, (ls.q_2) appImpl.trackingRepository.get());
            com.mirodor.app.ui.careteam.y_2.b(instance, (cs.c_2) appImpl.careTeamRepository.get());
            com.mirodor.app.ui.careteam.y_2.e(instance, (cs.v_2) appImpl.deviceManager.get());
            com.mirodor.app.ui.careteam.y_2.d(instance, (ot.a_2) appImpl.accountRepository.get());
            com.mirodor.app.ui.careteam.y_2.a(instance, (sr.a_2) appImpl.settingsRepository.get());
            com.mirodor.app.ui.careteam.y_2.c(instance, (ys.a_2) appImpl.profileRepository.get());
            return instance;
        }

        private CareTeamNotificationOOBEFragment injectCareTeamNotificationOOBEFragment(CareTeamNotificationOOBEFragment instance) {
            com.mirodor.app.ui.onboarding.p_2.a(instance, (cs.q_2) appImpl.deviceRepository.get());
            return instance;
        }

        private CoppaCompliancyFragment injectCoppaCompliancyFragment(CoppaCompliancyFragment instance) {
            com.mirodor.app.ui.onboarding.parentalconsent.i_2.a(instance, (ot.a_2) appImpl.accountRepository.get());
            return instance;
        }

        private CreditCardVerificationFragment injectCreditCardVerificationFragment(CreditCardVerificationFragment instance) {
            com.mirodor.app.ui.onboarding.parentalconsent.s_2.b(instance, (ps.b_2) appImpl.pushNotificationsRepository.get());
            com.mirodor.app.ui.onboarding.parentalconsent.s_2.a(instance, (ls.a_2) appImpl.authRepository.get());
            return instance;
        }

        private DevDeviceSettingsFragment injectDevDeviceSettingsFragment(DevDeviceSettingsFragment instance) {
            com.mirodor.app.ui.settings.a0_2.e(instance, (JioBluetoothManager) appImpl.jioBluetoothManager.get());
            com.mirodor.app.ui.settings.a0_2.j(instance, (cs.q_2) appImpl.deviceRepository.get());
            com.mirodor.app.ui.settings.a0_2.k(instance, (us.c_2) appImpl.deviceSettingsRepository.get());
            com.mirodor.app.ui.settings.a0_2.m(instance, (ls.q_2) appImpl.trackingRepository.get());
            com.mirodor.app.ui.settings.a0_2.l(instance, (cs.t_2) appImpl.trustedPlaceRepository.get());
            com.mirodor.app.ui.settings.a0_2.n(instance, (cs.x_2) appImpl.chargeRepository.get());
            com.mirodor.app.ui.settings.a0_2.f(instance, (wr.c_2) appImpl.baseRepository.get());
            com.mirodor.app.ui.settings.a0_2.c(instance, (ys.a_2) appImpl.profileRepository.get());
            com.mirodor.app.ui.settings.a0_2.d(instance, (wr.c_2) appImpl.baseRepository.get());
            com.mirodor.app.ui.settings.a0_2.g(instance, (hs.c_2) appImpl.locationTriggerManager.get());
            com.mirodor.app.ui.settings.a0_2.b(instance, (bs.a_2) appImpl.alertManager.get());
            com.mirodor.app.ui.settings.a0_2.a(instance, (com.mirodor.app.backservices.ble.scanner.a_2) appImpl.bleScannerRepo.get());
            com.mirodor.app.ui.settings.a0_2.i(instance, (ws.b_2) appImpl.wifiSetupManager.get());
            com.mirodor.app.ui.settings.a0_2.h(instance, (com.squareup.moshi.Moshi) appImpl.moshi.get());
            return instance;
        }

        private DevOptionsFragment injectDevOptionsFragment(DevOptionsFragment instance) {
            com.mirodor.app.ui.settings.v0_2.f(instance, (us.c_2) appImpl.deviceSettingsRepository.get());
            com.mirodor.app.ui.settings.v0_2.h(instance, (cs.q_2) appImpl.deviceRepository.get());
            com.mirodor.app.ui.settings.v0_2.g(instance, (xs.b_2) appImpl.wifiTrustedStore.get());
            com.mirodor.app.ui.settings.v0_2.e(instance, (JioBluetoothManager) appImpl.jioBluetoothManager.get());
            com.mirodor.app.ui.settings.v0_2.a(instance, (ls.a_2) appImpl.authRepository.get());
            com.mirodor.app.ui.settings.v0_2.b(instance, (bs.a_2) appImpl.alertManager.get());
            com.mirodor.app.ui.settings.v0_2.c(instance, (ys.a_2) appImpl.profileRepository.get());
            com.mirodor.app.ui.settings.v0_2.d(instance, (mt.b_2) appImpl.consentManager.get());
            return instance;
        }

        private EditAccountProfileFragment injectEditAccountProfileFragment(EditAccountProfileFragment instance) {
            com.mirodor.app.ui.account.b0_2.d(instance, (cs.v_2) appImpl.deviceManager.get());
            com.mirodor.app.ui.account.b0_2.b(instance, (ot.a_2) appImpl.accountRepository.get());
            com.mirodor.app.ui.account.b0_2.e(instance, (ct.p_2) appImpl.sessionStore.get());
            com.mirodor.app.ui.account.b0_2.a(instance, (ys.a_2) appImpl.profileRepository.get());
            com.mirodor.app.ui.account.b0_2.c(instance, (FirebaseAuth) appImpl.firebaseAuth.get());
            return instance;
        }

        private EditEmailFragment injectEditEmailFragment(EditEmailFragment instance) {
            com.mirodor.app.ui.account.i0_2.a(instance, (ps.b_2) appImpl.pushNotificationsRepository.get());
            return instance;
        }

        private EditPhoneNumberFragment injectEditPhoneNumberFragment(EditPhoneNumberFragment instance) {
            com.mirodor.app.ui.account.j1_2.a(instance, (ps.b_2) appImpl.pushNotificationsRepository.get());
            return instance;
        }

        private EditUniversalWearerProfileFragment injectEditUniversalWearerProfileFragment(EditUniversalWearerProfileFragment instance) {
            p1_2.a(instance, (ps.b_2) appImpl.pushNotificationsRepository.get());
            return instance;
        }

        private GiftedFragment injectGiftedFragment(GiftedFragment instance) {
            com.mirodor.app.ui.onboarding.parentalconsent.y_2.b(instance, (ps.b_2) appImpl.pushNotificationsRepository.get());
            com.mirodor.app.ui.onboarding.parentalconsent.y_2.a(instance, (ls.a_2) appImpl.authRepository.get());
            return instance;
        }

        private JioDashboardFragment injectJioDashboardFragment(JioDashboardFragment instance) {
            com.mirodor.app.ui.dashboard.z0_2.g(instance, (ls.q_2) appImpl.trackingRepository.get());
            com.mirodor.app.ui.dashboard.z0_2.f(instance, (ns.b_2) appImpl.galriVikRepository.get());
            com.mirodor.app.ui.dashboard.z0_2.j(instance, (cs.q_2) appImpl.deviceRepository.get());
            com.mirodor.app.ui.dashboard.z0_2.e(instance, (cs.c_2) appImpl.careTeamRepository.get());
            com.mirodor.app.ui.dashboard.z0_2.i(instance, (ct.p_2) appImpl.sessionStore.get());
            // Comes from activityImpl rather than appImpl. Every fragment built under the same
            // activity component reads the same provider.
            com.mirodor.app.ui.dashboard.z0_2.h(instance, (MyLocationHandler) activityImpl.myLocationHandler.get());
            com.mirodor.app.ui.dashboard.z0_2.c(instance, (ys.a_2) appImpl.profileRepository.get());
            com.mirodor.app.ui.dashboard.z0_2.a(instance, (sr.a_2) appImpl.settingsRepository.get());
            com.mirodor.app.ui.dashboard.z0_2.b(instance, (ls.a_2) appImpl.authRepository.get());
            com.mirodor.app.ui.dashboard.z0_2.d(instance, (ot.a_2) appImpl.accountRepository.get());
            return instance;
        }

        private MirodorPairingErrorFragment injectMirodorPairingErrorFragment(MirodorPairingErrorFragment instance) {
            com.mirodor.app.ui.onboarding.jiobitoobe.t_2.a(instance, (ps.b_2) appImpl.pushNotificationsRepository.get());
            return instance;
        }

        private MirodorPairingFragment injectMirodorPairingFragment(MirodorPairingFragment instance) {
            com.mirodor.app.ui.onboarding.jiobitoobe.y_2.a(instance, (sr.a_2) appImpl.settingsRepository.get());
            return instance;
        }

        private MirodorPairingGetHelpFragment injectMirodorPairingGetHelpFragment(MirodorPairingGetHelpFragment instance) {
            com.mirodor.app.ui.onboarding.jiobitoobe.a0_2.a(instance, (ps.b_2) appImpl.pushNotificationsRepository.get());
            return instance;
        }

        private MirodorProfileFragment injectMirodorProfileFragment(MirodorProfileFragment instance) {
            o2_2.d(instance, (ls.q_2) appImpl.trackingRepository.get());
            o2_2.b(instance, (ls.a_2) appImpl.authRepository.get());
            o2_2.c(instance, (ps.b_2) appImpl.pushNotificationsRepository.get());
            o2_2.a(instance, (sr.a_2) appImpl.settingsRepository.get());
            return instance;
        }

        private MirodorSetupManagerFragment injectMirodorSetupManagerFragment(MirodorSetupManagerFragment instance) {
            com.mirodor.app.ui.onboarding.jiobitoobe.i0_2.a(instance, (ls.a_2) appImpl.authRepository.get());
            return instance;
        }

        private LandingPageFragment injectLandingPageFragment(LandingPageFragment instance) {
            com.mirodor.app.ui.onboarding.login.z_2.a(instance, (sr.a_2) appImpl.settingsRepository.get());
            com.mirodor.app.ui.onboarding.login.z_2.b(instance, (ot.a_2) appImpl.accountRepository.get());
            return instance;
        }

        private LiveModeFragment injectLiveModeFragment(LiveModeFragment instance) {
            com.mirodor.app.ui.livemode.y_2.i(instance, (us.c_2) appImpl.deviceSettingsRepository.get());
            com.mirodor.app.ui.livemode.y_2.h(instance, (cs.q_2) appImpl.deviceRepository.get());
            com.mirodor.app.ui.livemode.y_2.a(instance, (sr.a_2) appImpl.settingsRepository.get());
            com.mirodor.app.ui.livemode.y_2.e(instance, (JioBluetoothManager) appImpl.jioBluetoothManager.get());
            com.mirodor.app.ui.livemode.y_2.b(instance, (ls.a_2) appImpl.authRepository.get());
            com.mirodor.app.ui.livemode.y_2.d(instance, (ot.a_2) appImpl.accountRepository.get());
            com.mirodor.app.ui.livemode.y_2.g(instance, (com.squareup.moshi.Moshi) appImpl.moshi.get());
            com.mirodor.app.ui.livemode.y_2.c(instance, (ys.a_2) appImpl.profileRepository.get());
            com.mirodor.app.ui.livemode.y_2.f(instance, (qs.a_2) appImpl.locationHistoryStore.get());
            return instance;
        }

        private LocationHistoryFragment injectLocationHistoryFragment(LocationHistoryFragment instance) {
            com.mirodor.app.ui.location_timeline.x_2.a(instance, (sr.a_2) appImpl.settingsRepository.get());
            com.mirodor.app.ui.location_timeline.x_2.b(instance, (ls.a_2) appImpl.authRepository.get());
            return instance;
        }

        private LocationPermissionFragment injectLocationPermissionFragment(LocationPermissionFragment instance) {
            com.mirodor.app.ui.permissions.h_2.b(instance, (ct.p_2) appImpl.sessionStore.get());
            com.mirodor.app.ui.permissions.h_2.a(instance, (sr.a_2) appImpl.settingsRepository.get());
            return instance;
        }

        private MockDarwinDeviceDialogFragment injectMockDarwinDeviceDialogFragment(MockDarwinDeviceDialogFragment instance) {
            com.mirodor.app.ui.dashboard.f1_2.a(instance, (bs.a_2) appImpl.alertManager.get());
            return instance;
        }

        private OneMapDashboardFragment injectOneMapDashboardFragment(OneMapDashboardFragment instance) {
            // activityHelper also belongs to the activity scope, so it is shared by fragments of
            // one activity component.
            com.mirodor.app.ui.dashboard.k1_2.a(instance, (com.mirodor.app.ui.t_2) activityImpl.activityHelper.get());
            com.mirodor.app.ui.dashboard.k1_2.b(instance, (ls.q_2) appImpl.trackingRepository.get());
            return instance;
        }

        private OrderTransferFragment injectOrderTransferFragment(OrderTransferFragment instance) {
            com.mirodor.app.ui.onboarding.retailer.g0_2.a(instance, (ps.b_2) appImpl.pushNotificationsRepository.get());
            return instance;
        }

        private OrderTransferVerifyFragment injectOrderTransferVerifyFragment(OrderTransferVerifyFragment instance) {
            com.mirodor.app.ui.onboarding.retailer.p0_2.b(instance, (ps.b_2) appImpl.pushNotificationsRepository.get());
            com.mirodor.app.ui.onboarding.retailer.p0_2.a(instance, (sr.a_2) appImpl.settingsRepository.get());
            return instance;
        }

        private OtherProfileHostFragment injectOtherProfileHostFragment(OtherProfileHostFragment instance) {
            com.mirodor.app.ui.mirodor_profile_setup.other_profile.s_2.a(instance, (ps.b_2) appImpl.pushNotificationsRepository.get());
            return instance;
        }

        private OtherProfileSelectUseCaseFragment injectOtherProfileSelectUseCaseFragment(OtherProfileSelectUseCaseFragment instance) {
            com.mirodor.app.ui.mirodor_profile_setup.other_profile.v_2.b(instance, (com.squareup.moshi.Moshi) appImpl.moshi.get());
            com.mirodor.app.ui.mirodor_profile_setup.other_profile.v_2.a(instance, (ot.a_2) appImpl.accountRepository.get());
            return instance;
        }

        private PasswordResetFragment injectPasswordResetFragment(PasswordResetFragment instance) {
            com.mirodor.app.ui.onboarding.login.h0_2.a(instance, (FirebaseAuth) appImpl.firebaseAuth.get());
            return instance;
        }

        @Override
        public void A(WifiErrorFragment fragment) {
            injectWifiErrorFragment(fragment);
        }

        @Override
        public void A0(SetupCompleteFragment fragment) {
            injectSetupCompleteFragment(fragment);
        }

        @Override
        public void B(EditAccountProfileFragment fragment) {
            injectEditAccountProfileFragment(fragment);
        }

        @Override
        public void B0(OrderTransferFragment fragment) {
            injectOrderTransferFragment(fragment);
        }

        /**
         * Gives views inside this fragment a builder that carries all four scopes, including this
         * fragment component.
         */
        @Override
        public ew.g_2 C() {
            return new ViewWithFragmentComponentBuilder(appImpl, activityRetainedImpl, activityImpl, fragmentImpl);
        }

        @Override
        public void C0(OtherProfileSelectUseCaseFragment fragment) {
            injectOtherProfileSelectUseCaseFragment(fragment);
        }

        /**
         * Nothing is set on this fragment type, so the call does nothing. The same applies to
         * every other empty override in this class.
         */
        @Override
        public void D(EditKidProfilePictureFragment fragment) {
        }

        @Override
        public void D0(CareTeamEditFragment fragment) {
            injectCareTeamEditFragment(fragment);
        }

        @Override
        public void E(EditEmailFragment fragment) {
            injectEditEmailFragment(fragment);
        }

        @Override
        public void E0(SomethingWentWrongFragment fragment) {
            injectSomethingWentWrongFragment(fragment);
        }

        @Override
        public void F(AddCommuteAlertFragment fragment) {
        }

        @Override
        public void F0(OrderTransferVerifyFragment fragment) {
            injectOrderTransferVerifyFragment(fragment);
        }

        @Override
        public void G(WifiConnectFragment fragment) {
        }

        @Override
        public void G0(ProfileSelectionFragment fragment) {
        }

        @Override
        public void H(LocationHistoryFragment fragment) {
            injectLocationHistoryFragment(fragment);
        }

        @Override
        public void H0(SetRangeFragment fragment) {
            injectSetRangeFragment(fragment);
        }

        @Override
        public void I(HomeWifiNotMatchFragment fragment) {
        }

        @Override
        public void I0(GalriVikManageFragment fragment) {
            injectGalriVikManageFragment(fragment);
        }

        @Override
        public void J(AccountRegistrationFragment fragment) {
            injectAccountRegistrationFragment(fragment);
        }

        @Override
        public void J0(MessageMeFragment fragment) {
        }

        @Override
        public void K(LocationHistoryDetailMapFragment fragment) {
        }

        @Override
        public void K0(OtherProfileAddPicFragment fragment) {
        }

        @Override
        public void L(TrustedPlaceNotificationSettingsFragment fragment) {
        }

        @Override
        public void L0(AddSubscriptionWebViewFragment fragment) {
            injectAddSubscriptionWebViewFragment(fragment);
        }

        @Override
        public void M(AboutFragment fragment) {
            injectAboutFragment(fragment);
        }

        @Override
        public void M0(WifiEnterPasswordFragment fragment) {
        }

        @Override
        public void N(LocationPermissionFragment fragment) {
            injectLocationPermissionFragment(fragment);
        }

        @Override
        public void N0(PlacesAutocompleteFragment fragment) {
            injectPlacesAutocompleteFragment(fragment);
        }

        @Override
        public void O(WifiStartFragment fragment) {
        }

        @Override
        public void O0(WifiSelectionFragment fragment) {
            injectWifiSelectionFragment(fragment);
        }

        @Override
        public void P(JioDashboardFragment fragment) {
            injectJioDashboardFragment(fragment);
        }

        @Override
        public void Q(TileRedirectFragment fragment) {
            injectTileRedirectFragment(fragment);
        }

        @Override
        public void R(SuspendCancelWebViewFragment fragment) {
        }

        @Override
        public void S(ScanBarcodeCameraFragment fragment) {
            injectScanBarcodeCameraFragment(fragment);
        }

        @Override
        public void T(MirodorProfileFragment fragment) {
            injectMirodorProfileFragment(fragment);
        }

        @Override
        public void U(CreditCardVerificationFragment fragment) {
            injectCreditCardVerificationFragment(fragment);
        }

        @Override
        public void V(OtherProfileEnterNameFragment fragment) {
        }

        @Override
        public void W(LiveModeFragment fragment) {
            injectLiveModeFragment(fragment);
        }

        @Override
        public void X(SurveyWebViewFragment fragment) {
            injectSurveyWebViewFragment(fragment);
        }

        @Override
        public void Y(ChargeAlertFragment fragment) {
        }

        @Override
        public void Z(CareTeamManageFragment fragment) {
        }

        /**
         * Forwards to the activity, so a fragment uses its activity's key set and gets a new
         * ViewModelComponentBuilder on each call.
         */
        @Override
        public fw.a_2.c_2 a() {
            return activityImpl.a();
        }

        @Override
        public void a0(ScanBarcodeEntryFragment fragment) {
            injectScanBarcodeEntryFragment(fragment);
        }

        @Override
        public void b(UniversalWearerProfileFragment fragment) {
            injectUniversalWearerProfileFragment(fragment);
        }

        @Override
        public void b0(DevDeviceSettingsFragment fragment) {
            injectDevDeviceSettingsFragment(fragment);
        }

        @Override
        public void c(EditOtherProfileFragment fragment) {
        }

        @Override
        public void c0(MirodorPairingErrorFragment fragment) {
            injectMirodorPairingErrorFragment(fragment);
        }

        @Override
        public void d(UpgradePlanFragment fragment) {
            injectUpgradePlanFragment(fragment);
        }

        @Override
        public void d0(EditPhoneNumberFragment fragment) {
            injectEditPhoneNumberFragment(fragment);
        }

        @Override
        public void e(MirodorPairingFragment fragment) {
            injectMirodorPairingFragment(fragment);
        }

        @Override
        public void e0(CareTeamInviteFragment fragment) {
            injectCareTeamInviteFragment(fragment);
        }

        @Override
        public void f(GalriVikMapFragment fragment) {
            injectGalriVikMapFragment(fragment);
        }

        @Override
        public void f0(CoppaCompliancyFragment fragment) {
            injectCoppaCompliancyFragment(fragment);
        }

        @Override
        public void g(BuyItNowFragment fragment) {
            injectBuyItNowFragment(fragment);
        }

        @Override
        public void g0(ScanBarcodeIntroFragment fragment) {
            injectScanBarcodeIntroFragment(fragment);
        }

        @Override
        public void h(EditPetWearerProfileFragment fragment) {
        }

        @Override
        public void h0(MirodorSetupManagerFragment fragment) {
            injectMirodorSetupManagerFragment(fragment);
        }

        @Override
        public void i(CommuteAlertsManageFragment fragment) {
        }

        @Override
        public void i0(PetWearerProfileFragment fragment) {
            injectPetWearerProfileFragment(fragment);
        }

        @Override
        public void j(AccountProfileAddPicFragment fragment) {
            injectAccountProfileAddPicFragment(fragment);
        }

        @Override
        public void j0(PasswordResetFragment fragment) {
            injectPasswordResetFragment(fragment);
        }

        @Override
        public void k(TrustedPlaceNotificationsFragment fragment) {
            injectTrustedPlaceNotificationsFragment(fragment);
        }

        @Override
        public void k0(PhoneVerificationFragment fragment) {
        }

        @Override
        public void l(MirodorPairingGetHelpFragment fragment) {
            injectMirodorPairingGetHelpFragment(fragment);
        }

        @Override
        public void l0(CareTeamNotificationOOBEFragment fragment) {
            injectCareTeamNotificationOOBEFragment(fragment);
        }

        @Override
        public void m(WayPointFragment fragment) {
        }

        @Override
        public void m0(CareTeamIntroFragment fragment) {
            injectCareTeamIntroFragment(fragment);
        }

        @Override
        public void n(WifiFenceIntroFragment fragment) {
        }

        @Override
        public void n0(OneMapDashboardFragment fragment) {
            injectOneMapDashboardFragment(fragment);
        }

        @Override
        public void o(SupplementalNotificationDialogFragment fragment) {
        }

        @Override
        public void o0(PhoneVerificationEntryFragment fragment) {
        }

        @Override
        public void p(ActivatingServiceFragment fragment) {
            injectActivatingServiceFragment(fragment);
        }

        @Override
        public void p0(DeviceActivityFragment fragment) {
        }

        @Override
        public void q(GiftedFragment fragment) {
            injectGiftedFragment(fragment);
        }

        @Override
        public void q0(MockDarwinDeviceDialogFragment fragment) {
            injectMockDarwinDeviceDialogFragment(fragment);
        }

        @Override
        public void r(SettingsFragment fragment) {
            injectSettingsFragment(fragment);
        }

        @Override
        public void r0(DevOptionsFragment fragment) {
            injectDevOptionsFragment(fragment);
        }

        @Override
        public void s(LandingPageFragment fragment) {
            injectLandingPageFragment(fragment);
        }

        @Override
        public void s0(AccountProfileFragment fragment) {
            injectAccountProfileFragment(fragment);
        }

        @Override
        public void t(WifiFenceFragment fragment) {
        }

        @Override
        public void t0(HomeWifiHealthCheckFragment fragment) {
        }

        @Override
        public void u(SignInFragment fragment) {
            injectSignInFragment(fragment);
        }

        @Override
        public void u0(UpgradePlanSuccessFragment fragment) {
            injectUpgradePlanSuccessFragment(fragment);
        }

        @Override
        public void v(com.mirodor.app.ui.galrivik.k0_2 fragment) {
            injectGalriVikView(fragment);
        }

        @Override
        public void v0(EmergencyModeBottomSheetFragment fragment) {
        }

        @Override
        public void w(AdditionalReceiversFragment fragment) {
        }

        @Override
        public void w0(WifiIntroCheckFragment fragment) {
        }

        @Override
        public void x(com.mirodor.app.ui.notifications_settings.commute_alert.AdditionalReceiversFragment fragment) {
        }

        @Override
        public void x0(MirodorPairedFragment fragment) {
        }

        @Override
        public void y(OtherProfileHostFragment fragment) {
            injectOtherProfileHostFragment(fragment);
        }

        @Override
        public void y0(SearchAddressFragment fragment) {
        }

        @Override
        public void z(EditUniversalWearerProfileFragment fragment) {
            injectEditUniversalWearerProfileFragment(fragment);
        }

        @Override
        public void z0(HelpCenterWebViewFragment fragment) {
        }

        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl activityRetainedImpl;

        private final ActivityComponentImpl activityImpl;

        private final FragmentComponentImpl fragmentImpl;
    }

    /**
     * Takes the View through a(). It builds a view scope that sits under a fragment, carrying the
     * app, retained, activity and fragment components.
     */
    private static final class ViewWithFragmentComponentBuilder implements ew.g_2 {
        @Override
        public ViewWithFragmentComponentBuilder a(View view) {
            this.view = jw.c_2.b(view);
            return this;
        }

        @Override
        public u_2 build() {
            jw.c_2.a(this.view, View.class);
            return new ViewWithFragmentComponentImpl(appImpl, activityRetainedImpl, activityImpl, fragmentImpl, view);
        }

        private ViewWithFragmentComponentBuilder(AppComponentImpl appImpl, ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl, FragmentComponentImpl fragmentImpl) {
            this.appImpl = appImpl;
            this.activityRetainedImpl = activityRetainedImpl;
            this.activityImpl = activityImpl;
            this.fragmentImpl = fragmentImpl;
        }

        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl activityRetainedImpl;

        private final ActivityComponentImpl activityImpl;

        private final FragmentComponentImpl fragmentImpl;

        private View view;
    }

    /**
     * Injects nothing itself. It stores the four parent scopes.
     */
    private static final class ViewWithFragmentComponentImpl extends u_2 {
        private ViewWithFragmentComponentImpl(AppComponentImpl appImpl, ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl, FragmentComponentImpl fragmentImpl, View view) {
            this.viewWithFragmentImpl = this;
            this.appImpl = appImpl;
            this.activityRetainedImpl = activityRetainedImpl;
            this.activityImpl = activityImpl;
            this.fragmentImpl = fragmentImpl;


        }

        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl activityRetainedImpl;

        private final ActivityComponentImpl activityImpl;

        private final FragmentComponentImpl fragmentImpl;

        private final ViewWithFragmentComponentImpl viewWithFragmentImpl;
    }

    /**
     * Collects a SavedStateHandle through a() and a lifecycle through b(). build() passes both,
     * together with the retained component, to ViewModelComponentImpl.
     */
    private static final class ViewModelComponentBuilder implements ew.f_2 {
        @Override
        public ViewModelComponentBuilder a(androidx.lifecycle.SavedStateHandle handle) {
            this.savedStateHandle = jw.c_2.b(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder b(aw.e_2 lifecycle) {
            this.viewModelLifecycle = jw.c_2.b(lifecycle);
            return this;
        }

        /**
         * Both values go to jw.c_2.a with their classes before the component is built. Only the
         * handle is used afterwards, by ids 20, 27, 36 and 47.
         */
        @Override
        public t_2 build() {
            jw.c_2.a(this.savedStateHandle, androidx.lifecycle.SavedStateHandle.class);
            jw.c_2.a(this.viewModelLifecycle, aw.e_2.class);
            return new ViewModelComponentImpl(appImpl, activityRetainedImpl, savedStateHandle, viewModelLifecycle);
        }

        private ViewModelComponentBuilder(AppComponentImpl appImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
            this.appImpl = appImpl;
            this.activityRetainedImpl = activityRetainedImpl;
        }

        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl activityRetainedImpl;

        private androidx.lifecycle.SavedStateHandle savedStateHandle;

        private aw.e_2 viewModelLifecycle;
    }

    /**
     * Takes the View through a(). It builds a view scope that sits directly under an activity,
     * with no fragment component.
     */
    private static final class ViewComponentBuilder implements ew.e_2 {
        @Override
        public ViewComponentBuilder a(View view) {
            this.view = jw.c_2.b(view);
            return this;
        }

        @Override
        public s_2 build() {
            jw.c_2.a(this.view, View.class);
            return new ViewComponentImpl(appImpl, activityRetainedImpl, activityImpl, view);
        }

        private ViewComponentBuilder(AppComponentImpl appImpl, ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl) {
            this.appImpl = appImpl;
            this.activityRetainedImpl = activityRetainedImpl;
            this.activityImpl = activityImpl;
        }

        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl activityRetainedImpl;

        private final ActivityComponentImpl activityImpl;

        private View view;
    }

    /**
     * The activity-level view scope. The only type it injects is TrackingDeviceView, which
     * receives profileRepository and userInfoRepository from the app graph.
     */
    private static final class ViewComponentImpl extends s_2 {
        @Override
        public void a(TrackingDeviceView trackingDeviceView) {
            injectTrackingDeviceView(trackingDeviceView);
        }

        private TrackingDeviceView injectTrackingDeviceView(TrackingDeviceView instance) {
            com.mirodor.app.ui.common.h0_2.a(instance, (ys.a_2) appImpl.profileRepository.get());
            com.mirodor.app.ui.common.h0_2.b(instance, (ct.h_2) appImpl.userInfoRepository.get());
            return instance;
        }

        private ViewComponentImpl(AppComponentImpl appImpl, ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl, View view) {
            this.viewImpl = this;
            this.appImpl = appImpl;
            this.activityRetainedImpl = activityRetainedImpl;
            this.activityImpl = activityImpl;


        }

        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl activityRetainedImpl;

        private final ActivityComponentImpl activityImpl;

        private final ViewComponentImpl viewImpl;
    }
}
